/*
 * Models a plan home response on top of BaseBean: result holds the current plan, a list of
 * recommended plans and a day count. Callers reach the data through result to plan or through
 * result to recommends. No level is created eagerly, so result, plan and recommends are null until
 * their setters run, and int fields read as 0. No method validates or copies its input.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanHomeBean extends BaseBean {

    /**
     * Null until setResult is called, and every read of plan, recommends or days has to go through
     * it.
     */
    private PlanHomeBean.Result result;

    public PlanHomeBean.Result getResult() {
        return result;
    }

    public void setResult(PlanHomeBean.Result result) {
        this.result = result;
    }

    public static class Result {

        private PlanHomeBean.Result.PlanBean plan;
        /**
         * Stored by reference: setRecommends keeps the caller's list and getRecommends hands the
         * same list back, so edits made through either side show in both.
         */
        private List<PlanHomeBean.Result.RecommendsBean> recommends;
        /**
         * A plain counter with no bounds. It reads 0 both when unset and when explicitly zero, and
         * callers cannot tell those apart.
         */
        private int days;

        public PlanHomeBean.Result.PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanHomeBean.Result.PlanBean plan) {
            this.plan = plan;
        }

        public List<PlanHomeBean.Result.RecommendsBean> getRecommends() {
            return recommends;
        }

        public void setRecommends(List<PlanHomeBean.Result.RecommendsBean> recommends) {
            this.recommends = recommends;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public static class PlanBean {

            private String id;
            private String title;
            /**
             * sub_plan_count and sub_plan_index are independent ints. Nothing here keeps the index
             * below the count, so index 5 with count 3, for example, is accepted as is.
             */
            private int sub_plan_count;
            private int sub_plan_index;
            private String summary;
            private String image;
            /**
             * Typed as an int here, while the list entries of PlanMyListBean hold the same-named
             * field as a String, so moving values between the two needs a conversion.
             */
            private int order_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getSub_plan_count() {
                return sub_plan_count;
            }

            public void setSub_plan_count(int sub_plan_count) {
                this.sub_plan_count = sub_plan_count;
            }

            public int getSub_plan_index() {
                return sub_plan_index;
            }

            public void setSub_plan_index(int sub_plan_index) {
                this.sub_plan_index = sub_plan_index;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }
        }

        /**
         * Has the same seven fields as PlanRecommendBean but is not Parcelable. Passing one
         * through a Parcel means copying each field into a PlanRecommendBean by hand.
         */
        public static class RecommendsBean {

            private String title;
            private String summary;
            private int sub_plan_count;
            private int study_user_count;
            private String image;
            private String id;
            private boolean is_new;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getSub_plan_count() {
                return sub_plan_count;
            }

            public void setSub_plan_count(int sub_plan_count) {
                this.sub_plan_count = sub_plan_count;
            }

            public int getStudy_user_count() {
                return study_user_count;
            }

            public void setStudy_user_count(int study_user_count) {
                this.study_user_count = study_user_count;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns false when the flag was never set.
             */
            public boolean getIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }
        }
    }
}
