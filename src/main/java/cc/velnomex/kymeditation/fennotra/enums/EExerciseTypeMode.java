package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Whether an exercise list picks one item or several.
 */
public enum EExerciseTypeMode {
    SINGLE("单选", 1),
    MULTI("多选", 2);

    private String value;
    private int key;

    EExerciseTypeMode(String value, int key) {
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
