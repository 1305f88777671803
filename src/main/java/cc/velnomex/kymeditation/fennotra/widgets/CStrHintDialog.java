/*
 * Wraps a full-screen Dialog with a transparent background that shows a scrollable hint and closes
 * when rl is tapped, on an outside touch or on back. Callers must call builder() before show.
 * Until then dialog is null, show and dismiss do nothing, and isShow returns false.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CStrHintDialog {

    private final Context cxt;
    /**
     * Screen width read once at construction; builder uses it as the content view's minimum width.
     */
    private final int windowWidth;

    private Dialog dialog;

    private RelativeLayout rl;
    private TextView tv;

    public CStrHintDialog(Context c) {
        this.cxt = c;
        this.windowWidth = DeviceUtils.getWindowWidth(cxt);
    }

    /**
     * Builds the dialog and returns this, so use reads as new
     * CStrHintDialog(c).builder().show(text). Calling it again replaces the stored dialog and
     * views with new ones.
     */
    public CStrHintDialog builder() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_str_hint_dialog, null);
        rl = view.findViewById(R.id.rl);
        tv = view.findViewById(R.id.tvStr);
        // Lets tvStr scroll its own text when the hint is taller than the view.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        view.setMinimumWidth(windowWidth);
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is sized to fill the screen and its background was made transparent above, so
        // only the inflated layout is drawn.
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        init();
        return this;
    }

    private void init() {
        rl.setOnClickListener(listener);
    }

    /**
     * The text is replaced before each show, so one instance can show different hints in turn.
     */
    public void show(String hint) {
        if (dialog != null) {
            tv.setText(hint);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Click handler for rl: closes the dialog, then logs the click with the analytics helper.
     */
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.getId();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    public boolean isShow() {
        if (dialog != null) return dialog.isShowing();
        return false;
    }
}
