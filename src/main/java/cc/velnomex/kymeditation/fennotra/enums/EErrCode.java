/*
 * Pairs three server error code strings with the messages shown to the user.
 */
package cc.velnomex.kymeditation.fennotra.enums;

import java.util.Objects;

public enum EErrCode {
    UN_TOPIC(
            "话题不存在",
            "3001"),
    UN_ARTICLE(
            "文章已下线",
            "1601"),
    BLACK(
            "你已被对方拉黑，无法查看主页",
            "4001")
    ;
    private String value;
    private String key;

    EErrCode(String value, String key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Compares with Objects.equals, so a null key finds no match and returns null without failing;
     * matching is on the exact string, so "3001" finds UN_TOPIC but "3001 " with a trailing space
     * returns null.
     */
    public static String getValueByKey(String key) {

        for (EErrCode code : values()) {
            if (Objects.equals(code.getKey(), key)) {
                return code.value;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
