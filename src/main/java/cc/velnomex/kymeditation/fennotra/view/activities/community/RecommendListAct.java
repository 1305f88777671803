/*
 * Hosts a RecommendFragment under a white toolbar and passes a chosen subject back to whoever
 * opened it. initView puts the fragment into the content container and turns the toolbar's right
 * icon into a search button that opens SearchAct for a result. When any result with code 1 comes
 * back, onActivityResult copies its subjectId and name extras into a new intent, returns it with
 * the same code and closes, so the pick reaches the caller. A plain BasePresenter is created,
 * event bus use is switched on, and the remaining lifecycle hooks are empty.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.SearchAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.RecommendFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * <p>描述：查看更多推荐</p>
 */
public class RecommendListAct extends CBaseAct {

    private RecommendFragment fragment;

    @Override
    protected void initView() {
        whiteToolbar("参与话题");
        fragment = new RecommendFragment();
        // replace removes whatever is already in the content container, so only this fragment
        // shows there; commit is asynchronous, so the fragment is attached after initView returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit();

        // Both the right-side container and the icon are made visible here, and both must be
        // visible for the search button to show.
        ImageLoader.load(this, R.drawable.svg_search_576b89, mToolbar.ivRightMore);
        mToolbar.mLayCommonRight.setVisibility(View.VISIBLE);
        mToolbar.ivRightMore.setVisibility(View.VISIBLE);
        mToolbar.ivRightMore.setOnClickListener(v -> {
            ToActUtils.toResultAct(this, SearchAct.class);
            // The click is recorded with the analytics helper after SearchAct has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; any other code leaves this screen open. For example, a
        // result of 1 carrying subjectId and name is returned to the caller as code 1 with those
        // same two extras, and this screen then finishes.
        if (resultCode == 1) {
            // A fresh intent is built instead of reusing the received one, so only these two
            // extras reach the caller.
            Intent intent = new Intent();
            intent.putExtra("subjectId", data.getStringExtra("subjectId"));
            intent.putExtra("name", data.getStringExtra("name"));
            setResult(1, intent);
            finish();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_recommendlist;
    }
}
