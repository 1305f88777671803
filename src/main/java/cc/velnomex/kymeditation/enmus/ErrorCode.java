/*
 * Maps the error keys -1, 3001 and 2004 to message text; getOperationByKey falls back to NONE on a
 * miss, and getValueByKey falls back to null.
 */
package cc.velnomex.kymeditation.enmus;

public enum ErrorCode {
    NONE("未知错误",-1),
    SUBJECT_NO_EXIST("话题不存在", 3001),

    SUBJECT_END("话题已结束", 2004),

    ;


    private String value;
    private int key;

    ErrorCode(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public static String getValueByKey(int key){
        for (ErrorCode s: ErrorCode.values()) {
            if (s.getKey() == key) {
                return s.getValue();
            }
        }
        // Here a miss differs from key -1: getValueByKey(-1) gives NONE's text, while
        // getValueByKey(9999) gives null.
        return null;
    }

    public static ErrorCode getOperationByKey(int key){
        for (ErrorCode s: ErrorCode.values()) {
            if (s.getKey() == key) {
                return s;
            }
        }
        return NONE;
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
