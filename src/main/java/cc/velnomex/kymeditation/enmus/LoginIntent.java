package cc.velnomex.kymeditation.enmus;

/**
 * A trailing comma after the last constant is legal and lets new intents be appended.
 */
public enum LoginIntent {
    LOGIN_TO_MAKE_FRIENDS,//交友中心登陆
    CONSULT,//私信
    LOGIN_TO_ADD_MOMENT,//发布动态
}
