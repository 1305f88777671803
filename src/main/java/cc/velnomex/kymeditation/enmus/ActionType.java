/*
 * Maps action kinds to display text and integer keys 1 to 4; both lookups scan values(), with
 * getActionByKey falling back to ADD_GROUP and getValueByKey to null.
 */
package cc.velnomex.kymeditation.enmus;

public enum ActionType {
    ADD_GROUP("加入小组",1),
    LAUNCH_TOPIC("发起讨论",2),
    PUNCH_CARD("练习冥想",3),
    TEST("进行测试",4);

    private String value;
    private int key;

    ActionType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public static ActionType getActionByKey(int key){
        for (ActionType f: ActionType.values()) {
            if (f.getKey() == key) {
                return f;
            }
        }
        // Unmatched keys such as 0 or 5 resolve to ADD_GROUP, the same constant as key 1.
        return ADD_GROUP;
    }

    public static String getValueByKey(int key){
        for (ActionType f: ActionType.values()) {
            if (f.getKey() == key) {
                return f.getValue();
            }
        }
        return null;
    }
}
