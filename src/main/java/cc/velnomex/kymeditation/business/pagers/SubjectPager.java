/*
 * A pager with no content of its own: the constructor passes only the activity to BasePager and
 * drops the topic list, and the view, listener, data and load-state hooks all do nothing.
 */
package cc.velnomex.kymeditation.business.pagers;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public class SubjectPager extends BasePager {
    public SubjectPager(FragmentActivity activity, List<TopicBean> topicBeans) {
        super(activity);
    }

    @Override
    protected void initPagerView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setNoMoreData(boolean noMoreData) {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void initData() {

    }
}
