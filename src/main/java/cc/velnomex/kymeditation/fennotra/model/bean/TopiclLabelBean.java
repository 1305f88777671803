/*
 * Wraps a list of labels inside one ResultBean under BaseBean; each label is a ListBean with a
 * title and a String id.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class TopiclLabelBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<TopiclLabelBean.ResultBean.ListBean> list;

        public List<TopiclLabelBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<TopiclLabelBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * A String here, unlike the int ids of most sibling beans, so comparing it with an int
             * id needs a conversion such as Integer.parseInt, which throws on non-numeric text.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
