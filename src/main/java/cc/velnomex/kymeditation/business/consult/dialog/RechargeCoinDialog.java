/*
 * Presents a bottom-sheet dialog for buying coins: a three-column grid of recharge options, the
 * user's cached coin balance, and a link to the bill. doBusiness creates a RechargeController
 * bound to this dialog, attaches a RechargeAdapter backed by mDataList and requests the pay list.
 * onGetPayListSuccess appends what arrives and refreshes the grid. Picking an option or tapping
 * the bill is forwarded to an OnRechargeListener, and picking an option also closes the dialog.
 * Layout, height, dim, outside-cancel flag and tag come from chained setters; the first four
 * survive recreation through the saved Bundle.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.business.consult.adapter.RechargeAdapter;
import cc.velnomex.kymeditation.business.consult.presenter.RechargeController;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class RechargeCoinDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private AppCompatTextView mTvTitle;
    private FontImageView mIvClose;
    private RecyclerView mRecyclerView;
    private AppCompatTextView mTvCoinRemain;
    private AppCompatTextView mTvCoinNum;
    private AppCompatTextView mTvBill;
    private AppCompatImageView mIvCoin;

    protected int mLayoutRes;

    private BottomDialog.ViewListener mViewListener;
    private FragmentManager mFragmentManager;

    private RechargeAdapter mAdapter;

    /**
     * Read through super so the base defaults are used; the overridden getters would return these
     * fields before they are set.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    private RechargeController rechargeController;

    private OnRechargeListener onRechargeListener;

    /**
     * 数据
     */
    private final List<RechargeModel> mDataList = new ArrayList<>();

    public RechargeCoinDialog() {

    }

    public static RechargeCoinDialog create(FragmentManager fragmentManager) {
        RechargeCoinDialog dialog = new RechargeCoinDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote; the tag, listeners, fragment manager and loaded
        // options are not in the Bundle, so a recreated dialog starts with them at their defaults
        // and an empty list.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // The external ViewListener sees the root view before this class looks up its own views.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }

        mTvTitle = v.findViewById(R.id.tv_title);
        mIvClose = v.findViewById(R.id.iv_close);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mTvCoinRemain = v.findViewById(R.id.tv_coin_remain);
        mTvCoinNum = v.findViewById(R.id.tv_coin_num);
        mTvBill = v.findViewById(R.id.tv_bill);
        mIvCoin = v.findViewById(R.id.iv_coin);

        // Options are laid out three per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close).setSizeDp(13,13).setFontColor(mContext.getResources().getColor(R.color.c_3D4259)).update();
    }

    @Override
    protected void initListener() {
        mIvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });

        // The bill link leaves the dialog open and leaves it to the listener what to show.
        mTvBill.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(onRechargeListener != null) {
                    onRechargeListener.onShowBill();
                }
            }
        });

        // mAdapter is assigned only in doBusiness, so this call needs doBusiness to have run
        // already. Selecting an option closes the dialog only when a listener is set; otherwise
        // the tap is ignored.
        mAdapter.setOnRechargeListener(rechargeModel -> {
            if(onRechargeListener != null) {
                onRechargeListener.onRecharge(rechargeModel);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void doBusiness() {
        // The controller receives this dialog, and the adapter gets mDataList before the request
        // is sent, so items appended later by onGetPayListSuccess reach the grid through
        // notifyDataSetChanged.
        rechargeController = RechargeController.newInstance(this);
        mAdapter = new RechargeAdapter(mContext);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        rechargeController.getPayList();
        // The balance is read from UserCache once per doBusiness and converted to a String for
        // display; nothing here refreshes it after a recharge.
        mTvCoinNum.setText(""+ UserCache.getInstance().getCoin());
    }

    /**
     * 获取充值项目
     */
    public void onGetPayListSuccess(List<RechargeModel> list) {
        // A null list is ignored. Items are appended rather than replacing earlier ones, so two
        // successful calls show both batches, e.g. 6 options then 6 more give 12 cells. If the
        // adapter does not exist yet, the items still wait in mDataList, which doBusiness hands to
        // the adapter.
        if(list == null) {
            return;
        }

        mDataList.addAll(list);
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public RechargeCoinDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public RechargeCoinDialog setViewListener(BottomDialog.ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public RechargeCoinDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public RechargeCoinDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public RechargeCoinDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public RechargeCoinDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public RechargeCoinDialog setHeight(int height) {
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

    /**
     * Returns the stored flag, which stays at the base default until setCancelOutside or onCreate
     * changes it.
     */
    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    public interface ViewListener {
        void bindView(View v);
    }

    /**
     * Shows on the FragmentManager given to create or setFragmentManager; returns this typed as
     * BaseBottomDialog.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public RechargeCoinDialog setOnRechargeListener(OnRechargeListener onRechargeListener) {
        this.onRechargeListener = onRechargeListener;
        return this;
    }

    /**
     * onRecharge receives the tapped option and is followed by dismiss; onShowBill is called
     * without closing the dialog.
     */
    public interface OnRechargeListener {
        void onRecharge(RechargeModel rechargeModel);

        void onShowBill();
    }
}
