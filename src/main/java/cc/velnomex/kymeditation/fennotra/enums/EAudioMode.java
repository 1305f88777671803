package cc.velnomex.kymeditation.fennotra.enums;

/**
 * A meditation's mode as the server sends it: 1 is a single audio, 2 a series.
 */
public enum EAudioMode {
    SINGLE("单音频", 1),
    SERIES("系列", 2);

    private String value;
    private int key;

    EAudioMode(String value, int key) {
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
