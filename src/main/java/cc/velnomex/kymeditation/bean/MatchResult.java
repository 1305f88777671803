/*
 * Holds a single user id, kept as a string.
 */
package cc.velnomex.kymeditation.bean;

public class MatchResult {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
