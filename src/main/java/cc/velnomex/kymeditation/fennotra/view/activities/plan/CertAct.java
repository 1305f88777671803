/*
 * Shows a practice completion certificate with the user's nickname, the date and the plan title,
 * and lets the user save it, share it in two ways, or post it to the community. initData reads
 * intent extras into fields, and initView then uses those fields to fill the texts and fit the
 * layout to the screen. A tap records the requested action in type and starts a permission-gated
 * capture of the sv scroll view. The capture result comes back later as a SavePicSuccessEvent, and
 * onSavePicSuccessEvent uses type to pick the share, toast or community step.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.entity.bean.plan.Cert;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertAct extends CBaseAct {
    @BindView(R.id.bg)
    AppCompatImageView bg;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivSave)
    ImageView ivSave;
    @BindView(R.id.ivCommunity)
    ImageView ivCommunity;
    @BindView(R.id.ivWXC)
    ImageView ivWXC;
    @BindView(R.id.ivWX)
    ImageView ivWX;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    private PhotoUtils photoUtils;
    private String planId;
    private String title;
    private String id;
    private int type;
    /**
     * Action codes stored in type, which onSavePicSuccessEvent switches on; since type starts at
     * 0, it equals PYQ until a tap sets it.
     */
    private final int PYQ = 0;
    private final int SAVE = 1;
    private final int COMMUNITY = 2;
    private final int WX = 3;
    private boolean isPlanCalendarAct = false;
    /**
     * Certificate data for the case where the screen is not opened from history, read from the
     * Parcelable extra.
     */
    private CalendarDateBean.ResultBean.ListBean.CertBean certBean;
    /**
     * True for a mini day: the subtitle leaves out the day count and the camp certificate
     * analytics are skipped.
     */
    private boolean mIsMini;
    private final PlanModel planModel = new PlanModel();
    /**
     * When true, initView takes its data from the CERT_DATA extra instead of certBean.
     */
    boolean mFromHistory;

    @Override
    protected void initView() {
        traToolbarWhiteTxt("");
        photoUtils = new PhotoUtils();

        ImageLoader.load(act, R.mipmap.bg_cert, bg);
        // mFromHistory, certBean and mIsMini are filled by initData, so initData must have run
        // before this method.
        if (mFromHistory) {
            Cert cert = (Cert) getIntent().getSerializableExtra("CERT_DATA");
            // Multiplying by 1000L makes the product a long millisecond value; for example,
            // 1700000000 becomes 1700000000000 before it is formatted as yyyy.MM.dd.
            tvDate.setText(TimeUtil.getTimeString(cert.getDate() * 1000L, "yyyy.MM.dd"));
            tvName.setText(CUtils.getUser().getNickname());
            // The subtitle inserts the plan title and the sub-plan count into the format string.
            tvSub.setText(String.format("完成了「%s」%s天练习", cert.getPlan_title(), cert.getSub_plan_count()));
        } else {
            tvDate.setText(TimeUtil.getTimeString(certBean.getDate() * 1000L, "yyyy.MM.dd"));
            tvName.setText(CUtils.getUser().getNickname());
            tvSub.setText(String.format("完成了「%s」%s天练习", certBean.getPlan_title(), certBean.getSub_plan_count()));
            // For a mini day, the text set just above is replaced with one that leaves out the
            // count.
            if (mIsMini) {
                tvSub.setText("完成了「" + certBean.getPlan_title() + "」练习");
            }
        }
        // These calls come before the getMeasuredHeight reads below, which return 0 for a view
        // that has not been measured.
        MeasureUtil.getHeight(ll);
        MeasureUtil.getHeight(rlBottom);
        MeasureUtil.getHeight(sv);

        int svHeight = sv.getMeasuredHeight();
        int rlHeight = rlBottom.getMeasuredHeight();

        //屏幕高度
        int h = CUtils.getScreenHeight(this);
        int PX60 = this.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        // Resizing happens only when the screen is taller than ll plus 60dp. For example, with h
        // 2000, ll 1500 and PX60 180, 2000 > 1680, so ll becomes svHeight + rlHeight tall and
        // centred, and rl becomes 1820 tall; otherwise the layout's own sizes are kept.
        if (h > ll.getMeasuredHeight() + PX60) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , svHeight + rlHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ll.setLayoutParams(layoutParams);
            ll.setGravity(Gravity.CENTER);
            rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h - PX60));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All extras are read here; a missing boolean defaults to false, and a missing string or
        // parcelable to null.
        certBean = getIntent().getParcelableExtra("Parcelable");
        isPlanCalendarAct = getIntent().getBooleanExtra("isPlanCalendarAct", false);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        planId = getIntent().getStringExtra("planId");
        mIsMini = getIntent().getBooleanExtra("IS_MINI_DAY", false);
        mFromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
        // A mini day returns here, so the camp certificate view event is logged only for other
        // certificates.
        if (mIsMini) {
            return;
        }
        UMUtils.event(new RecordUtils.ViewPracticeCampCertificate(planId));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_cert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // CertAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivCommunity, R.id.ivSave, R.id.ivWX, R.id.ivWXC, R.id.llClose})
    public void onViewClicked(View view) {
        // Each save or share branch sets type before starting the capture, because the result
        // arrives later in onSavePicSuccessEvent, which reads type to decide what to do; a second
        // tap before that event changes which branch runs.
        switch (view.getId()) {
            case R.id.ivSave:
                type = SAVE;
                // Only the save action uses savePic; the three share actions use saveCachePic
                // instead.
                savePic();
                UMUtils.event(new RecordUtils.ClkPracticeCbtCertificateSave(planId, id));
                if (!mIsMini) {
                    UMUtils.event(new RecordUtils.ClkPracticeCampCertificate(planId, Records.PTShareButtonType.BaoCunTuPian));
                }
                break;
            case R.id.ivCommunity:
                type = COMMUNITY;
                saveCachePic();
                UMUtils.event(new RecordUtils.ClkPracticeCbtCertificateShareyueshi(planId, id));
                if (!mIsMini) {
                    UMUtils.event(new RecordUtils.ClkPracticeCampCertificate(planId, Records.PTShareButtonType.SheQu));
                }
                UMUtils.event(new RecordUtils.PlogSendEntranceClick(Records.PTPlogSendEntranceInPage.FenXiangZhiSheQu, CutilsKt.getNavStr(Records.PTCommunityPage.GeRenZhuYe)));
                break;
            case R.id.ivWXC:
                type = PYQ;
                saveCachePic();
                record();
                if (!mIsMini) {
                    UMUtils.event(new RecordUtils.ClkPracticeCampCertificate(planId, Records.PTShareButtonType.PengYouQuan));
                }
                break;
            case R.id.ivWX:
                type = WX;
                saveCachePic();
                record();
                if (!mIsMini) {
                    UMUtils.event(new RecordUtils.ClkPracticeCampCertificate(planId, Records.PTShareButtonType.WeiXin));
                }
                break;
            case R.id.llClose:
                // Close sets no type and captures nothing.
                finish();
                break;
        }
    }

    private void record() {
        UMUtils.event(new RecordUtils.ClkPracticeCbtCertificateSharewechat(planId, id));
    }

    /**
     * The capture runs only in the grant callback, so if permission is refused nothing is saved,
     * although type has already been set.
     */
    private void savePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // The sv scroll view is what gets captured, and success is reported as an event
                // rather than a return value.
                CUtils.savePic(false, act, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }

    /**
     * Same flow as savePic, but it calls CUtils.saveCachePic for the image that is handed on to
     * sharing or posting.
     */
    private void saveCachePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.saveCachePic(false, act, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so the toast and the activity start below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        // Null events and events whose tag is anything other than 19 are ignored.
        if (event == null || event.getTag() != 19) {
            return;
        }
        String path = event.path;
        switch (type) {
            case PYQ:
                // Both share branches report the share through planModel and then share the image;
                // they differ only in the boolean passed to onShareImage, which is true for PYQ
                // and false for WX.
                planModel.userPlanShare(planId, 2);
                UMUtils.onEvent(this, UMParams.v1_clk_certificate_sharewechat);
                ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, true, path);
                break;
            case SAVE:
                UMUtils.onEvent(this, UMParams.v1_clk_certificate_save);
                // The toast shows the path relative to external storage; for example, with a root
                // of /storage/emulated/0, the path /storage/emulated/0/Pictures/a.jpg is shown as
                // Pictures/a.jpg.
                ToastUtils.showShort("图片已保存至" + path.replace(Environment.getExternalStorageDirectory().getPath() + "/", ""));
                break;
            case WX:
                planModel.userPlanShare(planId, 2);
                UMUtils.onEvent(this, UMParams.v1_clk_certificate_sharewechat);
                ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, false, path);
                break;
            case COMMUNITY:
                planModel.userPlanShare(planId, 2);
                UMUtils.onEvent(this, UMParams.v1_clk_certificate_shareyueshi);
                // Hands the captured image to AddDynamicAct; in these extras, id is sent as
                // subjectId and planId as id.
                Intent intent = new Intent(act, AddDynamicAct.class);
                intent.putExtra(Params.IMAGE, path);
                intent.putExtra("addType", 3);
                intent.putExtra("subjectId", id);
                intent.putExtra("name", title);
                intent.putExtra("id", planId);
                intent.putExtra("isAddPlan", true);
                ToActUtils.toAct(act, intent);
                break;
        }
    }
}
