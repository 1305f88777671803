/*
 * Adds to BaseBean a result holding a single reply_id string. The result and the id each stay null
 * until their setters run.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ReplyPublishBean extends BaseBean {

    private ReplyPublishBean.ResultBean result;

    public ReplyPublishBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ReplyPublishBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String reply_id;

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }
    }
}
