/*
 * Holds a single token string, which is null until setToken is called.
 */
package cc.velnomex.kymeditation.bean.profile;

public class TokenEntity {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
