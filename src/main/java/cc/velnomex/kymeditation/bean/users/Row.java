/*
 * Holds color, title and desc strings with plain accessors. SysMsg embeds one as its row, and all
 * three stay null until set.
 */
package cc.velnomex.kymeditation.bean.users;

public class Row {

    private String color;
    private String title;
    private String desc;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
