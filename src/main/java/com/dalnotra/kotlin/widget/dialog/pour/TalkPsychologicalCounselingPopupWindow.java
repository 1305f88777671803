/*
 * Shows a centered popup with a blurred background that a tap outside cannot close, fading in and
 * out over 200 ms. Its close icon calls the optional CloseCallBack, dismisses the popup and
 * reports the click to Sensors analytics.
 */
package com.dalnotra.kotlin.widget.dialog.pour;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.dalnotra.kotlin.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class TalkPsychologicalCounselingPopupWindow extends BasePopupWindow {

    /**
     * Stays null until setCloseCallBack is called; until then the close icon only dismisses.
     */
    private CloseCallBack mCallBack;

    public void setCloseCallBack(CloseCallBack callback) {
        this.mCallBack = callback;
    }

    public TalkPsychologicalCounselingPopupWindow(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBlurBackgroundEnable(true);
        setOutSideDismiss(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.ivCloseTips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss() is called, so the host reacts while the popup
                // is still open.
                if (mCallBack != null) {
                    mCallBack.callBack();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_window_talk_psychological_counseling);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN.duration(200))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT.duration(200))
                .toDismiss();
    }

    /**
     * The close icon's click is the only place this is invoked.
     */
    public interface CloseCallBack {
        void callBack();
    }
}
