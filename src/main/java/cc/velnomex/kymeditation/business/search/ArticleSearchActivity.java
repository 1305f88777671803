/*
 * Presents the article search entry screen: a toolbar search field whose keyboard is shown shortly
 * after opening, and a flow layout of past search tags read from ArticleSearchTagHelper.
 * Submitting text from the keyboard or tapping a history tag goes through doSearchAction. That
 * opens the result screen with the keyword, adds the keyword to the tag history, caches the
 * updated history through UserCache and finishes this screen. The delete icon clears all history
 * tags, and the history block is hidden whenever the tag list is empty.
 */
package cc.velnomex.kymeditation.business.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ArticleSearchTagHelper;
import cc.velnomex.kymeditation.business.search.presenter.ArticleSearchPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.flowlayout.FlowLayout;
import cc.velnomex.kymeditation.flowlayout.TagInfo;
import cc.velnomex.kymeditation.flowlayout.listener.OnTagClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

public class ArticleSearchActivity extends BaseToolbarActivity {


    @BindView(R.id.flow_layout_history)
    FlowLayout mFlowLayoutHistory;
    @BindView(R.id.ivDel)
    AppCompatImageView ivDel;
    @BindView(R.id.tv_done)
    TextView mTxtDone;

    @BindView(R.id.ll_search_history)
    LinearLayout mLayHistory;
    private EditText mSearchEditText;
    private ArticleSearchPresenter articleSearchPresenter;
    private ArticleSearchTagHelper searchTagHelper;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(false);
            mToolbar.setSearchUI(true);
            mToolbar.isShowToolbarLine(true);
            mToolbar.setSearchTextColor(Color.WHITE);
            mToolbar.setSearchStyle(true);
            StatusBarUtil.darkMode(mActivity, 0, 0f);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        articleSearchPresenter = ArticleSearchPresenter.getInstance(this);
        searchTagHelper = ArticleSearchTagHelper.getInstance();
    }

    @Override
    public void initView() {
        ImageLoader.load(this, R.drawable.svg_del, ivDel);
        if (mToolbar != null) {
            mSearchEditText = mToolbar.getSearchView();
            mToolbar.showCancelBtn(true);
            mToolbar.setOnClickCancelListener(() -> {
                KeyboardUtils.hideSoftInput(mSearchEditText);
                finish();
            });
        }
        // Showing the keyboard is posted with a 300 ms delay rather than done at once. The call
        // uses mSearchEditText, which is assigned only when the toolbar exists.
        mSearchEditText.postDelayed(() -> KeyboardUtils.showSoftInput(mSearchEditText), 300);
    }

    @Override
    public void doBusiness() {
        // History visibility follows the tag list: an empty list hides the whole history block.
        CopyOnWriteArrayList<TagInfo> historyTagInfos = searchTagHelper.getHistoryTagInfos();
        mFlowLayoutHistory.setTags(historyTagInfos);
        mLayHistory.setVisibility(CollectionUtil.isEmpty(historyTagInfos) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        // Only IME_ACTION_SEARCH is consumed; other editor actions return false so their default
        // handling applies.
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mToolbar != null) {
                    KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                    doSearchAction(mToolbar.getSearchView().getText().toString().trim());
                }
                return true;
            }
            return false;
        });

        ivDel.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onEditTags();
            }
        });

        mFlowLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(TagInfo tagInfo) {
                dealTagClick(tagInfo);
            }

            @Override
            public void onTagDelete(TagInfo tagInfo) {
                dealTagDelete(tagInfo);
            }
        });
    }

    /**
     * Removes a single tag from the helper's history; a null tag or a missing helper is ignored.
     */
    private void dealTagDelete(TagInfo tagInfo) {
        if (searchTagHelper != null && tagInfo != null) {
            searchTagHelper.removeTagInfo(tagInfo);
        }
    }

    /**
     * Clears all history tags, then re-reads the list so the flow layout and the visibility of the
     * history block match the now-empty history.
     */
    private void onEditTags() {
        searchTagHelper.clearTags();
        CopyOnWriteArrayList<TagInfo> historyTagInfos = searchTagHelper.getHistoryTagInfos();
        mFlowLayoutHistory.setTags(historyTagInfos);
        mLayHistory.setVisibility(CollectionUtil.isEmpty(historyTagInfos) ? View.GONE : View.VISIBLE);
    }

    /**
     * The tag text is put into the search field before searching, so the field shows the keyword
     * being used.
     */
    private void dealTagClick(TagInfo tagInfo) {
        if (tagInfo == null) {
            return;
        }
        if (mSearchEditText != null) {
            mSearchEditText.setText(tagInfo.tagName);
            if (mToolbar != null) {
                mToolbar.showCancelBtn(true);
            }
        }
        doSearchAction(tagInfo.tagName);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_search_article;
    }

    public void onSearchError() {
        dismissProgressDialog();
    }

    private void doSearchAction(String keyWord) {
        // The keyboard path trims its input, so whitespace-only text counts as empty here and
        // leaves the screen open.
        if (StringUtils.isEmpty(keyWord)) {
            return;
        }
        // The result screen is started first; the tag history is then updated and this screen
        // finished.
        ActivityBridge.toArticleResultActivity(mActivity, keyWord);
        onCheckTags(keyWord);
        finish();
    }


    /**
     * Adds the keyword to the helper's history, redraws the tags, toggles the history block and
     * stores the updated list through UserCache.
     */
    private void onCheckTags(String keyWords) {
        searchTagHelper.onAddTag(keyWords);
        CopyOnWriteArrayList<TagInfo> historyTagInfos = searchTagHelper.getHistoryTagInfos();
        mFlowLayoutHistory.setTags(historyTagInfos);
        mLayHistory.setVisibility(CollectionUtil.isEmpty(historyTagInfos) ? View.GONE : View.VISIBLE);
        UserCache.getInstance().onCacheSearchArticleHistory(historyTagInfos);
    }

    public void onSearchSuccess(boolean isRefresh, String type, SearchResult result) {
        // The progress dialog is dismissed for every type; the listed type branches take no
        // further action.
        dismissProgressDialog();
        switch (type) {
            case "2":
                break;
            case "16":
                break;
            case "63":
                break;
        }
    }
}
