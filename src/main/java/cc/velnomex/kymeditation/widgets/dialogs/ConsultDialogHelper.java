/*
 * Shows a centered confirmation dialog for sending a question. It inflates a layout with hint,
 * cancel and confirm views and reports the chosen button to an optional
 * CommentDialogHelper.OnOptionCallBack. Each button runs the matching callback method first, then
 * dismisses the dialog, then records the click with the Sensors analytics helper.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 咨询流程Dialog Helper
 */
public class ConsultDialogHelper {

    /**
     * 显示提问确认Dialog
     */
    public static void onConsultConfirmDialog(FragmentActivity context, CommentDialogHelper.OnOptionCallBack callBack) {
        // The width is the screen width minus 60 dp. For example, a 1080 px screen at 3x density
        // loses 180 px, which gives 900 px.
        new KYCommonDialog
                .Builder(context)
                .setDialogView(R.layout.view_send_momentt)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f))
                .setCancelableOutSide(true)
                .setBuildChildListener((iDialog, view, layoutRes) -> {
                    TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    // The null check lets a caller pass no callback. The button then only closes
                    // the dialog.
                    tv_cancel.setOnClickListener(v -> {
                        if (callBack != null) {
                            callBack.onClickCancel();
                        }
                        // The callback runs before dismissal, and click tracking comes last with
                        // the tapped view.
                        iDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                    // Only the confirm button is put in the selected state. Cancel keeps its
                    // default state.
                    tv_sure.setSelected(true);
                    // This follows the same order as cancel: onClickSure, then dismiss, then
                    // tracking.
                    tv_sure.setOnClickListener(v -> {
                        if (callBack != null) {
                            callBack.onClickSure();
                        }
                        iDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                })
                .setGravity(Gravity.CENTER)
                .show();
    }

}
