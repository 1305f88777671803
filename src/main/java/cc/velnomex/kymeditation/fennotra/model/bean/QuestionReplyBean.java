/*
 * Holds a response whose result carries two remaining-count ints and an is_replyed boolean for
 * questions. These are primitives, so an instance whose fields were never set reads 0, 0 and false
 * rather than null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class QuestionReplyBean extends BaseBean {

    /**
     * result : {"question_remaining":2,"question_reply_remaining":6,"is_replyed":false}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Nested payload; its getter and setter names keep the underscores of the fields, for example
     * getQuestion_reply_remaining and isIs_replyed.
     */
    public static class ResultBean {
        /**
         * question_remaining : 2
         * question_reply_remaining : 6
         * is_replyed : false
         */

        private int question_remaining;
        private int question_reply_remaining;
        private boolean is_replyed;

        public int getQuestion_remaining() {
            return question_remaining;
        }

        public void setQuestion_remaining(int question_remaining) {
            this.question_remaining = question_remaining;
        }

        public int getQuestion_reply_remaining() {
            return question_reply_remaining;
        }

        public void setQuestion_reply_remaining(int question_reply_remaining) {
            this.question_reply_remaining = question_reply_remaining;
        }

        public boolean isIs_replyed() {
            return is_replyed;
        }

        public void setIs_replyed(boolean is_replyed) {
            this.is_replyed = is_replyed;
        }
    }
}
