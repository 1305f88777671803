/*
 * Bottom dialog offering a cancel-vote action. Tapping the outer area or the container dismisses
 * it, while tapping the cancel text only notifies the registered VoteCallBack. show() attaches the
 * dialog to whichever activity ActivityManager reports as current.
 */
package com.dalnotra.kotlin.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CancelVoteDialog extends BaseBottomDialog {

    LinearLayout llCancel;
    LinearLayout ll;
    TextView tvCancel;
    public VoteCallBack callBack;


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cancel_vote;
    }

    @Override
    public void bindView(View v) {
        llCancel = v.findViewById(R.id.llCancel);
        ll = v.findViewById(R.id.ll);
        tvCancel = v.findViewById(R.id.tvCancel);
        // Stores the view's context in the inherited mContext field.
        mContext = v.getContext();
    }

    @Override
    protected void initListener() {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This tap does not dismiss the dialog; closing it after cancelling is left to the
        // callback, and with no callback set the tap does nothing beyond click tracking.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    callBack.cancelClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    public void show() {
        // The current activity must be non-null and an AppCompatActivity; otherwise the cast or
        // the fragment manager lookup throws.
        AppCompatActivity appCompatActivity = (AppCompatActivity) ActivityManager.getInstance().currentActivity();
        super.show(appCompatActivity.getSupportFragmentManager(), getFragmentTag());
    }

    public interface VoteCallBack {
        void cancelClick();
    }

    public void setCallBack(VoteCallBack callBack) {
        this.callBack = callBack;
    }
}
