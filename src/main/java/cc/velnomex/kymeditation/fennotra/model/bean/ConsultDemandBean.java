/*
 * Consult demand response: result wraps a list of items, each with a title String and an int id.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ConsultDemandBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The list is null until set, so reaching an item takes null checks on both result and
         * list.
         */
        private List<ConsultDemandBean.ResultBean.ListBean> list;

        public List<ConsultDemandBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ConsultDemandBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * id is an int defaulting to 0 when unset, so an unset id looks the same as id 0.
             */
            private int id;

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
        }
    }
}
