/*
 * Holds a QQ login user's nickname; toString wraps it in single quotes, so a null nickname prints
 * as nickname='null'.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

/**
 * The QQ user a third-party login hands back.
 */
public class QQInfoEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "QQInfoEntity{" +
                "nickname='" + nickname + '\'' +
                '}';
    }
}
