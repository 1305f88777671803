package cc.velnomex.kymeditation.fennotra.enums;

/**
 * What a plan collection lists: tests or training plans.
 */
public enum EExamType {
    EXAM("测试", 1),
    TRAINING("练习", 2);

    private String value;
    private int key;

    EExamType(String value, int key) {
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
