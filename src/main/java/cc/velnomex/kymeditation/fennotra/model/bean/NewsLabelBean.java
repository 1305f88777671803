/*
 * Unlike the other beans, result here is itself a list of entries, each a String title and a
 * String id, rather than an object that wraps a list.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class NewsLabelBean extends BaseBean {

    /**
     * Null until set, so a caller looping over getResult() must guard against null before the
     * loop.
     */
    private List<NewsLabelBean.ResultBean> result;

    public List<NewsLabelBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<NewsLabelBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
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
