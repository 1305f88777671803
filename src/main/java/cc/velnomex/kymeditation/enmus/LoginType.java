/*
 * Lists login methods with display text and keys 1 to 6; both lookups scan values() in declaration
 * order and stop at the first key match.
 */
package cc.velnomex.kymeditation.enmus;

public enum LoginType {
    PHONE_SMS("手机号验证码登录",1),
    AUTO_LOGIN("自动登录（手机号密码登录）",2),
    WX("WeChat",3),
    PHONE_PWD("手机号密码登录",4),
    WB("微博",5),
    QQ("QQ",6);

    private String value;
    private int key;

    public static String getValueByKey(int key){
        for (LoginType f: LoginType.values()) {
            if (f.getKey() == key) {
                return f.getValue();
            }
        }
        // A miss gives an empty string here, while getLoginTypeByKey gives null, so callers of
        // that lookup must check before dereferencing.
        return "";
    }

    public static LoginType getLoginTypeByKey(int key){
        for (LoginType f: LoginType.values()) {
            if (f.getKey() == key) {
                return f;
            }
        }
        return null;
    }

    LoginType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
