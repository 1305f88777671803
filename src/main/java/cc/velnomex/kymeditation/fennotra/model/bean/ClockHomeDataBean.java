/*
 * Row wrapper that pairs a Type tag and a label string with references to the ClockHomeBean entry
 * classes. Nothing here links type to which bean field is set, so a reader picks the field to read
 * from type and null-checks it.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ClockHomeDataBean {

    private String str;
    private ClockHomeBean.ResultBean.UserClockBean userClockBean;
    private ClockHomeBean.ResultBean.ValidClockBean validClockBean;
    private ClockHomeBean.ResultBean.MoreBean moreBean;
    private ClockHomeDataBean.Type type;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public ClockHomeBean.ResultBean.UserClockBean getUserClockBean() {
        return userClockBean;
    }

    public void setUserClockBean(ClockHomeBean.ResultBean.UserClockBean userClockBean) {
        this.userClockBean = userClockBean;
    }

    public ClockHomeBean.ResultBean.ValidClockBean getValidClockBean() {
        return validClockBean;
    }

    public void setValidClockBean(ClockHomeBean.ResultBean.ValidClockBean validClockBean) {
        this.validClockBean = validClockBean;
    }

    public ClockHomeBean.ResultBean.MoreBean getMoreBean() {
        return moreBean;
    }

    public void setMoreBean(ClockHomeBean.ResultBean.MoreBean moreBean) {
        this.moreBean = moreBean;
    }

    public ClockHomeDataBean.Type getType() {
        return type;
    }

    public void setType(ClockHomeDataBean.Type type) {
        this.type = type;
    }

    /**
     * Reordering these constants changes their ordinal() values and compareTo results, and any
     * code that relies on ordinal would see the change.
     */
    public enum Type {
        TITLE,
        MY,
        ACT,
        MORE;
    }
}
