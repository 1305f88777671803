/*
 * Names question kinds with display text and keys -1 to 3, found by a linear scan over values().
 */
package cc.velnomex.kymeditation.enmus;

public enum ExamType {
    TITLE("标题",-1),
    SINGLE("单选",1),
    MULTI("多选",2),
    INPUT("填空",3);

    public static String getValueByKey(int key){
        for (ExamType f: ExamType.values()) {
            if (f.getKey() == key) {
                return f.getValue();
            }
        }
        // Unlike getTypeByKey, a miss here yields null.
        return null;
    }

    public static ExamType getTypeByKey(int key){
        for (ExamType f: ExamType.values()) {
            if (f.getKey() == key) {
                return f;
            }
        }
        // Any unmatched key, for example 0, resolves to SINGLE, and TITLE comes back only for
        // exactly -1.
        return SINGLE;
    }

    private String value;
    private int key;

    ExamType(String value, int key) {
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
