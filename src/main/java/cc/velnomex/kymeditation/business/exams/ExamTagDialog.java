/*
 * Bottom-sheet dialog that lists exam categories in a four-column grid; tapping one reports it
 * through OnDialogListener and closes the dialog. Chained setters hold layout, height, dim,
 * cancel-outside and tag values that the overridden getters return to the base dialog; the first
 * four are also written to and restored from saved state. bindView finds the views and sets up the
 * grid, doBusiness creates the adapter over mDataList and asks the controller for categories, and
 * onGetNewsTagSuccess refills that list. initListener uses mAdapter, so it needs doBusiness to
 * have run first.
 */
package cc.velnomex.kymeditation.business.exams;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.business.exams.adapter.ExamTagAdapter;
import cc.velnomex.kymeditation.business.exams.presenter.ExamTagController;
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
 * 选择考试标签的dialog
 */
public class ExamTagDialog extends BaseBottomDialog {

    private AppCompatTextView mTvTitle;
    private FontImageView mIvClose;
    private RecyclerView mRecyclerView;
    ExamTagAdapter mAdapter;

    private BottomDialog.ViewListener mViewListener;
    private FragmentManager mFragmentManager;
    /**
     * These start from the base class's defaults, read through super, because the overridden
     * getters return only these fields.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    /**
     * Keys for saved state; the tag is not among them, so it falls back to the default after
     * recreation.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    /**
     * Stays 0 until setLayoutRes is called, and getLayoutRes returns it unchanged.
     */
    protected int mLayoutRes;

    private ExamTagController rechargeController;
    private final List<ExamCate> mDataList = new ArrayList<>();


    public static ExamTagDialog create(FragmentManager fragmentManager) {
        ExamTagDialog recommendDislikeDialog = new ExamTagDialog();
        recommendDislikeDialog.setFragmentManager(fragmentManager);
        return recommendDislikeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values only when the dialog is recreated, replacing whatever the setters
        // had set.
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

    @Override
    public void bindView(View view) {
        // An external listener, if any, sees the root view before this class looks up its own
        // views.
        if (null != mViewListener) {
            mViewListener.bindView(view);
        }
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvClose = view.findViewById(R.id.iv_close);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Four columns in vertical rows, spaced 13dp apart, with the same spacing on the outer
        // edges.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mLayoutManager.getSpanCount(), SizeUtils.dp2px(13), true));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close)
                .setSizeDp(13, 13)
                .setFontColor(mContext.getResources().getColor(R.color.c_3D4259))
                .update();
    }

    @Override
    protected void initListener() {
        mIvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });
        // Without a listener a tap does nothing, and the dialog also stays open.
        mAdapter.setOnItemClickListener((cate, position) -> {
            if (onDialogListener != null) {
                onDialogListener.onTagChosen(cate, position);
                dismiss();
            }
        });
    }

    @Override
    public void doBusiness() {
        rechargeController = ExamTagController.newInstance(this);
        mAdapter = new ExamTagAdapter(mContext);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        rechargeController.onRequestExamTags();
    }

    /**
     * A null result is ignored; otherwise the shared list is refilled in place, and the redraw is
     * skipped if the adapter does not exist yet.
     */
    public void onGetNewsTagSuccess(List<ExamCate> mDataList) {
        if (mDataList == null) {
            return;
        }
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    /**
     * This manager is the one show() uses, so it must be set, as create does, before show is
     * called.
     */
    public ExamTagDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public ExamTagDialog setViewListener(BottomDialog.ViewListener viewListener) {
        this.mViewListener = viewListener;
        return this;
    }

    public ExamTagDialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }


    public ExamTagDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public ExamTagDialog setTag(String tag) {
        mTag = tag;
        return this;
    }


    public ExamTagDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public ExamTagDialog setHeight(int height) {
        this.mHeight = height;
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
     * Shows the dialog with the stored FragmentManager and returns the dialog so calls can be
     * chained.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View view);
    }

    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        void onTagChosen(ExamCate examCate, int position);
    }

    /**
     * Receives the chosen category and its position in the grid.
     */
    public ExamTagDialog setOnDialogListener(OnDialogListener listener) {
        onDialogListener = listener;
        return this;
    }
}
