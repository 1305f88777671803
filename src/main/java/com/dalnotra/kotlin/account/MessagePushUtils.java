/*
 * Shows in-app message notices as a full-width banner at the top of the current activity. Both
 * public methods inflate view_message_push into a banner from newXToast. They differ only in how
 * they fill the name and description: showSysMessage builds a coloured sentence for order,
 * can-serve and online events, while showMsgBeanComeIn shows the sender name with a short preview.
 * Releasing the banner without an upward swipe opens the chat for remoteId.
 */
package com.dalnotra.kotlin.account;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.hjq.xtoast.XToast;
import com.velnomex.bridge.router.RouterUtils;

/**
 * 消息推送Toast
 */
public class MessagePushUtils {

    private static MessagePushUtils sInstance;

    private MessagePushUtils() {
        // Every banner gets this value through setDuration in newXToast.
        showTime = 3000;
    }

    public static MessagePushUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MessagePushUtils();
        }
        return sInstance;
    }


    //消息通知
    public static final int messageType_order = 1;//消息-订单消息
    public static final int messageType_can_service = 2;//能服务了
    public static final int messageType_online = 3;//上线了
    public static final int messageType_msg_text = 4;//文本
    public static final int messageType_msg_image = 5;//图片消息
    public static final int messageType_msg_sound = 6;//语音消息


    private final int showTime;//显示时长

    //系统消息提示（下单、可服务、上线）
    public void showSysMessage(String userName, String avatar, String remoteId, int msgType) {
        // The banner is attached to whatever activity ActivityManager reports as current at call
        // time.
        final Activity context = ActivityManager.getInstance().currentActivity();
        XToast<?> build = newXToast(context, remoteId);

        View view = View.inflate(context, R.layout.view_message_push, null);

        AppCompatImageView avatorIV = view.findViewById(R.id.ivAvator);
        build.setContentView(view);

        TextView nickName = view.findViewById(R.id.nickName);
        TextView descContent = view.findViewById(R.id.descContent);

        ImageLoader.INSTANCE.loadHeader(context, avatar, avatorIV);
        nickName.setText(userName);
        // Any other msgType keeps the plain name set above and leaves descContent as the layout
        // has it.
        if (msgType == messageType_order) {
            SpannableString spannableString = new SpannableString(userName + "给你下单了，快去回复吧");
            // The span covers the name at the start of the sentence; for userName "abc" it colours
            // characters 0 to 3. In all three branches userName must not be null, since its length
            // is read.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3B3FBD)), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            nickName.setText(spannableString);

            descContent.setVisibility(View.GONE);
        } else if (msgType == messageType_can_service) {
            // The fixed prefix is three characters and a space, so the name starts at index 4; for
            // "abc" the span runs from 4 to 7.
            SpannableString spannableString = new SpannableString("聊愈师 " + userName + " 现在已可服务，快去找Ta聊愈吧～");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3B3FBD)), 4, userName.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            nickName.setText(spannableString);
            // Padding is in pixels: 40 on the left and 100 on the right.
            nickName.setPadding(40, 0, 100, 0);
            descContent.setVisibility(View.GONE);
        } else if (msgType == messageType_online) {
            SpannableString spannableString = new SpannableString("聊愈师 " + userName + " 上线啦！快去找Ta聊愈吧～");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3B3FBD)), 4, userName.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            nickName.setText(spannableString);
            nickName.setPadding(40, 0, 100, 0);
            descContent.setVisibility(View.GONE);
        }

        build.show();
    }

    //聊天消息提示
    public void showMsgBeanComeIn(String userName, String inContent, String avatar, long msgCount, String remoteId, int msgType) {

        String content;
        // Only text messages show inContent; image and voice get fixed placeholders, and any other
        // type gets the system-notice placeholder.
        if (msgType == messageType_msg_text) {
            content = inContent;
        } else if (msgType == messageType_msg_image) {
            content = "[图片]";
        } else if (msgType == messageType_msg_sound) {
            content = "[语音]";
        } else {
            content = "[系统通知]";
        }
        String contentNum = "";
        //如果没读的消息数大于1就显示未读消息条数
        if (msgCount > 1) {
            // Example: msgCount 5 puts "[5条]" before the preview, and a count of 0 or 1 adds
            // nothing.
            contentNum = String.format("[%s条]", msgCount);
        }

        final Activity context = ActivityManager.getInstance().currentActivity();
        XToast<?> build = newXToast(context, remoteId);

        View view = View.inflate(context, R.layout.view_message_push, null);
        build.setContentView(view);

        AppCompatImageView avatorIV = view.findViewById(R.id.ivAvator);
        TextView nickName = view.findViewById(R.id.nickName);
        TextView descContent = view.findViewById(R.id.descContent);

        ImageLoader.INSTANCE.loadHeader(context, avatar, avatorIV);
        nickName.setText(userName);
        descContent.setText(contentNum + content);

        build.show();
    }

    private XToast newXToast(Activity context, String remoteId) {
        XToast<?> build = new XToast<>(context);
        build.setWidth(ScreenUtils.getScreenWidth());
        build.setAnimStyle(R.style.KYAnimFade);
        build.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // Example: if dp_44 is 132 px and the status bar is 72 px, the offset is 60 px; a status
        // bar taller than dp_44 makes it negative.
        build.setYOffset(context.getResources().getDimensionPixelSize(R.dimen.dp_44) - StatusBarUtil.getStatusBarHeight(context));//准备向下偏移这么多

        build.setOnClickListener(new XToast.OnClickListener<View>() {
            @Override
            public void onClick(XToast<?> toast, View view) {
                //点击事件
                RouterUtils.INSTANCE.route("consult/chat?ANOTHER_ALIAS_ID=" + remoteId);
                toast.cancel();
            }
        });

        // A one-element array lets the anonymous listener store the press position; each banner
        // has its own array because newXToast runs once per banner.
        final float[] downRawY = {0};
        build.setOnTouchListener(new XToast.OnTouchListener<View>() {
            @Override
            public boolean onTouch(XToast<?> toast, View view, MotionEvent event) {

                //上滑取消，否则跳转聊天
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downRawY[0] = event.getRawY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float upRawY = event.getRawY();
                    // Raw Y grows downward, so a positive difference means an upward move.
                    // Example: a press at 500 and a release at 460 give 40, which is more than 30,
                    // so the banner just closes; a release at 480 gives 20 and opens the chat.
                    if (downRawY[0] - upRawY > 30) {
                        toast.cancel();
                    } else {
                        RouterUtils.INSTANCE.route("consult/chat?ANOTHER_ALIAS_ID=" + remoteId);
                        toast.cancel();
                    }
                    return true;
                }
                // Other events return false and stay unconsumed.
                return false;
            }
        });
        build.setDuration(showTime);
        return build;
    }
}
