/*
 * Shows a centred recommendation popup over an activity, with a button that closes it, and dims
 * the activity's window while the popup is up. initPop inflates the view, creates the window and
 * dims the host straight away, before show is called. The dismiss listener restores full opacity
 * whenever the window closes, whether from the button, an outside tap or the back key.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PopMatchRecommend {
    private PopupWindow pop;
    private Activity act;

    public void initPop(Activity act) {
        this.act = act;
        View view = LayoutInflater.from(act).inflate(R.layout.pop_match_recommend, null);
        ImageView ivBg = view.findViewById(R.id.ivBg);
        TextView tvKnow = view.findViewById(R.id.tvKnow);
        ImageLoader.load(act, R.mipmap.pop, ivBg);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop is assigned further down in initPop, before any click can reach this
                // listener, so it is non-null here.
                pop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> darkenBackground(1f));
        darkenBackground(0.5f);
    }

    /**
     * Sets the activity window's own alpha, so 0.5 makes it half transparent and 1 restores it;
     * FLAG_DIM_BEHIND is added on every call.
     */
    private void darkenBackground(float bgcolor) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = bgcolor;
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(lp);
    }

    public void show(View anchor, int offSet) {
        try {
            int xOff = 0;
            // With Gravity.CENTER, the offsets count from the window's centre, so the popup sits
            // offSet plus dp_6's pixel size below centre; an offSet of 0 leaves only the dp_6
            // shift.
            int yOff = offSet + act.getResources().getDimensionPixelOffset(R.dimen.dp_6);
            pop.showAtLocation(anchor, Gravity.CENTER, xOff, yOff);
        } catch (Exception e) {
        }
    }
}
