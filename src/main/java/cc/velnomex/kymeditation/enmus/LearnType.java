/*
 * Two playback events keyed 2 and 3 with display text; getValueByKey returns null on a miss, and
 * getSexByKey returns START_PLAY.
 */
package cc.velnomex.kymeditation.enmus;

public enum LearnType {
    START_PLAY("开始播放",2),
    END_PLAY("播放结束",3);

    private String value;
    private int key;

    LearnType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public static String getValueByKey(int key){
        for (LearnType f : LearnType.values()) {
            if (f.getKey() == key) {
                return f.getValue();
            }
        }
        return null;
    }

    public static LearnType getSexByKey(int key){
        for (LearnType f : LearnType.values()) {
            if (f.getKey() == key) {
                return f;
            }
        }
        // Keys other than 2 and 3, such as 0 or 1, fall back to START_PLAY, so an unknown value
        // reads as a start event.
        return START_PLAY;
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
