/*
 * Holds labels in two levels under result.list. Each ListBean is a titled group whose children are
 * ChildrenBean labels with an id, a title and a selected marker. Reading a label walks result,
 * list, group and children, and any of these levels can be null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MatchLabelBean extends BaseBean {

    private MatchLabelBean.ResultBean result;

    public MatchLabelBean.ResultBean getResult() {
        return result;
    }

    public void setResult(MatchLabelBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MatchLabelBean.ResultBean.ListBean> list;

        public List<MatchLabelBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MatchLabelBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * Keeps the order of the list as it was set; null until set.
             */
            private List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean {

                private int id;
                private String title;
                /**
                 * 1 when the label is one of the user's own.
                 */
                private int selected;

                /**
                 * An int, not a boolean, so values other than 0 and 1 pass through as received;
                 * unset, it reads 0.
                 */
                public int getSelected() {
                    return selected;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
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
}
