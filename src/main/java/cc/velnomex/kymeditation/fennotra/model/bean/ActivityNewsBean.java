/*
 * Three strings (value, desc, subtitle) with plain accessors. The class does not extend BaseBean,
 * so it has no status field and no isSuc.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ActivityNewsBean {

    private String value;
    private String desc;
    private String subtitle;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
