/*
 * Runs voice matching. It asks the presenter to start a match, then dials or answers a
 * RongCallClient audio call with the matched user and opens CallAct once the other side joins.
 * Shared flags drive the flow: isLoading while matching, isDialing once an outgoing call has
 * started, isCalling and isCalled after the peer joins, and mTargetId for the current peer.
 * matchLoading sets a 15 s timeout that reports a failure and resets the flags if no call
 * connected. EventBus handlers on the main thread update the same flags, and incoming calls are
 * answered after 4 s only if the match button was pressed.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IMatchVoiceView;
import cc.velnomex.kymeditation.fennotra.model.bean.VoiceInfoBean;
import cc.velnomex.kymeditation.fennotra.presenter.MatchVoicePre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import com.blankj.utilcode.constant.PermissionConstants;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MatchVoiceAct extends CBaseActivity<IMatchVoiceView, MatchVoicePre> implements IMatchVoiceView {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    /**
     * Taken from the intent extra "id"; passed to the presenter and sent again with a successful
     * match.
     */
    private String id;
    /**
     * The current peer; null means no peer yet, and the timeout uses that emptiness to decide
     * whether to report failure code 1.
     */
    private String mTargetId;
    /**
     * Time spent matching, worked out from beginTime when a peer is known and sent with the
     * success report.
     */
    private String matchTime;
    /**
     * Reused list for startCall; it is cleared and refilled with only the current target each
     * time.
     */
    private ArrayList userIds;
    private boolean isCalling = false;
    private boolean isLoading = false;
    private boolean isDialing = false;
    /**
     * Milliseconds when matching started; loadingEnd sets it back to 0.
     */
    private long beginTime = 0L;
    private boolean isFst = true;//是否是第一次进入
    /**
     * Set only by the match button; incoming calls received while it is false are rejected.
     */
    private boolean isMatchClick = false;// 是否是匹配按钮 触发
    private boolean isCalled = false;// 是否已接通，接通后超时不再提示匹配失败

    @Override
    protected MatchVoicePre createPresenter() {
        return new MatchVoicePre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_match_voice;
    }

    @Override
    protected void initView() {
        tvTitle.setText("语音聊天");
        StatusBarUtil.immersive(this, 0, 0.0F);
        StatusBarUtil.translucentStatus(this);
        fl.setPadding(0, CUtils.getStatusBarHeight(MatchVoiceAct.this), 0, 0);
        ImageLoader.load(this, R.mipmap.martch_bg, ivBg);
        ImageLoader.load(this, R.drawable.svg_back_ffffff, ivLeft);
        ImageLoader.load(cxt, R.mipmap.moon1, ivLoading);
        // The back arrow goes through onBackPressed, so a pending call is hung up just as with the
        // system back key.
        llLeft.setOnClickListener(v -> onBackPressed());
        // Announces MatchVoiceCallEnd when the screen is built, before any match has started.
        EventBus.getDefault().post(new Event.MatchVoiceCallEnd());
    }

    @Override
    public void setUI(VoiceInfoBean.ResultBean data) {
        CUtils.setTxt(tvTime, "匹配开放时间：" + data.getBegin_at() + "～" + data.getEnd_at());
        // For example, left_match_count 3 and match_count 5 show "语音匹配 3/5".
        tvChange.setText("语音匹配 " + data.getLeft_match_count() + "/" + data.getMatch_count());
    }

    @Override
    public void matchLoading() {
        // Starts a new round: the timestamp is recorded, dialing is allowed again and any previous
        // peer is forgotten.
        beginTime = System.currentTimeMillis();
        isDialing = false;
        isLoading = true;
        mTargetId = null;
        ImageLoader.load(this, R.raw.moon, ivLoading);
        // Timeout 15000 ms after the request; it does nothing if the screen is closing.
        ivLoading.postDelayed(() -> {
            if (isDestroyed() || isFinishing()) return;
            // The peer has already joined, so the flags stay as they are and only isCalled is
            // cleared.
            if (isCalling) {
                isCalled = false;
                return;
            }
            try {
                // No peer was ever matched: any call is hung up and the presenter is told the
                // match failed with code 1.
                if (TextUtils.isEmpty(mTargetId)) {
                    RongCallClient.getInstance().hangUpCall();
                    presnenter.matchVoiceFailed(CUtils.getUserId(), 1);
                }
                loadingEnd();
                // The toast and reset happen unless a join was recorded this round, for example a
                // call that connected and ended before the 15 s mark (onCallEndEvent clears
                // isCalling but not isCalled).
                if (!isCalled && !isCalling) {
                    mTargetId = null;
                    isLoading = false;
                    isCalling = false;
                    ToastUtils.showShort("啊哦，对面的小伙伴似乎走丢了。重新匹配试试吧～");
                }
                // Cleared so the next round starts without a recorded join.
                isCalled = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 15000);
        // The timer is set before the request, so the 15 s covers the request as well as the wait
        // for a peer.
        presnenter.toMatch();//调接口 - 开始匹配
    }

    /**
     * 匹配结束，重置加载状态
     */
    private void loadingEnd() {
        // Leaves mTargetId and isDialing alone; only the loading state and the loader image are
        // reset.
        beginTime = 0L;
        isLoading = false;
        ImageLoader.load(this, R.mipmap.moon1, ivLoading);
    }

    /**
     * 结束通话
     */
    private void endCall() {
        // Copied first because whenMatchFailed clears mTargetId, and the hang-up below still needs
        // the peer's id.
        String targetId = mTargetId;
        // Ending before the peer joined counts as a failed match and is reported with code 2.
        if (!isCalling) {
            whenMatchFailed();
        }
        // The microphone is muted before the call is dropped.
        RongCallClient.getInstance().setEnableLocalAudio(false);
        RongCallClient.getInstance().hangUpCall(targetId);
        loadingEnd();
    }

    /**
     * 匹配失败，上报并提示
     */
    private void whenMatchFailed() {
        mTargetId = null;
        isLoading = false;
        isCalling = false;
        presnenter.matchVoiceFailed(CUtils.getUserId(), 2);
        ToastUtils.showShort("啊哦，对面的小伙伴似乎走丢了。重新匹配试试吧～");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void toPermission() {
        // On Android M and later the microphone group is requested at runtime with code 19, the
        // same code as the @AfterPermissionGranted annotation on preRecordAudio; older versions
        // grant at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PermissionConstants.getPermissions("android.permission-group.MICROPHONE"), 19);
        } else {
            preRecordAudio();
        }
    }

    @AfterPermissionGranted(19)
    public void preRecordAudio() {
        // tvTime holds the opening-hours line written by setUI, and the presenter receives it as
        // text when the match starts.
        if (EasyPermissions.hasPermissions(this, presnenter.getPermission().permissions)) {
            presnenter.matchClick(tvTime.getText().toString());
        } else {
            // Without the permission, EasyPermissions shows this rationale and asks again with
            // code 19.
            EasyPermissions.requestPermissions(this, "语音聊天需要麦克风权限",
                    19, presnenter.getPermission().permissions);
        }
    }

    /**
     * 接收到匹配到的用户，发起语音通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceMatchUserEvent(Event.VoiceMatchUser event) {
        if (event == null) {
            return;
        }
        // Tag 47: the matched peer is recorded and the time since beginTime is stored before
        // dialing.
        if (event.getTag() == 47) {
            mTargetId = event.id;
            matchTime = CUtils.getMatchTime(beginTime);
            toVoiceMatch();
        }
    }

    /**
     * 通话结束，重置状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEndEvent(Event.CallEnd event) {
        if (event == null || event.getTag() != 50) {
            return;
        }
        // Tag 50 clears both flags, which lets the tvChange button start a new match again.
        isCalling = false;
        isLoading = false;
    }

    private void toVoiceMatch() {
        if (isDestroyed() || isFinishing()) {// 当前页已经被销毁，或正在销毁
            RongCallClient.getInstance().hangUpCall(mTargetId);
            return;
        }
        // Dials at most once per round (matchLoading resets isDialing) and only while still
        // loading, so a peer that arrives after the timeout is not called.
        if (!isDialing && isLoading) {
            isDialing = true;
            if (userIds == null) {
                userIds = new ArrayList();
            }
            userIds.clear();
            userIds.add(mTargetId);
            // One-to-one audio call to the matched user; mTargetId is also passed as the final
            // argument.
            RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, mTargetId, userIds, null, RongCallCommon.CallMediaType.AUDIO, mTargetId);
        }
    }

    /**
     * 接受到对方已经通话结束的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchVoiceDisconnectedEvent(Event.MatchVoiceDisconnected event) {
        // A disconnect that arrives while still matching is ignored.
        if (event == null || event.getTag() != 54 || isLoading) {
            return;
        }
        if (mTargetId != null) {
            // endCall reports a failure if the peer never joined; the flags are cleared afterwards
            // either way.
            endCall();
            isCalling = false;
            isLoading = false;
            mTargetId = null;
        }
    }

    /**
     * 获取对方的接听状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserJoinedEvent(Event.UserJoined event) {
        // Tag 53: the peer has answered.
        if (event == null || event.getTag() != 53) return;

        if (isDestroyed() || isFinishing()) {
            RongCallClient.getInstance().hangUpCall(mTargetId);
            return;
        }
        // Repeated join events for a call already in progress are ignored.
        if (isCalling) return;// 已在通话中

        JLog.d("对方接听" + mTargetId);
        isCalling = true;
        isCalled = true;
        // Speakerphone is turned off before CallAct takes over the call.
        RongCallClient.getInstance().setEnableSpeakerphone(false);//关闭扬声器
        ToActUtils.toAct(this, CallAct.class, mTargetId);
        // Success is reported with the peer, the matching time worked out earlier and the intent
        // id.
        presnenter.matchVoiceSuccess(mTargetId, matchTime, id);
        ImageLoader.load(cxt, R.mipmap.moon1, ivLoading);
        isLoading = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // The presenter gets the id before onResume asks it for data.
        presnenter.setData(id);
    }

    @Override
    protected void initListener() {
        tvChange.setOnClickListener(v -> {
            // Taps are ignored while matching or in a call; this path skips the permission check
            // that preRecordAudio does.
            if (isLoading || isCalling) return;
            isMatchClick = true;
            presnenter.matchClick(tvTime.getText().toString());
        });

        // The listener is set through a static method for all of RongCallClient, so onDestroy
        // clears it to stop later calls from reaching this activity.
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession callSession) {
                // The caller becomes the current target before the check; a rejected caller is
                // cleared again below.
                mTargetId = callSession.getTargetId();
                if (!isMatchClick) {
                    // 如果发现不是自己点击的匹配触发，就挂断电话
                    RongCallClient.getInstance().hangUpCall(mTargetId);
                    mTargetId = null;
                    isMatchClick = false;
                    return;
                }
                matchTime = CUtils.getMatchTime(beginTime);
                // 延迟后仍在匹配中则自动接听
                ivLoading.postDelayed(() -> {
                    if (isLoading) {
                        RongCallClient.getInstance().acceptCall(mTargetId);//主动接听
                        isLoading = false;
                    }
                }, 4000);
            }

            @Override
            public void onCheckPermission(RongCallSession callSession) {
                // preRecordAudio starts a new match through the presenter if the permission is
                // already granted, and otherwise asks for it.
                preRecordAudio();
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume calls getData(true), and every later resume calls getData(false).
        if (isFst) presnenter.getData(true);
        else presnenter.getData(false);
        isFst = false;
        // The match button is enabled only while the stored "targetInfo" string is empty.
        if (TextUtils.isEmpty(SPreferencesUtils.getString("targetInfo"))) {
            tvChange.setEnabled(true);
        } else {// 存在 targetInfo 时不能匹配
            tvChange.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Hangs up only while still matching with a known peer; the microphone is muted first.
        if (isLoading && !TextUtils.isEmpty(mTargetId)) {
            RongCallClient.getInstance().setEnableLocalAudio(false);
            RongCallClient.getInstance().hangUpCall(mTargetId);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the listener set in initListener before the activity is destroyed.
        RongCallClient.setReceivedCallListener(null);
        super.onDestroy();
    }

}
