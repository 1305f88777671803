/*
 * Shows a centred notice popup over a blurred background, with one acknowledge button that
 * notifies an optional callback and then closes the popup. The popup fades in when shown and fades
 * out when dismissed.
 */
package cc.velnomex.kymeditation.fennotra.dialog.pour;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class TalkConventionPopupWindow extends BasePopupWindow {

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Set through setCallBack before the button is tapped; a later call replaces the earlier
     * listener.
     */
    private CallBack mCallBack;

    public interface CallBack {
        void onCallBack();
    }

    public TalkConventionPopupWindow(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBlurBackgroundEnable(true);
        // Outside touches don't dismiss the popup, so in this class the acknowledge button is what
        // closes it.
        setOutSideDismiss(false);
        initView();

    }

    private void initView() {
        findViewById(R.id.btnIKonw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional and fires before dismiss(), so it runs while the popup
                // is still showing; with no callback the button only closes the window.
                if(mCallBack!=null){
                    mCallBack.onCallBack();
                }
                dismiss();
                // The click is reported to the analytics helper after the popup has been told to
                // dismiss.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_window_talk_convention);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss();
    }
}
