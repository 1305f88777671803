/*
 * Runs the newer search results screen, where tabs get their data through EventBus events and not
 * through a presenter. On start, and on each keyboard search, it posts a sticky community refresh
 * event carrying the keyword. When a search data event with the expected tag arrives on the main
 * thread, it writes the counts into the three tab titles and posts sticky refresh events for the
 * user and middle tabs. Sticky posts are kept by EventBus, so a subscriber that registers later
 * still receives the latest one. useEventBus returning true lets the base activity know this
 * screen takes part in EventBus.
 */
package cc.velnomex.kymeditation.business.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.helper.SearchTagHelper;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.SearchAllFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.SearchCommunityFragment2;
import cc.velnomex.kymeditation.fennotra.view.fragments.SearchUserFragment2;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版搜索
 * 搜索搜索分：首页搜索{@link HomeSearchActivity}，社区搜索{@link SearchCommunityFragment2}，综合搜索{@link SearchAllFragment}，用户搜索{@link SearchUserFragment2}
 * 搜索基于EventBus 驱动
 */
public class HomeSearchActivity2 extends BaseToolbarActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.searchPager)
    ViewPager searchPager;

    /**
     * Tab labels; the order matches the fragment list and the indices 0, 1 and 2 used when counts
     * arrive.
     */
    private final String[] mTitles = {"社区", "综合", "用户"};
    private final List<String> mTitleList = new ArrayList<>();
    private final String mSearchTag = "63";
    private String mKeyWord = "";
    private List<CBaseFragment> mFragmentList;
    private EditText mSearchEditText;
    private SearchTagHelper searchTagHelper;
    private CommonNavigator commonNavigator;

    private boolean isFst = true;
    private final List<TextView> mTxtViewList = new ArrayList<>();
    private SearchCommunityFragment2 searchCommunityFragment;//社区
    private SearchUserFragment2 userFragment;//用户
    private SearchAllFragment searchAllFragment;//综合

    @Override
    public void initView() {
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(false);
            mToolbar.setSearchUI(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setSearchTextColor(Color.WHITE);
            mToolbar.setSearchStyle(true);
            StatusBarUtil.darkMode(mActivity, 0, 0f);
        }
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
        // A limit equal to the tab count keeps every page alive, so their fragments stay created
        // while events arrive.
        searchPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent.hasExtra("ky_search_key_word")) {
            mKeyWord = intent.getStringExtra("ky_search_key_word");
        }
        searchTagHelper = SearchTagHelper.getInstance();
        if (mToolbar != null) {
            mSearchEditText = mToolbar.getSearchView();
            mSearchEditText.setHint("点击这里输入内容");
            // Prefills the search box and puts the cursor after the text, so the user can keep
            // typing.
            if (!StringUtils.isEmpty(mKeyWord)) {
                mSearchEditText.setText(mKeyWord);
                mSearchEditText.setSelection(mKeyWord.length());
            }
        }
        if (mTitleList != null) {
            mTitleList.clear();
            mTitleList.addAll(Arrays.asList(mTitles));
        }
    }


    @Override
    public void doBusiness() {
        // The fragment order must match mTitles, since title index i switches to page i.
        mFragmentList = new ArrayList<>();
        searchCommunityFragment = new SearchCommunityFragment2();
        searchAllFragment = new SearchAllFragment();
        userFragment = new SearchUserFragment2();
        mFragmentList.add(searchCommunityFragment);
        mFragmentList.add(searchAllFragment);
        mFragmentList.add(userFragment);
        initIndicator();//设置指示器
        TabCBaseFragmentAdapter adapter = new TabCBaseFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        searchPager.setAdapter(adapter);
        // Kicks off the chain: the community search runs first, and its result event later
        // triggers the user and middle tabs. The keyword is posted even when it is empty.
        EventBus.getDefault().postSticky(new Event.SearchCommunityRefreshEvent(mKeyWord));
    }

    @Override
    public void initListener() {
        mSearchEditText.setOnEditorActionListener((view, actionId, keyEvent) -> {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                flag = true;
                // The community fragment is marked as starting over before the new keyword is
                // posted, and nothing is posted if the fragment was not created.
                isFst = true;//重置
                KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                mKeyWord = mToolbar.getSearchView().getText().toString().trim();
                if (searchCommunityFragment != null) {
                    searchCommunityFragment.setFst(true);//又重新开始了
                    EventBus.getDefault().postSticky(new Event.SearchCommunityRefreshEvent(mKeyWord));
                }
            }
            // Returning true only for the search action lets other editor actions keep their
            // default handling.
            return flag;
        });

        if (mToolbar != null) {
            mToolbar.setOnClickCancelListener(() -> finish());
        }
    }


    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        if (mToolbar != null) {
            KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
        }
    }


    /**
     * 初始化indicator
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView titleView = IndicatorHelper.initMsgTitleView(mActivity, mTitleList, index);
                //设置数据view存储
                mTxtViewList.add(titleView);
                // Tapping a title switches the pager to that index. Unlike the older screen, a
                // page change here triggers no refresh.
                titleView.setOnClickListener(view -> {
                    searchPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        searchPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Hiding the keyboard on every page change stops it from covering the newly shown
                // tab.
                hideSoftInput();//隐藏键盘
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 搜索数据接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSearchDataEvent(Event.getSearchDataEvent event) {
        // Events with other tags are ignored. Exactly three title views are required, so the fixed
        // indices 0 to 2 below are always valid.
        if (event != null && event.getTag() == 130) {
            if (CollectionUtil.isEmpty(mTxtViewList) || mTxtViewList.size() != 3) {
                return;
            }
            SearchResult result = event.searchResult;
            mTxtViewList.get(0).setText(String.format("社区%s", result.getTopic_count() + ""));
            // The middle count adds courses, exams and news, e.g. 2, 1 and 3 give "综合6"; adding ""
            // turns each number into a string for %s.
            mTxtViewList.get(1).setText(String.format("综合%s", (result.getCourse_count() + result.getExam_count() + result.getNews_count()) + ""));
            mTxtViewList.get(2).setText(String.format("用户%s", result.getUser_count() + ""));
            // 通知用户模块可以刷新了
            EventBus.getDefault().postSticky(new Event.SearchUserRefreshEvent(mKeyWord));
            // 通知综合模块可以刷新了
            EventBus.getDefault().postSticky(new Event.SearchAllRefreshEvent(mKeyWord));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking for the search result page; onPause ends it, so the two calls stay
        // paired.
        UMUtils.onPageStart(UMParams.v1_pv_search_result);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_search_result);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_result_new;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
