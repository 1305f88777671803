/*
 * Models a collected-items response: ResultBean holds a list of ListBean rows, each with a BoxBean
 * carrying a title and a summary, plus an index, a follow flag, an id and a creation time. BoxBean
 * has the same two fields as PlanBean's DataBean, but the two are distinct types, so one can't be
 * assigned to the other.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PlanBoxCollectBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PlanBoxCollectBean.ResultBean.ListBean> list;

        public List<PlanBoxCollectBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<PlanBoxCollectBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private PlanBoxCollectBean.ResultBean.ListBean.BoxBean box;
            /**
             * index is a raw int with no bounds check and defaults to 0.
             */
            private int index;
            /**
             * is_follow is a primitive boolean, so it reads false until set; its accessor is
             * isIs_follow, which keeps the field name verbatim.
             */
            private boolean is_follow;
            private int id;
            /**
             * create_time is an int stored as given, with no unit conversion here.
             */
            private int create_time;

            public PlanBoxCollectBean.ResultBean.ListBean.BoxBean getBox() {
                return box;
            }

            public void setBox(PlanBoxCollectBean.ResultBean.ListBean.BoxBean box) {
                this.box = box;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public static class BoxBean {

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
