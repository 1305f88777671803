/*
 * Shows a check-in card once a plan lesson is finished, and lets the user share or save it as a
 * picture. initData reads the finish result from the launching Intent, and loadData fills the card
 * with the card image, the user's avatar and nickname, today's date and the plan titles. The
 * finish button closes the exam and web screens, then either shows an achievement dialog when the
 * result carries a celebration or closes this screen. Share and save both capture the scroll view
 * after a permission grant. The isShare flag, set before the capture, is read when the
 * save-success event arrives: share opens AddDynamicAct with the image path, save shows a toast. A
 * separate finish event tagged 26 closes this and related plan screens.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.exams.ExamDetailActivity;
import cc.velnomex.kymeditation.business.exams.ExamDetailPlanPagerActivity;
import cc.velnomex.kymeditation.business.exams.WebExamActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.MGson;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.widgets.AchieveDialog;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 课程完成后的
 * 计划打卡页面
 * 包括 可能的勋章页面 和 分享页面
 * <p>
 */
public class PlanCheckInAct extends CBaseAct {
    @BindView(R.id.tvFinish)
    BLTextView tvFinish;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ivHeader)
    CHeaderView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvWeek)
    TextView tvWeek;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.tvPlanSub)
    TextView tvPlanSub;
    @BindView(R.id.llShare)
    BLLinearLayout llShare;
    @BindView(R.id.tvSave)
    BLTextView tvSave;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Created once in initData and passed to CUtils.savePic on every share or save.
     */
    private PhotoUtils photoUtils;
    /**
     * Read once in initData; its card and celebrate parts are cached in the next two fields.
     */
    private PlanFinishBean.ResultBean resultBean;
    private PlanFinishBean.ResultBean.CardBean cardBean;
    /**
     * When non-null, the finish tap shows the achievement dialog instead of closing this screen.
     */
    private PlanFinishBean.ResultBean.CelebrateBean celebrateBean;
    /**
     * Built on the first finish tap that has a celebration, then reused on later taps.
     */
    private AchieveDialog achieveDialog;

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_check_in;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setNotchParams(rl, this);
        StatusBarUtil.immersive(this, 0, 0);
        StatusBarUtil.translucentStatus(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        photoUtils = new PhotoUtils();
        // Resets the stored picPath entry before any save from this screen.
        SPreferencesUtils.putString("picPath", "");
        // Prefers a Parcelable result under the key "Parcelable"; if that is absent, it parses the
        // JSON string under Params.QUERY with the shared Gson.
        resultBean = getIntent().getParcelableExtra("Parcelable");
        if (resultBean == null) {
            resultBean = MGson.getGson().fromJson(getIntent().getStringExtra(Params.QUERY), PlanFinishBean.ResultBean.class);
        }
        // loadData relies on cardBean; celebrateBean may be null, which selects the plain finish
        // path.
        cardBean = resultBean.getCard();
        celebrateBean = resultBean.getCelebrate();
    }

    @Override
    protected void loadData() {
        ImageLoader.load(cxt, cardBean.getImage(), iv, 5);
        ivHeader.setData(CUtils.getAvatar(), CUtils.getVip(), CUtils.getAvatarFrame());
        tvName.setText(CUtils.getUser().getNickname());
        // The date fields show today's local date, not a date taken from the result.
        LocalDate now = LocalDate.now();
        tvDay.setText(now.getDayOfMonth() + "");
        // The month is not zero-padded, so March appears as the year followed by ".3".
        tvYear.setText(now.getYear() + "." + now.getMonthOfYear());
        // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives
        // indexes 0 to 6; Sunday, 7, picks the last entry.
        tvWeek.setText(weeks[now.getDayOfWeek() - 1]);
        tvPlanName.setText(String.format("「 %s 」", cardBean.getPlan_title()));
        String sub_plan_title = cardBean.getSub_plan_title();
        // With an empty sub title the second %s is empty and the text ends in a space; with type
        // "A" and sub title "B" it reads "A ｜B".
        tvPlanSub.setText(String.format("%s %s", resultBean.getApp_type_show(), (!TextUtils.isEmpty(sub_plan_title) ? "｜" + sub_plan_title : "")));
    }

    @Override
    protected void initListener() {
        tvFinish.setOnClickListener(view -> {
            // Closes the exam and web screens that led here before deciding how this screen ends.
            ActivityManager.getInstance().finishActivity(WebViewAct.class);
            ActivityManager.getInstance().finishActivity(ExamDetailActivity.class);
            ActivityManager.getInstance().finishActivity(WebExamActivity.class);
            ActivityManager.getInstance().finishActivity(ExamDetailPlanPagerActivity.class);
            if (celebrateBean != null) {
                if (achieveDialog == null) achieveDialog = new AchieveDialog(cxt);
                achieveDialog
                        .builder(this, celebrateBean.getCelebrate_title(), celebrateBean.getDetail())
                        .show();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        llShare.setOnClickListener(view -> {
            // isShare must be set before savePic, because the save completes later and
            // onSavePicSuccessEvent reads the flag to choose between share and save.
            isShare = true;
            savePic();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvSave.setOnClickListener(view -> {
            isShare = false;
            savePic();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void savePic() {
        // The capture runs only after the picture permission is granted; the request code is 0.
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // Captures the scroll view sv; the resulting path comes back in a
                // SavePicSuccessEvent rather than here.
                CUtils.savePic(false, PlanCheckInAct.this, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }

    /**
     * Names are listed Monday first to match Joda's day numbers 1 to 7.
     */
    private final String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /**
     * The last action chosen: true means share and false means save.
     */
    private boolean isShare = false;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PlanCheckInAct_ViewBinding; those fields stay null
        // until this call.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        if (event != null) {
            int eComeFrom = event.getTag();
            // Only events tagged 19 are handled here; all others are ignored.
            if (eComeFrom == 19) {
                String path = event.path;
                if (isShare) {
                    Intent intent = new Intent(this, AddDynamicAct.class);
                    intent.putExtra(Params.IMAGE, path);
                    ToActUtils.toAct(this, intent);
                } else {
                    // Removes the external storage root plus "/" so the toast shows a relative
                    // path; a path outside that root is shown in full.
                    ToastUtils.showShort("图片已保存至" + path.replace(Environment.getExternalStorageDirectory().getPath() + "/", ""));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean useEventBus() {
        // Returns true so that the @Subscribe handlers in this class can receive events.
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFinishEvent(Event.SendFinish event) {
        if (event != null) {
            int eComeFrom = event.getTag();
            // Only tag 26 acts; it closes the plan detail screen, this screen and the achievement
            // screen.
            if (eComeFrom == 26) {
                ActivityManager.getInstance().finishActivity(PlanDetailAct.class);
                ActivityManager.getInstance().finishActivity(PlanCheckInAct.class);
                ActivityManager.getInstance().finishActivity(PlanCheckInAchieveAct.class);
            }
        }
    }

}
