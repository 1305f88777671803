/*
 * Holds a list of Question objects with an int count and an int page_size. All three are set
 * separately, so count and page_size are not computed from the list and may differ from its size.
 */
package cc.velnomex.kymeditation.bean.friends;

import java.util.List;

public class Template {

    private List<Question> list;
    private int count;
    private int page_size;

    public List<Question> getList() {
        return list;
    }

    public void setList(List<Question> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
