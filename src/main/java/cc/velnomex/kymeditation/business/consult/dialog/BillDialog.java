/*
 * Shows a bottom-sheet list of bills that pages through results with pull-to-refresh and
 * load-more. create() stores a FragmentManager that show() later uses. bindView finds the views
 * and sizes the sheet, initListener wires the close button and the refresh callbacks, and
 * doBusiness builds the BillController and adapter and asks for the first page. Every request goes
 * through onRequestData, which turns the current list size into a skip offset. The controller
 * answers through onGetBillSuccess, which clears or appends to mDataList, the same list the
 * adapter reads.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.consult.Bill;
import cc.velnomex.kymeditation.business.consult.adapter.BillAdapter;
import cc.velnomex.kymeditation.business.consult.presenter.BillController;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BillDialog extends BaseBottomDialog {
    /**
     * Bundle keys under which onSaveInstanceState writes the sheet settings and onCreate reads
     * them back.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private LinearLayout llClose;
    private FragmentManager mFragmentManager;
    private BottomDialog.ViewListener mViewListener;
    protected int mLayoutRes;
    private FontImageView mIvClose;
    private ConstraintLayout mLayBill;
    private AppCompatTextView mTvTitle;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Seeded from the base class getters, called through super so the overrides below are
     * bypassed; the setters then replace these values, and the overridden getters report them.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    /**
     * The tag is not written to the saved bundle, so after recreation it falls back to this base
     * default.
     */
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private BillAdapter mAdapter;
    private BillController billController;

    /**
     * Handed to the adapter through setData, so clearing or appending here shows on screen once
     * notifyDataSetChanged is called.
     */
    private final List<Bill> mDataList = new ArrayList<>();

    public static BillDialog create(FragmentManager manager) {
        BillDialog dialog = new BillDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh creation, and the values set through the builder methods are
        // kept.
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
    public void bindView(View v) {
        // The external listener gets the root view before this dialog looks up its own views.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
        mLayBill = v.findViewById(R.id.cl_bill);
        mTvTitle = v.findViewById(R.id.tv_title);
        mIvClose = v.findViewById(R.id.iv_close);
        llClose = v.findViewById(R.id.llClose);
        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close)
                .setFontColor(mContext.getResources().getColor(R.color.c_3D4259))
                .update();
        
        // 设置弹窗高度为屏幕高度减去44dp
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int screenHeight = ScreenUtils.getScreenHeight();
        int topMargin = 44;
        // For example, a 2340 px screen at density 3 gives 2340 - 132 = 2208 px. The new params
        // also force the width to MATCH_PARENT, replacing whatever the layout declared.
        layoutParams.height = screenHeight - SizeUtils.dp2px(topMargin);
        mLayBill.setLayoutParams(layoutParams);

        mSmartRefreshLayout = v.findViewById(R.id.srl);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("onViewCreated ");
    }

    @Override
    protected void initListener() {
        llClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View widget) {
                dismiss();
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes false, so the next request skips past the rows already shown.
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRequestData(true);
            }
        });
    }

    @Override
    public void doBusiness() {

        billController = BillController.newInstance(this);
        mAdapter = new BillAdapter(mContext);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // The first page is requested as a refresh, so it starts from offset 0.
        onRequestData(true);

    }

    public void onRequestData(boolean isRefresh) {

        // Requests made before doBusiness has created the controller are dropped.
        if (billController == null) {
            return;
        }
        // The offset is the number of rows already held. With 20 bills shown, load-more asks for
        // skip "20"; a refresh always asks for "0".
        int skip = isRefresh ? 0 : mDataList.size();
        billController.getBills(isRefresh, String.valueOf(skip));
    }

    /**
     * The count argument is not read here. On refresh, the old rows are dropped before the new
     * page is added. On load-more, an empty page, as judged by CollectionUtil.isEmpty, puts the
     * refresh layout into its no-more-data state.
     */
    public void onGetBillSuccess(boolean isRefresh, List<Bill> bills, int count) {

        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(bills)){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        mDataList.addAll(bills);
        CollectionUtil.isEmpty(mDataList);
        // The whole list is redrawn, which covers both the cleared-and-refilled case and the
        // appended case.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        // Holds 0 until setLayoutRes is called or the value is restored in onCreate.
        return mLayoutRes;
    }

    /**
     * Each builder-style setter returns this, so calls can be chained after create().
     */
    public BillDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public BillDialog setViewListener(BottomDialog.ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    public BillDialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public BillDialog setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public BillDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BillDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BillDialog setHeight(int height) {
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

    public BaseBottomDialog show() {
        // Uses the manager stored by create or setFragmentManager.
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
