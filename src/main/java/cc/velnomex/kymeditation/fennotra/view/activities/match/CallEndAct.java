/*
 * Shows the screen after a call ends. It reads the other user's id, name, avatar, VIP data and a
 * topic's title, content and subjectId from the launching intent, draws the user's header and a
 * summary line with the stored call length highlighted, and offers follow, share, report, profile
 * and return-to-matching actions. initData fills the fields that initView and the listeners read,
 * so it must run before them. loadData and the follow button pass userId to the CallEndPre
 * presenter, and followedUI and unFollowUI are the ICallEndView callbacks that change the follow
 * button.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.commom.bean.VipBean;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.iview.ICallEndView;
import cc.velnomex.kymeditation.fennotra.presenter.CallEndPre;
import com.dalnotra.kotlin.utils.ActivityManager;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.UserDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.utils.KYTimeUtils;

import com.dd.ShadowLayout;

import org.greenrobot.eventbus.EventBus;

public class CallEndAct extends CBaseActivity<ICallEndView, CallEndPre> implements ICallEndView {

    @BindView(R.id.llMinimize)
    LinearLayout llMinimize;
    @BindView(R.id.ivMinimize)
    ImageView ivMinimize;
    @BindView(R.id.ivUser)
    CHeaderView ivUser;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.llBottomBtn)
    LinearLayout llBottomBtn;
    @BindView(R.id.ivBlue)
    AppCompatImageView ivBlue;
    @BindView(R.id.ivYellow)
    AppCompatImageView ivYellow;
    @BindView(R.id.ivPink)
    AppCompatImageView ivPink;
    @BindView(R.id.tvPoBingSub)
    TextView tvPoBingSub;
    @BindView(R.id.tvMatch)
    TextView tvMatch;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.btnFollow)
    ShadowLayout btnFollow;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReport)
    TextView tvReport;

    private CUtils cUtils;
    private String userId, name, avatar;
    private String vipIcon;
    private int vipLevel;
    private String title;
    private String content;
    private String subjectId;

    @Override
    protected int bindLayout() {
        return R.layout.act_call_end;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        // String extras come back null when absent, and vipLevel falls back to 0; userId is later
        // sent to the presenter and to the report and profile screens.
        userId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        vipIcon = getIntent().getStringExtra("vipIcon");
        vipLevel = getIntent().getIntExtra("vipLevel", 0);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        subjectId = getIntent().getStringExtra("subjectId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The top padding is the status bar height plus dp_10, so the title row sits below the
        // status bar rather than under it.
        rlTitle.setPadding(0, CUtils.getStatusBarHeight(this) +
                getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0);
        ImageLoader.load(cxt, R.mipmap.close_828897, ivMinimize);
        ImageLoader.load(cxt, R.mipmap.video_pink, ivPink);
        ImageLoader.load(cxt, R.mipmap.video_blue, ivBlue);
        ImageLoader.load(cxt, R.mipmap.video_yellow, ivYellow);

        // A VipBean is built from the two VIP extras so CHeaderView.setData can draw the avatar
        // with its VIP data.
        VipBean vipBean = new VipBean();
        vipBean.setIcon(vipIcon);
        vipBean.setLevel(vipLevel);
        ivUser.setData(avatar, vipBean);
        tvUser.setText(cUtils.nameEllipsis(name));

        tvTitle.setText(String.format("Hi~%s!", CUtils.getUser().getNickname()));
        // The call length comes from preference "timeCall", which is 0 if unset, and is formatted
        // by secToTime2.
        String time = KYTimeUtils.secToTime2(SPreferencesUtils.getInteger("timeCall", 0));
        String str = String.format("谢谢你和我一起分享了人生中最难忘的这%s。" +
                "我们还可以在月食中经常聊天哦～", time);
        SpannableString spanStr = new SpannableString(str);
        // The span starts at index 18 because the template has exactly 18 characters before %s,
        // and it covers time.length() characters; for a 5-character time it colours the range [18,
        // 23). Changing the template's prefix means moving this offset.
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(cxt, R.color.c3471B0)
        ), 18, 18 + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPoBingSub.setText(spanStr);
    }

    @Override
    protected void loadData() {
        // Requests the other user's home data by id once the screen is set up.
        presnenter.getUserHome(userId);
    }

    @Override
    protected void initListener() {
        ivMinimize.setOnClickListener(view -> finish());

        tvMatch.setOnClickListener(view -> {
            // Clears the CALLING flag and tells any open call screen to close, then posts
            // ToMatchEvent as sticky so a MatchAct that registers later still receives it.
            SPreferencesUtils.removeByKey("CALLING");
            EventBus.getDefault().post(new Event.CloseCallEvent());
            EventBus.getDefault().postSticky(new Event.ToMatchEvent());
            // MatchAct is started only when ActivityManager has none, so an existing instance is
            // reused rather than duplicated.
            if (!ActivityManager.getInstance().existAct(MatchAct.class)) {
                ToActUtils.toAct(this, MatchAct.class);
            }
            finish();
        });

        tvShare.setOnClickListener(view -> {
            Intent intent = new Intent(act, AddDynamicAct.class);
            intent.putExtra("addType", 1);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("title", title);
            // content and name must both be non-null here, because replace is called on content
            // and swaps its "xxx" placeholder for the other user's name.
            intent.putExtra("content", content.replace("xxx", name));
            ToActUtils.toAct(act, intent);
        });

        btnFollow.setOnClickListener(view -> {
            // Each tap sends a follow request until followedUI replaces this listener.
            presnenter.setFollow(userId);
        });
    }

    @Override
    public void followedUI() {
        setFollowUI(true);
    }

    @Override
    public void unFollowUI() {
        setFollowUI(false);
    }

    private void setFollowUI(boolean isFollow) {
        if (isFollow) {
            tvFollow.setText("已关注");
            // An empty listener replaces the follow request, so taps after a follow do nothing.
            btnFollow.setOnClickListener(view -> {
            });
            tvFollow.setBackgroundResource(R.drawable.rect_r4_edeef2);
        } else {
            // Only the label changes here; the listener and background are left as they were.
            tvFollow.setText("关注");
        }
    }

    @Override
    protected CallEndPre createPresenter() {
        return new CallEndPre(this, this);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * ivHeader has no field and is listed only so its clicks reach this method; it shares the
     * profile action with tvUser.
     */
    @OnClick({R.id.tvReport, R.id.ivHeader, R.id.tvUser})
    public void onViewClicked(View view) {
        // When shake.check returns true for the id, the click is dropped before any navigation.
        if (shake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvReport:
                ActivityBridge.toReportActivity(act, userId, 4,
                        3);
                break;
            case R.id.tvUser:
            case R.id.ivHeader:
                ToActUtils.toAct(act, UserDetailAct.class, userId);
                break;
        }
    }
}
