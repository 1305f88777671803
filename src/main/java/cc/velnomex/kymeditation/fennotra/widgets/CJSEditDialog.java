/*
 * Dialog offering two host-type choices, where the second also saves the text typed into the input
 * field. The choice is stored in shared preferences and a LoadWebEvent is posted. Callers chain
 * the constructor, builder() and show(): builder inflates the layout, sets up a full-screen Dialog
 * with a transparent window and wires both option texts to one shared listener. Until builder
 * runs, dialog is null and show does nothing.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * webView加载地址设置
 */
public class CJSEditDialog {

    private final Context cxt;
    private final int windowWidth;
    private Dialog dialog;
    private final AntiShake shake;

    private TextView tv1;
    private TextView tv2;
    private EditText et;
    private RelativeLayout rl;

    public CJSEditDialog(Context cxt, AntiShake shake) {
        this.cxt = cxt;
        // Screen width is read once here and later used as the content view's minimum width.
        windowWidth = DeviceUtils.getWindowWidth(cxt);
        this.shake = shake;
    }

    public CJSEditDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_js_edit_dialog, null);

        // 获取自定义Dialog布局中的控件
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        et = (EditText) view.findViewById(R.id.et);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        view.setMinimumWidth(windowWidth); //设置dialog的宽度为当前手机屏幕的宽度

        // 定义自定义样式Dialog
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        // 设置返回键可用
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen with a transparent background, so only the inflated content
        // is drawn.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // 设置宽高

        //设置位置：居中
        dialogWindow.setGravity(Gravity.CENTER);

        init();

        // A click on rl closes the dialog without saving anything or posting an event.
        rl.setOnClickListener(view1 -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        return this;
    }

    private final View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // When CUtils.isShake returns true for this view and the shared AntiShake, the click
            // is only tracked and otherwise ignored.
            if (CUtils.isShake(view, shake)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            switch (view.getId()) {
                case R.id.tv1:
                    // Type 1 leaves whatever JS_HOST_STR was stored before.
                    SPreferencesUtils.putString(Params.JS_HOST_TYPE, "1");
                    break;
                case R.id.tv2:
                    SPreferencesUtils.putString(Params.JS_HOST_TYPE, "2");
                    // The field's text is saved as it is, even when empty.
                    SPreferencesUtils.putString(Params.JS_HOST_STR, et.getText().toString());
                    break;
                default:
                    break;
            }

            // Posted after the preference writes, so any subscriber reading JS_HOST_TYPE sees the
            // new value; the default branch also reaches here without changing anything.
            EventBus.getDefault().post(new Event.LoadWebEvent());

            dialog.dismiss();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private void init() {
        tv1.setOnClickListener(listener);
        tv2.setOnClickListener(listener);
    }

    public void show() {
        if (null != dialog) dialog.show();
    }
}
