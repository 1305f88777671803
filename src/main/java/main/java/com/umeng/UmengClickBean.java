/*
 * Holds a nested payload as plain fields: body leads to custom and then to url, beside an extra of
 * type ExtraBean, which has no fields. The getters and setters only store and return, so any level
 * may be null and reading url needs checks at body and custom.
 */
package main.java.com.umeng;

/**
 * 友盟推送点击的消息体
 */
public class UmengClickBean {

    private BodyBean body;
    private ExtraBean extra;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class BodyBean {

        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CustomBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
