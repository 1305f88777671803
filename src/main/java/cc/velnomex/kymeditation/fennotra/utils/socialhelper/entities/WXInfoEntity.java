package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

/**
 * The WeChat user a third-party login hands back: the ids the server logs in with, and the
 * nickname and sex (1 male, 2 female, else unknown) the profile starts from.
 */
public class WXInfoEntity {
    private String openid;
    private String unionid;
    private String nickname;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "WXInfoEntity{" +
                "openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                '}';
    }
}
