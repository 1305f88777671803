/*
 * Confirmation screen shown after a review is posted. It reads the "id" and "score" intent extras.
 * It shows one message when the score is "1" and another for any other value, including a missing
 * extra. It offers two buttons: one opens ChatCommentDetailAct for the same id and closes this
 * screen, and the other simply closes it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.noober.background.view.BLTextView;

/**
 * 评价成功
 */
public class ChatCommentSuccessAct extends CBaseAct{
    @BindView(R.id.tvCheck)
    BLTextView tvCheck;
    @BindView(R.id.tvBack)
    BLTextView tvBack;
    @BindView(R.id.ivSuc)
    ImageView ivSuc;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * The order id, passed on unchanged to the detail screen.
     */
    private String id;
    private String score;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("评价");
        ImageLoader.load(this, R.mipmap.evaluate_success, ivSuc);
        ImageLoader.load(this, R.drawable.svg_back_000102, ivBack);
        // score must already be filled from the intent. TextUtils.equals accepts null, so a
        // missing extra falls through to the general message.
        if(TextUtils.equals(score,"1")){
            tvSub.setText("很抱歉本次聊愈服务没有带给您好的体验，工作人员会在3个工作日内私信联系您给出解决办法，希望能提升您的感受，记得来月食APP查看哦~");
        }else {
            tvSub.setText("您的反馈我们已经收到，正在改进的路上～");
        }
        mToolbar.isShowToolbarLine(false);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        score = getIntent().getStringExtra("score");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_evaluation_success;
    }

    @OnClick({R.id.tvCheck,R.id.tvBack})
    public void onViewClicked(View view) {
        // Clicks that CUtils.isShake rejects for this view are ignored.
        if(CUtils.isShake(view,shake)){
            return;
        }
        switch (view.getId()){
            case R.id.tvCheck:
                // The id goes to the detail screen as its "id" input. finish() follows so that
                // going back from the detail skips this screen.
                ToActUtils.toAct(this, ChatCommentDetailAct.class,id);
                finish();
                break;
            case R.id.tvBack:
                finish();
                break;
            default:
                break;

        }
    }

}
