/*
 * Nests a plan summary type two levels deep. The outer classes have no fields, so only PlanBean
 * carries data, read and written through plain getters and setters with no checks or derived
 * values.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class RecommendBean {

    public static class ResultBean {

        /**
         * Strings start as null and ints as 0 until their setters run, so callers must handle a
         * null title, image or summary, and a count or id of 0, themselves.
         */
        public static class PlanBean {

            private String title;
            private String image;
            private String summary;
            private int sub_plan_count;
            private int id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
