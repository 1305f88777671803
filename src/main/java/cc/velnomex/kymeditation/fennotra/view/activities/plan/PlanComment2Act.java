/*
 * Lets the user write a reflection on a plan practice, using BaseCommentAct's text field and star
 * score. Intent extras supply the title ("name"), the plan id ("id"), the order id and the
 * IS_MINI_DAY flag, which picks the analytics events fired on view, submit, star click and exit.
 * toComment stores a PlanCommentBody in a field, and commentCreate sends it. On success,
 * commentCreate posts PlanRefreshCommentEvent on EventBus, shows a toast and closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.body.PlanCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.base.BaseCommentAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import org.greenrobot.eventbus.EventBus;

public class PlanComment2Act extends BaseCommentAct {
    private boolean mIsMini;

    @Override
    protected void initView() {
        super.initView();
        cToolbar.removeRightHeadViews();
        cToolbar.initNewHead("练习感悟");
        cToolbar.initBgColorHead(R.color.cffffff);
        tvTitle.setText(getIntent().getStringExtra("name"));
        // IS_MINI_DAY defaults to false, so a missing extra is treated as the non-mini case.
        mIsMini = getIntent().getBooleanExtra("IS_MINI_DAY", false);
        tvPracticeTips.setText("今天的练习感受怎么样？");

        if (!mIsMini) {
            UMUtils.event(new RecordUtils.V3ViewPsycCbtcampDetailComment(getIntent().getStringExtra("id"), null));
        } else {
            UMUtils.event(new RecordUtils.V3ViewPsycCbtDetailComment(getIntent().getStringExtra("id")));
        }
    }

    private final PlanModel planModel = new PlanModel();
    /**
     * Only toComment sets this, so commentCreate and sendTopic depend on a toComment call having
     * built it first.
     */
    private PlanCommentBody body;

    @Override
    public void toComment() {
        // A new body is built on each submit from the current text and score, so repeated taps
        // send the latest input.
        body = new PlanCommentBody();
        body.setComment(et.getText().toString());
        body.setPlan_id(getIntent().getStringExtra("id"));
        body.setScore(score);
        body.setOrder_id(getIntent().getStringExtra(Params.ORDER_ID));
        if (mIsMini) {
            UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailCommentSubmit(getIntent().getStringExtra("id")));
        } else {
            UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailCommentSubmit(getIntent().getStringExtra("id"), null));
        }

        String topic = getIntent().getStringExtra("id");

        commentCreate();
    }

    private void commentCreate() {
        planModel.commentCreate(body).subscribe(new NetObserver<BaseBean>(this) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                if (bean.isSuc()) {
                    // The event is posted before finishing so that other screens hear of the new
                    // comment; a failed response leaves this screen open.
                    EventBus.getDefault().post(new Event.PlanRefreshCommentEvent());
                    ToastUtils.showShort("你的评论月食已经收到啦");
                    finish();
                }
            }
        });
    }


    private final CommunityModel model = new CommunityModel();

    /**
     * Posts a topic and then creates the plan comment from the stored body; commentCreate runs on
     * any completion of the topic call, without the response being checked.
     */
    public void sendTopic(SendTopicBody body) {
        model.sendTopic(body)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver<SendTopicSuccessBean>(this) {
                    @Override
                    public void onComplete(SendTopicSuccessBean bean) {
                        super.onComplete(bean);
                        commentCreate();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The exit event is logged only in the non-mini case.
        if (!mIsMini) {
            UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailCommentBack(getIntent().getStringExtra("id"), null));
        }
        super.onDestroy();
    }

    @Override
    public void onClickStar(String starId) {
        // Star clicks are logged only in the mini case; the score read by toComment is not changed
        // here.
        if (mIsMini) {
            UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailCommentStars(getIntent().getStringExtra("id")));
        }
    }
}
