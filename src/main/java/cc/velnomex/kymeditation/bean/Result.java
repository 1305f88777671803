/*
 * Holds a topic id and the flags admin, ban and is_shield, read through is-prefixed getters. Each
 * flag reads false and the id reads 0 until set.
 */
package cc.velnomex.kymeditation.bean;

public class Result {

    private int topic_id;
    private boolean admin;
    private boolean ban;
    private boolean is_shield;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    /**
     * The getter adds "is" to the field name is_shield, which gives isIs_shield.
     */
    public boolean isIs_shield() {
        return is_shield;
    }

    public void setIs_shield(boolean is_shield) {
        this.is_shield = is_shield;
    }
}
