package com.dalnotra.kotlin.entity.bean.ad;

/**
 * Where the ad page template is downloaded from, and its version.
 */
public class AdTemplateResultBean {
    private String url;
    private String version;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
