/*
 * Shows a terms-agreement screen whose text has two bold, tappable links, one to the user
 * agreement web page and one to the privacy policy web page, and sizes a table image to fit the
 * screen. initView also reads cached open-screen JSON from preferences into openScreen, and that
 * string later decides which screen comes next. Declining, either with the left button or with
 * Back, finishes every tracked activity. Agreeing stores the "fis_is_agree" flag, initializes the
 * application and permission tracking, then opens AdAct when open-screen data exists and the home
 * screen otherwise.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.constant.URLConstant;
import com.kotlin.net.bean.SplashADBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AgreeAct extends CBaseAct {
    /**
     * Parsed form of openScreen, set only when the cached JSON is non-empty; nothing else in this
     * class reads it.
     */
    private SplashADBean openScreenBean;
    /**
     * Raw open-screen JSON from preferences; a non-empty value makes onAgree go through AdAct
     * instead of home.
     */
    private String openScreen;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_agree;
    }

    @Override
    protected void initView() {
        TextView tv=findViewById(R.id.tv1);
        AppCompatImageView ivTable= findViewById(R.id.ivTable);
        // The image width is the screen width minus dp_40, and its height is 1.4 times that; a
        // 1080 px screen with dp_40 at 120 px gives 960 by 1344.
        int width=CUtils.getScreenWidth(this)-getResources().getDimensionPixelOffset(R.dimen.dp_40);
         LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(width,(int)(width*1.4f));
        ivTable.setLayoutParams(lp);
        int start;
        int end;
        String str=tv.getText().toString();
        SpannableString spannableString = new SpannableString(str);
        start = str.indexOf("《月食用户协议》");
        // Each bracketed title is 8 characters long, so end lands just past the closing bracket.
        // The text must contain the title, because indexOf returns -1 otherwise and setSpan
        // rejects a negative start.
        end = start + 8;
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable range stops at end-1, so the closing bracket is bold but cannot be tapped.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the default link colour and underline are skipped,
                // and the title keeps the text's normal colour, shown only in bold.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                LoginModule.INSTANCE.toWebPage(URLConstant.INSTANCE.getUSERPACT());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, start, end-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan onClick. The
        // transparent highlight hides the press highlight.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        start = str.indexOf("《月食隐私政策》");
        end = start + 8;
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                LoginModule.INSTANCE.toWebPage(URLConstant.INSTANCE.getUSER_PRIVACY());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, start, end-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans are built on a separate SpannableString, so they only appear once it is set
        // back on the TextView.
        tv.setText(spannableString);

        // The assignment inside the condition stores openScreen even when it is empty, so onAgree
        // checks the same value.
        if (!TextUtils.isEmpty(openScreen = SPreferencesUtils.getString(Params.OPEN_SCREEN))) {
            openScreenBean = GsonUtils.getInstance().gson().fromJson(openScreen, SplashADBean.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initListener() {
        findViewById(R.id.tvLeftBtn).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Declining closes every activity tracked by ActivityManager, not just this one.
                ActivityManager.getInstance().finishAllActivity();
            }
        });

        findViewById(R.id.tvRightBtn).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The agreement flag is stored before application data and permission tracking
                // start, and navigation happens last.
                SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
                App.getApplication().initData();
                UMUtils.sensorsRequestPermissions(AgreeAct.this);
                onAgree();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * 同意协议
     */
    private void onAgree() {
        try {
            // The next screen is started before this one finishes, so pressing Back there does not
            // return to the agreement.
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(openScreen)) {
                    Intent intent = new Intent(this, AdAct.class);
                    // The launch action and data URI are passed on to AdAct along with the intent.
                    intent.setAction(getIntent().getAction());
                    intent.setData(getIntent().getData());
                    ToActUtils.toAct(this, intent);
                } else {
                    toHomeAct();
                }

                finish();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳首页
     */
    private void toHomeAct() {
        Intent intent = getIntent();

        // Only an ACTION_VIEW launch passes its data URI on to the home activity; any other launch
        // opens home with no data.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {

            ActivityBridge.toHomeActivity(this, intent.getData());
        } else {
            ToActUtils.toHomeAct(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the decline button and does not simply close this screen.
        ActivityManager.getInstance().finishAllActivity();
    }

}
