/*
 * Holds a page of ExamDetail entries with a count kept as a String, so the count has to be parsed
 * before it can be used as a number.
 */
package cc.velnomex.kymeditation.bean.home;

import java.util.List;

public class ExamPage {

    private String count;
    private List<ExamDetail> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ExamDetail> getList() {
        return list;
    }

    public void setList(List<ExamDetail> list) {
        this.list = list;
    }
}
