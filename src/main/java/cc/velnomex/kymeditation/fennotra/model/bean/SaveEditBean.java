/*
 * Standalone holder for three strings with plain accessors and no BaseBean parent. Every field is
 * null until set, and no setter checks its value.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class SaveEditBean {

    private String str;
    private String url;
    private String name;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
