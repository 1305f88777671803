/*
 * Runs the search screen, which shows recent searches and server-provided hot keywords as tappable
 * tags in two flow layouts. doBusiness asks the presenter for keywords, whose list is shown by
 * onGetKeywordListSuccess, and builds the history tags from SearchTagHelper's list. Submitting the
 * search box or tapping any tag goes through doSearchAction, which opens the results screen,
 * records the tag in history and the user cache, and finishes this activity. The pixel sizes set
 * in onSettingToolbar are read by both tag builders, so that method must run before them.
 */
package cc.velnomex.kymeditation.business.search;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.search.Keyword;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.SearchTagHelper;
import cc.velnomex.kymeditation.business.search.presenter.SearchHistoryPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import cc.velnomex.kymeditation.flowlayout.TagInfo;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

public class SearchHistoryActivity extends BaseToolbarActivity {

    /**
     * Assigned by SearchHistoryActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.flow_layout_history)  XCFlowLayout mFlowLayoutHistory;
    @BindView(R.id.flow_layout_hot)      XCFlowLayout mFlowLayoutHot;
    @BindView(R.id.font_edit)            AppCompatImageView mFontEdit;
    @BindView(R.id.tv_done) TextView mTxtDone;
    @BindView(R.id.ll_search_history)    LinearLayout mLayHistory;
    @BindView(R.id.ll_hot_search)        LinearLayout mLayHotSearch;

    private EditText mSearchEditText;
    /**
     * Pixel sizes from onSettingToolbar: padding is a tag's horizontal text padding, left the
     * horizontal spacing around a tag, and top the vertical padding and spacing.
     */
    private int padding;
    private int left;
    private int top;

    private SearchTagHelper searchTagHelper;
    private SearchHistoryPresenter searchHistoryPresenter;
    private final boolean isEdit = false;
    /**
     * Filled from the server keywords in onGetKeywordListSuccess and read back there to build the
     * hot tag views.
     */
    private final List<TagInfo> mHotTagInfo = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(false);
            mToolbar.setSearchUI(true);
            mToolbar.setSearchTextColor(Color.WHITE);
            mToolbar.setSearchStyle(true);
            StatusBarUtil.darkMode(mActivity,Color.TRANSPARENT,0f);
            mToolbar.isShowToolbarLine(false);
        }

        // getDimensionPixelOffset truncates the resource's pixel value to an int.
        top=getResources().getDimensionPixelOffset(R.dimen.dp_6);
        left=getResources().getDimensionPixelOffset(R.dimen.dp_4);

        padding = getResources().getDimensionPixelOffset(R.dimen.dp_16);

        // Runs after the transparent background above, so the toolbar ends up with this solid
        // color.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchTagHelper = SearchTagHelper.getInstance();
        // The presenter is created with this activity; doBusiness calls onGetKeywordList on it.
        searchHistoryPresenter = SearchHistoryPresenter.newInstance(this) ;
    }

    @Override public int bindLayout() {
        return R.layout.activity_search_history;
    }

    @Override
    public void initView() {
        ImageLoader.load(mActivity, R.drawable.svg_del_c1c3cc,mFontEdit);
        if (mToolbar != null) {
            mSearchEditText = mToolbar.getSearchView();
            mToolbar.showCancelBtn(true);
        }
        // Showing the keyboard is posted to the view's queue with a 300 ms delay instead of being
        // run during initView.
        mSearchEditText.postDelayed(() -> KeyboardUtils.showSoftInput(mSearchEditText),300);
        mSearchEditText.setHint("搜索");
    }

    @Override
    public void doBusiness() {
        // The hot keyword request is started first, and the history tags below are built from the
        // helper's list without waiting for it.
        searchHistoryPresenter.onGetKeywordList();
        CopyOnWriteArrayList<TagInfo> list = searchTagHelper.getHistoryTagInfos();
        // Clearing first means a second call rebuilds the tags instead of adding duplicate views.
        mFlowLayoutHistory.removeAllViews();
        TextView tv;
        // One params object is shared by every history tag; the left and right margins add up, so
        // neighbouring tags are 2 × left apart.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = left;
            layoutParams.rightMargin = left;
            layoutParams.topMargin = top;
            layoutParams.bottomMargin = top;
        for (int i = 0; i < list.size(); i ++ ) {
            TagInfo tagInfo = list.get(i);
            tv = new TextView(this);
                tv.setText(tagInfo.tagName);
                tv.setPadding(padding, top, padding, top);
                tv.setBackgroundResource(R.drawable.rect_r4_c1c3cc_tra);
                tv.setTextColor(ContextCompat.getColor(this, R.color.c909299));
                // The size is given in raw pixels because getDimensionPixelSize has already
                // converted the sp resource.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
                mFlowLayoutHistory.addView(tv, layoutParams);
            // Each listener captures its own tagInfo, so a tap searches for the tag that was
            // tapped.
            tv.setOnClickListener(v -> {
                    dealTagClick(tagInfo);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // An empty history hides the whole section, heading included.
        mLayHistory.setVisibility(CollectionUtil.isEmpty(list)? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mToolbar != null) {
                        KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                        // The text is trimmed, and doSearchAction ignores empty text, so a blank
                        // query keeps the screen open.
                        doSearchAction(mToolbar.getSearchView().getText().toString().trim());
                        UMUtils.onEvent(mActivity, UMParams.v1_clk_search);
                    }
                    return true;
                }
                return false;
        });

        // The clear icon asks for confirmation first; only the right-hand dialog button clears the
        // history.
        mFontEdit.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                KeyboardUtils.hideSoftInput(SearchHistoryActivity.this);
                FriendsDialogHelper.showDialog(SearchHistoryActivity.this, "是否清除全部搜索记录?", "取消", "清除", new FriendsDialogHelper.OnListener(){
                    @Override
                    public void onClickRight() {
                        onEditTags();
                    }

                    @Override
                    public void onClickLeft() {
                    }
                });
            }
        });

        if (mToolbar != null) {
            // Cancel closes the screen without searching or changing the history.
            mToolbar.setOnClickCancelListener(this::finish);
        }
    }



    /**
     * Does nothing when the helper or the tag is null.
     */
    private void dealTagDelete(TagInfo tagInfo) {
        if (searchTagHelper != null && tagInfo != null) {
            searchTagHelper.removeTagInfo(tagInfo);
        }
    }

    /**
     * Shared by history and hot tags: it puts the tag's text into the search box, then runs the
     * same search path as the keyboard.
     */
    private void dealTagClick(TagInfo tagInfo) {
        if (tagInfo == null) return;

        if (mSearchEditText != null) {
            mSearchEditText.setText(tagInfo.tagName);
            if (mToolbar != null) {
                mToolbar.showCancelBtn(true);
            }
        }
        doSearchAction(tagInfo.tagName);
    }

    /**
     * The list is read again after clearTags, so the section is hidden if the helper now returns
     * an empty list.
     */
    private void onEditTags() {
        searchTagHelper.clearTags();
        CopyOnWriteArrayList<TagInfo> list = searchTagHelper.getHistoryTagInfos();
        mLayHistory.setVisibility(CollectionUtil.isEmpty(list)? View.GONE : View.VISIBLE);
        mFlowLayoutHistory.removeAllViews();
    }

    /**
     * Empty text returns without opening anything. Otherwise the results screen is opened with the
     * tag, the tag is stored, and this screen closes.
     */
    private void doSearchAction(String tag) {
        if (StringUtils.isEmpty(tag)) return;
        ActivityBridge.toHomeSearchActivity(mActivity, tag);
        onCheckTags(tag);
        finish();
    }

    /** 将选中的条目添加到缓存中 */
    private void onCheckTags(String tag) {
        // After adding the tag, the helper's whole current list is written to the user cache, not
        // just the new entry.
        searchTagHelper.onAddTag(tag);
        CopyOnWriteArrayList<TagInfo> list = searchTagHelper.getHistoryTagInfos();
        UserCache.getInstance().onCacheSearchHistory(list);
    }



    /**
     * A null or empty response hides the hot section. Otherwise each non-null keyword becomes a
     * tag whose name and id are both its title.
     */
    public void onGetKeywordListSuccess(List<Keyword> response) {
        if (CollectionUtil.isEmpty(response)) {
            mLayHotSearch.setVisibility(View.GONE);
            return;
        }
        mLayHotSearch.setVisibility(View.VISIBLE);
        Iterator<Keyword> iterator = response.iterator();
        while (iterator.hasNext()) {
            Keyword keyword = iterator.next();
            if (keyword != null) {
                TagInfo tagInfo = new TagInfo();
                    tagInfo.tagName = keyword.getTitle();
                    tagInfo.tagId = keyword.getTitle();
                    mHotTagInfo.add(tagInfo);
            }
        }

        for (int i = 0; i < mHotTagInfo.size(); i++) {
            TagInfo tagInfo = mHotTagInfo.get(i);
            // Each tag sits in a padded LinearLayout, which spaces the hot tags through padding
            // rather than margins.
            LinearLayout lay = new LinearLayout(this);
            lay.setPadding(left, top, left, top);
            TextView tv = new TextView(this);
            tv.setText(tagInfo.tagName);
            tv.setPadding(padding, top, padding, top);
            tv.setBackgroundResource(R.drawable.round_rect_gray);
            tv.setTextColor(ContextCompat.getColor(this, R.color.c828897));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));

            lay.addView(tv);
            mFlowLayoutHot.addView(lay);
            tv.setOnClickListener(v -> {
                dealTagClick(tagInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    @Override
    public void onEventMainThread(MessageEvent msg) {
        // Only SEARCH_TAG_NEW is handled; any other event type matches no case and is ignored.
        if (msg == null) return;
        switch (msg.eventType) {
            case SEARCH_TAG_NEW: refreshHistoryTags(); break;
        }
    }

    private void refreshHistoryTags() {
        if (searchTagHelper != null && mFlowLayoutHistory != null) {
            searchTagHelper.getHistoryTagInfos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the time on this page is measured per visit.
        UMUtils.onPageStart(UMParams.v1_pv_search);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_search);
    }

}
