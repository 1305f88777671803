/*
 * Holds a meditation comment: its text, an int score, a nullable source id and an order id.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class MeditationCommentBody {

    private String comment;
    private int score;
    /**
     * Integer rather than int, so the source id can stay null when unset.
     */
    private Integer source_id;
    private String order_id;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Integer getSource_id() {
        return source_id;
    }

    public void setSource_id(Integer source_id) {
        this.source_id = source_id;
    }

    /**
     * The score as the comment screens keep it, a whole number in text.
     */
    public void setScore(String score) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-integer text such
        // as "4.5". So only digits work here; "4" stores 4.
        this.score = Integer.parseInt(score);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
