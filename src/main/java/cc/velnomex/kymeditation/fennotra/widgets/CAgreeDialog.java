/*
 * Builds and shows the terms and privacy consent dialog. builder() inflates the layout and puts
 * the consent text into a span builder. Two index ranges in that text become clickable links; each
 * link opens a web activity for one of two agreement addresses. The links are colored with the
 * same ranges. builder() then wires the agree and exit buttons and sizes the dialog window. Call
 * builder() before show(); until then the dialog field is null, and show() does nothing. The
 * context is cast to Activity when a link is clicked, so it must be an Activity.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.WebAgreeAct;
import cc.velnomex.kymeditation.network.NetApi;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 用户协议与隐私政策同意弹窗
 */
public class CAgreeDialog {

    //content txt str start pos and end pos,must match content!!!
    private final int USER_START_SEL = 34;
    /**
     * The end index is exclusive, like the other end offset, so the span covers indexes 34 to 39.
     * Both ranges count characters of agreeContent from its first character, including the newline
     * characters.
     */
    private final int USER_END_SEL = 40;

    private final int PCY_START_SEL = 41;
    private final int PCY_END_SEL = 47;

    private final Context cxt;
    private Dialog dialog;
    /**
     * Screen width read once at construction; builder() uses it as the content's minimum width so
     * the dialog spans the screen.
     */
    private final int w;
    //防抖
    private final AntiShake shake;

    private TextView tvExit;
    private BLTextView tvAgree;


    public CAgreeDialog(Context context, AntiShake shake) {
        this.cxt = context;
        w = DeviceUtils.getWindowWidth(context);
        this.shake = shake;
    }

    public CAgreeDialog builder() {

        View vDialog = LayoutInflater.from(cxt).inflate(R.layout.view_agree_dialog, null);
        TextView tvContent = vDialog.findViewById(R.id.tv);
        tvAgree = vDialog.findViewById(R.id.tvAgree);
        tvExit = vDialog.findViewById(R.id.tvExit);
        //content txt str start pos anf end pos,must match content!!!

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String agreeContent =
                        "欢迎来到月食！\n\n"
                        //保护你的个人信息
                        + "我们重视您的个人信息安全，更多详情您可以阅读完整版《用户协议》与《隐私政策》\n\n"
                        //info collect
                        + "1.为了给您更好的提供服务，我们需要向您申请摄像头权限、麦克风权限、收集存储权限等；\n\n"

                        //get feedback
                        + "2.为了更高效的接收您的反馈，我们会向您申请系统设备权限收集设备信息、日志信息\n\n"

                        + "3.您可以灵活设置发布动态的可见范围和互动权限\n\n"
                        //privilege to remove
                        + "4.我们将努力保护您的个人信息，未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n\n"
                        + "您可以访问、更正删除您的个人信息，我们为您提供了注销、投诉等多种不同方式。\n\n";
        builder.append(agreeContent);

        ClickableSpan userCs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The cast needs cxt to be an Activity; with any other Context this throws
                // ClassCastException when the link is tapped.
                ToActUtils.toWebAct((Activity) cxt, WebAgreeAct.class, NetApi.USERPACT);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range join the span, but
        // text inserted at its start does not.
        builder.setSpan(userCs, USER_START_SEL, USER_END_SEL, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan pcyCs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToActUtils.toWebAct((Activity) cxt, WebAgreeAct.class, NetApi.USER_PRIVACY);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        builder.setSpan(pcyCs, PCY_START_SEL, PCY_END_SEL, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        //新增使点击有效
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //use to remove bg and color of clickable click_txt sel str
        builder.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(R.color.c95B4E2)), USER_START_SEL, USER_END_SEL, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(cxt.getResources().getColor(R.color.c95B4E2)), PCY_START_SEL, PCY_END_SEL, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(builder);


        //agree
        tvAgree.setOnClickListener(v -> {
            // dialog is read when the listener runs, not when it is created, so it is already
            // assigned by the time a tap can happen.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //exit
        tvExit.setOnClickListener(v -> {
            // Declining finishes every activity tracked by the activity manager, which closes the
            // app's screens instead of just closing the dialog.
            ActivityManager.getInstance().finishAllActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        vDialog.setMinimumWidth(w);
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(vDialog);

        Window dialogWindow = dialog.getWindow();
        // A fully transparent background removes the default dialog frame, so only the inflated
        // layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        dialogWindow.setBackgroundDrawable(dw);
        // The window fills the screen, and the inflated content is centered inside it.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);

        return this;
    }

    /**
     * Exceptions from show(), for example when the window cannot be shown for this context, are
     * printed and not rethrown.
     */
    public void show() {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
