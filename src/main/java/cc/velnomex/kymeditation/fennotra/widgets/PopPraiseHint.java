/*
 * Shows an inline hint pointing at an anchor. initPop inflates the hint once and adds it to the
 * given FrameLayout. showDetail then moves the hint's triangle to the anchor's screen x and its
 * body to the anchor's screen y, and plays the enter animation. initPop must run first, because
 * showAt reads cxt and the inflated views.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cc.velnomex.kymeditation.R;

public class PopPraiseHint {
    private View v, anchor, triangle;
    private Context cxt;
    private int[] baseViewLocation;
    private RelativeLayout rlHintPop;
    private FrameLayout fl;

    public void initPop(Context cxt, FrameLayout fl) {
        this.cxt = cxt;
        this.fl = fl;
        v = LayoutInflater.from(cxt).inflate(R.layout.pop_praise_hint, null);
        triangle = v.findViewById(R.id.triangle);
        rlHintPop = v.findViewById(R.id.rlHintPop);
        // The hint joins the frame's layout at init time; later calls only reposition and animate
        // it.
        fl.addView(v);
    }

    public void showDetail(View anchor) {
        this.anchor = anchor;
        setBaseViewLocation();
        showAt();
    }

    public void showAt() {
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        llp.leftMargin = baseViewLocation[0];
        triangle.setLayoutParams(llp);
        // topMargin is written into the params object rlHintPop already holds, not into a new one.
        RelativeLayout.LayoutParams llp1 = (RelativeLayout.LayoutParams) rlHintPop.getLayoutParams();
        llp1.topMargin = baseViewLocation[1];
        Animation enterAnim = AnimationUtils.loadAnimation(cxt, R.anim.enter_anim);
        rlHintPop.startAnimation(enterAnim);
    }

    private void setBaseViewLocation() {
        baseViewLocation = new int[2];
        anchor.getLocationOnScreen(baseViewLocation);
    }
}
