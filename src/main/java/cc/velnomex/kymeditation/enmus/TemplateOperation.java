/*
 * Maps three template edits, add, delete and swap, to result text and keys 0 to 2, with a text
 * lookup that gives null on a miss and a constant lookup that defaults to ADD.
 */
package cc.velnomex.kymeditation.enmus;

public enum TemplateOperation {
    ADD("添加成功",0),DELETE("删除成功",1),SWAP("交换位置",2);

    private String value;
    private int key;

    public static String getValueByKey(int key){
        for (TemplateOperation s : TemplateOperation.values()) {
            if (s.getKey() == key) {
                return s.getValue();
            }
        }
        return null;
    }

    public static TemplateOperation getOperationByKey(int key){
        for (TemplateOperation s : TemplateOperation.values()) {
            if (s.getKey() == key) {
                return s;
            }
        }
        // Key 0 and any unmatched key, say 5, both report ADD.
        return ADD;
    }

    TemplateOperation(String value, int key) {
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
