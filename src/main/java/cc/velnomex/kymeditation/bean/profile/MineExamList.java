/*
 * Holds one exam entry: an embedded Exam, an order_id string and three int time values for start,
 * creation and finish. It has plain accessors and does not check how the three times relate to
 * each other.
 */
package cc.velnomex.kymeditation.bean.profile;

import cc.velnomex.kymeditation.bean.home.Exam;

public class MineExamList {

    private Exam exam;
    private String order_id;
    /**
     * Unset times read as 0, so a missing finish_time cannot be told apart from an explicit 0
     * without other state.
     */
    private int start_time;
    private int create_time;
    private int finish_time;

    public Exam getExam() {
        return exam;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(int finish_time) {
        this.finish_time = finish_time;
    }
}
