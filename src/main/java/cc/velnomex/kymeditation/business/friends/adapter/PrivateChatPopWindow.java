/*
 * Positions a chat message popup built on BasePopupWindow next to a message. It picks left or
 * right alignment from the message direction, and above or below from where the anchor sits on
 * screen. initOffset measures the popup, sets both offsets, mirrors the background image and moves
 * the content margin to match.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.chat.MessageChat;

import razerdp.basepopup.BasePopupWindow;

@SuppressWarnings("ALL")
public class PrivateChatPopWindow extends BasePopupWindow {

    private Context mContext;

    public PrivateChatPopWindow(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.consult_message_pop_window);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    public void initOffset(View anchorView, View superView, MessageChat.MessageDirection messageDirection) {
        //测量pop的大小
        preMeasure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sent messages are right-aligned: the x offset is the container width minus the popup
        // width, so 900 - 300 gives 600.
        if (messageDirection == MessageChat.MessageDirection.SEND) {
            //向右偏移
            setOffsetX(superView.getWidth() - getPreMeasureWidth());
        }
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        View ivContentBg = findViewById(R.id.ivContentBg);
        View layoutContent = findViewById(R.id.layoutContent);

        // When the anchor's top is in the lower half of the screen (for example y 1300 on a
        // 2000-pixel screen), the y offset becomes minus the container height, the popup height
        // and 5dp, and the background is flipped vertically. Otherwise the y offset is 5 pixels.
        if (location[1] > CUtils.getScreenHeight(mContext) / 2) {
            setOffsetY(-superView.getHeight() - getPreMeasureHeight() - CUtils.dip2px(mContext, 5.0));
            ivContentBg.setRotationX(180);
            if (messageDirection == MessageChat.MessageDirection.SEND) {
                ivContentBg.setRotationY(180);
            }
            ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) layoutContent.getLayoutParams();
            int px = SizeUtils.dp2px(10);
            // The 10dp content margin goes to the bottom in this branch and to the top in the
            // other.
            linearParams.setMargins(linearParams.leftMargin, 0, linearParams.rightMargin, px);
        } else {
            setOffsetY(5);
            if (messageDirection == MessageChat.MessageDirection.SEND) {
                ivContentBg.setRotationY(180);
            }
            ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) layoutContent.getLayoutParams();
            int px = SizeUtils.dp2px(10);
            linearParams.setMargins(linearParams.leftMargin, px, linearParams.rightMargin, 0);
        }
    }
}
