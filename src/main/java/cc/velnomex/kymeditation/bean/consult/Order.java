/*
 * Holds an order's text and int fields and derives three flags from its int codes: isOnGoing and
 * hasFinish read status, and hasEvaluate reads comment_status. The flags are computed on every
 * call rather than stored, so a change made through setStatus or setComment_status shows up in
 * them at once.
 */
package cc.velnomex.kymeditation.bean.consult;

public class Order {

    private String desc;
    private int comment_status;
    private String id;
    private String status_show;
    private String dot_app_show;
    private int begin_time;
    private int end_time;
    private int status;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus_show() {
        return status_show;
    }

    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    public String getDot_app_show() {
        return dot_app_show;
    }

    public void setDot_app_show(String dot_app_show) {
        this.dot_app_show = dot_app_show;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True only for status 1; any other code, including the default 0, gives false.
     */
    public boolean isOnGoing() {
        return status == 1;
    }

    /**
     * True only for status 2, so at most one of isOnGoing and hasFinish can be true at a time.
     */
    public boolean hasFinish() {
        return status == 2;
    }

    /**
     * True only when comment_status is 1; status has no effect on the result.
     */
    public boolean hasEvaluate() {
        return comment_status == 1;
    }
}
