/*
 * Shows a dialog anchored to the bottom of the screen with three options, each tied to one
 * listener method, where the user first picks an option and then confirms. Each call builds a
 * fresh build listener, which holds the dialog's views and the picked index, currSexual. Each
 * option row sets the index and calls onSecretChange, which updates the selected state so only the
 * picked row and label show as selected. Confirm maps the index to onCheckProfile, onPullBlack or
 * onReport. Every click is also passed to the Sensors Data autotrack helper.
 */
package cc.velnomex.kymeditation.business.chats.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FriendDialogHelper {

    public static void showProfileDialog(Context context, OnCHeckProfileListener listener) {
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_check_profile)
                .setWindowBackgroundP(0.5F)
                .setAnimStyle(R.style.AnimUp)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    private TextView tvProfile;
                    private TextView tvHomo;
                    private TextView tvReport;
                    private LinearLayout llProfile;
                    private LinearLayout llBlack;
                    private LinearLayout llReport;
                    // Index of the picked option: 0 for the profile row, 1 for the black row and 2
                    // for the report row. It starts at 0, so the profile option is picked when the
                    // dialog opens. Only the three row handlers change it, and only to these
                    // values.
                    private int currSexual = 0;

                    @Override
                    public void onBuildChildView(IDialog dialog, View contentView, int layoutRes) {
                        tvProfile = contentView.findViewById(R.id.tv_check_profile);
                        tvHomo = contentView.findViewById(R.id.tv_black);
                        tvReport = contentView.findViewById(R.id.tv_report);
                        TextView cancel = contentView.findViewById(R.id.tv_cancel);
                        TextView sure = contentView.findViewById(R.id.tv_sure);

                        llProfile = contentView.findViewById(R.id.ll_check_profile);
                        llBlack = contentView.findViewById(R.id.ll_black);
                        llReport = contentView.findViewById(R.id.ll_report);

                        // Confirm is shown selected from the start, because an option is already
                        // picked when the dialog opens.
                        sure.setSelected(true);
                        // Must run after all six views are looked up, because onSecretChange sets
                        // their selected state and would reach null fields before that.
                        onSecretChange();
                        cancel.setOnClickListener(v -> {
                            dialog.dismiss();

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // Calls the listener method for the picked index and does not dismiss the
                        // dialog itself; among these handlers only cancel calls dismiss. Example:
                        // tapping the report row sets currSexual to 2, and confirm then calls
                        // onReport. With a null listener, the tap is only tracked.
                        sure.setOnClickListener(v -> {
                            if (listener != null) {
                                switch (currSexual) {
                                    case 0:
                                        listener.onCheckProfile();
                                        break;
                                    case 1:
                                        listener.onPullBlack();
                                        break;
                                    case 2:
                                        listener.onReport();
                                        break;
                                }
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // The three row handlers only change the picked index and refresh the
                        // highlight; nothing reaches the listener until confirm.
                        llProfile.setOnClickListener(v -> {
                            currSexual = 0;
                            onSecretChange();

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        llBlack.setOnClickListener(v -> {
                            currSexual = 1;
                            onSecretChange();

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        llReport.setOnClickListener(v -> {
                            currSexual = 2;
                            onSecretChange();

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }

                    // For the current index, marks exactly one row and its label as selected and
                    // clears the other two, so the views show a single choice. An index outside 0
                    // to 2 would leave all six unchanged.
                    private void onSecretChange() {
                        switch (currSexual) {
                            case 0:
                                llProfile.setSelected(true);
                                llBlack.setSelected(false);
                                llReport.setSelected(false);
                                tvProfile.setSelected(true);
                                tvHomo.setSelected(false);
                                tvReport.setSelected(false);
                                break;
                            case 1:
                                llProfile.setSelected(false);
                                llBlack.setSelected(true);
                                llReport.setSelected(false);
                                tvProfile.setSelected(false);
                                tvHomo.setSelected(true);
                                tvReport.setSelected(false);
                                break;
                            case 2:
                                llProfile.setSelected(false);
                                llBlack.setSelected(false);
                                llReport.setSelected(true);
                                tvProfile.setSelected(false);
                                tvHomo.setSelected(false);
                                tvReport.setSelected(true);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Receives the confirmed choice; each confirm tap with a listener set calls exactly one of
     * these three methods.
     */
    public interface OnCHeckProfileListener {
        void onCheckProfile();

        void onPullBlack();

        void onReport();
    }
}
