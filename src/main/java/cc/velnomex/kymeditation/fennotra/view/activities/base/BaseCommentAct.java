/*
 * A rating-and-comment screen for a plan: the user taps one of five stars, types a comment and
 * submits it to PlanModel.commentCreate. Star taps store the tapped view's tag in score and drive
 * setAnimView, which shows that many Lottie views, sets the matching hint text and plays the
 * animations in a staggered wave. initData reads the plan id from the intent. initView builds the
 * view lists and the text watcher, which initListener then wires up, so initView has to run before
 * initListener. A successful submit posts refresh events and finishes the activity, and onDestroy
 * tells the Flutter side to refresh its order list.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cc.velnomex.ky.flutter.FlutterNotification;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.PlanCommentBody;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论
 */
public abstract class BaseCommentAct extends CBaseAct implements View.OnClickListener {


    /**
     * The rating as the star's tag string; it starts at "5", each star tap overwrites it, and the
     * submit handler copies it into the request body.
     */
    public String score = "5";
    private String id;
    /**
     * Rebuilt on every valid submit and read by toComment, so a call to toComment before any
     * submit would send null.
     */
    private PlanCommentBody body;
    /**
     * Created in initView and attached in initListener; if initListener ran first, both the add
     * and setBack calls would hit null.
     */
    private CTextWatcher cTextWatcher;
    private final PlanModel planModel = new PlanModel();

    /**
     * Set by the sync checkbox listener: 0 while the box is checked, 1 when it is unchecked.
     */
    public int anonymous = 0;//是否匿名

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

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_practice_tips)
    public TextView tvPracticeTips;

    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.et)
    public EditText et;

    @BindView(R.id.cb_sync_community)
    public CheckBox cbSyncCommunity;


    /**
     * Both lists hold the views in star order, so index i belongs to star i+1.
     */
    private final ArrayList<LottieAnimationView> lottieViews = new ArrayList<>();
    private final ArrayList<AppCompatImageView> starLineViews = new ArrayList<>();
    /**
     * Indexed by the rating minus one, so rating 1 picks the first text and rating 5 the last.
     */
    private final String[] commentLevel = {"感觉很差劲", "不满意", "一般", "还不错", "非常满意"};
    /**
     * One slot per Lottie view, holding its last posted delayed play so the next startAnim call
     * can remove it before posting again.
     */
    private final Runnable[] runnables = new Runnable[5];


    @Override
    protected void initView() {
        // The analytics event is sent only when a plan id is already set.
        if (!TextUtils.isEmpty(id))
            UMUtils.onEvent(this, UMParams.v1_clk_planlist_plandetail_comment, UMUtils.getMap(UMParams.plan_id, id));

        cToolbar.initNewHead("练习感悟");
        cToolbar.initBgColorHead(R.color.cffffff);
        cToolbar.addRightBtn(R.drawable.svg_question_line, null);


        tvTitle.setText(getIntent().getStringExtra("name"));


        lottieViews.add(lot1);
        lottieViews.add(lot2);
        lottieViews.add(lot3);
        lottieViews.add(lot4);
        lottieViews.add(lot5);
        starLineViews.add(star1);
        starLineViews.add(star2);
        starLineViews.add(star3);
        starLineViews.add(star4);
        starLineViews.add(star5);
        // Draws the initial state from star5's tag, so the screen opens showing the top rating;
        // score keeps its default until a star is tapped.
        setAnimView(Integer.parseInt(star5.getTag().toString()));

        //设置输入监听
        cTextWatcher = new CTextWatcher();
    }

    //===============================星星动画==========================================================

    private void setAnimView(int position) {
        setLottieShowStatus(position);
        setCommentLevelContent(position);
        startAnim(position);
    }


    private void setLottieShowStatus(int position) {
        for (int i = 0; i < lottieViews.size(); i++) {
            // For position 3, indices 0 to 2 are visible and 3 and 4 are INVISIBLE, which keeps
            // their layout space.
            lottieViews.get(i).setVisibility(i < position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void setCommentLevelContent(int position) {
        // position must be 1 to 5; a tag of 0 or 6 would index outside the array and throw.
        tvHint.setText(commentLevel[position - 1]);
    }

    private void startAnim(int position) {
        for (int i = 0; i < lottieViews.size(); i++) {
            LottieAnimationView v = lottieViews.get(i);
            // Any running or pending play is stopped first, so a quick second tap never finishes
            // an older wave.
            if (v.isAnimating()) {
                v.cancelAnimation();
            }
            v.removeCallbacks(runnables[i]);
            if (i < position) {
                // The delay grows with the index, so rating 3 plays views at 100, 200 and 300 ms
                // and the wave runs left to right.
                v.postDelayed(getRunnable(i, v), (i + 1) * 100);
            }
        }
    }

    private Runnable getRunnable(int i, LottieAnimationView v) {
        // The runnable is stored before it is returned so that removeCallbacks can find it on the
        // next tap.
        runnables[i] = new Runnable() {
            @Override
            public void run() {
                v.playAnimation();
            }
        };
        return runnables[i];
    }

    //===============================星星动画==========================================================
    @Override
    protected void initListener() {

        // A checked box means "not anonymous" (0) and an unchecked box means anonymous (1).
        cbSyncCommunity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                anonymous = 0;
            } else {
                anonymous = 1;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        //添加输入监听
        et.addTextChangedListener(cTextWatcher);
        cTextWatcher.setBack(num -> {
            // Any text enables the button, and the counter shows the watcher's count, for example
            // 12 gives "12/200"; the 200 is only displayed here, not enforced.
            btnOK.setEnabled(num > 0);
            tvNum.setText(String.format("%s/200", num));
        });

        et.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                CUtils.showKeyboard(et);
                CUtils.setFocusable(et);
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it
            // normally after the keyboard is shown.
            return false;
        });

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        btnOK.setOnClickListener(view -> {
            // When shake.check reports true, the tap is dropped but still tracked, like every
            // other exit path of this handler.
            if (shake.check(view.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The enabled button allows one character, so this check is the real minimum: a
            // 3-character comment only shows the toast and sends nothing.
            if (et.getText().length() < 5) {
                ToastUtils.showShort("评价至少输入5个字哦~");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }


            // A new body is built on each submit, so the current score and text are taken at tap
            // time.
            body = new PlanCommentBody();
            body.setComment(et.getText().toString());
            body.setPlan_id(id);

            body.setScore(score);

            toComment();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.star1:
            case R.id.star2:
            case R.id.star3:
            case R.id.star4:
            case R.id.star5:
                // The same tag string becomes both score and the animation position, so each
                // star's tag must be a number from 1 to 5.
                score = v.getTag().toString();
                setAnimView(Integer.parseInt(v.getTag().toString()));
                // Subclass hook, called after score is updated and the animation has started.
                onClickStar(score);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //在子类实现
    public void onClickStar(String score) {

    }

    public void toComment() {

        planModel.commentCreate(body).subscribe(new NetObserver<BaseBean>(this) {
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
                // Only on success are the refresh and order-evaluated events posted and the screen
                // closed; otherwise it stays open with the user's text.
                if (baseBean.isSuc()) {
                    EventBus.getDefault().post(new Event.PlanRefreshCommentEvent());
                    ToastUtils.showShort("你的评论月食已经收到啦");
                    EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.OrderEvaluated());
                    finish();
                }

            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_base_comment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedState) {
        // The plan id comes from the "id" extra and is sent as plan_id on submit.
        id = getIntent().getStringExtra("id");
    }


    @Override
    protected void onDestroy() {
        // Flutter is notified before super.onDestroy, whether or not a comment was submitted.
        FlutterNotification.INSTANCE.postToFlutter("refreshOrderList", "");
        super.onDestroy();
    }
}
