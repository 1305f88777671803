/*
 * Runs the three-tab search results screen, seeded with a keyword from the launching intent or
 * typed into the toolbar search box. initData must run before doBusiness and initListener, because
 * they read mKeyWord and mSearchEditText set there. A search goes through HomeSearchPresenter, and
 * results arrive in the public onSearchSuccess and onSearchError callbacks. The isFst flag steers
 * each result: the first one after a new search updates every tab title, jumps to a tab and
 * refreshes all three fragments; later ones only feed the community fragment. onPreviewPhoto opens
 * a full-screen image preview for photos handed in from a fragment.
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
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.helper.SearchTagHelper;
import cc.velnomex.kymeditation.business.search.fragment.ComplexFragment;
import cc.velnomex.kymeditation.business.search.fragment.SearchCommunityFragment;
import cc.velnomex.kymeditation.business.search.fragment.SearchUserFragment;
import cc.velnomex.kymeditation.business.search.presenter.HomeSearchPresenter;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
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

/**
 * 搜索页
 *
 */
public class HomeSearchActivity extends BaseToolbarActivity {
    private static final int PRC_PHOTO_PREVIEW = 10;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.searchPager)
    ViewPager searchPager;

    /**
     * Tab labels; their order matches the fragment list built in doBusiness and the indices 0, 1
     * and 2 used on mTxtViewList.
     */
    private final String[] mTitles = {"社区", "工具", "用户"};
    private final List<String> mTitleList = new ArrayList<>();
    /**
     * Starts empty, so with no intent extra the guard in doSearchAction skips the first search.
     */
    private String mKeyWord = "";
    private List<BaseFragment> mFragmentList;
    private EditText mSearchEditText;
    private HomeSearchPresenter homeSearchPresenter;
    private SearchTagHelper searchTagHelper;
    private CommonNavigator commonNavigator;

    /**
     * Returns the keyword of the latest search, taken from the intent extra or the trimmed search
     * box text.
     */
    public String getmKeyWord() {
        return mKeyWord;
    }

    /**
     * True until the first successful result after each new search, and set back to true by the
     * keyboard search action; onSearchError leaves it unchanged.
     */
    private boolean isFst = true;
    /**
     * Number of topics in the first result page; it is only reassigned when that page has topics,
     * so otherwise it keeps its previous value.
     */
    private int offset = 0;

    public int getOffset() {
        return offset;
    }

    /**
     * Title views in the order getTitleView creates them, so index 0 is community, 1 is the middle
     * tab and 2 is users.
     */
    private final List<TextView> mTxtViewList = new ArrayList<>();
    private SearchCommunityFragment communityFragment;//社区
    private SearchUserFragment userFragment;//用户
    private ComplexFragment complexFragment;//综合
    /**
     * Copy of the photos to preview, kept with the start index mTabPos so photoPreviewWrapper can
     * build the preview intent.
     */
    private final ArrayList<String> mPreviewList = new ArrayList<>();
    private int mTabPos;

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
        // This color replaces the transparent background set inside the null check above.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
        // A limit equal to the tab count keeps all three pages alive, so the fragments stay
        // created while refresh calls reach them.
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
            // Prefills the box and puts the cursor after the text, so the user can keep typing.
            if (!StringUtils.isEmpty(mKeyWord)) {
                mSearchEditText.setText(mKeyWord);
                mSearchEditText.setSelection(mKeyWord.length());
            }
        }
        if (mTitleList != null) {
            // Cleared first so that repeated calls do not add the titles twice.
            mTitleList.clear();
            mTitleList.addAll(Arrays.asList(mTitles));
        }
        homeSearchPresenter = HomeSearchPresenter.getInstance(this);
    }


    @Override
    public void doBusiness() {
        // Every fragment gets the initial keyword. The indicator is set up before the adapter so
        // that title views exist for later count updates, and the first search runs last.
        mFragmentList = new ArrayList<>();
        complexFragment = ComplexFragment.newInstance(mKeyWord);
        communityFragment = SearchCommunityFragment.newInstance(mKeyWord);
        userFragment = SearchUserFragment.newInstance(mKeyWord);
        mFragmentList.add(communityFragment);
        mFragmentList.add(complexFragment);
        mFragmentList.add(userFragment);
        initIndicator();//设置指示器
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        searchPager.setAdapter(adapter);
        //开始搜索
        doSearchAction(true, mKeyWord);
    }

    @Override
    public void initListener() {
        // Only the keyboard search action is consumed. It clears the community fragment's topic
        // and title state and resets isFst, so the next result fills every tab again.
        mSearchEditText.setOnEditorActionListener((view, actionId, keyEvent) -> {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                communityFragment.topicDetailModel = null;
                communityFragment.isCommunityTitleShow = false;
                flag = true;
                isFst = true;//重置
                KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                mKeyWord = mToolbar.getSearchView().getText().toString().trim();
                doSearchAction(true, mKeyWord);
            }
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
     * 搜索按钮触发
     *
     * @param isRefresh 是否是刷新
     * @param keyword   搜索关键字
     */
    public void doSearchAction(boolean isRefresh, String keyword) {
        // StringUtils.isEmpty is also true for null, so a null or empty keyword starts no search
        // and records no history tag.
        if (homeSearchPresenter != null && !StringUtils.isEmpty(keyword)) {
            homeSearchPresenter.doSearch(isRefresh, keyword);
            //发起搜索的关键字存入缓存用于显示搜索记录
            searchTagHelper.onAddTag(keyword);
            searchTagHelper.onNotifySearchTagChange();
        }
    }

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles across the full width instead of scrolling.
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
                // Tapping a title switches the pager to that index; the page-change listener below
                // then does the refresh.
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
        // Forwards every pager event to the indicator so it follows swipes. Choosing tab 1 or 2
        // also refreshes that fragment with the current keyword; tab 0 gets no refresh here.
        searchPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    default:
                        break;
                    case 1:
                        complexFragment.refresh(mKeyWord);
                        break;
                    case 2:
                        userFragment.refresh(mKeyWord);
                        break;
                }
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 搜索结果返回异常
     *
     */
    public void onSearchError() {
        // Only hides the progress dialog; tab titles and fragments keep their previous content.
        dismissProgressDialog();
    }

    /**
     * 搜索结果返回
     *
     * @param isRefresh    是否是刷新
     * @param searchResult 结果
     */
    public void onSearchSuccess(boolean isRefresh, SearchResult searchResult) {
        dismissProgressDialog();
        if (communityFragment != null) {
            // Ends the community list's load-more state before the branch below, whichever branch
            // runs.
            communityFragment.reLayout.finishRefreshMore();
        }
        if (isFst) {
            isFst = false;
            updateSearchResultAll(isRefresh, searchResult, mKeyWord);
            userFragment.refresh(mKeyWord);
            complexFragment.refresh(mKeyWord);
            List<TopicDetailModel> list = searchResult.getTopic();
            if (!CollectionUtil.isEmpty(list)) {
                offset = list.size();
                // Example: 7 topics set offset to 7, which is below 10, so the community list is
                // marked finished; with 10 or more, load-more stays open.
                if (offset < 10) {// 不足10个，说明没有更多数据要加载
                    communityFragment.reLayout.loadMoreFinished(true);//模拟第一次分页加载
                }
            }
        } else {
            //如果点击的是社区专题，只需要更新社区专题即可
            updateSearchResultCommunity(isRefresh, searchResult, mKeyWord);
        }
    }

    /**
     * 设置所有数据到列表
     *
     * @param isRefresh    是否是刷新，非刷新状态不用更新viewpager标题 ，
     * @param searchResult 查找结果
     * @param keyword      关键字
     */
    private void updateSearchResultAll(boolean isRefresh, SearchResult searchResult, String keyword) {
        // After the titles are set, the first tab with results is selected, in the order
        // community, middle, users. Example: 0 topics, 0 subjects, 2 plans and 5 users select tab
        // 1. If all counts are zero, the current tab stays.
        updateSearchResultComplex(isRefresh, searchResult, keyword);
        updateSearchResultCommunity(isRefresh, searchResult, keyword);
        onUpdateSearchResultUser(isRefresh, searchResult, keyword);

        int topicCount = searchResult.getTopic_count() + searchResult.getSubject_count();
        int userCount = searchResult.getUser_count();
        int otherCount = searchResult.getPlan_count() + searchResult.getMeditation_count() + searchResult.getExam_count();
        if (topicCount > 0) {
            searchPager.setCurrentItem(0);
        } else if (otherCount > 0) {
            searchPager.setCurrentItem(1);
        } else if (userCount > 0) {
            searchPager.setCurrentItem(2);
        }
    }

    /**
     * 综合 坑位设置
     */
    private void updateSearchResultComplex(boolean isRefresh, SearchResult searchResult, String keyword) {
        int complexCount = searchResult.getPlan_count() + searchResult.getMeditation_count() + searchResult.getExam_count();
        if (!CollectionUtil.isEmpty(mTxtViewList) && isRefresh) {
            // The middle title counts plans, meditations and exams, formatted through a string
            // resource; it is only rewritten on a refresh once the title views exist.
            mTxtViewList.get(1).setText(String.format(getString(R.string.search_result_count_formatter), complexCount));
        }
    }

    /**
     * 社区专题 坑位设置 ，若为null，则不刷新
     */
    private void updateSearchResultCommunity(boolean isRefresh, SearchResult searchResult, String keyword) {
        // Titles and data are skipped if the fragment was not created yet. The community count
        // adds topics and subjects, e.g. 3 and 2 give "社区 5".
        if (communityFragment == null) {
            return;
        }
        int searchCommunityCount = searchResult.getTopic_count() + searchResult.getSubject_count();
        if (!CollectionUtil.isEmpty(mTxtViewList) && isRefresh) {
            mTxtViewList.get(0).setText("社区 " + searchCommunityCount);
        }
        communityFragment.onSearchSuccess(isRefresh, searchResult, keyword);
    }

    /**
     * 用户 坑位设置 ，若为null，则不刷新
     */
    private void onUpdateSearchResultUser(boolean isRefresh, SearchResult searchResult, String keyword) {
        // Only the user tab title is set here; the user fragment loads its own data through
        // refresh in onSearchSuccess.
        if (userFragment == null) {
            return;
        }
        int userCount = searchResult.getUser_count();
        if (!CollectionUtil.isEmpty(mTxtViewList) && isRefresh) {
            mTxtViewList.get(2).setText("用户 " + userCount);
        }
    }


    public void onPreviewPhoto(List<String> photos, int position) {
        // A null or empty photo list is ignored, and any earlier preview list stays as it was.
        if (CollectionUtil.isEmpty(photos)) {
            return;
        }
        mPreviewList.clear();
        mPreviewList.addAll(photos);
        mTabPos = position;
        photoPreviewWrapper();
    }

    /**
     * One photo opens a single preview. Several photos open a gallery at mTabPos, with saved
     * images going to the image cache directory.
     */
    public void photoPreviewWrapper() {
        if (CollectionUtil.isEmpty(mPreviewList)) {
            return;
        }
        File file = new File(Storage.IMAGE_CACHE_PATH);
        KYImagePreviewActivity.IntentBuilder builder =
                new KYImagePreviewActivity.IntentBuilder(this).saveImgDir(file);
        if (mPreviewList.size() == 1) {
            builder.previewPhoto(mPreviewList.get(0));
        } else if (mPreviewList.size() > 1) {
            builder.previewPhotos(mPreviewList).currentPosition(mTabPos);
        }
        startActivity(builder.build());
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
}
