/*
 * Base for pages hosted by a FragmentActivity. The constructor inflates the shared container and
 * then calls initPagerView, initData and initListener in that order. It holds paging state: the
 * user id, the list index, whether data was loaded, whether more remains, and a total count. It
 * also manages one reusable EmptyView inside mLayEmptyContent, which a subclass must set before
 * empty views can appear. The empty view's retry calls onReloadData; subclasses extend that method
 * after the base removes the empty view.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.view.EmptyView;

import org.apache.commons.lang3.StringUtils;

public abstract class FragmentPager implements IPagerView {

    protected FragmentActivity mActivity;

    private final View mRootView;
    protected ViewGroup mContainer;
    protected boolean hasLoadData = false;
    protected boolean hasMoreData = true;

    private int index = 0;
    private EmptyView mEmptyView;
    protected ViewGroup mLayEmptyContent;

    protected String mUserId;
    protected String totalCount = "0";

    public FragmentPager(FragmentActivity mActivity) {
        this.mActivity = mActivity;
        mRootView = initBaseView();
        initPagerView();
        initData();
        initListener();
    }

    private View initBaseView() {
        if (mActivity != null){
            View view = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_container, null);
            mContainer = view.findViewById(R.id.fl_container);
            return view;
        }
        return null;
    }

    /**
     * Returns this so the user id can be set in a chain right after construction.
     */
    public FragmentPager userId(String userId) {
        mUserId = userId;
        return this;
    }

    public void updateUserId(){
        mUserId = UserCache.getInstance().getCurrUid();
    }


    public abstract void initPagerView();

    public abstract void initData();

    public abstract void initListener();

    public void index(int index) {
        this.index = index;
    }

    /**
     * Marks the page as loaded whatever value hasLoad has.
     */
    public void onRequestData(boolean hasLoad) {
        hasLoadData = true;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Does nothing until a subclass sets mLayEmptyContent. The same EmptyView is first detached
     * from any parent, because a view that already has a parent cannot be added again. It is then
     * inserted as the first child and fills the container.
     */
    protected void showEmptyView(int pageType, String hint) {
        if (mLayEmptyContent == null) return;

        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mActivity);
        }

        ViewParent parent = mEmptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mEmptyView);
        }
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayEmptyContent.addView(mEmptyView, 0, lps);

        mEmptyView.setPageType(pageType);
        // A null or empty hint leaves the view's current hint as it is.
        if (!StringUtils.isEmpty(hint)) {
            mEmptyView.hint(hint);
        }
        mEmptyView.update();
        mEmptyView.setOnRetryListener(this::onReloadData);
    }

    protected void showEmptyView(int pageType) {
        showEmptyView(pageType, null);
    }

    /**
     * Drops the view so that the next showEmptyView builds a fresh one.
     */
    protected void removeEmptyView() {
        if (null != mLayEmptyContent && mEmptyView != null) {
            mLayEmptyContent.removeView(mEmptyView);
            mEmptyView = null;
        }
    }

    protected void onReloadData() {
        removeEmptyView();

    }
    public boolean isHasMoreData() {
        return hasMoreData;
    }
    public int getIndex() {
        return index;
    }
    public String getTotalCount() {
        return totalCount;
    }
}
