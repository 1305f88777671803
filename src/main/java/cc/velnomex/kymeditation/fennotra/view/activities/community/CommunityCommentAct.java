/*
 * Comment screen for a test result, built on BaseCommentAct's toolbar, text input, title and
 * score. initView replaces the inherited toolbar heads and sets the title from the name extra. On
 * submit, toComment builds an ExamCommentBody from the order id and exam id extras, the typed text
 * and the score, and commentCreate sends it through Model, showing a toast and closing the screen
 * when the response reports success. sendTopic posts a topic through CommunityModel and then runs
 * the same comment submission.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.body.ExamCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.activities.base.BaseCommentAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunityCommentAct extends BaseCommentAct {

    private ExamCommentBody body;
    private final Model model = new Model();


    @Override
    protected void initView() {
        super.initView();
        // The inherited toolbar heads are removed first so only the new head, background and right
        // button remain.
        cToolbar.removeLeftHeadViews();
        cToolbar.removeRightHeadViews();
        cToolbar.initNewHead("测试感悟");
        cToolbar.initBgColorHead(R.color.cffffff);
        // The right button's handler only records the click for analytics.
        cToolbar.addRightBtn(R.drawable.svg_question_line, view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvTitle.setText(getIntent().getStringExtra("name"));
        tvPracticeTips.setText("今天的测试感受怎么样？");
    }


    @Override
    public void toComment() {
        // A fresh body is built on each submit, so earlier text or score is not carried over.
        body = new ExamCommentBody();
        body.setOrder_id(getIntent().getStringExtra(Params.ORDER_ID));
        body.setExam_id(getIntent().getStringExtra("id"));
        body.setContent(et.getText().toString());
        body.setScore2(score);
        commentCreate();
        // The analytics event is sent right after the request starts and does not wait for its
        // result.
        UMUtils.event(
                new RecordUtils.V3ClkPsycTestDetailCommentSubmit(getIntent().getStringExtra("id"))
        );
    }

    private void commentCreate() {
        model.getExamComment(body).subscribe(new NetObserver<BaseBean>(this) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                // When isSuc is false the screen stays open with the input kept.
                if (bean.isSuc()) {
                    ToastUtils.showShort("提交成功");
                    CommunityCommentAct.this.finish();
                }

            }
        });
    }

    /**
     * Used only by sendTopic, separate from the Model used for the comment itself.
     */
    private final CommunityModel communityModel = new CommunityModel();

    public void sendTopic(SendTopicBody sendTopicBody) {
        communityModel.sendTopic(sendTopicBody).compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver<SendTopicSuccessBean>(this) {
                    @Override
                    public void onComplete(SendTopicSuccessBean bean) {
                        super.onComplete(bean);
                        // After the topic is posted, this resends the body last built by
                        // toComment.
                        commentCreate();
                    }
                });
    }


}
