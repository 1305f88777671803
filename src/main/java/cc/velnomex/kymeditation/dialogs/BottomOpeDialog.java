/*
 * Shows a bottom sheet listing operation items in a recycler, with a cancel button below it.
 * Builder-style setters configure the sheet before show; setShareItems copies items into
 * mOperationItemsShare, and doBusiness feeds them to an adapter it creates once. A tapped item is
 * forwarded to the OnBottomOperationListener and the sheet is dismissed, with COPY_ADDRESS also
 * copying shareUrl to the clipboard first. Cancel reports a null operation. Height, dim amount and
 * outside-cancel are overridden getters backed by fields that survive recreation through the
 * saved-state bundle.
 */
package cc.velnomex.kymeditation.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.interfaces.OnBottomOperationListener;
import cc.velnomex.kymeditation.share.OperationItem;
import cc.velnomex.kymeditation.share.ShareRecyclerAdapter;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.more.Operation;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomOpeDialog extends BaseBottomDialog {

    /**
     * Bundle keys used by both onSaveInstanceState and onCreate; changing one breaks restoring the
     * saved value.
     */
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private boolean mIsCancelOutside = true;
    /**
     * Field initialisers run after the base constructor, so these start from the base class
     * defaults until a setter or restored state replaces them.
     */
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private FragmentManager mFragmentManager;
    private MRecyclerView mRecyclerViewShare;
    private ShareRecyclerAdapter mAdapterShare;
    private TextView closeBtn;
    private String shareUrl;

    public BottomOpeDialog setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    /**
     * Preferred entry point: it stores the FragmentManager that the no-argument show needs and
     * makes the sheet cancelable both by back press and by an outside tap.
     */
    public static BottomOpeDialog create(FragmentManager fragmentManager) {
        BottomOpeDialog dialog = new BottomOpeDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.setCancelable(true);
        dialog.setCancelOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored values replace anything set through the setters before recreation.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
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
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_menu;
    }

    @Override
    public void bindView(View view) {
        mRecyclerViewShare = (MRecyclerView) view.findViewById(R.id.rvShare);
        closeBtn = view.findViewById(R.id.tvCancel);
    }

    @Override
    public void doBusiness() {
        // The adapter is created and attached only once; later calls just refresh it with the
        // current items.
        if (mAdapterShare == null) {
            mAdapterShare = new ShareRecyclerAdapter(mContext, R.layout.view_dialog_menu_share);
            mRecyclerViewShare.setAdapter(mAdapterShare);
        }
        mAdapterShare.setData(mOperationItemsShare);

        mAdapterShare.notifyDataSetChanged();
    }

    private OnBottomOperationListener onBottomOperationListener;

    /**
     * Uses mAdapterShare, so doBusiness must already have created the adapter when this runs.
     */
    @Override
    protected void initListener() {
        mAdapterShare.setOnItemClickListener(item -> {
            // With no listener set, tapping an item does nothing, not even the copy or dismiss.
            if (onBottomOperationListener != null) {
                Operation operation = item.getOperation();
                // Only COPY_ADDRESS has a side effect here; every operation, this one included, is
                // then passed to the listener.
                switch (operation) {
                    case COPY_ADDRESS:
                        ClipboardUtils.copyText(shareUrl);
                        ToastUtils.showShort("复制成功");
                        break;
                }

                onBottomOperationListener.onOperation(operation);
                dismiss();
            }
        });

        closeBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.onEvent(v.getContext(), UMParams.clk_com_recommend_cell_share_cancel);
                if (BottomOpeDialog.this.onBottomOperationListener != null) {
                    // A null operation tells the listener the sheet was cancelled rather than an
                    // item chosen.
                    BottomOpeDialog.this.onBottomOperationListener.onOperation(null);
                }
                BottomOpeDialog.this.dismiss();

            }
        });

    }

    /**
     * The dialog's own item list, filled by copying in setShareItems, so later changes to the
     * caller's list don't show here.
     */
    private final List<OperationItem> mOperationItemsShare = new ArrayList<>();

    public BottomOpeDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public BottomOpeDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public BottomOpeDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BottomOpeDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BottomOpeDialog setShareItems(List<OperationItem> operationItems) {
        // A null argument leaves the current items unchanged; the adapter is refreshed only if
        // doBusiness has already created it.
        if (mOperationItemsShare != null && operationItems != null) {
            mOperationItemsShare.clear();
            mOperationItemsShare.addAll(operationItems);
            if (mAdapterShare != null)
                mAdapterShare.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Relies on mFragmentManager from create or setFragmentManager.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }
    public BottomOpeDialog setTag(String tag) {
        return  this;
    }


    public BottomOpeDialog setOnOperationListener(OnBottomOperationListener onOperationListener) {
        this.onBottomOperationListener = onOperationListener;
        return this;
    }

}
