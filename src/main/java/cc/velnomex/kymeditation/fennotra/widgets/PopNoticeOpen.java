/*
 * Shows a centred popup over an activity with a close icon and an OK button, and dims the
 * activity's window while it is up. initPop must run before show, because it builds the window,
 * dims the host immediately and registers a dismiss listener that restores full opacity. The OK
 * button calls CUtils.toSet with the activity and leaves the popup open, while the close icon
 * dismisses it.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PopNoticeOpen {
    private PopupWindow pop;
    private Activity act;
    private AppCompatImageView ivClose;
    private TextView tvOK;

    public void initPop(Activity act) {
        this.act = act;
        View view = LayoutInflater.from(act).inflate(R.layout.pop_notice_open, null);
        // The close icon is the view with id ivBg in this layout, and ImageLoader gives it the
        // svg_close_576b89 drawable.
        ivClose = view.findViewById(R.id.ivBg);
        tvOK = view.findViewById(R.id.tvOK);
        ImageLoader.load(act, R.drawable.svg_close_576b89, ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close icon, this handler does not dismiss pop, so the popup and the
                // dimmed host stay until the popup is closed another way.
                CUtils.toSet(act);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // The listener is registered before darkenBackground(0.5f), so every later dismissal,
        // whether by the icon, an outside tap or the back key, returns the alpha to 1.
        pop.setOnDismissListener(() -> darkenBackground(1f));
        darkenBackground(0.5f);
    }

    /**
     * Changes the activity window's own alpha rather than adding an overlay; 0.5 halves it and 1
     * restores it.
     */
    private void darkenBackground(float bgcolor) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = bgcolor;
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(lp);
    }

    public void show(View anchor) {
        // Zero offsets with Gravity.CENTER put the popup at the centre of the anchor's window;
        // exceptions from showing are ignored.
        int xOff = 0;
        int yOff = 0;
        try {
            pop.showAtLocation(anchor, Gravity.CENTER, xOff, yOff);
        } catch (Exception e) {
        }
    }
}
