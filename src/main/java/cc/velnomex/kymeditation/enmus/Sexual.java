/*
 * Pairs orientation categories with display text and keys 0 to 5; getSexualByKey scans values()
 * for the key.
 */
package cc.velnomex.kymeditation.enmus;

public enum Sexual {
    NONE("",0),
    HETERO("异性恋",1),
    HOMO("同性恋",2),
    BI("双性恋",3),
    PAN("泛性恋",4),
    MINORITY("其他性少数",5);

    private String value;
    private int key;

    Sexual(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public static Sexual getSexualByKey(int key){
        for (Sexual s: Sexual.values()) {
            if (s.getKey() == key) {
                return s;
            }
        }
        // Unknown keys, such as 6 or -1, collapse to NONE, the same constant as key 0.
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
