package cc.velnomex.kymeditation.enmus;

/**
 * A user's sex by the key the server uses; NONE, with key 0, is the fallback for any other key.
 */
public enum Sex {
    NONE("未知性别", 0),
    BOY("男性", 1),
    GIRL("女性", 2);

    private String value;
    private int key;

    Sex(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Never returns null; an unknown key maps to NONE.
     */
    public static Sex getSexByKey(int key) {
        for (Sex s : Sex.values()) {
            if (s.getKey() == key) {
                return s;
            }
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }

    public int getKey() {
        return key;
    }
}
