/*
 * Adds to BaseBean a result holding one topic_id string. The result and the id each stay null
 * until their setters run.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class SendTopicSuccessBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String topic_id;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }
    }
}
