/*
 * Shows a centered dialog that invites the user to a community chat and passes a tap on its button
 * to an optional listener. It builds the dialog like ConsultDialogHelper, but with an anonymous
 * IDialog.OnBuildListener and a KYClickListener. The click handler here never dismisses the dialog
 * itself.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;

public class CourseDialogHelper {
    /**
     * 去社群弹窗
     */
    public static void showToCommunityDialog(FragmentActivity context, OnToCommunityListener listener) {
        // The width is the screen width minus 30 dp, so this dialog is wider than the consult one.
        // For example, at 3x density, 1080 px minus 90 px gives 990 px.
        new KYCommonDialog
                .Builder(context)
                .setDialogView(R.layout.view_to_community)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f))
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {

                    // This holds the button found in onBuildChildView, as a field of the anonymous
                    // listener instead of a local.
                    TextView tvToCommunity;

                    @Override
                    public void onBuildChildView(IDialog iDialog, View view, int layoutRes) {
                        //去社群聊天
                        tvToCommunity = (TextView) view.findViewById(R.id.tv_to_community);
                        // A null listener makes the tap a no-op.
                        tvToCommunity.setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                if (listener != null) {
                                    listener.onClickToCommunity();
                                }
                            }
                        });
                    }
                })
                .show();
    }


    /**
     * The caller implements this to react to the community button.
     */
    public interface OnToCommunityListener{
        void onClickToCommunity();
    }

}
