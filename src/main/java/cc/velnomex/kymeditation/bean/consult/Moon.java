/*
 * Holds three string values, each with a plain getter and setter; PsyInfo keeps one Moon next to a
 * PsyUser, and nothing here checks or formats the strings.
 */
package cc.velnomex.kymeditation.bean.consult;

public class Moon {

    private String user_id;
    private String nickname;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
