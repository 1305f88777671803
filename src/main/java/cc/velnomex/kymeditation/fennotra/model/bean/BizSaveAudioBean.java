/*
 * Response holder whose result carries a single int biz_id; an absent result stays null, and an
 * unset biz_id reads as 0.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class BizSaveAudioBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int biz_id;

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }
    }
}
