/*
 * Models a response whose result is a list of ResultBean groups, each with a title, a summary, an
 * image, an int order_id and a list of ChildrenBean entries holding an index, an id and a title.
 * Reaching a child takes two list lookups, for example getResult().get(0).getChildren().get(2).
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanCollectBean extends BaseBean {

    private List<PlanCollectBean.ResultBean> result;

    public List<PlanCollectBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<PlanCollectBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
        private String summary;
        private String image;
        /**
         * order_id is an int here, whereas PlanDetailBean keeps order_id as a String, so moving it
         * between them needs String.valueOf or Integer.parseInt.
         */
        private int order_id;
        private List<PlanCollectBean.ResultBean.ChildrenBean> children;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public List<PlanCollectBean.ResultBean.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<PlanCollectBean.ResultBean.ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            /**
             * index is stored apart from the child's position in the list; nothing keeps them
             * equal, so index 5 may sit at list position 0.
             */
            private int index;
            private int id;
            private String title;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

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
        }
    }
}
