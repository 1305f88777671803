/*
 * Holds one cached user's id, nickname, avatar, picture frame, VIP icon and VIP level. Each field
 * has a plain getter and setter, and toString lists every field for logging.
 */
package cc.velnomex.kymeditation.datebases.model;

/**
 * 本地缓存的用户：id、昵称、头像、头像框和会员等级，存在 DBHelper 的用户表里
 */
public class CacheUser {

    private String userId;
    private String name;
    private String avatar;
    /**
     * The underscore in the name carries into the accessors getPicture_frame and setPicture_frame.
     * A rename has to update both.
     */
    private String picture_frame;
    private String vipIcon;
    /**
     * An int, so it reads 0 when never set. The string fields stay null in that case.
     */
    private int vipLevel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPicture_frame() {
        return picture_frame;
    }

    public void setPicture_frame(String picture_frame) {
        this.picture_frame = picture_frame;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        // String fields are quoted, and a null field prints as 'null'. vipLevel is printed bare.
        return "CacheUser{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", picture_frame='" + picture_frame + '\'' +
                ", vipIcon='" + vipIcon + '\'' +
                ", vipLevel=" + vipLevel +
                '}';
    }
}
