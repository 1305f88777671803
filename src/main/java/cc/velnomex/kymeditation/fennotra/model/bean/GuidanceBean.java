/*
 * Holds a list of entries, each carrying icon, title, subtitle and an int id.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class GuidanceBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The result wrapper holds only the list, so reaching an entry needs getResult, getList and an
     * index, with a null check at each step.
     */
    public static class ResultBean {

        private List<GuidanceBean.ResultBean.ListBean> list;

        public List<GuidanceBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<GuidanceBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * icon is stored as the given String with no format check.
             */
            private String icon;
            private String title;
            private String subtitle;
            /**
             * id is an int and reads 0 when never set, so 0 cannot be told apart from a missing
             * id.
             */
            private int id;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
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
