/*
 * Pairs each payment method with a display label and an integer key, both read through getters.
 */
package cc.velnomex.kymeditation.enmus;

/**
 * Payment methods by key; coin is 0.
 */
public enum Pay {
    COIN("虚拟币", 0);

    private String value;
    private int key;

    Pay(String value, int key) {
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
