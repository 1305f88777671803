/*
 * Pairs a list of NewsTheme records with a separate int count. Nothing ties count to the list
 * size, and the list is null until set.
 */
package cc.velnomex.kymeditation.bean.news;

import java.util.List;

public class NewsThemePage {

    private int count;
    private List<NewsTheme> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NewsTheme> getList() {
        return list;
    }

    public void setList(List<NewsTheme> list) {
        this.list = list;
    }
}
