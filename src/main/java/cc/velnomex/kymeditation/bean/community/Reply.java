/*
 * Pairs an int reply_id with a long id; moving a value from id into reply_id needs a narrowing
 * cast.
 */
package cc.velnomex.kymeditation.bean.community;

public class Reply {

    private int reply_id;
    private long id;

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
