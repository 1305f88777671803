/*
 * Plain holder for a String type_show, a float and an int create_time, set and read through
 * accessors with no parsing, rounding or conversion; this int create_time is narrower than the
 * long one TopicDetailModel uses.
 */
package cc.velnomex.kymeditation.bean.consult;

public class Bill {

    private String type_show;
    private float dot_update_show;
    private int create_time;

    public String getType_show() {
        return type_show;
    }

    public void setType_show(String type_show) {
        this.type_show = type_show;
    }

    public float getDot_update_show() {
        return dot_update_show;
    }

    public void setDot_update_show(float dot_update_show) {
        this.dot_update_show = dot_update_show;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
