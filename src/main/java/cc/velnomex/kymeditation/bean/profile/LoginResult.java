/*
 * Holds the outcome of a login as plain state: a token string, a long user_id, an int
 * registration, a newUser flag and a PubUser. Each field has an unchecked getter and setter.
 */
package cc.velnomex.kymeditation.bean.profile;

import cc.velnomex.kymeditation.bean.users.PubUser;

public class LoginResult {

    private String token;
    /**
     * user_id is a long, so ids above Integer.MAX_VALUE fit. Copying it into an int would truncate
     * it.
     */
    private long user_id;
    private int registration;
    private boolean newUser;
    private PubUser user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getRegistration() {
        return registration;
    }

    public void setRegistration(int registration) {
        this.registration = registration;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public PubUser getUser() {
        return user;
    }

    public void setUser(PubUser user) {
        this.user = user;
    }
}
