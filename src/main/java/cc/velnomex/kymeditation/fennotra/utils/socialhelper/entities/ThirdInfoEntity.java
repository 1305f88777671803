package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

/**
 * The result of a third-party login: the platform ("QQ", "WECHAT" or "WEIBO") and that
 * platform's user; the other two infos are null.
 */
public class ThirdInfoEntity {
    private String platform;
    private QQInfoEntity qqInfo;
    private WXInfoEntity wxInfo;
    private WBInfoEntity wbInfo;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public QQInfoEntity getQqInfo() {
        return qqInfo;
    }

    public void setQqInfo(QQInfoEntity qqInfo) {
        this.qqInfo = qqInfo;
    }

    public WXInfoEntity getWxInfo() {
        return wxInfo;
    }

    public void setWxInfo(WXInfoEntity wxInfo) {
        this.wxInfo = wxInfo;
    }

    public WBInfoEntity getWbInfo() {
        return wbInfo;
    }

    public void setWbInfo(WBInfoEntity wbInfo) {
        this.wbInfo = wbInfo;
    }

    /**
     * The WeChat user's openid, or null when the login was not through WeChat.
     */
    public String getOpenId() {
        return wxInfo == null ? null : wxInfo.getOpenid();
    }

    /**
     * The WeChat user's unionid, or null when the login was not through WeChat.
     */
    public String getUnionId() {
        return wxInfo == null ? null : wxInfo.getUnionid();
    }

    @Override
    public String toString() {
        return "ThirdInfoEntity{" +
                "platform='" + platform + '\'' +
                ", qqInfo=" + qqInfo +
                ", wxInfo=" + wxInfo +
                ", wbInfo=" + wbInfo +
                '}';
    }
}
