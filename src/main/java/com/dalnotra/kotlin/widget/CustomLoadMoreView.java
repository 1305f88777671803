/*
 * Footer for the adapter library's load-more lists. It gives one layout and the ids within it of
 * the views shown while loading, after a failure and when nothing is left.
 */
package com.dalnotra.kotlin.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalnotra.kotlin.R;

/**
 * 列表底部的加载更多：加载中、加载失败、没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
