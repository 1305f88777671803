package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Product types sent with an order; a meditation series is 8, as in ESkuType.
 */
public enum EProductType {
    MEDITATION("系列冥想", 8);

    private String value;
    private int key;

    EProductType(String value, int key) {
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
