/*
 * Wraps a ResultBean with two strings, version and url, exposed through plain accessors only.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class WebConfigBean extends BaseBean {

    private WebConfigBean.ResultBean result;

    public WebConfigBean.ResultBean getResult() {
        return result;
    }

    public void setResult(WebConfigBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A String, so any comparison with another version is textual unless the caller parses it;
         * no parsing happens here.
         */
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
