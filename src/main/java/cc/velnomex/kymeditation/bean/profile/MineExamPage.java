/*
 * Pairs an int count with a list of MineExamList entries. The count is stored as given and is not
 * checked against the list size.
 */
package cc.velnomex.kymeditation.bean.profile;

import java.util.List;

public class MineExamPage {

    private int count;
    private List<MineExamList> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MineExamList> getList() {
        return list;
    }

    public void setList(List<MineExamList> list) {
        this.list = list;
    }
}
