/*
 * Pairs a message type with a statue string, whose two known values are STATUE_ENABLE and
 * STATUE_UNENABLE; setStatue accepts any string without checking it against them.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class MessageBean {

    /**
     * statue : 1 或者2
     */
    public static final String STATUE_ENABLE = "1";
    public static final String STATUE_UNENABLE= "2";

    private String message_type;
    private String statue;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }
}
