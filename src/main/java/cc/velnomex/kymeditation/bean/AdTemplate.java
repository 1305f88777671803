/*
 * Pairs a template's version string with its url, both plain fields set and read through
 * accessors.
 */
package cc.velnomex.kymeditation.bean;

public class AdTemplate {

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
