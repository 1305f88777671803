/*
 * Runs the screen where a user rates a plan from one to five stars and writes a comment, then
 * submits both to the server. Star taps go through setStarUI, which stores the score as a string,
 * updates the hint text and starts staggered one-shot star animations through starAnim. Each
 * timer's Disposable is kept in a shared list so the next tap can cancel timers that have not
 * fired yet. The submit button sends the text, plan id and score through PlanModel. On success it
 * posts a refresh event and closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.PlanCommentBody;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CBtnView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PlanCommentAct extends CBaseAct {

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
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btnOK)
    CBtnView btnOK;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    /**
     * Supplies commentCreate, whose result is subscribed to when the user submits.
     */
    private final PlanModel planModel = new PlanModel();
    /**
     * Created in initView and attached in initListener, so initView has to run first or the
     * listener would be registered as null.
     */
    private CTextWatcher cTextWatcher;
    private PlanCommentBody body;
    private String id;
    /**
     * Holds the selected rating as a string, from "1" to "5". Starts at "5" to match the five-star
     * selection that initView schedules.
     */
    private String score = "5";
    /**
     * Timer subscriptions from starAnim. setStarUI disposes and empties this list before starting
     * a new set of animations.
     */
    private final ArrayList<Disposable> disposables = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Logs an analytics event tagged with the plan id held in the id field at this point.
        UMUtils.onEvent(this, UMParams.v1_clk_planlist_plandetail_comment, UMUtils.getMap(UMParams.plan_id, id));
        toolbarF8F8FA("评论");
        cTextWatcher = new CTextWatcher();
        // The field is made non-focusable here. The touch listener in initListener calls
        // setFocusable on it again when a tap is released.
        CUtils.cancelFocusable(et);
        tvTitle.setText(getIntent().getStringExtra("name"));
        // Every star starts from the empty-star image. A selected star shows through its Lottie
        // view rather than a different image.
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
        // A repeat count of 0 makes each star animation play once and stop.
        lot1.setRepeatCount(0);
        lot2.setRepeatCount(0);
        lot3.setRepeatCount(0);
        lot4.setRepeatCount(0);
        lot5.setRepeatCount(0);
        // After 400 ms the screen preselects five stars, so the user sees the default score
        // animated in.
        lot1.postDelayed(() -> setStarUI(5), 400);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Plan id from the intent. It is sent as plan_id in the comment body.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        btnOK.setOnClickListener(view -> {
            // When shake.check returns true for the button id, the click is dropped and only
            // tracked.
            if (shake.check(btnOK.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Submission needs at least 5 characters of text. For example, "good" (4 characters)
            // shows a toast and sends nothing.
            if (et.getText().length() < 5) {
                ToastUtils.showShort("评论至少需要5个字");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A new body is built on each submit from the current text, plan id and score field,
            // so the last star tapped is the score that is sent.
            body = new PlanCommentBody();
            body.setComment(et.getText().toString());
            body.setPlan_id(id);
            body.setScore(score);
            this.planModel.commentCreate(body).subscribe(new NetObserver<BaseBean>(this) {
                @Override
                public void onComplete(BaseBean tBaseBean) {
                    super.onComplete(tBaseBean);
                    // Only a successful result posts the refresh event, shows the thank-you toast
                    // and finishes the activity. Otherwise the screen stays open with the text
                    // intact.
                    if (tBaseBean.isSuc()) {
                        EventBus.getDefault().post(new Event.PlanRefreshCommentEvent());
                        ToastUtils.showShort("你的评论月食已经收到啦");
                        PlanCommentAct.this.finish();
                    }
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        et.addTextChangedListener(cTextWatcher);
        // Each time the text changes, the callback receives the length. It updates the button
        // background and the counter, e.g. 12 characters shows "12/400".
        cTextWatcher.setBack(size -> {
            setNextBtn(size);
            tvNum.setText(String.format("%s/400", size));
        });
        et.setOnTouchListener((view, motionEvent) -> {
            // Acting only on ACTION_UP brings up the keyboard once the tap finishes. Returning
            // false lets the EditText still handle the touch itself.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                CUtils.showKeyboard(et);
                CUtils.setFocusable(et);
            }

            return false;
        });

        star1.setOnClickListener(view -> {
            setStarUI(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        star2.setOnClickListener(view -> {
            setStarUI(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        star3.setOnClickListener(view -> {
            setStarUI(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        star4.setOnClickListener(view -> {
            setStarUI(4);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        star5.setOnClickListener(view -> {
            setStarUI(5);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setStarUI(int index) {

        // Disposes every pending star timer, then clears the list in onComplete. fromIterable
        // completes after its last item, so an empty list is simply cleared.
        Observable.fromIterable(disposables).subscribe(new SimpleObserver<Disposable>() {

            @Override
            public void onNext(Disposable disposable) {
                disposable.dispose();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                disposables.clear();
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // Every star is reset to the empty image and every Lottie view is made visible. The switch
        // then hides the views above the chosen index.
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
        // Example: index 3 sets score "3", hides lot4 and lot5, and plays lot1, lot2 and lot3 at
        // 100, 200 and 300 ms. An index outside 1–5 matches no case, so the score and hint stay
        // unchanged and no animation starts.
        switch (index) {
            case 1:
                score = "1";
                tvHint.setText("非常不满意");
                lot2.setVisibility(View.INVISIBLE);
                lot3.setVisibility(View.INVISIBLE);
                lot4.setVisibility(View.INVISIBLE);
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                break;
            case 2:
                score = "2";
                tvHint.setText("不满意");
                lot3.setVisibility(View.INVISIBLE);
                lot4.setVisibility(View.INVISIBLE);
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                starAnim(200, lot2);
                break;
            case 3:
                score = "3";
                tvHint.setText("一般");
                lot4.setVisibility(View.INVISIBLE);
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                starAnim(200, lot2);
                starAnim(300, lot3);
                break;
            case 4:
                score = "4";
                tvHint.setText("较为满意");
                lot5.setVisibility(View.INVISIBLE);
                starAnim(100, lot1);
                starAnim(200, lot2);
                starAnim(300, lot3);
                starAnim(400, lot4);
                break;
            case 5:
                score = "5";
                tvHint.setText("非常满意");
                starAnim(100, lot1);
                starAnim(200, lot2);
                starAnim(300, lot3);
                starAnim(400, lot4);
                starAnim(500, lot5);
                break;
        }
    }

    /**
     * Plays one star's animation after the given delay. Subscribing adds the timer's Disposable to
     * disposables so the next setStarUI call can cancel it first.
     */
    private void starAnim(long delay, LottieAnimationView lot) {

        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver<Long>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Observable.timer emits a single value once the delay has passed, so the
                        // animation starts exactly once per call.
                        lot.playAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void setFontImage(AppCompatImageView star) {
        ImageLoader.load(cxt, R.mipmap.unstar, star);
    }

    private void setFontImageSel(AppCompatImageView star) {
        ImageLoader.load(cxt, R.mipmap.star, star);
    }

    /**
     * Uses the same 5-character threshold as the submit check, so the button look matches whether
     * a submit would be accepted.
     */
    private void setNextBtn(int size) {
        if (size < 5) {
            btnOK.setBg(R.drawable.rect_r_ebecf0);
        } else {
            btnOK.setBg(R.drawable.rect_r_ffffff);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


}
