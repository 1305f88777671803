// Stand-in for MagicIndicator with the project's additions (net.lucode.hackware.magicindicator): a row of titles from an adapter with the indicator behind them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private boolean[] mDirty = new boolean[0];
    private int mCurrentIndex;
    private boolean mAttached;

    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mReselectWhenLayout = true;
    private float mScrollPivotX = 0.5f;
    private int mLeftPadding;
    private int mRightPadding;
    /** Item paddings, height, gap and width are given in dp; a negative value leaves the title's own. */
    private int mItemHorPadding = -1;
    private int mItemVerPadding = -1;
    private float mItemHeight = -1;
    private int mIndicatorMargin;
    private int mW = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mPositionDataList.clear();
        mScrollView = null;
        Context context = getContext();
        ViewGroup root;
        if (mAdjustMode) {
            root = new FrameLayout(context);
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            root = mScrollView;
        }
        int rowWidth = mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mIndicator = null;
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = mAdapter.getTitleView(context, i);
                mTitles.add(title);
                if (!(title instanceof View)) {
                    continue;
                }
                View view = (View) title;
                if (mItemHorPadding >= 0) {
                    view.setPadding(dp(mItemHorPadding), view.getPaddingTop(), dp(mItemHorPadding), view.getPaddingBottom());
                }
                if (mItemVerPadding >= 0) {
                    view.setPadding(view.getPaddingLeft(), dp(mItemVerPadding), view.getPaddingRight(), dp(mItemVerPadding));
                }
                LinearLayout.LayoutParams lp;
                int height = mItemHeight >= 0 ? dp(mItemHeight) : LayoutParams.MATCH_PARENT;
                if (mAdjustMode) {
                    // Every title gets weight 1 in adjust mode here, whereas the library's
                    // CommonNavigator takes each title's weight from the adapter's getTitleWeight.
                    lp = new LinearLayout.LayoutParams(0, height, 1f);
                } else {
                    lp = new LinearLayout.LayoutParams(mW > 0 ? dp(mW) : LayoutParams.WRAP_CONTENT, height);
                }
                lp.gravity = android.view.Gravity.CENTER_VERTICAL;
                if (i > 0) {
                    lp.leftMargin = dp(mIndicatorMargin);
                }
                mTitleContainer.addView(view, lp);
            }
        }
        mDirty = new boolean[count];
        content.addView(mTitleContainer, new LayoutParams(rowWidth, LayoutParams.MATCH_PARENT));
        root.addView(content, new LayoutParams(rowWidth, LayoutParams.MATCH_PARENT));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            dispatchState(i);
        }
    }

    private void dispatchState(int index) {
        if (mTitles.get(index) == null) {
            return;
        }
        if (index == mCurrentIndex) {
            mTitles.get(index).onSelected(index, mTitles.size());
        } else {
            mTitles.get(index).onDeselected(index, mTitles.size());
        }
        mDirty[index] = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
        }
        if (mReselectWhenLayout) {
            scrollToCurrent(false);
        }
    }

    private void scrollToCurrent(boolean smooth) {
        if (mScrollView == null || mCurrentIndex >= mPositionDataList.size()) {
            return;
        }
        PositionData data = mPositionDataList.get(mCurrentIndex);
        int x = (int) (data.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }

    /**
     * This stub never scrolls the title row while a page is being dragged, and moves it only on
     * page selection or layout; the library's CommonNavigator, with follow-touch on by default,
     * scrolls the row along with the drag offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        if (positionOffset > 0 && position >= 0 && position + 1 < count
                && mTitles.get(position) != null && mTitles.get(position + 1) != null) {
            // The direction flag is always true here, whichever way the pages move, while the
            // library's navigator helper works out the direction from successive offsets and
            // passes false when scrolling back.
            mTitles.get(position).onLeave(position, count, positionOffset, true);
            mTitles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            mDirty[position] = true;
            mDirty[position + 1] = true;
        } else if (positionOffset == 0) {
            for (int i = 0; i < count; i++) {
                if (mDirty[i]) {
                    dispatchState(i);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitles.size();
        int old = mCurrentIndex;
        mCurrentIndex = position;
        if (old != position && old < count) {
            dispatchState(old);
        }
        if (position < count) {
            dispatchState(position);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToCurrent(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public boolean getAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        // The flag is only stored in this stub, so titles lying between two distant pages get no
        // enter or leave calls; the library hands it to its navigator helper, which then also
        // passes those titles through.
        mSkimOver = skimOver;
    }

    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        mReselectWhenLayout = reselectWhenLayout;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public int getLeftPadding() {
        return mLeftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public int getRightPadding() {
        return mRightPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    public int getItemHorPadding() {
        return mItemHorPadding;
    }

    public void setItemHorPadding(int itemHorPadding) {
        mItemHorPadding = itemHorPadding;
    }

    public int getItemVerPadding() {
        return mItemVerPadding;
    }

    public void setItemVerPadding(int itemVerPadding) {
        mItemVerPadding = itemVerPadding;
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public void setItemHeight(float itemHeight) {
        mItemHeight = itemHeight;
    }

    public int getIndicatorMargin() {
        return mIndicatorMargin;
    }

    public void setIndicatorMargin(int indicatorMargin) {
        mIndicatorMargin = indicatorMargin;
    }

    /** Width of each title in dp, or WRAP_CONTENT. */
    public void setW(int w) {
        mW = w;
    }
}
