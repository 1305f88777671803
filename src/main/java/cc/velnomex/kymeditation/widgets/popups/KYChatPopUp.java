/*
 * A popup offering two choices, chat and call, that keeps the current choice in isChat and shows
 * it as the selected state of two text views. The Builder gathers settings into
 * PopupController.PopupParams. create() stores the mode and listener, applies the params to the
 * popup's controller, passes the controller's view to SizeUtils.measureWidthAndHeight, and only
 * then calls initView, which finds both text views in that view. A tap stores the new mode,
 * reports it to the ViewInterface and closes the popup.
 */
package cc.velnomex.kymeditation.widgets.popups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class KYChatPopUp extends PopupWindow {

    private final Context mContext;
    /**
     * Starts in chat mode; the Builder overrides it through setChat while the text views are still
     * null.
     */
    private boolean isChat = true;
    final PopupController controller;

    TextView mTvChat;
    TextView mTVCall;

    private KYChatPopUp.ViewInterface viewInterface;

    public KYChatPopUp(Context context) {
        this(context, null);
    }

    public KYChatPopUp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYChatPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        controller = new PopupController(context, this);
    }

    /**
     * Must run after the controller's popup view is in place, since both text views are looked up
     * in it; the onModeChange call here shows a mode that was stored before the views existed.
     */
    private void initView() {
        mTvChat = (TextView) controller.mPopupView.findViewById(R.id.tv_chat_text);
        mTVCall = (TextView) controller.mPopupView.findViewById(R.id.tv_chat_call);
        onModeChange(isChat);

        mTvChat.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Without a listener a tap does nothing: the mode stays the same and the popup
                // stays open.
                if (viewInterface != null) {
                    // The mode is stored before the callback, so a listener that reads isChat()
                    // sees the new value.
                    setChat(true);
                    viewInterface.onClickChat();
                    dismiss();
                }
            }
        });

        mTVCall.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (viewInterface != null) {
                    setChat(false);
                    viewInterface.onClickNotChat();
                    dismiss();
                }
            }
        });
    }

    /**
     * The null checks let setChat run before initView has found the views; the stored mode is
     * shown when initView calls this again.
     */
    private void onModeChange(boolean isChat) {
        if (mTvChat != null) {
            mTvChat.setSelected(isChat);
        }
        if (mTVCall != null) {
            mTVCall.setSelected(!isChat);
        }
    }

    public boolean isChat() {
        return isChat;
    }

    public void setChat(boolean chat) {
        isChat = chat;
        onModeChange(isChat);
    }

    @Override
    public int getWidth() {
        // Reports the measured size of the content view rather than a layout width; Android
        // reports zero until a view is measured, and create runs SizeUtils.measureWidthAndHeight
        // on this view before returning.
        return controller.mPopupView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.mPopupView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the background level to 1.0f on every call, whether it comes from a tap here or
        // from elsewhere.
        controller.setBackGroundLevel(1.0f);
    }

    public void setOnModeChangeListener(ViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public interface ViewInterface {
        void onClickChat();

        void onClickNotChat();
    }

    public static class Builder {
        private final PopupController.PopupParams params;
        private ViewInterface listener;
        private boolean isChat = true;

        public Builder(Context context) {
            this.params = new PopupController.PopupParams(context);
        }

        /**
         * Setting a layout id clears any view set earlier, and setView(View) sets the id back to
         * 0, so only the last of the two calls counts.
         */
        public KYChatPopUp.Builder setView(int layoutResId) {
            this.params.mView = null;
            this.params.layoutResId = layoutResId;
            return this;
        }


        public KYChatPopUp.Builder setView(View view) {
            this.params.mView = view;
            this.params.layoutResId = 0;
            return this;
        }

        public KYChatPopUp.Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public KYChatPopUp.Builder setWidthAndHeight(int width, int height) {
            this.params.mWidth = width;
            this.params.mHeight = height;
            return this;
        }

        /**
         * Also sets isShowBg to true along with the level.
         */
        public KYChatPopUp.Builder setBackGroundLevel(float level) {
            this.params.isShowBg = true;
            this.params.bg_level = level;
            return this;
        }

        public KYChatPopUp.Builder setOutsideTouchable(boolean isOutsideTouchable) {
            this.params.isTouchable = isOutsideTouchable;
            return this;
        }

        public KYChatPopUp.Builder setAnimationStyle(int animationStyle) {
            this.params.isShowAnim = true;
            this.params.animationStyle = animationStyle;
            return this;
        }

        public KYChatPopUp.Builder setIsChat(boolean isChat) {
            this.isChat = isChat;
            return this;
        }

        /**
         * The mode is stored first, while the views are still null, and initView runs last, after
         * the params are applied and the view is measured, so the text views exist when the stored
         * mode and the click handlers are applied.
         */
        public KYChatPopUp create() {
            KYChatPopUp popup = new KYChatPopUp(this.params.mContext);
            popup.setChat(isChat);
            if (listener != null) {
                popup.setOnModeChangeListener(listener);
            }

            this.params.apply(popup.controller);
            SizeUtils.measureWidthAndHeight(popup.controller.mPopupView);

            popup.initView();
            return popup;
        }
    }
}
