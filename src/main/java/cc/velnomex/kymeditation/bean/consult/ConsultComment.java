package cc.velnomex.kymeditation.bean.consult;

public class ConsultComment {

    private String totalFeel;
    private String score1;
    private String score2;
    private String score3;
    private String content;
    private int create_time;

    public String getTotalFeel() {
        return totalFeel;
    }

    public void setTotalFeel(String totalFeel) {
        this.totalFeel = totalFeel;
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
