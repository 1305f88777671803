/*
 * Screen that lists the topics the user follows: initView sets the toolbar title and puts a
 * MyFollowTopicFragment into the R.id.content container of act_follow_topic, while the activity
 * itself loads no data and sets no listeners.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.fragments.MyFollowTopicFragment;

/**
 * 关注的话题
 */
public class FollowTopicListAct extends CBaseActivity {
    private MyFollowTopicFragment fragment;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        toolbarF8F8FA("关注的话题");
        fragment = new MyFollowTopicFragment();
        // replace removes any fragment already held by R.id.content, so only one list is shown;
        // commit is asynchronous, so the fragment is not yet attached when initView returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_follow_topic;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
