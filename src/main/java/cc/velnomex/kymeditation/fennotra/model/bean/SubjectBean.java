/*
 * Wraps a nested ResultBean that carries only a title; result stays null until setResult runs, so
 * check it before reading the title.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class SubjectBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
