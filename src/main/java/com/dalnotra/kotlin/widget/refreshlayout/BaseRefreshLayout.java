/*
 * A SmartRefreshLayout that installs its own RecycleHeader and RecycleFooter when constructed and
 * tracks whether the last page has been reached. loadMoreFinished keeps that flag, the layout's
 * no-more-data state and the footer's display in step with one another.
 */
package com.dalnotra.kotlin.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseRefreshLayout extends SmartRefreshLayout {
    public RecycleHeader header;
    public RecycleFooter recycleFooter;

    //是否是最后一页
    private boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public BaseRefreshLayout(Context context) {
        super(context);
        initUI(context);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initUI(context);
    }

    private void initUI(Context context) {
        recycleFooter = new RecycleFooter(context);
        header = new RecycleHeader(context);
        setRefreshHeader(header);
        setRefreshFooter(recycleFooter);
        // Content moves along with the header while it is pulled.
        setEnableHeaderTranslationContent(true);
    }

    public void setHeaderPaddingTop(int px) {
        header.setPaddingTop(px);
    }

    /**
     * Ends both a pull-to-refresh and a load-more, whichever of the two is active.
     */
    public void finishRefreshMore() {
        finishRefresh();
        finishLoadMore();
    }

    public void loadMoreFinished(boolean isFinish) {
        this.isFinish = isFinish;
        finishLoadMore();
        setNoMoreData(isFinish);
        recycleFooter.loadMoreFinished(isFinish);
    }

    public void setFinish(boolean isFinish) {
        // Changes only the flag; the layout and the footer keep their current state.
        this.isFinish = isFinish;
    }

    public void hideLoadFinish() {
        recycleFooter.hideLoadFinish();
    }
}
