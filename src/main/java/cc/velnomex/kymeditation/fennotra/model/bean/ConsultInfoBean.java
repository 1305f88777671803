/*
 * Holds the parsed reply for a consult screen as nested plain objects: an outer wrapper whose
 * result carries a user state block, an envelope of two counters, two question lists and four tip
 * strings. Every class only stores and returns values through getters and setters, with no checks,
 * defaults or derived fields. Reads go from getResult down through the nested getters, and any
 * level may be null if it was never set. Callers must test each step before reaching a leaf such
 * as getUser().getOrder_id().
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ConsultInfoBean extends BaseBean {

    /**
     * Stays null until setResult is called, so getResult().getUser() throws NullPointerException
     * on a bean whose result was never filled.
     */
    private ConsultInfoBean.ResultBean result;

    public ConsultInfoBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ConsultInfoBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * user and envelope are single nested objects, and either may be null whatever the other
         * fields hold.
         */
        private ConsultInfoBean.ResultBean.UserBean user;
        private ConsultInfoBean.ResultBean.EnvelopeBean envelope;
        /**
         * question and question_second hold different element types: QuestionBean carries only a
         * tip, while QuestionSecondBean adds a title and an int tag, so the two lists cannot be
         * swapped or merged without conversion.
         */
        private List<ConsultInfoBean.ResultBean.QuestionBean> question;
        private List<ConsultInfoBean.ResultBean.QuestionSecondBean> question_second;
        /**
         * The four tip strings are separate fields; setting one never touches another, and each is
         * null until set.
         */
        private String agreement_tip;
        private String archives_tip;
        private String recommend_tip;
        private String order_create_tip;

        public ConsultInfoBean.ResultBean.UserBean getUser() {
            return user;
        }

        public void setUser(ConsultInfoBean.ResultBean.UserBean user) {
            this.user = user;
        }

        public ConsultInfoBean.ResultBean.EnvelopeBean getEnvelope() {
            return envelope;
        }

        public void setEnvelope(ConsultInfoBean.ResultBean.EnvelopeBean envelope) {
            this.envelope = envelope;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes what later callers of getQuestion see.
         */
        public List<ConsultInfoBean.ResultBean.QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<ConsultInfoBean.ResultBean.QuestionBean> question) {
            this.question = question;
        }

        public List<ConsultInfoBean.ResultBean.QuestionSecondBean> getQuestion_second() {
            return question_second;
        }

        /**
         * Keeps the caller's list reference as given, so a later change to that list outside the
         * bean shows up here too.
         */
        public void setQuestion_second(List<ConsultInfoBean.ResultBean.QuestionSecondBean> question_second) {
            this.question_second = question_second;
        }

        public String getAgreement_tip() {
            return agreement_tip;
        }

        public void setAgreement_tip(String agreement_tip) {
            this.agreement_tip = agreement_tip;
        }

        public String getArchives_tip() {
            return archives_tip;
        }

        public void setArchives_tip(String archives_tip) {
            this.archives_tip = archives_tip;
        }

        public String getRecommend_tip() {
            return recommend_tip;
        }

        public void setRecommend_tip(String recommend_tip) {
            this.recommend_tip = recommend_tip;
        }

        public String getOrder_create_tip() {
            return order_create_tip;
        }

        public void setOrder_create_tip(String order_create_tip) {
            this.order_create_tip = order_create_tip;
        }

        /**
         * Both counters are primitive ints, so an envelope built without them reads 0 for each,
         * which looks the same as a real zero.
         */
        public static class EnvelopeBean {

            private int unread_count;
            private int unreply_count;

            public int getUnread_count() {
                return unread_count;
            }

            public void setUnread_count(int unread_count) {
                this.unread_count = unread_count;
            }

            public int getUnreply_count() {
                return unreply_count;
            }

            public void setUnreply_count(int unreply_count) {
                this.unreply_count = unreply_count;
            }
        }

        public static class QuestionBean {

            private String tip;

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        /**
         * Only this element type carries tag, and tag is an int, so an entry without it reads 0.
         */
        public static class QuestionSecondBean {

            private String title;
            private int tag;
            private String tip;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        /**
         * Booleans here start false and ints start 0, so a fresh UserBean reads as agreement
         * false, has_archive false, order_status 0 and order_id 0.
         */
        public static class UserBean {

            private boolean agreement;
            private boolean has_archive;
            private int order_status;
            private int order_id;
            private boolean is_first_in;

            public boolean isAgreement() {
                return agreement;
            }

            public void setAgreement(boolean agreement) {
                this.agreement = agreement;
            }

            public boolean isHas_archive() {
                return has_archive;
            }

            public void setHas_archive(boolean has_archive) {
                this.has_archive = has_archive;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            /**
             * The getter is named isIs_first_in because the boolean prefix is added to the field
             * name as it stands, so renaming the field means renaming this pair too.
             */
            public boolean isIs_first_in() {
                return is_first_in;
            }

            public void setIs_first_in(boolean is_first_in) {
                this.is_first_in = is_first_in;
            }
        }
    }
}
