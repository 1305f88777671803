/*
 * Submits a user's reflection and score for a meditation on a comment screen supplied by
 * BaseCommentAct, which provides the text box, score, title and toolbar used here. toComment
 * builds the request body from the typed text, the score and the intent's id and order id extras,
 * sends it and logs an analytics event. A successful reply posts a refresh event for comment
 * listeners, shows a toast and closes the screen. sendTopic first posts a community topic and then
 * sends the stored body.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.body.MeditationCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.base.BaseCommentAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 冥想感悟 - 评论 2 <br/>
 */
public class MeditationComment2Act extends BaseCommentAct {

    private final MeditationModel meditationModel = new MeditationModel();
    private final CommunityModel model = new CommunityModel();
    /**
     * Built by toComment and read by commentCreate, so it must be set before sendTopic's callback
     * runs.
     */
    private MeditationCommentBody body;

    @Override
    protected void initView() {
        super.initView();
        cToolbar.removeRightHeadViews();
        cToolbar.initNewHead("冥想感悟");
        cToolbar.initBgColorHead(R.color.cffffff);
        cToolbar.initBack(R.drawable.svg_close_1a1a1a);

        // The heading comes from the "name" extra.
        tvTitle.setText(getIntent().getStringExtra("name"));
        tvPracticeTips.setText("今天的冥想感觉怎么样～");
    }

    @Override
    public void toComment() {
        body = new MeditationCommentBody();
        body.setComment(et.getText().toString());
        // Integer.valueOf throws if the "id" extra is absent or not numeric.
        body.setSource_id(Integer.valueOf(getIntent().getStringExtra("id")));
        body.setScore(score);
        // getStringExtra returns null when the caller passed no order id.
        body.setOrder_id(getIntent().getStringExtra(Params.ORDER_ID));
        commentCreate();

        // The event is logged on every submit, before the server replies.
        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailCommentSubmit(getIntent().getStringExtra("id")));
    }

    private void commentCreate(){
        meditationModel.postMeditationStudy(body)
                .subscribe(new NetObserver<BaseBean>(this) {
                    @Override
                    public void onComplete(BaseBean body) {
                        super.onComplete(body);

                        // Only a successful reply closes the screen; otherwise it stays open with
                        // the text intact.
                        if (body.isSuc()) {
                            EventBus.getDefault().post(new Event.RefreshMeditationCommentEvent());
                            ToastUtils.showShort("你的感悟月食君已经收到啦！");
                            finish();
                        }
                    }
                });
    }

    /**
     * 发动态
     */
    public void sendTopic(SendTopicBody dicBody) {
        model.sendTopic(dicBody)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver<SendTopicSuccessBean>(this) {
                    @Override
                    public void onComplete(SendTopicSuccessBean body) {
                        super.onComplete(body);
                        commentCreate();
                    }
                });
    }

}
