/*
 * Holds a consult rating: an order id, an overall score, three further scores, the comment text
 * and a judgeSuccess flag. All scores are kept as strings. clear() puts all seven fields back to
 * their defaults.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class ConsultCommentBody {

    private boolean judgeSuccess;
    private String order_id;
    /**
     * The scores are not parsed or checked, so any text, null included, is accepted.
     */
    private String score;
    private String content;
    private String score1;
    private String score2;
    private String score3;

    public boolean isJudgeSuccess() {
        return judgeSuccess;
    }

    public void setJudgeSuccess(boolean judgeSuccess) {
        this.judgeSuccess = judgeSuccess;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public String getScore3() {
        return score3;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    /**
     * Back to a new body, before it is filled again for the next upload.
     */
    public void clear() {
        // false and null are the values a new instance starts with, so after clear() every getter
        // reads as on a freshly made body.
        judgeSuccess = false;
        order_id = null;
        score = null;
        content = null;
        score1 = null;
        score2 = null;
        score3 = null;
    }
}
