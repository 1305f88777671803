/*
 * Holds a text field, three float scores, content text and an int create_time, each with a plain
 * getter and setter that do no checks.
 */
package cc.velnomex.kymeditation.bean.consult;

public class ConsultComment {

    private String totalFeel;
    /**
     * The three scores are independent, and nothing here combines, bounds or rounds them, so any
     * float, NaN included, is stored as given.
     */
    private float score1;
    private float score2;
    private float score3;
    private String content;
    /**
     * Stored as an int, so a value above Integer.MAX_VALUE cannot be held here.
     */
    private int create_time;

    public String getTotalFeel() {
        return totalFeel;
    }

    public void setTotalFeel(String totalFeel) {
        this.totalFeel = totalFeel;
    }

    public float getScore1() {
        return score1;
    }

    public void setScore1(float score1) {
        this.score1 = score1;
    }

    public float getScore2() {
        return score2;
    }

    public void setScore2(float score2) {
        this.score2 = score2;
    }

    public float getScore3() {
        return score3;
    }

    public void setScore3(float score3) {
        this.score3 = score3;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
