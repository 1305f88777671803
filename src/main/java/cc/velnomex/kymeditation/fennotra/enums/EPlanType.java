package cc.velnomex.kymeditation.fennotra.enums;

/**
 * Plan types by key; a mini plan is the short CBT exercise.
 */
public enum EPlanType {
    MINI("CBT训练", 2);

    private String value;
    private int key;

    EPlanType(String value, int key) {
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
