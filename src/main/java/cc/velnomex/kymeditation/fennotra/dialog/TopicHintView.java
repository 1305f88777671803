/*
 * Overlays a guide on an activity by inflating a hint layout into a container the caller supplies.
 * Before showing, it hides any visible floating player windows and records each in its own SPUtils
 * flag. It then sizes the frame and two arrows from the screen and status-bar heights, colours
 * part of the subtitle, and fills a profile preview with either placeholder values or the current
 * user. The OK handler removes the guide and re-shows each player whose flag is set, clearing the
 * flag first; the flags are the only state shared between show and that handler.
 */
package cc.velnomex.kymeditation.fennotra.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;
import com.kotlin.login.AppCache;
import com.kotlin.login.data.UserAlias;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class TopicHintView {
    public static void show(LinearLayout llHintBg, Activity act){
        //如果正在显示播放悬浮框，先关闭
        if(PlayAudioWindowManager.getInstance().isShow()){
            PlayAudioWindowManager.getInstance().hide();
            SPUtils.INSTANCE.putBoolean("show_windowmanager", true);
        }
        //如果正在显示播放悬浮框，先关闭
        if (PlayWindowManager.getInstance().isShow()){
            PlayWindowManager.getInstance().hide();
            SPUtils.INSTANCE.putBoolean("show_windowmanager_play", true);
        }

        final View rootView = LayoutInflater.from(act).inflate(R.layout.layout_topic_hint_dialog, null);
        // The view is added rather than replacing existing children, and the OK handler later
        // clears every child of llHintBg.
        llHintBg.addView(rootView);
        llHintBg.setVisibility(View.VISIBLE);
        LinearLayout llFrame = rootView.findViewById(R.id.llFrame);
        AppCompatImageView ivFrame = rootView.findViewById(R.id.ivFrame);
        AppCompatImageView ivArrowTop = rootView.findViewById(R.id.ivArrowTop);
        AppCompatImageView ivArrowBottom = rootView.findViewById(R.id.ivArrowBottom);
        RelativeLayout rl = rootView.findViewById(R.id.rl);
        // Giving rl a click listener makes it clickable, so taps on the overlay are consumed
        // instead of reaching views behind it.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //初始化页面
        int ivFrameHeight = act.getResources().getDimensionPixelOffset(R.dimen.dp_28);
        int llFrameHeight = act.getResources().getDimensionPixelOffset(R.dimen.dp_44);
        RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, llFrameHeight);
        // The frame sits just below the status bar, dp_95 from the left, and is dp_44 tall.
        fl.topMargin = CUtils.getStatusBarHeight(act);
        fl.leftMargin = act.getResources().getDimensionPixelOffset(R.dimen.dp_95);

        llFrame.setLayoutParams(fl);

        int ivHeaderHeight = act.getResources().getDimensionPixelOffset(R.dimen.dp_270);
        int hight = CUtils.getScreenHeight(act);
        int bottomSign = act.getResources().getDimensionPixelOffset(R.dimen.dp_48);
        int heightArrow118Padding = act.getResources().getDimensionPixelOffset(R.dimen.dp_50);
        int heightArrow90Padding = act.getResources().getDimensionPixelOffset(R.dimen.dp_90);
        act.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        // Space left for the arrows after the header, frame and bottom allowance. Example at
        // density 1 with an 800 px screen: 800-270-28-48=454, so the top arrow is (454-50)/2=202
        // and the bottom arrow is (454-90)/2=182.
        int remainHight = hight - ivHeaderHeight - ivFrameHeight - bottomSign;
        //减去padding 剩余单个箭头的高度
        int heightArrow118 = (remainHight - heightArrow118Padding)/2;
        int heightArrow90 = (remainHight - heightArrow90Padding)/2;

        // Width is fixed at 0.341 of the height and truncated, e.g. 202 gives 68.
        int width = (int)(heightArrow118*1.0*0.341);
        RelativeLayout.LayoutParams topLp = new RelativeLayout.LayoutParams(width, heightArrow118 );
        // Places the top arrow directly under the frame: frame height plus status bar.
        topLp.topMargin = llFrameHeight + CUtils.getStatusBarHeight(act);
        topLp.leftMargin = act.getResources().getDimensionPixelOffset(R.dimen.dp_120);

        ivArrowTop.setLayoutParams(topLp);

        int widthBottom = (int)(heightArrow90*1.0*0.341);
        // These are LinearLayout params, so ivArrowBottom's parent must be a LinearLayout or
        // layout will fail with a class cast.
        LinearLayout.LayoutParams bl = new LinearLayout.LayoutParams(widthBottom, heightArrow90 );
        ivArrowBottom.setLayoutParams(bl);

        AppCompatImageView iv = rootView.findViewById(R.id.ivUserInto);
        ImageLoader.load(act, R.drawable.svg_into_909299, iv);


        TextView tvSub = rootView.findViewById(R.id.tvSub);
        String subStr = "原「话题」页面的已关注话题可以在\n「我的-关注」查看啦～";
        SpannableString spanString = new SpannableString(subStr);
        ForegroundColorSpan span = new ForegroundColorSpan(act.getResources().getColor(R.color.c0175AC));
        // Indices 16 to 24 (end exclusive) cover the newline and the bracketed 我的-关注 phrase; if
        // subStr changes, these offsets must be updated. EXCLUSIVE_INCLUSIVE means text inserted
        // at the span end also takes the colour.
        spanString.setSpan(span, 16, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSub.setText(spanString);



        //我的页面数据
        TextView idcard = rootView.findViewById(R.id.tvId);
        TextView day = rootView.findViewById(R.id.tvDay);
        TextView name = rootView.findViewById(R.id.tvName);
        TextView dynamic = rootView.findViewById(R.id.tvDynamic);
        TextView follow = rootView.findViewById(R.id.tvFollow);
        TextView fans = rootView.findViewById(R.id.tvFans);
        TextView praise = rootView.findViewById(R.id.tvPraise);
        UserAlias userAlias = AppCache.getInstance().getCurUser();
        CHeaderView header = rootView.findViewById(R.id.ivHeader);

        // With no logged-in user the preview shows fixed sample values and the default avatar.
        if(userAlias == null){
            idcard.setText(String.format("居住证：%s", "15421781455002"));
            day.setText(String.format("已登陆%s天", 214));
            idcard.setVisibility(View.VISIBLE);
            day.setVisibility(View.VISIBLE);
            name.setText("月小兔");//用户名
            dynamic.setText("0");//动态
            follow.setText("0");
            fans.setText("0");
            praise.setText("0");
            ImageLoader.loadHeader(act, R.mipmap.cat_head, header.getIvHeader());;
        }else{
            // For a real user only the id and name are filled; the day, counts and avatar keep
            // whatever the layout provides.
            idcard.setText(String.format("居住证：%s", userAlias.getShortId()));
            idcard.setVisibility(View.VISIBLE);
            day.setVisibility(View.VISIBLE);
            name.setText(userAlias.getName());//用户名
        }

        TextView tvOK = rootView.findViewById(R.id.tvOK);
        tvOK.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Only the children are removed; llHintBg itself is left as it is.
                llHintBg.removeAllViews();
                if(SPUtils.INSTANCE.getBoolean("show_windowmanager", false)){
                    // The flag is cleared before showing, so each window is restored once per
                    // guide. The event is posted just before the window appears.
                    SPUtils.INSTANCE.putBoolean("show_windowmanager", false);
                    EventBus.getDefault().post(new Event.PlayMinStatusEvent(true));
                    PlayAudioWindowManager.getInstance().show();
                }

                if(SPUtils.INSTANCE.getBoolean("show_windowmanager_play", false)){
                    SPUtils.INSTANCE.putBoolean("show_windowmanager_play", false);
                    EventBus.getDefault().post(new Event.PlayMinStatusEvent(true));
                    PlayWindowManager.getInstance().show();
                }
            }
        });



    }

}
