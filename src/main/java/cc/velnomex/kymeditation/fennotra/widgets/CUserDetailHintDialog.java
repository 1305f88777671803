/*
 * Full-screen dialog that shows a VIP level and its summary over a background picture, and closes
 * when the close icon or the rl view is tapped. builder() inflates the views, creates the Dialog
 * and attaches the shared click listener, so it must run before show(). The AntiShake passed in
 * goes to CUtils.isShake, which decides whether a click is only tracked instead of closing the
 * dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.dalnotra.kotlin.commom.bean.VipBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CUserDetailHintDialog {
    private final Context cxt;
    private Dialog dialog;
    private final int w;
    private AppCompatImageView ivClose;
    private AppCompatImageView iv;
    private RelativeLayout rl;
    private TextView tv,tvDesc;
    private final AntiShake shake;

    public CUserDetailHintDialog(Context cxt, AntiShake shake){
        this.cxt = cxt;
        w = DeviceUtils.getWindowWidth(cxt);
        this.shake = shake;
    }

    public CUserDetailHintDialog builder(){
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_user_detail_hint_dialog, null);
        rl = view.findViewById(R.id.rl);
        tv = view.findViewById(R.id.tv);
        iv = view.findViewById(R.id.iv);
        tvDesc = view.findViewById(R.id.tvDesc);
        ivClose = view.findViewById(R.id.ivClose);
        view.setMinimumWidth(w);
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the whole screen instead of wrapping its content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);
        init();
        return this;
    }

    private void init() {
        // Both views share one listener; the field is set when the object is constructed, so it is
        // already non-null when builder() calls this.
        ivClose.setOnClickListener(listener);
        rl.setOnClickListener(listener);
    }

    public void show(VipBean vipBean) {
        // Both images are loaded again on every call, and the two texts come straight from the
        // bean's level_show and summary getters.
        ImageLoader.load(cxt, R.drawable.svg_close_ffffff, ivClose);
        ImageLoader.load(cxt, R.mipmap.user_hint_bg, iv);
        tv.setText(vipBean.getLevel_show());
        tvDesc.setText(vipBean.getSummary());
        if (dialog != null) {
            dialog.show();
        }
    }

    // Both the close icon and the backdrop dismiss the dialog
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When isShake reports true, the click is still tracked but the dialog stays open.
            if(CUtils.isShake(v, shake)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
