/*
 * A reduced explore tab: it inflates pager_explore2 and shows a single TestFragment in a
 * ViewPager. On page change it posts the same match-background EventBus events as ExplorePager and
 * records curPos. It has no search row, title or overlay, and initListener registers nothing.
 * umResume sets up a transparent immersive status bar and always resumes the fragment, whatever
 * page is selected.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.TestFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExplorePager2 extends BasePager {
    private ViewPager viewPager;
    private List<CBaseFragment> mFragmentList;
    private TestFragment testFragment;


    private int curPos = 0;
    private LinearLayout ll;


    public ExplorePager2(HomeActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected void initPagerView() {
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.pager_explore2, mContainer);

        ll = mPagerView.findViewById(R.id.ll);
        viewPager = mPagerView.findViewById(R.id.explorePager);
        // The fragment is held in a field so umResume and onPause can reach it directly.
        testFragment = new TestFragment();
        mFragmentList = new ArrayList<>(1);
        mFragmentList.add(testFragment);
        initIndicator();
        TabCBaseFragmentAdapter adapter = new TabCBaseFragmentAdapter(
                mActivity.getSupportFragmentManager(), mFragmentList);
        // With a single fragment, count - 1 is 0, so the offscreen limit passed is 0.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1 > 0 ? adapter.getCount() - 1 : 0);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    private void initIndicator() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curPos = position;
                // Page 0 posts a show event with false; other pages post the hide event.
                if (curPos == 0) {
                    EventBus.getDefault().post(new Event.ShowMatchDialogBgEvent(false));
                } else {
                    EventBus.getDefault().post(new Event.HideMatchDialogBgEvent());
                }
                if (curPos == 1 && isFst) {
                    testFragment.umResume();
                }
                // Cleared after the first selection, so the page-1 resume above can run at most
                // once.
                isFst = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestData() {
        super.onRequestData();

    }

    public void onPreviewImageFinish() {

    }

    @Override
    public void setNoMoreData(boolean noMoreData) {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

    @Override
    public void finishRefresh() {

    }

    private boolean isFst = true;

    @Override
    protected void initListener() {

    }


    public void umResume() {
        // The status bar is made transparent, set translucent and switched to dark mode, in that
        // order, each time the tab resumes.
        StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0.0f);
        StatusBarUtil.translucentStatus(mActivity);
        StatusBarUtil.darkMode(mActivity, Color.TRANSPARENT, 0.0f);
        // Unlike ExplorePager, this resumes the fragment without checking curPos and without a
        // null check, so it assumes initPagerView has already run.
        testFragment.umResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // testFragment is assigned only in initPagerView, so the check covers a pause before the
        // view exists.
        if (testFragment != null) {
            testFragment.onPause();
        }
    }
}
