/*
 * Shows an incoming-call prompt as a floating window tagged "tag_talk_answer_float": a
 * screen-wide, 125 dp bar at the bottom with hang-up and answer buttons, a countdown text and a
 * head image. The singleton inflates its view once, in its constructor, and each showFloatWindow
 * overload builds a window around that view, starts a one-second countdown, optionally loads the
 * head image, shows it and vibrates. Hang-up, answer, or the countdown reaching zero posts an
 * RTCOperationEvent (7 for hang-up and timeout, 4 with the stored bundle for answer) and calls
 * destroyFloatWindow. That stops vibration and the countdown, removes the window and clears the
 * singleton, so the next getInstance builds new views.
 */
package com.dalnotra.kotlin.widget.floatwindow.pour;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.base.BaseKotlinApp;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.KyScreenUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.warkiz.widget.SizeUtils;
import com.yhao.floatwindow.FloatWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 来电接听悬浮窗
 */
public class TalkAnswerFloatWindowManager implements View.OnClickListener {

    private View view;
    private ImageView ivHangUp;
    private ImageView ivAnswer;
    private TextView tvCountDownTips;
    private AppCompatImageView iconHead;
    private Context mContext;
    private final String TAG_TALK_ANSWER = "tag_talk_answer_float";
    /**
     * Volatile for the double-checked creation in getInstance; destroyFloatWindow sets it back to
     * null.
     */
    private static volatile TalkAnswerFloatWindowManager manager;
    private final Vibrator mVb;


    /**
     * Keeps the application context rather than the one passed in, then gets the vibrator and
     * inflates the view once.
     */
    private TalkAnswerFloatWindowManager(Context context) {
        mContext = context.getApplicationContext();
        mVb = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        initView();
    }


    /**
     * Data attached to the answer event; it stays null unless setBundle is called before the user
     * answers.
     */
    private Bundle mBundle = null;

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * The context is used only when an instance is created; later calls ignore it.
     */
    public static TalkAnswerFloatWindowManager getInstance(Context context) {
        if (manager == null) {
            synchronized (TalkAnswerFloatWindowManager.class) {
                if (manager == null) {
                    manager = new TalkAnswerFloatWindowManager(context);
                }
            }
        }
        return manager;
    }

    /**
     * Both buttons route to this class's onClick, which tells them apart by view id.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.flaot_window_talk_answer_view,
                null);
        tvCountDownTips = view.findViewById(R.id.tvCountDownTips);

        ivHangUp = view.findViewById(R.id.ivHangUp);
        ivAnswer = view.findViewById(R.id.ivAnswer);
        iconHead = view.findViewById(R.id.imageView2);


        ivHangUp.setOnClickListener(this);
        ivAnswer.setOnClickListener(this);
    }


    /**
     * Returns early when the window already exists, without restarting the countdown or vibration;
     * this overload loads no head image.
     */
    public void showFloatWindow() {
        if (FloatWindow.get("tag_talk_answer_float") != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        FloatWindow.with(mContext)
                .setView(view)
                .setWidth(KyScreenUtil.INSTANCE.getScreenWidth(mContext))
                .setHeight(SizeUtils.dp2px(mContext, 125.0F))
                .setX(0)
                .setY(1, 0.75f)
                .setGravityBottom()
                .setMoveType(1)
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag("tag_talk_answer_float")
                .build();
        // The countdown is started after the window is built, then the window is shown and
        // vibration begins.
        initShowTime();
        show();
        startVibrator();
    }


    /**
     * Same as the plain overload, but also loads imgUrl into the head view before showing.
     */
    public void showFloatWindow(String imgUrl) {
        if (FloatWindow.get("tag_talk_answer_float") != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        FloatWindow.with(mContext)
                .setView(view)
                .setWidth(KyScreenUtil.INSTANCE.getScreenWidth(mContext))
                .setHeight(SizeUtils.dp2px(mContext, 125.0F))
                .setX(0)
                .setY(1, 0.75f)
                .setGravityBottom()
                .setMoveType(1)
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag("tag_talk_answer_float")
                .build();
        initShowTime();
        ImageLoader.INSTANCE.load(mContext, imgUrl, iconHead);
        show();
        startVibrator();
    }


    /**
     * Same as the image overload, but the countdown starts from secondTime instead of 30.
     */
    public void showFloatWindow(int secondTime, String imgUrl) {
        if (FloatWindow.get("tag_talk_answer_float") != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        FloatWindow.with(mContext)
                .setView(view)
                .setWidth(KyScreenUtil.INSTANCE.getScreenWidth(mContext))
                .setHeight(SizeUtils.dp2px(mContext, 125.0F))
                .setX(0)
                .setY(1, 0.75f)
                .setGravityBottom()
                .setMoveType(1)
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag("tag_talk_answer_float")
                .build();
        initShowTime(secondTime);
        ImageLoader.INSTANCE.load(mContext, imgUrl, iconHead);
        show();
        startVibrator();
    }


    //震动30秒
    private void startVibrator() {
        // Vibrates for 30000 ms, i.e. 30 seconds, the same length as the default countdown;
        // cancelVibrator stops it early.
        mVb.vibrate(30000);
    }

    //取消震动
    private void cancelVibrator() {
        mVb.cancel();
    }

    /**
     * Resolves a class by full name, printing the stack trace and returning null when it is not
     * found.
     */
    private Class<?> getLocalClass(String path) {
        try {
            return (Class<?>) Class.forName(path);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bundle getBundle() {
        return mBundle;
    }


    /**
     * Seconds left before the automatic refusal, shown in tvCountDownTips.
     */
    private int countDown = 30;
    private Disposable disposable;

    /**
     * Disposes any earlier countdown, resets to 30 and decrements once per second; e.g. the first
     * tick shows 29s and the thirtieth reaches 0, posting event 7 and removing the window.
     */
    private void initShowTime() {

        if (disposable != null) {
            disposable.dispose();
        }

        countDown = 30;
        tvCountDownTips.setText(countDown + "s 后自动拒绝");
        disposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long tick) {
                countDown--;
                if (countDown == 0) {
                    EventBus.getDefault().post(new Event.RTCOperationEvent(7));
                    refuse();
                } else {
                    tvCountDownTips.setText(countDown + "s 后自动拒绝");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Ticks are produced on the io scheduler but delivered on the main thread, because onNext
        // updates the TextView.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DisposableObserver) disposable);
    }

    /**
     * Same countdown from secondTime; e.g. 10 shows "10s" at once and refuses on the tenth tick.
     */
    private void initShowTime(int secondTime) {

        if (disposable != null) {
            disposable.dispose();
        }

        countDown = secondTime;
        tvCountDownTips.setText(countDown + "s 后自动拒绝");
        disposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long tick) {
                countDown--;
                if (countDown == 0) {
                    EventBus.getDefault().post(new Event.RTCOperationEvent(7));
                    refuse();
                } else {
                    tvCountDownTips.setText(countDown + "s 后自动拒绝");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DisposableObserver) disposable);
    }

    /**
     * Hang-up posts event 7 and the hang-up analytics, answer posts event 4 carrying mBundle and
     * the answer analytics, and both then remove the window.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHangUp) {
            EventBus.getDefault().post(new Event.RTCOperationEvent(7));
            UMUtils.onEvent(mContext, UMParams.clk_partner_alert_down);
            UMUtils.event(new RecordUtils.ClkDiscoverPartnerAlertDown());
            refuse();
        } else if (v.getId() == R.id.ivAnswer) {
            EventBus.getDefault().post(
                    new Event.RTCOperationEvent(4).setBundle(mBundle));
            UMUtils.onEvent(mContext, UMParams.clk_partner_alert_up);
            UMUtils.event(new RecordUtils.ClkDiscoverPartnerAlertUp());
            refuse();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * Refusing just removes the window; the callers post the matching event first.
     */
    private void refuse() {
        destroyFloatWindow();
    }


    private void show() {
        if (FloatWindow.get("tag_talk_answer_float") != null) {
            FloatWindow.get("tag_talk_answer_float").show();
        }
    }

    public void hide() {
        if (FloatWindow.get("tag_talk_answer_float") != null) {
            FloatWindow.get("tag_talk_answer_float").hide();
        }
    }

    /**
     * False when no tagged window exists.
     */
    public boolean isShow() {
        if (FloatWindow.get("tag_talk_answer_float") != null) {
            return FloatWindow.get("tag_talk_answer_float").isShowing();
        }
        return false;
    }

    /**
     * 销毁悬浮窗
     */
    public void destroyFloatWindow() {
        cancelVibrator();
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            FloatWindow.destroy("tag_talk_answer_float");
            manager = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
