/*
 * Models system notices. Unlike most sibling beans, result here is a list of ResultBean entries
 * rather than a single object. Each entry has a RowBean with image, desc and title, plus a display
 * string for the creation time and a url.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SysNoticeBean extends BaseBean {

    /**
     * A List, not a single object, so callers iterate it; it is null until set, not empty.
     */
    private List<SysNoticeBean.ResultBean> result;

    public List<SysNoticeBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<SysNoticeBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private SysNoticeBean.ResultBean.RowBean row;
        /**
         * Held as a ready-made display String, so no date conversion happens in this class.
         */
        private String create_time_show;
        private String url;

        public SysNoticeBean.ResultBean.RowBean getRow() {
            return row;
        }

        public void setRow(SysNoticeBean.ResultBean.RowBean row) {
            this.row = row;
        }

        public String getCreate_time_show() {
            return create_time_show;
        }

        public void setCreate_time_show(String create_time_show) {
            this.create_time_show = create_time_show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Nested per entry; getRow returns null when no row was set, so guard it before reading
         * title or image.
         */
        public static class RowBean {

            private String image;
            private String desc;
            private String title;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
