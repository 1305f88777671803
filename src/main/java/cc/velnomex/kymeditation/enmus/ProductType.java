package cc.velnomex.kymeditation.enmus;

/**
 * Product types for an order: a test or a meditation series.
 */
public enum ProductType {
    EXAM("测试", 2),
    MEDITATION("系列冥想", 8);

    private String value;
    private int key;

    ProductType(String value, int key) {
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
