/*
 * Holds a plan comment: the comment text, the plan id, the score and the order id. All four are
 * strings, stored as given.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class PlanCommentBody {

    private String comment;
    private String plan_id;
    /**
     * Unlike MeditationCommentBody, the score stays text here and is never parsed.
     */
    private String score;
    private String order_id;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
