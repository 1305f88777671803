/*
 * Lets the user rate a meditation from one to five stars and write a reflection of at least five
 * characters, then submits both. Choosing a rating resets every star image and hides the Lottie
 * overlays above the chosen count. It then plays the remaining overlays one after another in 100
 * ms steps. The timers are kept in disposables so that a new choice cancels the pending ones. A
 * text watcher keeps the character counter and the button style in line with the text length, and
 * a successful submit broadcasts a refresh event, shows a toast and finishes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.MeditationCommentBody;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CBtnView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 练习感悟 <br/>
 */
public class MeditationCommentAct extends CBaseAct {

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.star1)
    AppCompatImageView star1;
    @BindView(R.id.star2)
    AppCompatImageView star2;
    @BindView(R.id.star3)
    AppCompatImageView star3;
    @BindView(R.id.star4)
    AppCompatImageView star4;
    @BindView(R.id.star5)
    AppCompatImageView star5;
    @BindView(R.id.lot1)
    LottieAnimationView lot1;
    @BindView(R.id.lot2)
    LottieAnimationView lot2;
    @BindView(R.id.lot3)
    LottieAnimationView lot3;
    @BindView(R.id.lot4)
    LottieAnimationView lot4;
    @BindView(R.id.lot5)
    LottieAnimationView lot5;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.btnOK)
    CBtnView btnOK;

    /**
     * Read from the "id" extra in initData and parsed to an integer only at submit time.
     */
    private String id;
    private final MeditationModel model = new MeditationModel();
    private MeditationCommentBody body;
    /**
     * Defaults to 5, matching the five-star selection made shortly after start-up.
     */
    private int score = 5;
    private CTextWatcher cTextWatcher;
    /**
     * Holds the pending timers from starAnim so that the next setStarUI can dispose them before
     * scheduling its own.
     */
    private final ArrayList<Disposable> disposables = new ArrayList<>();

    @Override
    protected void initView() {
        toolbarF8F8FA("练习感悟");
        cTextWatcher = new CTextWatcher();
        // The text box starts without focus; the touch listener restores focus and opens the
        // keyboard when the finger lifts.
        CUtils.cancelFocusable(et);

        tvTitle.setText(getIntent().getStringExtra("name"));

        setFontImage(star1);
        setFontImage(star2);
        setFontImage(star3);
        setFontImage(star4);
        setFontImage(star5);
        lot1.setAnimation(R.raw.lot_star);
        lot2.setAnimation(R.raw.lot_star);
        lot3.setAnimation(R.raw.lot_star);
        lot4.setAnimation(R.raw.lot_star);
        lot5.setAnimation(R.raw.lot_star);
        // A repeat count of 0 makes each star animation play once per trigger.
        lot1.setRepeatCount(0);
        lot2.setRepeatCount(0);
        lot3.setRepeatCount(0);
        lot4.setRepeatCount(0);
        lot5.setRepeatCount(0);

        // Selects five stars 400 ms after setup so the filling animation plays on entry.
        lot1.postDelayed(() -> {
            setStarUI(5);
        }, 400);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        btnOK.setOnClickListener(v -> {
            // When shake.check returns true for this button id, the click is dropped, but it is
            // still recorded for analytics.
            if (shake.check(btnOK.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The same five-character threshold drives setNextBtn; for example, four characters
            // give a toast and no request.
            if (et.getText().length() < 5) {
                ToastUtils.showShort("评论至少需要5个字");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            body = new MeditationCommentBody();
            body.setComment(et.getText().toString());
            // Integer.valueOf throws if the id extra was missing or not numeric.
            body.setSource_id(Integer.valueOf(id));
            body.setScore(score);

            model.postMeditationStudy(body)
                    .subscribe(new NetObserver<BaseBean>(this) {
                        @Override
                        public void onComplete(BaseBean body) {
                            super.onComplete(body);

                            // Only success finishes the screen; any other reply leaves the text
                            // and rating in place.
                            if (body.isSuc()) {
                                EventBus.getDefault().post(new Event.RefreshMeditationCommentEvent());
                                ToastUtils.showShort("你的感悟月食君已经收到啦！");
                                finish();
                            }
                        }
                    });
            // The click is recorded once the request has started, not after the server replies.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        et.addTextChangedListener(cTextWatcher);
        // The watcher reports a character count; for example, 12 shows "12/400" and switches the
        // button to its active style.
        cTextWatcher.setBack((num) -> {
            setNextBtn(num);
            tvNum.setText(String.format("%s/400", num));
        });

        et.setOnTouchListener((v, event) -> {
            // 手指抬起时弹出键盘并获取焦点
            if (event.getAction() == MotionEvent.ACTION_UP) {
                CUtils.showKeyboard(et);
                CUtils.setFocusable(et);
            }
            // Returning false lets the EditText still handle the touch itself, such as placing the
            // cursor.
            return false;
        });

        star1.setOnClickListener(v -> {
            setStarUI(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star2.setOnClickListener(v -> {
            setStarUI(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star3.setOnClickListener(v -> {
            setStarUI(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star4.setOnClickListener(v -> {
            setStarUI(4);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star5.setOnClickListener(v -> {
            setStarUI(5);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @SuppressLint("CheckResult")
    private void setStarUI(int i) {
        //销毁上一次的延迟效果
        Observable.fromIterable(disposables)
                .subscribe(new SimpleObserver<Disposable>() {
                    @Override
                    public void onNext(@NonNull Disposable disposable) {
                        // Stops a timer from the previous rating so a quick second tap does not
                        // play an old star.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Emptied once every timer is disposed, so the list holds only the timers
                        // of the latest rating.
                        disposables.clear();
                    }
                });

        //初始化
        setFontImage(star1);
        setFontImage(star2);
        setFontImage(star3);
        setFontImage(star4);
        setFontImage(star5);
        lot1.setVisibility(View.VISIBLE);
        lot2.setVisibility(View.VISIBLE);
        lot3.setVisibility(View.VISIBLE);
        lot4.setVisibility(View.VISIBLE);
        lot5.setVisibility(View.VISIBLE);

        switch (i) {
            case 5:
                score = 5;
                tvHint.setText("感觉很棒");
                starAnim(100, lot1);
                starAnim(200, lot2);
                starAnim(300, lot3);
                starAnim(400, lot4);
                starAnim(500, lot5);
                break;
            case 4:
                score = 4;
                tvHint.setText("还不错");
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                starAnim(200, lot2);
                starAnim(300, lot3);
                starAnim(400, lot4);
                break;
            case 3:
                score = 3;
                tvHint.setText("一般");
                lot4.setVisibility(View.INVISIBLE);
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                starAnim(200, lot2);
                starAnim(300, lot3);
                break;
            case 2:
                score = 2;
                tvHint.setText("不满意");
                lot3.setVisibility(View.INVISIBLE);
                lot4.setVisibility(View.INVISIBLE);
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                starAnim(200, lot2);
                break;
            case 1:
                score = 1;
                tvHint.setText("感觉很差劲");
                lot2.setVisibility(View.INVISIBLE);
                lot3.setVisibility(View.INVISIBLE);
                lot4.setVisibility(View.INVISIBLE);
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                break;
        }

    }

    /**
     * 延迟播放星星动画
     */
    @SuppressLint("CheckResult")
    private void starAnim(long timems, LottieAnimationView lot) {
        Observable.timer(timems, TimeUnit.MILLISECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Recorded as soon as the timer is subscribed, before it can fire, so a
                        // following setStarUI can cancel it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long tick) {
                        lot.playAnimation();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    private void setFontImage(AppCompatImageView v) {
        // Shows the unselected star image; setStarUI calls it for all five stars before applying a
        // rating.
        ImageLoader.load(cxt, R.mipmap.unstar, v);
    }

    private void setFontImageSel(AppCompatImageView v) {
        ImageLoader.load(cxt, R.mipmap.star, v);
    }

    /**
     * 设置下一步按钮
     */
    private void setNextBtn(int len) {
        // Five or more characters give the active colors, matching the minimum enforced on submit;
        // for example, a length of 4 keeps the grey style.
        if (len >= 5) {
            btnOK.setBg(R.drawable.rect_r_95b4e2);
            btnOK.setTxtColor(ContextCompat.getColor(cxt, R.color.cffffff));
        } else {
            btnOK.setBg(R.drawable.rect_r_ebecf0);
            btnOK.setTxtColor(ContextCompat.getColor(cxt, R.color.cC1C3CC));
        }
    }

    @Override
    protected void loadData() {

    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_comment;
    }

}
