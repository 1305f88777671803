/*
 * Shows the signed-in user's company membership. loadData fetches it with UserModel.companyMine,
 * fills in the name and validity dates, and turns the vip bitmask into visible benefit rows and
 * stored membership flags. initView clears those four flags first, so only bits present in the
 * latest response are set again. About 200 ms after the data arrives, the header background is
 * sized to the top block, and setStatus chooses the status badge and places it. The bottom button
 * opens CompanyLoginAct.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.company;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanyInfoBean;
import cc.velnomex.kymeditation.fennotra.presenter.CompanyLoginPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CCompanyView;

import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CompanyInfoAct extends CBaseAct {

    @BindView(R.id.iv)
    AppCompatImageView iv;
    @BindView(R.id.ivStatus)
    AppCompatImageView ivStatus;
    @BindView(R.id.vMeditation)
    CCompanyView vMeditation;
    @BindView(R.id.vEdit)
    CCompanyView vEdit;
    @BindView(R.id.vExercise)
    CCompanyView vExercise;
    @BindView(R.id.vChat)
    CCompanyView vChat;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    private final UserModel userModel = new UserModel();

    /**
     * Badge width and height in pixels, read once in initView and used by setStatus in the delayed
     * callback.
     */
    private int dp70;

    @Override
    protected int bindLayout() {
        return R.layout.act_company_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        cToolbar.initWhiteHead("企业用户");
        ImageLoader.load(act, R.mipmap.company_info_bg, iv);
        dp70 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_70);
        // Cleared here so that a response without a given bit, or a failed request, leaves that
        // membership flag unset.
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_PLAN);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_MED);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_TEST);
        SPUtils.INSTANCE.clear(Params.IS_COMPANY_MEMBER_CHAT);
        // The top padding equals the status bar height, so the button row sits below it.
        llBtn.setPadding(0,CUtils.getStatusBarHeight(this),0,0);
    }

    @Override
    protected CompanyLoginPre createPresenter() {
        return new CompanyLoginPre(this, this);
    }

    @Override
    protected void initListener() {

        tvBtn.setOnClickListener(view -> {
            ToActUtils.toAct(act, CompanyLoginAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void loadData() {
        userModel.companyMine().subscribe(new NetObserver<CompanyInfoBean>(this, false) {
            @Override
            public void onComplete(CompanyInfoBean companyInfoBean) {
                super.onComplete(companyInfoBean);

                // A null bean or a null result leaves the screen as it is.
                if (companyInfoBean != null) {
                    CompanyInfoBean.ResultBean result = companyInfoBean.getResult();
                    if (result == null) {
                        return;
                    }
                    tvName.setText(result.getName());
                    // Begin and end times arrive in seconds and are multiplied by 1000 for
                    // millisecond formatting; the long literal makes the product a long.
                    tvTime.setText(String.format("有效期：%s-%s", TimeUtil.getTimeString(result.getBtime() * 1000L,
                            "yyyy.MM.dd"), TimeUtil.getTimeString(result.getEtime() * 1000L, "yyyy.MM.dd")));
                    CompanyInfoBean.ResultBean.VipDataBean vipDataBean = result.getVip_data();
                    if (vipDataBean != null) {
                        int consult_month_count = vipDataBean.getConsult_month_count();
                        int words_limit = vipDataBean.getWords_limit();
                        // A zero limit is shown as 500. For example, words_limit 0 with
                        // consult_month_count 4 yields text containing 4 and 500.
                        if (words_limit == 0) {
                            words_limit = 500;
                        }
                        // Only the text set here lasts; vChat's visibility is decided again below
                        // by bit 8.
                        vChat.setVisibility(View.VISIBLE);
                        vChat.setStr(String.format("免费聊愈 %s次/月/%s字", consult_month_count, words_limit));
                    }
                    MeasureUtil.getMeasuredHeight(llTop);
                    // The 200 ms delay gives layout time to run before llTop's measured height
                    // sizes the background and positions the badge.
                    llTop.postDelayed(() -> {
                        iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                llTop.getMeasuredHeight()));
                        if (result.getStatus() != 1) {
                            ImageLoader.load(CompanyInfoAct.this.act, R.mipmap.shi_xiao, ivStatus);
                        }
                        // The expiry check runs second, so an expired membership shows the guo_qi
                        // image even when its status is also not 1.
                        long etime = result.getEtime() * 1000L;
                        // For example, etime 1000 s becomes 1,000,000 ms, which lies before the
                        // current time, so the membership counts as expired.
                        if (etime - System.currentTimeMillis() < 0) {
                            ImageLoader.load(CompanyInfoAct.this.act, R.mipmap.guo_qi, ivStatus);
                        }
                        setStatus();
                    }, 200);

                    int vip = result.getVip();
                    // All four rows start hidden; each bit of vip then shows one row and sets its
                    // flag. For vip 5 (binary 101), bits 1 and 4 show vMeditation and vExercise,
                    // while vEdit and vChat stay hidden.
                    vMeditation.setVisibility(View.GONE);
                    vEdit.setVisibility(View.GONE);
                    vExercise.setVisibility(View.GONE);
                    vChat.setVisibility(View.GONE);
                    if ((vip & 1) == 1) {
                        vMeditation.setVisibility(View.VISIBLE);
                        SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_MED,
                                true);
                    }
                    if ((vip & 2) == 2) {
                        vEdit.setVisibility(View.VISIBLE);
                        SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_PLAN,
                                true);
                    }
                    if ((vip & 4) == 4) {
                        vExercise.setVisibility(View.VISIBLE);
                        SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_TEST,
                                true);
                    }

                    if ((vip & 8) == 8) {
                        vChat.setVisibility(View.VISIBLE);
                        SPUtils.INSTANCE.putBoolean(Params.IS_COMPANY_MEMBER_CHAT,
                                true);
                    }
                }
            }
        });
    }

    /**
     * Shows the bottom button and pins the 70 dp square badge to the right edge. Its top sits 31
     * dp above the bottom of the measured top block, so the badge overlaps that block's lower
     * edge.
     */
    private void setStatus() {
        tvBtn.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dp70, dp70);
        layoutParams.rightMargin = cxt.getResources().getDimensionPixelSize(R.dimen.dp_3);
        layoutParams.topMargin = llTop.getMeasuredHeight() - cxt.getResources().getDimensionPixelSize(R.dimen.dp_31);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivStatus.setLayoutParams(layoutParams);
    }
}
