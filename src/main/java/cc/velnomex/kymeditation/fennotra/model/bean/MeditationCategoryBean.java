/*
 * Holds a list of categories, each with a title and an int id. Unlike most beans here, result is
 * the list itself rather than an object that wraps one, so getResult returns the list directly and
 * may return null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationCategoryBean extends BaseBean {

    private List<MeditationCategoryBean.ResultBean> result;

    public List<MeditationCategoryBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<MeditationCategoryBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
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
