/*
 * Callbacks for search results as TopicBean lists with a hasMore flag, plus an empty state and an
 * end state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public interface ISearchView {

    public void setUI(List<TopicBean> topics, boolean hasMore);

    public void setUINull();
    public void setEnd();

}
