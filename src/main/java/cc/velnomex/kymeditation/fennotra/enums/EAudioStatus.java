/*
 * Maps audio status codes 0 to 3 to their display labels; each key equals the constant's ordinal.
 */
package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Description:音频状态
 */

public enum EAudioStatus {
    DRAFT(
            "草稿",
            0),
    ONLINE(
            "上线",
            1),
    OFFLINE(
            "下线",
            2),
    DELETE(
            "删除",
            3)
    ;
    private String value;
    private int key;

    EAudioStatus(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Scans the constants in declaration order and returns the label of the first one whose key
     * matches, or null for any other key, such as 4.
     */
    public static String getValueByKey(int key) {

        for (EAudioStatus code : values()) {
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
     * The setter changes the shared enum constant itself, so every later lookup sees the new key.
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
