/*
 * Models a list of plans on top of BaseBean: result wraps a single list of ListBean entries. Each
 * entry holds one plan's id, title, summary, image, learner count, sub-plan count and a float
 * field. Nothing here fills, copies or validates the list, and result and list are null until set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Held by reference, so changes made to the returned list affect this bean.
         */
        private List<PlanListBean.ResultBean.ListBean> list;

        public List<PlanListBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<PlanListBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int here, whereas the other plan beans in this package keep id as a String, so
             * matching entries across them needs a conversion.
             */
            private int id;
            private String title;
            private String summary;
            /**
             * There is no lower bound, and negative counts are stored unchanged.
             */
            private int study_user_count;
            private String image;
            /**
             * Stored as a float with no rounding or range, and 0.0 when unset.
             */
            private float dot_show;
            private int sub_plan_count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public float getDot_show() {
                return dot_show;
            }

            public void setDot_show(float dot_show) {
                this.dot_show = dot_show;
            }

            public int getSub_plan_count() {
                return sub_plan_count;
            }

            public void setSub_plan_count(int sub_plan_count) {
                this.sub_plan_count = sub_plan_count;
            }
        }
    }
}
