/*
 * Builds the explore tab: it inflates pager_explore, shows a single TestFragment in a ViewPager,
 * and controls an overlay view named bg. Page selection posts EventBus events that show or hide
 * the match-dialog background and records curPos. showBg and hideBg toggle the overlay directly,
 * and only page 0 allows it to be shown. The overlay's click posts the hide event, and the search
 * row opens SearchHistoryActivity. umResume sets a dark status bar and resumes the fragment when
 * page 0 is selected.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.search.SearchHistoryActivity;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.TestFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExplorePager extends BasePager {
    private AppCompatImageView ivSearch;
    private ViewPager viewPager;
    private List<CBaseFragment> mFragmentList;
    private List<String> mTitleList = new ArrayList<>();
    private TestFragment testFragment;
    private View bg;
    private FrameLayout flTitle;
    private TextView tvTitleName;
    private LinearLayout llSearch;

    private int curPos = 0;
    private LinearLayout ll;


    public ExplorePager(HomeActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected void initPagerView() {
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.pager_explore, mContainer);
        ivSearch = mPagerView.findViewById(R.id.ivSearch);
        llSearch = mPagerView.findViewById(R.id.llSearch);

        ll = mPagerView.findViewById(R.id.ll);
        viewPager = mPagerView.findViewById(R.id.explorePager);
        bg = mPagerView.findViewById(R.id.bg);
        flTitle = mPagerView.findViewById(R.id.flTitle);
        tvTitleName = mPagerView.findViewById(R.id.tvTitleName);
        // The one fragment is kept in a field so umResume, the page listener and onPause can call
        // it directly.
        testFragment = new TestFragment();
        mFragmentList = new ArrayList<>(1);
        mFragmentList.add(testFragment);
        initIndicator();
        TabCBaseFragmentAdapter adapter = new TabCBaseFragmentAdapter(
                mActivity.getSupportFragmentManager(), mFragmentList);
        // With one fragment, count - 1 is 0, so 0 is passed as the offscreen limit.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1 > 0 ? adapter.getCount() - 1 : 0);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Top padding equal to the status bar height keeps the content below the status bar.
        ll.setPadding(0, CUtils.getStatusBarHeight(mActivity), 0, 0);
        ImageLoader.load(mActivity, R.drawable.svg_search_000000, ivSearch);
    }

    private void initIndicator() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curPos = position;
                // Page 0 posts a show event with false; any other page posts the hide event
                // instead.
                if (curPos == 0) {
                    EventBus.getDefault().post(new Event.ShowMatchDialogBgEvent(false));
                } else {
                    EventBus.getDefault().post(new Event.HideMatchDialogBgEvent());
                }
                // isFst is cleared after the first selection whatever its position, so this branch
                // can fire at most once.
                if (curPos == 1 && isFst) {
                    testFragment.umResume();
                }
                isFst = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public boolean showBg() {
        // The return value tells the caller whether the overlay was actually shown; on any page
        // other than 0 nothing changes.
        if (curPos == 0) {
            bg.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    public void hideBg() {
        bg.setVisibility(View.GONE);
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
        // Tapping the overlay does not hide it here; it posts the hide event, and the subscriber
        // handles it.
        bg.setOnClickListener(view -> EventBus.getDefault().post(new Event.HideMatchDialogBgEvent()));
        llSearch.setOnClickListener(view -> ToActUtils.toAct(mActivity, SearchHistoryActivity.class));
    }

    public void umResume() {
        // Applies a dark status bar in the cF6F7FA colour at full alpha each time the tab resumes.
        StatusBarUtil.darkMode(mActivity, ContextCompat.getColor(mActivity, R.color.cF6F7FA), 1.0f);
        if (curPos == 0) {
            testFragment.umResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // testFragment is set only in initPagerView, so the null check covers a pause before the
        // view is built.
        if (testFragment != null) {
            testFragment.onPause();
        }
    }
}
