/*
 * Shows a bottom-sheet dialog that loads the consult protocol page into a web view and offers a
 * button to accept it. Callers build it with create and the chained setters, supplying the layout,
 * the prior-agreement flag and an OnAgreeProtocolListener. They then call show, which uses the
 * stored FragmentManager. The views looked up in bindView are the ones initListener and doBusiness
 * work on. When hasAgree is false, tapping the enabled button notifies the listener and closes the
 * dialog; when it is true, the button stays disabled and reads as already agreed.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class ProtocolBottomDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private AppCompatTextView mTvTitle;
    private BaseWebView mWebView;
    private FontImageView mImgClose;
    private AppCompatTextView mTvApprove;
    private int mLayoutRes;
    private OnAgreeProtocolListener onAgreeProtocolListener;

    private FragmentManager mFragmentManager;

    private boolean hasAgree = false;

    /**
     * These defaults are read through super so the base implementations supply them; calling the
     * overridden getters here would return these very fields before they are assigned (false,
     * null, 0f, 0).
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    public ProtocolBottomDialog() {
    }

    public static ProtocolBottomDialog create(FragmentManager fragmentManager) {
        ProtocolBottomDialog dialog = new ProtocolBottomDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the fragment is recreated: layout, height, dim and cancel flag come back
        // from onSaveInstanceState, while hasAgree, the tag, the listener and the fragment manager
        // are not in the Bundle and keep their field defaults.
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
        mTvTitle = v.findViewById(R.id.tv_title);
        mWebView = v.findViewById(R.id.web_view);
        mImgClose = v.findViewById(R.id.iv_close);
        mTvApprove = v.findViewById(R.id.tv_approve);

        mImgClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close).setFontColor(mContext.getResources().getColor(R.color.c_78849E)).update();

        // The agreed label is set here; doBusiness overwrites this text only when hasAgree is
        // false, so for an agreed protocol this label is what remains.
        if(hasAgree) {
            mTvApprove.setText("已同意保密协议");
        }
    }

    @Override
    protected void initListener() {
        mImgClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });
    }

    public ProtocolBottomDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public ProtocolBottomDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public ProtocolBottomDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public ProtocolBottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public ProtocolBottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public ProtocolBottomDialog setHeight(int height) {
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
     * Read only when the views are bound and doBusiness runs, so changing it after the dialog is
     * showing does not alter the button.
     */
    public ProtocolBottomDialog hasAgree(boolean hasAgree) {
        this.hasAgree = hasAgree;
        return this;
    }

    /**
     * Answers false whatever setCancelOutside stored or onCreate restored into mIsCancelOutside.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public void doBusiness() {
        // The button starts disabled and unselected; if the protocol was already agreed it stays
        // that way, so the user cannot accept it again.
        mTvApprove.setSelected(false);
        mTvApprove.setEnabled(false);

        WebHelper.newInstance().onSetWebViewSettings(mWebView,true);
        mWebView.loadUrl(NetApi.CONSULT_PROTOCOL);
        JSHookAop.loadUrl(mWebView, NetApi.CONSULT_PROTOCOL);

        if(!hasAgree) {
            mTvApprove.setText("同意本协议");
            mTvApprove.setEnabled(true);
            mTvApprove.setSelected(true);
            mTvApprove.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // Both the selected state and a listener are required; with no listener a tap
                    // does nothing and the dialog stays open. The listener is notified before
                    // dismiss.
                    if(mTvApprove.isSelected() && onAgreeProtocolListener != null) {
                        onAgreeProtocolListener.onAgreeProtocol();
                        dismiss();
                    }
                }
            });
        }
    }

    public ProtocolBottomDialog setOnAgreeProtocolListener(OnAgreeProtocolListener onAgreeProtocolListener) {
        this.onAgreeProtocolListener = onAgreeProtocolListener;
        return this;
    }

    /**
     * Shows on mFragmentManager, so create or setFragmentManager must have supplied it first;
     * returns this typed as BaseBottomDialog.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public interface OnAgreeProtocolListener {
        void onAgreeProtocol();
    }
}
