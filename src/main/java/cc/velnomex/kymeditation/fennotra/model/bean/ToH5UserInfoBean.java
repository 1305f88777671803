/*
 * A flat holder for a user's id, alias id, nickname, avatar, picture frame, sex and token; unlike
 * the other beans here, it does not extend BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ToH5UserInfoBean {

    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int sex;
    /**
     * id and aliasId are separate Strings, and neither is derived from the other here.
     */
    private String id;
    private String avatar;
    private String nickname;
    private String aliasId;
    /**
     * getToken returns this exactly as stored; this class does no validation or masking of it.
     */
    private String token;
    private String picture_frame;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAliasId() {
        return aliasId;
    }

    public void setAliasId(String aliasId) {
        this.aliasId = aliasId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPicture_frame() {
        return picture_frame;
    }

    public void setPicture_frame(String picture_frame) {
        this.picture_frame = picture_frame;
    }
}
