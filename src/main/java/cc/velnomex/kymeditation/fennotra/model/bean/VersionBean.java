/*
 * Carries a ResultBean with a numeric status and a nested DataBean of display strings, a download
 * URL and an id. Every member is a plain getter or setter. Reading a value means walking
 * getResult().getData() and then a getter, with a null check at each step, because any level can
 * be unset.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class VersionBean extends BaseBean {

    private VersionBean.ResultBean result;

    public VersionBean.ResultBean getResult() {
        return result;
    }

    public void setResult(VersionBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A long that defaults to 0 when never set, so 0 cannot be told apart from an absent
         * value.
         */
        private long status;
        /**
         * Stays null until setData is called, so callers must check it before reading any DataBean
         * field.
         */
        private VersionBean.ResultBean.DataBean data;

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public VersionBean.ResultBean.DataBean getData() {
            return data;
        }

        public void setData(VersionBean.ResultBean.DataBean data) {
            this.data = data;
        }

        /**
         * Six strings plus an id. The strings default to null and the id to 0 when not set, and no
         * setter validates or trims what it stores.
         */
        public static class DataBean {

            private String download_url;
            private String image;
            private String title;
            private String tip;
            private String stay_title;
            private String stay_tip;
            /**
             * Declared long, so values above Integer.MAX_VALUE (2147483647) fit without overflow;
             * assigning it to an int needs an explicit cast.
             */
            private long id;

            public String getDownload_url() {
                return download_url;
            }

            public void setDownload_url(String download_url) {
                this.download_url = download_url;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getStay_title() {
                return stay_title;
            }

            public void setStay_title(String stay_title) {
                this.stay_title = stay_title;
            }

            public String getStay_tip() {
                return stay_tip;
            }

            public void setStay_tip(String stay_tip) {
                this.stay_tip = stay_tip;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
