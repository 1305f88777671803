/*
 * Stores three int values with plain getters and setters and no validation, so negative or
 * out-of-range values are kept as given. All three read as 0 until a setter runs.
 */
package cc.velnomex.kymeditation.bean.other;

public class MatchDetail {

    private int left_msg_count;
    private int left_radio_count;
    private int match_status;

    public int getLeft_msg_count() {
        return left_msg_count;
    }

    public void setLeft_msg_count(int left_msg_count) {
        this.left_msg_count = left_msg_count;
    }

    public int getLeft_radio_count() {
        return left_radio_count;
    }

    public void setLeft_radio_count(int left_radio_count) {
        this.left_radio_count = left_radio_count;
    }

    public int getMatch_status() {
        return match_status;
    }

    public void setMatch_status(int match_status) {
        this.match_status = match_status;
    }
}
