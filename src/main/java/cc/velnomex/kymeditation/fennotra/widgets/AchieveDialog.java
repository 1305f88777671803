/*
 * Shows a full-screen dialog that reveals a title, an optional content line and a finish button in
 * a timed animation chain. Callers use the constructor, then builder, then show: builder inflates
 * the layout, runs initUI and creates the Dialog, and show does nothing if builder was never
 * called. Tapping finish or releasing the back key dismisses the dialog and finishes the activity
 * passed to builder.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;

import com.dalnotra.kotlin.utils.MeasureUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AchieveDialog {

    public interface OnResultListener {
        void onClickSure(int position);
    }

    private Context cxt;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll;
    private LinearLayout llTitle;

    private RelativeLayout rl;

    private String title, content;
    private TextView tvTitle, tvContent, tvFinish;
    private View line;
    private ImageView bg;
    private Activity act;
    private OnResultListener onResultListener;
    /**
     * Screen height in pixels, fixed at construction; it sizes the root view and positions the
     * title animation.
     */
    private final int h;
    private final int dp10;

    public AchieveDialog(Context context) {
        cxt = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        h = CUtils.getScreenHeight(cxt);
        dp10 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10);
    }

    public AchieveDialog builder(Activity act, String title, String content) {
        this.act = act;
        this.title = title;
        this.content = content;

        // 获取Dialog布局
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_achieve, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // Both the minimum height here and the layout params of rl in initUI use the full screen
        // height, so the content fills the screen.
        view.setMinimumHeight(CUtils.getScreenHeight(cxt));
        // initUI runs before the Dialog is created; its finish listener reads the dialog field
        // only when tapped, after it has been assigned below. The title animation is scheduled
        // here with a 1000 ms delay, before show is called.
        initUI(view);
        // 定义Dialog布局和参数
        dialog = new Dialog(cxt, R.style.AchieveDialogStyle);
        dialog.setContentView(view);

        // 设置Dialog居中显示
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.AchieveDialogAnimation);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // Returning false leaves the key event unconsumed, so the dialog's default back handling
        // still runs after this listener.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {

            if (KeyEvent.ACTION_UP == event.getAction() && keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                act.finish();
            }
            return false;
        });

        return this;
    }

    public void initUI(View view) {
        ll = (LinearLayout) view.findViewById(R.id.ll);
        llTitle = (LinearLayout) view.findViewById(R.id.llTitle);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        rl.setLayoutParams(new LinearLayout.LayoutParams(CUtils.getScreenWidth(cxt), h));
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        line = view.findViewById(R.id.line);
        bg = (ImageView) view.findViewById(R.id.bg);

        tvFinish = (TextView) view.findViewById(R.id.tvFinish);
        tvFinish.setOnClickListener(view12 -> {
            dialog.dismiss();
            act.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view12);
        });
        MeasureUtil.getMeasuredHeight(tvTitle);
        // Starts the title block near mid-screen: with h = 2000 and a measured title height of 100
        // it begins 2000 / 2 - 100 = 900 px down, then moves to h / 8 = 250.
        llTitle.setTranslationY(h / 2 - tvTitle.getMeasuredHeight());
        tvTitle.setText(title);
        // Reveal chain: after 1000 ms the title moves over 500 ms, then the line fades in and
        // rises by dp10, then the content does the same, and last the finish button fades in; each
        // step starts in the previous step's onAnimationEnd.
        llTitle.animate().translationY(h / 8).setDuration(500).setStartDelay(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                line.animate().alpha(1).translationY(-dp10).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // When content is null or empty, the content step is skipped and the
                        // finish button fades in right after the line.
                        if (TextUtils.isEmpty(content)) {
                            tvFinish.animate().alpha(1).setDuration(200);
                            return;
                        }
                        tvContent.setText(content);
                        tvContent.animate().alpha(1).translationY(-dp10).setDuration(200).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                tvFinish.animate().alpha(1).setDuration(200);
                            }
                        });
                    }
                });
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
