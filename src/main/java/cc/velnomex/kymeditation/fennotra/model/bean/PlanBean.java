/*
 * Models a plan list response: Result holds a list of ListBean items, each with an id, a title and
 * a DataBean that carries its own title and summary. Result drops the Bean suffix used by the
 * sibling classes, so its path is PlanBean.Result.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanBean extends BaseBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * The getter returns the stored list, not a copy; a null list and an empty one are both
         * possible.
         */
        private List<PlanBean.Result.ListBean> list;

        public List<PlanBean.Result.ListBean> getList() {
            return list;
        }

        public void setList(List<PlanBean.Result.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private PlanBean.Result.ListBean.DataBean data;
            /**
             * The item's title and data.title are separate fields; nothing here keeps them equal,
             * and data may be null.
             */
            private String title;
            private int id;

            public PlanBean.Result.ListBean.DataBean getData() {
                return data;
            }

            public void setData(PlanBean.Result.ListBean.DataBean data) {
                this.data = data;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public static class DataBean {

                private String title;
                private String summary;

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
            }
        }
    }
}
