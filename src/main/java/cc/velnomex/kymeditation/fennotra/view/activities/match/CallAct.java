/*
 * Runs the call screen from data the caller puts in the intent: the partner's id, name, avatar and
 * vip, the topic title and text, and the question list. initData also restores the speaker and
 * mute flags from per-user preferences, initView applies them, and every toggle writes them back.
 * loadData asks CallPre for the partner's profile, which comes back through setUI to refresh the
 * name, the avatar and the follow label. Two EventBus events drive the screen: one redraws the
 * call time, and the other ends the call. toCallEnd is the single way on to CallEndAct, whether
 * the user hangs up or the line drops.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.commom.bean.VipBean;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.iview.ICallView;
import cc.velnomex.kymeditation.fennotra.model.bean.OfficialTemplateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.presenter.CallPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.community.UserDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import com.dd.ShadowLayout;

import io.rong.calllib.RongCallClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The voice call of a match: both users, the ice-breaking topic and questions, mute, speaker,
 * minimize to the float window and hang up. The call time is the "timeCall" count that the home
 * screen ticks once a second. When the call ends, on either side, CallEndAct follows.
 */
public class CallAct extends CBaseActivity<ICallView, CallPre> implements ICallView {

    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.ivMinimize)
    ImageView ivMinimize;
    @BindView(R.id.llMinimize)
    LinearLayout llMinimize;
    @BindView(R.id.ivUser1)
    CHeaderView ivUser1;
    @BindView(R.id.tvUser1)
    TextView tvUser1;
    @BindView(R.id.ivUser2)
    CHeaderView ivUser2;
    @BindView(R.id.tvUser2)
    TextView tvUser2;
    @BindView(R.id.ivMute)
    ImageView ivMute;
    @BindView(R.id.llMute)
    LinearLayout llMute;
    @BindView(R.id.ivEnd)
    ImageView ivEnd;
    @BindView(R.id.ivLoudspeaker)
    ImageView ivLoudspeaker;
    @BindView(R.id.llLoudspeaker)
    LinearLayout llLoudspeaker;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPoBingTitle)
    TextView tvPoBingTitle;
    @BindView(R.id.tvPoBingSub)
    TextView tvPoBingSub;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rlCheckQuestion)
    RelativeLayout rlCheckQuestion;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivBlue)
    AppCompatImageView ivBlue;
    @BindView(R.id.ivYellow)
    AppCompatImageView ivYellow;
    @BindView(R.id.ivPink)
    AppCompatImageView ivPink;
    @BindView(R.id.rvQuestion)
    MRecyclerView rvQuestion;
    @BindView(R.id.questionLine)
    View questionLine;
    @BindView(R.id.llBottomBtn)
    LinearLayout llBottomBtn;
    @BindView(R.id.tvMatch)
    TextView tvMatch;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.btnFollow)
    ShadowLayout btnFollow;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.llUser2)
    LinearLayout llUser2;
    @BindView(R.id.llTime)
    LinearLayout llTime;

    /**
     * Used for nameEllipsis; the other CUtils calls here are static.
     */
    private CUtils cUtils;
    /**
     * The partner's id from the "id" extra, used for the profile load, the report, the profile
     * link and CallEndAct.
     */
    private String userId;
    private String name;
    private String avatar;
    /**
     * vipIcon and vipLevel only build the partner's VipBean and are passed on to CallEndAct; the
     * level is 0 when the extra is absent.
     */
    private String vipIcon;
    private int vipLevel;
    private String title;
    private String content;
    private String subjectId;
    /**
     * From the "arr" extra; used for the question list and by minimum, but not passed to
     * CallEndAct.
     */
    private ArrayList<String> questions;
    /**
     * isSpeaker and isMute mirror Params.SPEAKER and Params.MUTE; after initData, only
     * setSpeakerphone and setMute change them.
     */
    private boolean isSpeaker;
    private boolean isMute;
    /**
     * Set once the call is over, so a late disconnect event does not open CallEndAct twice.
     */
    private boolean isEnd;

    @Override
    protected int bindLayout() {
        return R.layout.act_call;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        userId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        vipIcon = getIntent().getStringExtra("vipIcon");
        vipLevel = getIntent().getIntExtra("vipLevel", 0);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        subjectId = getIntent().getStringExtra("subjectId");
        questions = getIntent().getStringArrayListExtra("arr");
        // Back from the float window keeps the speaker and mute chosen before; a new call starts
        // with both cleared by the match screen.
        isSpeaker = SPreferencesUtils.getUserBoolean(Params.SPEAKER, false);
        isMute = SPreferencesUtils.getUserBoolean(Params.MUTE, false);
    }

    @Override
    protected void initView() {
        // Pushes the title row below the status bar, plus dp_10.
        rlTitle.setPadding(0, CUtils.getStatusBarHeight(this) +
                getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0);
        ImageLoader.load(cxt, R.mipmap.video_pink, ivPink);
        ImageLoader.load(cxt, R.mipmap.video_blue, ivBlue);
        ImageLoader.load(cxt, R.mipmap.video_yellow, ivYellow);
        // The bottom buttons stay hidden on this screen; nothing here shows them.
        llBottomBtn.setVisibility(View.GONE);

        // User 1 is whoever CUtils.getUser returns, the same user whose profile opens on a tap of
        // ivUser1; user 2 is the partner from the extras.
        PubUser user = CUtils.getUser();
        ivUser1.setData(user.getAvatar(), user.getVip());
        tvUser1.setText(cUtils.nameEllipsis(user.getNickname()));
        setUser2UI();

        tvPoBingTitle.setText(title);
        // With name N, the text "talk to xxx" becomes "talk to N"; with no name the text is kept
        // as it is, and with no text null is set.
        tvPoBingSub.setText(content == null || name == null ? content : content.replace("xxx", name));
        // Shows the stored seconds at once instead of waiting for the next TimeStart event.
        tvTime.setText(KYTimeUtils.secToTime(SPreferencesUtils.getInteger("timeCall", 0)));

        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_call_question;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv, mList.get(position));
            }
        };
        rvQuestion.setAdapter(adapter);
        adapter.replaceList(questions);
        // The line above the questions shows only when the list has at least one question.
        questionLine.setVisibility(CollectionUtil.isEmpty(questions) ? View.GONE : View.VISIBLE);
        // The question panel starts hidden; tvHint toggles it.
        rlCheckQuestion.setVisibility(View.GONE);

        // Re-applies the restored flags to the call client and the presenter, so presnenter must
        // already exist when initView runs.
        setSpeakerphone(isSpeaker);
        setMute(isMute);
    }

    private void setUser2UI() {
        VipBean vipBean = new VipBean();
        vipBean.setIcon(vipIcon);
        vipBean.setLevel(vipLevel);
        ivUser2.setData(avatar, vipBean);
        tvUser2.setText(cUtils.nameEllipsis(name));
    }

    @Override
    protected void loadData() {
        presnenter.getData(userId);
    }

    @Override
    protected void initListener() {
        // The follow request is left to the presenter; the label changes only through followedUI
        // or unFollowUI.
        btnFollow.setOnClickListener(view -> presnenter.setFollow());
    }

    @Override
    protected CallPre createPresenter() {
        return new CallPre(this, this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.tvReport, R.id.llMinimize, R.id.ivUser1, R.id.tvUser1, R.id.ivUser2, R.id.tvUser2,
            R.id.llMute, R.id.ivEnd, R.id.llLoudspeaker, R.id.tvHint})
    public void onViewClicked(View view) {
        // When shake.check returns true for the view's id, the click is dropped.
        if (shake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvReport:
                ActivityBridge.toReportActivity(act, userId, 4);
                break;
            case R.id.llMinimize:
                minimum();
                break;
            case R.id.ivUser1:
            case R.id.tvUser1:
                ToActUtils.toAct(act, UserDetailAct.class, CUtils.getUser().getId() + "");
                break;
            case R.id.ivUser2:
            case R.id.tvUser2:
                ToActUtils.toAct(act, UserDetailAct.class, userId);
                break;
            case R.id.llMute:
                setMute(!isMute);
                break;
            case R.id.llLoudspeaker:
                setSpeakerphone(!isSpeaker);
                break;
            case R.id.ivEnd:
                // Hangs up first, then goes to CallEndAct at once without waiting for a disconnect
                // event.
                RongCallClient.getInstance().hangUpCall();
                toCallEnd();
                break;
            case R.id.tvHint:
                rlCheckQuestion.setVisibility(rlCheckQuestion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Writes one flag to the preference, the call client and the presenter, in that order; used
     * both for the restore in initView and for each tap.
     */
    private void setSpeakerphone(boolean bool) {
        isSpeaker = bool;
        SPreferencesUtils.putUserBoolean(Params.SPEAKER, bool);
        RongCallClient.getInstance().setEnableSpeakerphone(bool);
        presnenter.setSpeakerphone(bool);
    }

    /**
     * The flag is inverted for audio: muting (true) turns local audio off (false), and unmuting
     * turns it back on.
     */
    private void setMute(boolean bool) {
        isMute = bool;
        SPreferencesUtils.putUserBoolean(Params.MUTE, bool);
        RongCallClient.getInstance().setEnableLocalAudio(!bool);
        presnenter.setLocalAudio(!bool);
    }

    /**
     * The call goes on behind the float window, which brings this screen back with the same data.
     */
    private void minimum() {
        // Joins five partner fields with commas in a fixed order; for example, id 12, name N,
        // avatar a, icon i and level 3 give "12,N,a,i,3", and a null field is joined as the text
        // null.
        String targetInfo = userId + "," + name + "," + avatar + "," + vipIcon + "," + vipLevel;
        presnenter.minimum(targetInfo, title, content, subjectId, questions);
    }

    private void toCallEnd() {
        if (isEnd) {
            return;
        }
        isEnd = true;
        // CallEnd is posted before CallEndAct starts and this screen finishes.
        EventBus.getDefault().post(new Event.CallEnd());
        // Carries the partner and topic extras on to CallEndAct; the question list is not among
        // them.
        Intent intent = new Intent(act, CallEndAct.class);
        intent.putExtra("id", userId);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        intent.putExtra("vipIcon", vipIcon);
        intent.putExtra("vipLevel", vipLevel);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("subjectId", subjectId);
        ToActUtils.toAct(act, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen; it minimizes, just as llMinimize does.
        minimum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeStartEvent(Event.TimeStart event) {
        // Only events tagged 49 redraw the time from "timeCall"; other tags and null events are
        // ignored.
        if (event == null || event.getTag() != 49) return;
        tvTime.setText(KYTimeUtils.secToTime(SPreferencesUtils.getInteger("timeCall", 0)));
    }

    /**
     * The other side hung up or the line dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallDisconnectedEvent(Event.CallDisconnected event) {
        // Only a CallDisconnected event tagged 52 goes on to toCallEnd.
        if (event == null || event.getTag() != 52) return;
        toCallEnd();
    }

    @Override
    public void setUI(UserHomeBean.ResultBean resultBean) {
        // The profile's name and avatar replace those from the extras, while the vip icon and
        // level from the extras stay; the topic text is rebuilt with the new name.
        name = resultBean.getNickname();
        avatar = resultBean.getAvatar();
        setUser2UI();
        tvPoBingSub.setText(content == null || name == null ? content : content.replace("xxx", name));
        if (resultBean.isFollowed()) {
            followedUI();
        } else {
            unFollowUI();
        }
    }

    /**
     * The questions come with the call (the "arr" extra); the template is not asked for here.
     */
    @Override
    public void setQuestionListUI(OfficialTemplateBean.ResultBean resultBean) {
    }

    @Override
    public void openSpeakerphoneUI() {
        // ivLoudspeaker is selected while the speaker is on.
        ivLoudspeaker.setSelected(true);
    }

    @Override
    public void closeSpeakerphoneUI() {
        ivLoudspeaker.setSelected(false);
    }

    /**
     * ivMute is selected while muted: turning audio on clears it, and turning audio off sets it.
     */
    @Override
    public void openLocalAudioUI() {
        ivMute.setSelected(false);
    }

    @Override
    public void closeLocalAudioUI() {
        ivMute.setSelected(true);
    }

    @Override
    public void followedUI() {
        tvFollow.setText("已关注");
    }

    @Override
    public void unFollowUI() {
        tvFollow.setText("关注");
    }
}
