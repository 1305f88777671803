/*
 * Bottom sheet that lets the user pick an article tag from a four-column grid or jump to the theme
 * list. It is built fluently: create() stores the FragmentManager, setters fill the layout,
 * height, dim, cancel-outside and tag fields, and show() displays the dialog through that manager.
 * The overridden getters hand these fields back to BaseBottomDialog. bindView sets up the views,
 * doBusiness attaches the adapter and asks NewsTagController for tags, and onGetNewsTagSuccess
 * puts an "All" entry ahead of the fetched list. Choosing a tag or the theme image notifies
 * OnDialogListener and closes the dialog.
 */
package cc.velnomex.kymeditation.business.news.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.news.NewsTag;
import cc.velnomex.kymeditation.business.news.adapter.NewsTagAdapter;
import cc.velnomex.kymeditation.business.news.presenter.NewsTagController;
import cc.velnomex.kymeditation.decoration.GridSpacingItemDecoration;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 好文标签选择底部弹窗
 */
public class NewsTagDialog extends BaseBottomDialog {

    /**
     * Bundle keys under which the layout, dim, height and cancel-outside settings survive
     * recreation. The tag, fragment manager and listeners are not saved.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    protected int mLayoutRes;
    private FragmentManager mFragmentManager;
    private BottomDialog.ViewListener mViewListener;
    /**
     * These fields start from the base class defaults, read when the dialog is constructed. The
     * getters below return the fields, so the builder setters override those defaults.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    private AppCompatTextView mTvTitle;
    private FontImageView mIvClose;
    private AppCompatImageView mIvMoreTheme;
    private RecyclerView mRecyclerView;

    /**
     * Filled in place by onGetNewsTagSuccess, after which the adapter is notified.
     */
    private final List<NewsTag> mDataList = new ArrayList<>();
    NewsTagAdapter mAdapter;
    private NewsTagController rechargeController;
    private OnDialogListener onDialogListener;

    public static NewsTagDialog create(FragmentManager manager) {
        NewsTagDialog tagsDialog = new NewsTagDialog();
        tagsDialog.setFragmentManager(manager);
        return tagsDialog;
    }

    /**
     * The four saved settings are restored only when the dialog is recreated from saved state; a
     * fresh dialog keeps its builder values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * The optional external ViewListener sees the root view first, then the dialog binds its own
     * views. The grid has 4 columns, and its span count and 13dp spacing are passed to
     * GridSpacingItemDecoration.
     */
    @Override
    public void bindView(View v) {
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
        mTvTitle = v.findViewById(R.id.tv_title);
        mIvClose = v.findViewById(R.id.iv_close);
        mIvMoreTheme = v.findViewById(R.id.iv_news_topic);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), SizeUtils.dp2px(13f), true));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close).setSizeDp(13, 13)
                .setFontColor(mContext.getResources().getColor(R.color.c_3D4259))
                .update();
    }

    /**
     * Calls into mAdapter, so it relies on doBusiness having created the adapter before this runs.
     */
    @Override
    protected void initListener() {
        mIvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });
        // A tag tap, like the theme image tap below, closes the dialog only when a listener is
        // set; without one the tap does nothing.
        mAdapter.setOnItemClickListener((data, position) -> {
            if (onDialogListener != null) {
                onDialogListener.onTagChosen(data, position);
                dismiss();
            }
        });
        mIvMoreTheme.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.onMoreTheme();
                    dismiss();
                }
            }
        });
    }

    /**
     * The adapter is attached while the list may still be empty; the tags are added later by
     * onGetNewsTagSuccess.
     */
    @Override
    public void doBusiness() {
        rechargeController = NewsTagController.newInstance(this);
        mAdapter = new NewsTagAdapter(mContext);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        rechargeController.getNewsTag();

    }

    /**
     * A null result leaves the list untouched. Otherwise an "All" entry with an empty id and white
     * background goes first, so the fetched tags start at position 1. For example, three fetched
     * tags give four items, with "All" at 0. Items are appended without clearing the list first.
     */
    public void onGetNewsTagSuccess(List<NewsTag> data) {
        if (data == null) {
            return;
        }
        NewsTag newsTag = new NewsTag();
        newsTag.setTitle("全部");
        newsTag.setId("");
        newsTag.setBack_ground_color("#FFFFFF");
        mDataList.add(newsTag);
        mDataList.addAll(data);
        // Guards against results arriving before doBusiness has created the adapter; setData there
        // then receives the already-filled list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns 0 unless setLayoutRes was called or the value was restored from saved state.
     */
    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public NewsTagDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public NewsTagDialog setViewListener(BottomDialog.ViewListener viewListener) {
        this.mViewListener = viewListener;
        return this;
    }

    public NewsTagDialog setLayoutRes(int resLayout) {
        mLayoutRes = resLayout;
        return this;
    }

    public NewsTagDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public NewsTagDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public NewsTagDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public NewsTagDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    /**
     * Uses the FragmentManager given to create() or setFragmentManager, and returns this for
     * chaining.
     */
    public BaseBottomDialog show() {
        super.show(mFragmentManager);
        return this;
    }

    public NewsTagDialog setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    /**
     * onTagChosen gets the tapped tag and its grid position, where position 0 is the "All" entry
     * once tags have loaded.
     */
    public interface OnDialogListener {
        void onTagChosen(NewsTag data, int position);

        void onMoreTheme();
    }

    public interface ViewListener {
        void bindView(View view);
    }

}
