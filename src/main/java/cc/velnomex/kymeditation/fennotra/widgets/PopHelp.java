/*
 * Shows a small help popup under an anchor view and passes a user id to a caller-supplied CallBack
 * when its content area is tapped. initPop builds the window and the click wiring once. show
 * records the id and displays the window, so the callback gets the id from the most recent show
 * call.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PopHelp {
    private PopupWindow pop;
    private Context cxt;
    /**
     * show writes this field and the R.id.rl click reads it; it stays null until show has run.
     */
    private String userId;

    public void initPop(Context cxt, CallBack callBack) {
        this.cxt = cxt;
        View view = LayoutInflater.from(cxt).inflate(R.layout.pop_help, null);
        ImageView ivBg = view.findViewById(R.id.ivBg);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read at click time rather than captured in initPop, so one window can
                // serve different users across show calls.
                callBack.onClick(userId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageLoader.load(cxt, R.mipmap.help_pop_bg, ivBg);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(View anchor,String userId) {
        // The id is stored before the offset lookup, so it is set even if showing then fails and
        // the exception is ignored.
        this.userId=userId;
        try {
            int xOff = -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_9);
            int yOff = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            pop.showAsDropDown(anchor, xOff, yOff);
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        if (pop == null) return;
        pop.dismiss();
    }

    /**
     * Callers subclass this to receive the stored id on each tap of the popup's content area.
     */
    public static abstract class CallBack {
        public abstract void onClick(String userId);
    }
}
