/*
 * Shows a centered popup with a blurred background that a tap outside cannot close. It has a close
 * icon and a button that recommends a psychological hotline. The button logs analytics events,
 * changes to its done text, disables itself and then calls onRecommandCallback. The close icon
 * calls closeCallBack and dismisses. setBtnClick puts the button in the same done state without
 * the events or the callback. After the first layout, the card's height is capped at the screen
 * height minus 180 dp.
 */
package com.dalnotra.kotlin.widget.dialog.pour;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.KyScreenUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.warkiz.widget.SizeUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class TalkTipsPopupWindow extends BasePopupWindow {
    private CardView cvContainer;
    private Button btnRecommand;
    /**
     * Optional; both click listeners check it for null before calling it.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public TalkTipsPopupWindow(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBlurBackgroundEnable(true);
        setOutSideDismiss(false);
        initView();
    }

    /**
     * Gives the done state with no analytics and no callback. It needs btnRecommand, which is set
     * in initView during construction.
     */
    public void setBtnClick(){
        btnRecommand.setText("已推荐心理热线");
        setBtnRecommandEnable(false);
    }

    private void initView() {
        findViewById(R.id.ivCloseTips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.closeCallBack();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cvContainer=findViewById(R.id.cvContainer);
        btnRecommand = (Button) findViewById(R.id.btnRecommand);
        btnRecommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMUtils.event(new RecordUtils.ClkDiscoverPartnerCallHotline());
                UMUtils.onEvent(v.getContext(), UMParams.clk_partner_call_hotline);

                // Disabling the button stops further clicks, so the events and the callback fire
                // only once.
                btnRecommand.setText("已推荐心理热线");
                setBtnRecommandEnable(false);
                if (mCallback != null) {
                    mCallback.onRecommandCallback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // 内容高度超过屏幕高度减去180dp时限制容器高度
        cvContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the cap is applied on the first layout pass
                // only; later changes in height are not checked again.
                cvContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a screen 2000 px tall and 180 dp = 540 px at density 3 give sh = 1460.
                // A 1600 px card is set to 1460; a 1200 px card is left as it is.
                int sh = KyScreenUtil.INSTANCE.getScreenHeight(getContext()) - SizeUtils.dp2px(getContext(), 180.0f);
                if (cvContainer.getHeight() > sh) {
                    ViewGroup.LayoutParams lp = cvContainer.getLayoutParams();
                    lp.height = sh;
                    // Changing lp alone does not trigger a new layout; setLayoutParams applies the
                    // new height.
                    cvContainer.setLayoutParams(lp);
                }
            }
        });
    }

    private void setBtnRecommandEnable(boolean status){
        btnRecommand.setEnabled(status);
    }
    /**
     * closeCallBack comes only from the close icon, and onRecommandCallback only from a real
     * button click, never from setBtnClick.
     */
    public interface Callback {
        void closeCallBack();

        void onRecommandCallback();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_window_talk_tips);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        // Uses AlphaConfig's default duration instead of the 200 ms set in the counseling popup.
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
