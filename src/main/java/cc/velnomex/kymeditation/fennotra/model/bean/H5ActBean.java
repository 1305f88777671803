/*
 * Holds a suc flag next to a result that has an int id and an optional popup of image and url
 * strings.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class H5ActBean extends BaseBean {

    /**
     * suc is a primitive boolean declared in this class, so it reads false until setSuc is called.
     */
    private boolean suc;
    private H5ActBean.ResultBean result;

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public H5ActBean.ResultBean getResult() {
        return result;
    }

    public void setResult(H5ActBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        /**
         * popup may be null, so check it before calling getPopup().getUrl().
         */
        private PopupBean popup;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public PopupBean getPopup() {
            return popup;
        }

        public void setPopup(PopupBean popup) {
            this.popup = popup;
        }

        public static class PopupBean {

            /**
             * image and url are stored as given, with no format check.
             */
            private String image;
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
