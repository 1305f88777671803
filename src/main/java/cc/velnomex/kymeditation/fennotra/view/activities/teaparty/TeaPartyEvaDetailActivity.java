/*
 * Shows one saved tea party review: the reviewer's avatar and nickname, five star ratings, whether
 * they would join again, the review text and its creation time. initView reads the order and party
 * ids and gives each star row its title. loadData parses both ids and asks the presenter for the
 * detail, and onGetEvaDetail fills every view from the result. The other two view callbacks are
 * left empty.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.teaparty.IPartyEvaView;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaSaveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyTopPageInfoBean;
import cc.velnomex.kymeditation.fennotra.presenter.teaparty.TeapartyEvaPresent;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.activities.base.SimpleAct;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.widget.EvaluteDetailStarView;
import cc.velnomex.kymeditation.fennotra.widgets.common.CommonToolBar;
import cc.velnomex.kymeditation.fennotra.widgets.common.OnParentViewClickListener;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.kotlin.ui.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情界面
 */
public class TeaPartyEvaDetailActivity extends SimpleAct<IPartyEvaView, TeapartyEvaPresent> implements IPartyEvaView {
    @BindView(R.id.common_toolbar)
    public CommonToolBar mCommonToolBar;
    @BindView(R.id.circle_img)
    public CircleImageView mCircleImageView;
    @BindView(R.id.text_nickname)
    public TextView mNickName;
    @BindView(R.id.eva_content)
    public TextView mContent;
    @BindView(R.id.score1)
    public EvaluteDetailStarView mScore1;
    @BindView(R.id.socre2)
    public EvaluteDetailStarView mScore2;
    @BindView(R.id.score3)
    public EvaluteDetailStarView mScore3;
    @BindView(R.id.score4)
    public EvaluteDetailStarView mScore4;
    @BindView(R.id.score5)
    public EvaluteDetailStarView mScore5;
    @BindView(R.id.tv_join_again)
    public TextView tvJoinAgain;

    @BindView(R.id.tv_create)
    public TextView createTime;

    /**
     * Holds the five star views in the same order as mTitles, so index i pairs a view with its
     * title.
     */
    private final List<EvaluteDetailStarView> mScoreList = new ArrayList<>();
    /**
     * Titles for overall feeling, theme, host, discussion atmosphere and overall duration, in
     * display order.
     */
    private final String[] mTitles = new String[]{"整体感受", "本场主题满意度", "对主持人满意度", "本场讨论氛围满意度", "本场总体时长满意度"};
    private String mOrderId;
    private String mPartyId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Missing keys become "", but a null bundle leaves both ids null.
            mOrderId = savedInstanceState.getString("TEAPARTY_ORDER_ID", "");
            mPartyId = savedInstanceState.getString("teaparty_id", "");
        }
        StatusBarUtil.darkMode(this);
        mCommonToolBar.addLeftIcon(R.mipmap.ic_back_black);
        mCommonToolBar.addCenterText("评价详情");
        mCommonToolBar.setCenterTextColor("#1a1a1a");
        mCommonToolBar.setOnParentViewClickListener(new OnParentViewClickListener() {
            @Override
            public void onLeftParentClick(View view) {
                finish();
            }

            @Override
            public void onCenterParentClick(View view) {

            }

            @Override
            public void onRightParentClick(View view) {

            }
        });

        // Order matters: the loop below pairs list positions with mTitles positions, and both hold
        // five entries.
        mScoreList.add(mScore1);
        mScoreList.add(mScore2);
        mScoreList.add(mScore3);
        mScoreList.add(mScore4);
        mScoreList.add(mScore5);
        for (int i = 0; i < mTitles.length; i++) {
            mScoreList.get(i).setTitle(mTitles[i]);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_tea_party_eva_detail;
    }

    @Override
    protected void loadData() {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric id, so
        // both ids must be numeric strings by this point.
        int partyId = Integer.parseInt(mPartyId);
        int orderId = Integer.parseInt(mOrderId);
        // The result comes back through onGetEvaDetail.
        presnenter.getEvaDetail(orderId, partyId, getTaskListener());
    }

    @Override
    protected TeapartyEvaPresent createPresenter() {
        return new TeapartyEvaPresent();
    }

    /**
     * Neither this callback nor onGetTopPageInfo changes the screen; only onGetEvaDetail does.
     */
    @Override
    public void onSaveEva(EvaSaveBean bean) {

    }

    @Override
    public void onGetTopPageInfo(TeaPartyTopPageInfoBean bean) {

    }

    @Override
    public void onGetEvaDetail(EvaDetailBean bean) {
        EvaDetailBean.ResultBean resultBean = bean.getResult();
        long score1 = resultBean.getScore1();
        long score2 = resultBean.getScore2();
        long score3 = resultBean.getScore3();
        long score4 = resultBean.getScore4();
        long score5 = resultBean.getScore5();
        // Scores arrive as long and are narrowed to int for the star views; a value such as 4
        // passes through unchanged.
        mScore1.setSelectorNum((int) score1);
        mScore2.setSelectorNum((int) score2);
        mScore3.setSelectorNum((int) score3);
        mScore4.setSelectorNum((int) score4);
        mScore5.setSelectorNum((int) score5);

        long similar_buy = resultBean.getSimilar_buy();
        // Only 0 means not willing to join again; any other value, including a negative one, shows
        // willing.
        if (similar_buy == 0) {
            tvJoinAgain.setText("不愿意");
        } else {
            tvJoinAgain.setText("愿意");
        }
        String content = resultBean.getContent();
        // A null content becomes "", so setText never receives null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        String created_at = resultBean.getCreated_at();

        // created_at is shown exactly as received, with no formatting.
        createTime.setText(created_at);

        mContent.setText(content);
        // The avatar and nickname both come from the nested user object.
        EvaDetailBean.ResultBean.UserBean user = resultBean.getUser();
        ImageLoader.load(this, user.getAvatar(), mCircleImageView);
        String nickname = user.getNickname();
        mNickName.setText(nickname);

    }
}
