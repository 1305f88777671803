/*
 * Shows a plain PopupWindow of message actions beside a chat text message and wires up those
 * actions. The constructor stores the text to copy, the message direction and the container view.
 * It also makes the window touchable but not focusable, closing on outside touches. showAsDropDown
 * works out the offsets and mirrors the background before showing. initClick binds copy and a
 * second action, hands the second to OnPrivateChatTextPopWindowListener, and hides the third
 * entry.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.chat.MessageChat;
import com.dalnotra.kotlin.utils.chat.TextMessage;
import com.velnomex.kyconsult.common.util.KYConsultUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@SuppressWarnings("ALL")
public class PrivateChatTextPopWindow extends PopupWindow {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 复制的内容，用于剪切板
     */
    private String mText;
    /**
     * 消息的方向，发送 or 接收
     */
    private MessageChat.MessageDirection mMessageDirection;
    /**
     * 整个显示区域的大布局
     */
    private View mSuperView;

    public PrivateChatTextPopWindow(Context context, String text, MessageChat.MessageDirection messageDirection, View superView) {
        super(context, null);
        mContext = context;
        mText = text;
        mMessageDirection = messageDirection;
        mSuperView = superView;
        //设置PopupWindow是否可触摸
        this.setTouchable(true);
        //设置PopupWindow是否能获取焦点
        this.setFocusable(false);
        //设置PopupWindow是否可被外界焦点点击
        this.setOutsideTouchable(true);
        setContentView(LayoutInflater.from(context).inflate(R.layout.consult_message_pop_window, null));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returning false leaves every touch, including the outside touch that triggers dismiss,
        // to normal handling.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
            }
            return false;
        });
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the measured width and height are the content's
     * natural size before it has a parent.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //测量view的大小
        getContentView().measure(0, 0);
        int xoff = 0;
        // Right-aligns sent messages: an anchor 600 px wide with content 200 px wide gives xoff
        // 400.
        if (mMessageDirection == MessageChat.MessageDirection.SEND) {
            //向右偏移
            xoff = anchor.getWidth() - getContentView().getMeasuredWidth();
        }
        int[] loc = new int[2];
        mSuperView.getLocationOnScreen(loc);
        View ivContentBg = getContentView().findViewById(R.id.ivContentBg);
        View layoutContent = getContentView().findViewById(R.id.layoutContent);
        int yoff = 0;
        // Position is judged from the container view, not the anchor: if the container's top is in
        // the lower half of the screen, the popup goes above.
        if (loc[1] > ScreenUtils.getScreenHeight() / 2) {
            //向上偏移
            ivContentBg.setRotationX(180);
            if (mMessageDirection == MessageChat.MessageDirection.SEND) {
                ivContentBg.setRotationY(180);
            }
            ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) layoutContent.getLayoutParams();
            int px = SizeUtils.dp2px(10);
            linearParams.setMargins(linearParams.leftMargin, 0, linearParams.rightMargin, px);

            // PopupWindow.showAsDropDown starts at the anchor's bottom edge. Subtracting the
            // anchor height, the content height and 5dp puts the popup's bottom 5dp above the
            // anchor's top.
            yoff = -anchor.getHeight() - getContentView().getMeasuredHeight() - SizeUtils.dp2px(5);
        } else {
            // Below case: a 5dp gap under the anchor.
            yoff = SizeUtils.dp2px(5);
            if (mMessageDirection == MessageChat.MessageDirection.SEND) {
                ivContentBg.setRotationY(180);
            }
            ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) layoutContent.getLayoutParams();
            int px = SizeUtils.dp2px(10);
            linearParams.setMargins(linearParams.leftMargin, px, linearParams.rightMargin, 0);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * 文本消息的复制点击事件
     */
    public void initClick(TextMessage message, OnPrivateChatTextPopWindowListener onPrivateChatTextPopWindowListener) {
        getContentView().findViewById(R.id.layout1).setOnClickListener(v -> {
            // Copies the text given to the constructor, not the content of message.
            KYConsultUtil.INSTANCE.copyText(mContext, mText);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getContentView().findViewById(R.id.layout2).setOnClickListener(view -> {
            dismiss();
            // The listener is called without a null check, so initClick needs a non-null one.
            onPrivateChatTextPopWindowListener.ref(message);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getContentView().findViewById(R.id.layout3).setVisibility(View.GONE);
    }
}
