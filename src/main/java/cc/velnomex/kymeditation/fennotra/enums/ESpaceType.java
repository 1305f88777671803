package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Which list a space detail screen was opened from.
 */
public enum ESpaceType {
    FIND("发现", 1);

    private String value;
    private int key;

    ESpaceType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public int getKey() {
        return key;
    }
}
