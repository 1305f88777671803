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
