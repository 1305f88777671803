/*
 * Collects a tea-party evaluation and submits it through the presenter: five star ratings, a
 * yes/no buy-again choice and optional text capped at 300 characters by the counter. initView
 * reads the order and party ids from the bundle, labels the five star rows from mTitles by index,
 * and wires the toolbar, radio group and character counter. onClickSava checks that every rating
 * and the buy-again choice are set, then calls presnenter.saveEva. On a true result, onSaveEva
 * opens the detail screen with the same two ids and closes this one. onGetTopPageInfo either opens
 * the topic screen for the party or just finishes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyTopicActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.teaparty.IPartyEvaView;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaSaveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyTopPageInfoBean;
import cc.velnomex.kymeditation.fennotra.presenter.teaparty.TeapartyEvaPresent;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.base.SimpleAct;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.widget.EvaluateStarView;
import cc.velnomex.kymeditation.fennotra.widgets.CountNumTextView;
import cc.velnomex.kymeditation.fennotra.widgets.common.CommonToolBar;
import cc.velnomex.kymeditation.fennotra.widgets.common.OnParentViewClickListener;

import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.velnomex.bridge.router.Must;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TeaPartyEvaluateActivity extends SimpleAct<IPartyEvaView, TeapartyEvaPresent> implements IPartyEvaView {
    @BindView(R.id.common_toolbar)
    public CommonToolBar      mCommonToolBar;
    @BindView(R.id.eva_one)
    public EvaluateStarView   mScore1;
    @BindView(R.id.eva_two)
    public EvaluateStarView   mScore2;
    @BindView(R.id.eva_three)
    public EvaluateStarView   mScore3;
    @BindView(R.id.eva_four)
    public EvaluateStarView   mScore4;
    @BindView(R.id.eva_five)
    public EvaluateStarView   mScore5;
    @BindView(R.id.radiogroup)
    public RadioGroup         mRadioGroup;
    @BindView(R.id.eva_content)
    public EditText           mContent;
    @BindView(R.id.countnum_textview)
    public CountNumTextView   mNumTextView;
    /**
     * Titles are applied to mScoreList by index, so this array must not be longer than the five
     * rows added in initView, or get(i) throws.
     */
    private final String[]    mTitles      = {"整体感受", "本场主题满意度", "对主持人满意度", "本场讨论氛围满意度", "本场总体时长满意度"};
    private final List<EvaluateStarView> mScoreList        = new ArrayList<>();
    /**
     * Buy-again state: -1 means nothing chosen yet, 1 means yes and 0 means no; onClickSava
     * refuses to submit while it is negative.
     */
    private       int         buyAgain     = -1;
    @Must(paramKey = "TEAPARTY_ORDER_ID")
    private       String      mOrderId;
    @Must(paramKey = "teaparty_id")
    private       String      mPartyId;

    @Override
    protected void initView(final Bundle bundle) {
        // Values in a non-null bundle replace the fields; a missing key becomes an empty string,
        // which the Integer.parseInt calls in onClickSava cannot parse.
        if(bundle != null) {
            mOrderId = bundle.getString("TEAPARTY_ORDER_ID", "");
            mPartyId = bundle.getString("teaparty_id", "");
        }
        StatusBarUtil.darkMode(this);
        // The counter's limit is set before any text arrives, so afterTextChanged always reports
        // against 300.
        mNumTextView.setMaxTextNum(300);
        mCommonToolBar.addLeftIcon(R.mipmap.ic_back_black);
        mCommonToolBar.addCenterText("评价");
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
        // The order of these adds must match mTitles, so mScore1 gets the first title, mScore2 the
        // second, and so on.
        mScoreList.add(mScore1);
        mScoreList.add(mScore2);
        mScoreList.add(mScore3);
        mScoreList.add(mScore4);
        mScoreList.add(mScore5);
        for (int i = 0; i < mTitles.length; i++) {
            mScoreList.get(i).setTitle(mTitles[i]);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id, such as -1 when the group is cleared, leaves buyAgain at
                // its previous value.
                if (checkedId == R.id.radio_yes) {
                    buyAgain = 1;
                } else if (checkedId == R.id.radio_no) {
                    buyAgain = 0;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
            }
        });
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the full text's length in UTF-16 chars, recomputed after every edit
                // rather than adjusted by a delta.
                int count = s.toString().length();
                mNumTextView.setCurrentNum(count);
            }
        });

        //埋点
        UMUtils.event(new RecordUtils.ViewTeaCallEvalu(mPartyId));
        // Both analytics events carry the same party id, read after the bundle step above.
        UMUtils.event(new RecordUtils.V3ViewTeaCallEvalu(mPartyId));
    }

    @Override
    protected TeapartyEvaPresent createPresenter() {
        return new TeapartyEvaPresent();
    }

    @Override
    public void onGetEvaDetail(final EvaDetailBean evaDetailBean) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_tea_paety_evaluate;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSaveEva(final EvaSaveBean evaSaveBean) {

        // A false result keeps the screen open and shows no message, so the user can submit again.
        if(!evaSaveBean.isResult()) return;
        CommonToastUtils.showToast(getApplicationContext(), "提交成功");

        // 跳转到评价详情
        Intent intent = new Intent(this, TeaPartyEvaDetailActivity.class);
        intent.putExtra("TEAPARTY_ORDER_ID", mOrderId);
        intent.putExtra("teaparty_id", mPartyId);
        ToActUtils.toAct(this, intent);
        finish();
    }

    public void onClickSava(View view) {
        String content = mContent.getText().toString();
        int oneNum = mScore1.getSelectorNum();
        int twoNum = mScore2.getSelectorNum();
        int threeNum = mScore3.getSelectorNum();
        int fourNum = mScore4.getSelectorNum();
        int fiveNum = mScore5.getSelectorNum();

        // A star row reports 0 until its first star is selected; for example, ratings 4, 5, 3, 0,
        // 5 show the toast and send no request.
        if (oneNum == 0 || twoNum == 0 || threeNum == 0 ||
                fourNum == 0 || fiveNum == 0 || buyAgain < 0) {
            CommonToastUtils.showToast(this, "请填写所有选项后再提交哦");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        // Both ids must be decimal integer strings; an empty or non-numeric id makes parseInt
        // throw NumberFormatException before anything is sent.
        final int orderId = Integer.parseInt(mOrderId);
        final int partyId = Integer.parseInt(mPartyId);

        // The content is sent even when empty; onSaveEva is this view's handler for a save result.
        presnenter.saveEva(orderId, partyId, oneNum, twoNum, threeNum, fourNum, fiveNum, buyAgain, content, getTaskListener());
    }

    @Override
    public void onGetTopPageInfo(final TeaPartyTopPageInfoBean bean) {

        // A null result or an empty list closes the screen without navigating; otherwise the topic
        // screen opens with the party id under the "id" key.
        if(bean.getResult() == null) {
            finish();
            return;
        }

        List<TeaPartyTopPageInfoBean.ResultBean.ListBean> list = bean.getResult().getList();
        if(list == null || list.isEmpty()) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, TeaPartyTopicActivity.class);
        intent.putExtra("id", mPartyId);
        ToActUtils.toAct(this, intent);
        finish();

    }
}
