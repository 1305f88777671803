/*
 * Keeps one child visible for each ViewState. The constructor inflates and adds the loading, empty
 * and error views. onFinishInflate then takes the first other child as the content view, and
 * setView shows the view for viewState and sets the rest to GONE. The XML children are added after
 * the constructor has run, so they come after the three state views; for that reason the content
 * is found by exclusion rather than by index.
 */
package com.dalnotra.kotlin.widget.multistateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dalnotra.kotlin.R;

/**
 * Shows one of four states: the content (the child given in XML), loading, empty or error. The
 * last three are inflated from the layouts named by msv_loadingView, msv_emptyView and
 * msv_errorView; without them the library's own layout_c_loading, layout_empty and layout_error
 * are used.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT,
        LOADING,
        EMPTY,
        ERROR
    }

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int loadingRes = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, R.layout.layout_c_loading);
        int emptyRes = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.layout_empty);
        int errorRes = a.getResourceId(R.styleable.MultiStateView_msv_errorView, R.layout.layout_error);
        // msv_viewState is an index into ViewState in declaration order: 0 CONTENT, 1 LOADING, 2
        // EMPTY, 3 ERROR. A value outside 0 to 3 makes values()[state] throw
        // ArrayIndexOutOfBoundsException.
        int state = a.getInt(R.styleable.MultiStateView_msv_viewState, 0);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this view without attaching, so their XML layout parameters are built
        // for this FrameLayout; the addView calls below attach them.
        loadingView = inflater.inflate(loadingRes, this, false);
        emptyView = inflater.inflate(emptyRes, this, false);
        errorView = inflater.inflate(errorRes, this, false);
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        viewState = ViewState.values()[state];
        // contentView is still null here, so only the three state views are shown or hidden;
        // onFinishInflate repeats this once the content has been found.
        setView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the first such child becomes the content; any further XML children are never
            // hidden and stay visible in every state.
            if (child != loadingView && child != emptyView && child != errorView) {
                contentView = child;
                break;
            }
        }
        setView();
    }

    @Nullable
    public View getView(ViewState state) {
        switch (state) {
            case LOADING:
                return loadingView;
            case EMPTY:
                return emptyView;
            case ERROR:
                return errorView;
            default:
                return contentView;
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        if (state != viewState) {
            viewState = state;
            setView();
        }
    }

    private void setView() {
        for (ViewState state : ViewState.values()) {
            View view = getView(state);
            if (view != null) {
                view.setVisibility(state == viewState ? VISIBLE : GONE);
            }
        }
    }
}
