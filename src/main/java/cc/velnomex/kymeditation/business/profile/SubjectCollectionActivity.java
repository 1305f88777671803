/*
 * Container screen that picks one list fragment by the "ky_page_type" intent extra and places it
 * in the lay_fragments frame. Page type 10, the default, shows MineTopicFragment; 41 shows
 * MineSubjectFragment with a different title; any other value shows nothing. onShowFragment adds
 * the fragment only while the frame is still empty.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.profile.fragments.MineTopicFragment;
import cc.velnomex.kymeditation.business.topic.MineSubjectFragment;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;

/**
 * 收藏
 */
public class SubjectCollectionActivity extends BaseToolbarActivity {

    @BindView(R.id.lay_fragments)
    FrameLayout mLayFragments;

    /**
     * Defaults to 10, so starting the screen without the extra opens the collection page.
     */
    private int mPageType = 10;


    @Override
    public int bindLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的收藏");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }

        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 10);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {
        BaseFragment showFragment = null;
        // Any other value leaves showFragment null, and onShowFragment returns without adding
        // anything, so the frame stays empty.
        switch (mPageType) {
            case 10:
                showFragment = MineTopicFragment.newInstance(10);
                if (mToolbar != null) {
                    mToolbar.setMainTitle("我的收藏");
                }

                break;
            case 41:
                showFragment = MineSubjectFragment.newInstance(41);
                if (mToolbar != null) {
                    mToolbar.setMainTitle("我的话题");
                }
                break;
        }

        onShowFragment(showFragment);
    }

    /**
     * Ignores null. The fragment is added only when it is not yet added and the frame holds no
     * fragment, so after recreation, when the fragment manager has already restored a fragment
     * into the frame, a second one is not stacked on top.
     */
    public void onShowFragment(BaseFragment control) {
        if (control == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!control.isAdded() && fragmentManager.findFragmentById(R.id.lay_fragments) == null) {
            LogUtils.i("还没添加呢");
            transaction.add(R.id.lay_fragments, control).commit();
            transaction.show(control);
        }
    }

}
