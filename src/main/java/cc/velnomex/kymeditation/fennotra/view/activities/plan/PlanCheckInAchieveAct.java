/*
 * Shows the screen for finishing a plan: the user's avatar, name and today's date, then the plan
 * title, day number, target hint and summary. initView draws the header, initData reads the
 * celebrate data from the launching intent, and loadData fills the plan texts from it. Save and
 * share both capture the scroll view through CUtils.savePic, and the result comes back as a
 * SavePicSuccessEvent. The isShare flag, set before each capture, decides whether that event opens
 * AddMomentActivity with the image path or shows a toast. A SendFinish event with tag 26 closes
 * this screen and PlanCheckInAct.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.community.AddMomentActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.MGson;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 完成计划成就页
 */
public class PlanCheckInAchieveAct extends CBaseAct {

    /**
     * Package-private so the generated binding class can assign these fields.
     */
    @BindView(R.id.tvFinish)
    BLTextView tvFinish;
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
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.tvPlanSub)
    TextView tvPlanSub;
    @BindView(R.id.llSavePic)
    LinearLayout llSavePic;
    @BindView(R.id.tvSave)
    BLTextView tvSave;
    @BindView(R.id.llShare)
    BLLinearLayout llShare;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Set in initData and read in loadData, so initData must run first.
     */
    private PlanFinishBean.ResultBean.CelebrateBean celebrateBean;
    private PhotoUtils photoUtils;
    private String strSummary;
    /**
     * Ordered Monday first to match Joda's getDayOfWeek, which runs from 1 for Monday to 7 for
     * Sunday.
     */
    private final String[] weeks = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /**
     * Written by the share and save clicks just before capture, and read when the save-success
     * event arrives.
     */
    private boolean isShare = false;

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_check_in_achieve;
    }

    @Override
    protected void initView() {
        // Applies notch-aware parameters to the root layout before the status bar is made
        // immersive and translucent.
        StatusBarUtil.setNotchParams(rl, this);

        StatusBarUtil.immersive(this, 0, 0f);
        StatusBarUtil.translucentStatus(this);

        ivHeader.setData(CUtils.getAvatar(), CUtils.getVip(), CUtils.getAvatarFrame());
        tvName.setText(CUtils.getUser().getNickname());
        LocalDate date = LocalDate.now();
        // Concatenating with "" turns the day into text; for example, the 5th shows as "5".
        tvDay.setText(date.getDayOfMonth() + "");
        // Year and month are joined with a dot and the month is not padded, so month 3 prints as
        // ".3".
        tvYear.setText(date.getYear() + "." + date.getMonthOfYear());
        // Subtracts 1 to index the zero-based array, so Sunday (7) gives index 6, the last entry.
        tvWeek.setText(weeks[date.getDayOfWeek() - 1]);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        photoUtils = new PhotoUtils();
        // Clears any stored picture path before this screen can save a new image.
        SPreferencesUtils.putString("picPath", "");
        // Comes as a Parcelable extra, or else as JSON under Params.QUERY (the /plan/celebrate route).
        celebrateBean = getIntent().getParcelableExtra("Parcelable");
        if (celebrateBean == null) {
            celebrateBean = MGson.getGson().fromJson(getIntent().getStringExtra(Params.QUERY), PlanFinishBean.ResultBean.CelebrateBean.class);
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void loadData() {
        tvPlanName.setText(celebrateBean.getTitle());
        String subTitle = celebrateBean.getSub_plan_title();
        // The bean's index is zero-based, so index 6 is shown as day 7.
        int day = celebrateBean.getIndex() + 1;
        // The separator and subtitle are appended only when the subtitle is non-empty; otherwise
        // the text ends in a trailing space after the day number.
        tvPlanSub.setText(String.format("Day%s %s", day, !TextUtils.isEmpty(subTitle) ? "｜" + subTitle : ""));
        String target = celebrateBean.getTarget_title();
        // Reuses the same day count in the hint, together with the target title.
        tvHint.setText(String.format("我已经连续%s天进行%s练习！", day, target));

        strSummary = celebrateBean.getDetail();
        tvSummary.setText(strSummary);
        // Hides the whole content block when detail is null or empty instead of showing an empty
        // summary.
        if (TextUtils.isEmpty(strSummary)) llContent.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        tvFinish.setOnClickListener(v -> finish());

        llShare.setOnClickListener(v -> {
            //  分享到社区
            isShare = true;
            // Sharing still saves the image first; the share happens only once the save-success
            // event arrives.
            savePic();
        });

        tvSave.setOnClickListener(v -> {
            isShare = false;
            savePic();
        });
    }

    private void savePic() {
        // Captures the scroll view sv, so content below the visible area is part of the capture
        // target.
        CUtils.savePic(false, this, photoUtils, sv, this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, because the lookups use the window's decor view and the
        // layout must be set by then.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        // Only tag 19 is handled; save events with other tags are ignored here.
        if (event != null && event.getTag() == 19) {
            String path = event.path;
            if (isShare) {
                Intent intent = new Intent(this, AddMomentActivity.class);
                // The saved file path goes to the moment editor under the "picPath" extra.
                intent.putExtra("picPath", path);
                ToActUtils.toAct(this, intent);
            } else
                ToastUtils.showShort("图片已保存至" + path);
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers this activity for the two @Subscribe handlers.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFinishEvent(Event.SendFinish event) {
        // Tag 26 closes both the check-in screen and this achievement screen through
        // ActivityManager.
        if (event != null && event.getTag() == 26) {
            ActivityManager.getInstance().finishActivity(PlanCheckInAct.class);
            ActivityManager.getInstance().finishActivity(PlanCheckInAchieveAct.class);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
