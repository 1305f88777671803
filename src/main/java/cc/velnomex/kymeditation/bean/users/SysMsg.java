/*
 * Holds a message entry made of an int create_time with a separate display string
 * create_time_show, an embedded Row, a url and an int msgType. All are plain fields with no logic.
 */
package cc.velnomex.kymeditation.bean.users;

public class SysMsg {

    private int create_time;
    private Row row;
    private String url;
    /**
     * create_time_show is stored on its own and is not computed from create_time, so the two can
     * disagree.
     */
    private String create_time_show;
    private int msgType;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public Row getRow() {
        return row;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreate_time_show() {
        return create_time_show;
    }

    public void setCreate_time_show(String create_time_show) {
        this.create_time_show = create_time_show;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
