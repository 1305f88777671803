/*
 * Labels the tool entrance types, numbered 1 to 12 in declaration order, so each key is the
 * constant's ordinal plus one.
 */
package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Description: 工具入口类型
 */
public enum EEntranceTypeMode {
    TOOL_ENTRANCE_DAILY_SIGN(
            "治愈日签",
            1),
    TOOL_ENTRANCE_MATCH_BOX(
            "翻翻乐",
            2),
    TOOL_ENTRANCE_VOICE_GROUP(
            "白噪音",
            3),
    TOOL_ENTRANCE_TEA_PARTY(
            "茶话会",
            4),
    TOOL_ENTRANCE_MEDITATION(
            "冥想",
            5),
    TOOL_ENTRANCE_BREATHING(
            "呼吸减压",
            6),
    TOOL_ENTRANCE_EASY_EXAM(
            "轻松一测",
            7),
    TOOL_ENTRANCE_GAME(
            "戳泡泡",
            8),
    TOOL_ENTRANCE_CONSULT(
            "书信聊愈",
            9),
    TOOL_ENTRANCE_EXAM(
            "专业测评",
            10),
    TOOL_ENTRANCE_CBT_PLAN(
            "CBT训练",
            11),
    TOOL_ENTRANCE_UNION_PLAN(
            "共练营",
            12)
    ;
    private String value;
    private int key;

    EEntranceTypeMode(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Linear search over values(); a key with no match, such as 0 or 13, yields null rather than
     * an exception, so callers must handle a missing label.
     */
    public static String getValueByKey(int key) {

        for (EEntranceTypeMode code : values()) {
            if (code.getKey() == key) {
                return code.value;
            }
        }
        return null;
    }

    public int getKey() {
        return key;
    }

    /**
     * Key and value are mutable, so getValueByKey reads whatever was last set, not necessarily the
     * declared number.
     */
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
