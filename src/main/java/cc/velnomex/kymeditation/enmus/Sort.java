/*
 * Pairs sort options keyed 0 to 4 with value strings; getValueByKey returns the string or null,
 * and getSexByKey returns the constant or TIME.
 */
package cc.velnomex.kymeditation.enmus;

public enum Sort {
    TIME("create_time",0),
    HOT("order_count",1),
    PRICE("price_asc",2),
    WEEK("week_order_count",3),
    MONTH("month_order_count",4);

    private String value;
    private int key;

    public static String getValueByKey(int key){
        for (Sort f : Sort.values()) {
            if (f.getKey() == key) {
                return f.getValue();
            }
        }
        return null;
    }

    public static Sort getSexByKey(int key){
        for (Sort f : Sort.values()) {
            if (f.getKey() == key) {
                return f;
            }
        }
        // TIME is both key 0 and the fallback, so getSexByKey(7) and getSexByKey(0) both give
        // TIME.
        return TIME;
    }

    Sort(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Reassigns the key on the shared constant, and every later lookup then sees the new key.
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
