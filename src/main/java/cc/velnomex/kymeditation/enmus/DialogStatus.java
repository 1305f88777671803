/*
 * Pairs two recharge outcomes with text and keys 0 and 1; getValueByKey returns the matching
 * constant rather than its text.
 */
package cc.velnomex.kymeditation.enmus;

public enum DialogStatus {
    RECHARGE_SUCCESS("充值成功",0),
    RECHARGE_ERROR("充值失败",1);

    private String value;
    private int key;

    DialogStatus(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * An unknown key gives null, which WProgressDialog.setStatus ignores.
     */
    public static DialogStatus getValueByKey(int key){
        for (DialogStatus s: DialogStatus.values()) {
            if (s.getKey() == key) {
                return s;
            }
        }
        return null;
    }

    public int getKey() {
        return key;
    }

    /**
     * Changing a key here changes which constant getValueByKey finds for every caller.
     */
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
