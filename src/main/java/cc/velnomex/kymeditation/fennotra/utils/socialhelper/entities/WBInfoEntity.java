package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

/**
 * The Weibo user a third-party login hands back.
 */
public class WBInfoEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
