/*
 * Lists 21 SKU categories, each pairing a display label with a numeric key from 1 to 21.
 */
package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Description:功能
 */
public enum ESkuType {
    /**
     * Keys run from 1 to 21 in declaration order, so ordinal()+1 equals getKey(); because the keys
     * are written out explicitly, reordering the constants would not change them.
     */
    TEA(
            "茶话会",
            1),
    EXAM(
            "测试",
            2),
    CBT_TRAINING(
            "系列CBT练习",
            3),
    CBT_TRAINING_SINGLE(
            "单节CBT练习",
            4),
    CHAT(
            "聊愈",
            5),
    WALLET(
            "我的钱包",
            6),
    MEDITATION_SCENES(
            "场景冥想",
            7),
    MEDITATIONS(
            "系列冥想",
            8),
    MEDITATION_SINGLE(
            "单音频冥想",
            9),
    TOPIC(
            "话题",
            10),
    PLAN(
            "计划",
            11),
    WHITE_NOISE(
            "白噪音组合",
            12),
    EASY_EXAM(
            "轻松一测",
            13),
    SLEEP_MEDITATION(
            "助眠冥想",
            14),
    CHAT_CASE(
            "聊愈虚拟案例",
            15),
    ALL_USE(
            "大家都在用",
            16),
    DAY_SIGN(
            "治愈日签",
            17),
    GAME_BOX(
            "翻翻乐",
            18),
    GAME_BREATHE(
            "呼吸减压",
            19),
    GAME_PAOPAO(
            "戳泡泡",
            20),
    ALL_MEDITATION(
            "所有冥想",
            21)
    ;
    private String value;
    private int key;

    ESkuType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Returns the label of the first constant whose key matches; since the keys are unique that is
     * the only match, so 9 gives the MEDITATION_SINGLE label while 0 or 22 give null.
     */
    public static String getValueByKey(int key) {

        for (ESkuType code : values()) {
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
     * Changing a key here alters the shared constant for every caller and can make two constants
     * share a key, in which case only the earlier one is found.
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
