/*
 * Models a response holding four on/off push-notification switches in a nested ResultBean, and
 * hasOpen() reports whether any of them is enabled. The outer class only carries the result, and
 * each switch has its own getter and setter on ResultBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class PushSettingBean extends BaseBean {
    /**
     * result : {"praise":true,"focus":true,"reply":true,"consult_sound":true}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * praise : true
         * focus : true
         * reply : true
         * consult_sound : true
         */

        private boolean praise;
        private boolean focus;
        private boolean reply;
        private boolean consult_sound;

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public boolean isConsult_sound() {
            return consult_sound;
        }

        public void setConsult_sound(boolean consult_sound) {
            this.consult_sound = consult_sound;
        }

        /**
         * ORs the four flags, so the result is false only when praise, focus, reply and
         * consult_sound are all false. For example, reply=true with the other three false gives
         * true, and a freshly constructed ResultBean, with every flag false, gives false.
         */
        public boolean hasOpen() {
            return praise || focus || reply || consult_sound;
        }
    }
}
