/*
 * Runs two matching flows on one screen: a text-chat match and a timed voice match. The chat flow
 * fetches a recommended user and opens a chat once data has arrived and a one-shot moon animation
 * has played at least twice. The voice flow asks the presenter to start a match, waits for an
 * incoming RongCall call and then opens CallAct. Both flows poll shared flags (downFinish,
 * dataFail, videoMatchSuc, videoMatchOutTime, isLoading) from the animation's completion callback
 * instead of acting when a network or call event arrives. The info loaded by matchAlwaysInfo sets
 * the active time window; before it opens, a one-second countdown keeps the voice button disabled.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMatchFragmentView2;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchAlwaysInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchRecommendBean;
import cc.velnomex.kymeditation.fennotra.presenter.MatchFragmentPre2;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.MeasureUtil;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.Permission;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.TimeUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.match.CallAct;
import cc.velnomex.kymeditation.fennotra.widgets.CLabelDialog;
import com.blankj.utilcode.constant.PermissionConstants;
import cc.velnomex.kymeditation.rxs.observers.SimpleObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.haohaohu.autoscrolltextview.AutoScrollTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 匹配
 */
public class MatchFragment2 extends CBaseFragment<IMatchFragmentView2, MatchFragmentPre2> implements IMatchFragmentView2 {
    private CLabelDialog cLabelDialog;
    @BindView(R.id.bg)
    AppCompatImageView bg;
    @BindView(R.id.ivMoon)
    AppCompatImageView ivMoon;
    @BindView(R.id.tvPop)
    AutoScrollTextView tvPop;
    @BindView(R.id.ivRemindBg)
    ImageView ivRemindBg;
    @BindView(R.id.ivRemind)
    AppCompatImageView ivRemind;
    @BindView(R.id.llRemindBtn)
    LinearLayout llRemindBtn;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llToast)
    LinearLayout llToast;
    @BindView(R.id.rlRemind)
    RelativeLayout rlRemind;
    @BindView(R.id.lottieBg)
    LottieAnimationView lottieBg;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.ivQsu)
    ImageView ivQsu;
    @BindView(R.id.tvQsu)
    TextView tvQsu;
    @BindView(R.id.llQSu)
    LinearLayout llQSu;
    @BindView(R.id.ivMatch)
    ImageView ivMatch;
    @BindView(R.id.tvMatch)
    TextView tvMatch;
    @BindView(R.id.llMatch)
    LinearLayout llMatch;
    @BindView(R.id.rlPop)
    RelativeLayout rlPop;
    /**
     * Holds clickVideoMatch or clickCharMatch for the flow started last; each animation loop
     * checks it and stops when the other flow has been chosen.
     */
    private int typeClick;
    @BindView(R.id.ivMoonGif)
    AppCompatImageView ivMoonGif;
    @BindView(R.id.flAnim)
    FrameLayout flAnim;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llFrame)
    LinearLayout llFrame;
    private final int clickVideoMatch = 1;
    private final int clickCharMatch = 2;
    private CUtils cUtils;
    /**
     * Used only by toMatch() to request the recommended chat partner.
     */
    private MatchModel model = new MatchModel();
    private PubUser bean;
    private int leftCount;
    private int sumCount;
    private String userId;
    private int[] colors = new int[]{R.drawable.rect_r4_deb8aa, R.drawable.rect_r4_98c2cc, R.drawable.rect_r4_8893a9, R.drawable.rect_r4_bac5c1, R.drawable.rect_r4_d7c6ba};
    private int colorCount;
    private int posLast = -1;
    private String id;
    private String subjectId;
    private String title;
    private String content;
    /**
     * Set true only when the recommendation request completes; loadGif needs this plus at least
     * two animation passes before opening the chat.
     */
    private boolean downFinish = false;
    /**
     * Set on a failed recommendation request; the next animation pass then re-enables the buttons
     * and ends the loop.
     */
    private boolean dataFail = false;
    private int dp24;
    private int dp7;
    private int dp3;
    private int dp2;
    private int dp8;
    private int dp20;
    private Disposable timeDisposable;
    private ArrayList strings = new ArrayList();
    private List<String> toasts = new ArrayList();
    private LinearLayout.LayoutParams lllp;
    private ArrayList<String> questions = new ArrayList<>();
    private VipBean vipBean;
    /**
     * start and end bound the voice-match window in milliseconds, converted from the server's
     * seconds in getInfoData.
     */
    private long start;
    private long end;
    private ViewGroup.MarginLayoutParams vlp;
    /**
     * Counts animation passes in the chat flow; reset when the chat button is tapped and when a
     * chat is opened.
     */
    private int matchCount = 0;
    /**
     * True from the start of a voice match until endVideoMatchLoading or onDestroyView; toCall,
     * the 30 s timeout and the polling loop act only while it is set.
     */
    public boolean isLoading = false;
    private Disposable videoDisposable;
    private long beginTime = 0;
    /**
     * Raised 600 ms after an incoming call arrives and consumed by the next videoMatchLoading
     * pass.
     */
    private boolean videoMatchSuc = false;
    /**
     * Raised by the 30 s timer only while still loading; videoMatchLoading then hangs up and shows
     * the failure hint.
     */
    private boolean videoMatchOutTime = false;
    /**
     * Allows llQSu to be made clickable; getInfoData sets it inside the window and every countdown
     * tick clears it.
     */
    private boolean isVideoMatch = true;
    /**
     * Pending request to start a voice match once getInfoData has run; cleared there after use.
     */
    private boolean toMatch = false;
    private ArrayList userIds;
    private String mTargetId;
    private boolean isVoiceNotify;
    private String matchTime;
    private Permission permission;

    @Override
    protected void initView() {
        cUtils = new CUtils();
        ImageLoader.load(cxt, R.mipmap.bg_match, bg);
        ImageLoader.load(cxt, R.mipmap.ic_friend, ivQsu);
        ImageLoader.load(cxt, R.mipmap.ic_match, ivMatch);
        ImageLoader.load(cxt, R.mipmap.ic_yueshijun, ivHeader);
        ImageLoader.load(cxt, R.mipmap.moon1, ivMoon);
        ImageLoader.load(cxt, R.mipmap.pop_match, ivRemindBg);
        ImageLoader.load(cxt, R.drawable.svg_hook, ivRemind);
        lottieBg.setAnimation(R.raw.match_bg);
        tvHint.setVisibility(View.GONE);
        ivRemind.setVisibility(View.GONE);
        MeasureUtil.getHeight(llContent);
        // llContent is measured first so getMeasuredHeight is filled in; flAnim gets the rest of
        // the screen, e.g. a 2000 px screen and 600 px content leave 1400 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CUtils.getScreenHeight(cxt) - llContent.getMeasuredHeight());
        flAnim.setPadding(0, CUtils.getStatusBarHeight(cxt) + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_40), 0, 0);
        flAnim.setLayoutParams(params);
        // Stays disabled until getInfoData finds the current time inside the match window.
        llQSu.setClickable(false);
    }

    @Override
    protected void initData() {
        uMExposureName = UMParams.v1_pv_match_wating;
        // Five drawables, so colorCount is 5.
        colorCount = colors.length;
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        dp24 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        dp7 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_7);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp20 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        // Layout params are built once here from the pixel sizes read above.
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.leftMargin = dp2;
        lllp.rightMargin = dp2;
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp20);
        vlp.topMargin = dp2;
        vlp.bottomMargin = dp2;

        // The result arrives in getInfoData, which fills the tips, questions and time window.
        presnenter.matchAlwaysInfo();
    }

    @Override
    protected void initListener() {
        // The listener is set on RongCallClient itself, so incoming calls reach this fragment; the
        // call target is kept for accepting, hanging up and opening CallAct.
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession rongCallSession) {
                mTargetId = rongCallSession.getTargetId();
                MatchFragment2.this.setVideoMatchSuc();
            }

            @Override
            public void onCheckPermission(RongCallSession callSession) {
                preRecordAudio();
            }
        });
    }

    /**
     * Takes the match duration now from beginTime but raises the flag 600 ms later, so a later
     * animation pass accepts the call; it returns early once views are unbound.
     */
    public void setVideoMatchSuc() {
        if (llMatch == null) return;
        matchTime = CUtils.getMatchTime(beginTime);
        llMatch.postDelayed(() -> {
            videoMatchSuc = true;
        }, 600);
    }

    /**
     * Ignored during a chat match and outside a loading voice match. It resets speaker, microphone
     * and the stored speaker/mute choices, then opens CallAct with the target, the question list
     * and the share texts.
     */
    public void toCall() {
        if (typeClick == clickCharMatch) return;
        if (isLoading) {
            RongCallClient.getInstance().setEnableSpeakerphone(false);
            RongCallClient.getInstance().setEnableLocalAudio(true);
            tvHint.setVisibility(View.GONE);
            SPreferencesUtils.removeByUserKey(Params.SPEAKER);
            SPreferencesUtils.removeByUserKey(Params.MUTE);
            Intent intent = new Intent(getActivity(), CallAct.class);
            intent.putExtra("id", mTargetId);
            intent.putStringArrayListExtra("arr", questions);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            ToActUtils.toAct(getActivity(), intent);
            // Success is reported only when setVideoMatchSuc computed a match time.
            if (!TextUtils.isEmpty(matchTime)) {
                presnenter.matchVoiceSuccess(mTargetId, matchTime, id);
            }
            endVideoMatchLoading();
        }
    }

    /**
     * Reuses one list holding only the target id and starts a private audio call to it.
     */
    public void toVoiceMatch(String yueShiJunId) {
        mTargetId = yueShiJunId;
        if (userIds == null) {
            userIds = new ArrayList();
        }
        userIds.clear();
        userIds.add(yueShiJunId);
        RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, yueShiJunId, userIds , null, RongCallCommon.CallMediaType.AUDIO, yueShiJunId);
    }

    /**
     * Starts a voice match at once; when b is true, getInfoData starts another one after the next
     * info load and clears the flag.
     */
    public void setToMatch(boolean b) {
        toMatch = b;
        typeClick = clickVideoMatch;
        videoMatch();
    }

    public void setVideoMatchSuc(boolean b) {
        videoMatchSuc = b;
    }

    public String getmTargetId() {
        return mTargetId;
    }

    private void setVoiceNotifyUI(boolean b) {
        if (b) {
            ivRemind.setVisibility(View.VISIBLE);
            llFrame.setBackgroundResource(R.drawable.rect_r2_95b4e2_tra);
        } else {
            ivRemind.setVisibility(View.GONE);
            llFrame.setBackgroundResource(R.drawable.rect_r2_ffffff);
        }
    }

    @Override
    protected MatchFragmentPre2 createPresenter() {
        return new MatchFragmentPre2(getActivity(), this);
    }

    /**
     * Runs once per animation pass. It stops if views are gone or a voice match was chosen, and it
     * ends the loop on failure. Otherwise it opens the chat only when data has arrived and this is
     * pass two or later. Example: data arrives during pass 1, count is 1, so the animation
     * replays; at the end of pass 2, count is 2 and the chat opens.
     */
    private void loadGif() {
        ImageLoader.loadOneTimeGif(cxt, R.raw.moon2, ivMoonGif, () -> {
            if (tvHint == null) return;
            if (typeClick == clickVideoMatch) return;
            int count = ++matchCount;
            if (dataFail) {
                MatchFragment2.this.setClickable(true);
                return;
            }
            if (downFinish && count >= 2) {
                if (tvHint == null) return;
                matchCount = 0;
                if (lottieBg != null) {
                    lottieBg.pauseAnimation();
                    lottieBg.setVisibility(View.GONE);
                }
                MatchFragment2.this.setClickable(true);
                tvHint.setVisibility(View.GONE);
                // An empty text message is inserted for the matched user before the chat screen
                // opens with code 16.
                onSendTextMsg(userId, "");
                ChatHelper.getInstance().onSetMsgUnreadStatus(userId);
                UserCache.getInstance().onCacheMatchUsers(userId);
                ActivityBridge.matchToChatActivity(getActivity(), userId, 16);
            } else {
                loadGif();
            }
        });
    }

    /**
     * All three callbacks are empty, so the insert result is not acted on here.
     */
    public void onSendTextMsg(String id, String s) {
        LogUtils.e("发送消息 ： " + s);
        ChatHelper.getInstance().onInsertTextMsg(id, s, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onComplete(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(Message message) {
            }
        });
    }

    private void toMatch() {
        // Both flags are reset before the request so state from an earlier attempt cannot end the
        // new animation loop early.
        downFinish = false;
        dataFail = false;
        model.getMatchRecommend().subscribe(new NetObserver<MatchRecommendBean>(MatchFragment2.this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the flag and hint are set here; the next loadGif pass restores the buttons.
                dataFail = true;
                ToastUtils.showShort("匹配失败");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("阿哦，月食君暂时没找到小伙伴哦\n请再给月食君一次机会吧～");
            }

            @Override
            public void onComplete(MatchRecommendBean bean) {
                super.onComplete(bean);
                MatchFragment2.this.bean = bean.getResult();
                leftCount = MatchFragment2.this.bean.getLeft_match_count();
                sumCount = MatchFragment2.this.bean.getMatch_count();
                // The numeric id becomes the string used for the message, unread status, cache and
                // chat screen.
                userId = "" + MatchFragment2.this.bean.getId();
                vipBean = MatchFragment2.this.bean.getVip();
                downFinish = true;
            }
        });
    }

    /**
     * Replaces any running countdown. On each one-second tick it compares server-adjusted time
     * with the window. Inside the window it stops and reloads the info so getInfoData can enable
     * matching. Past the end it stops and keeps the voice button disabled. Otherwise it shows the
     * time left until start. The check here is strict: a tick exactly at start still takes the
     * countdown branch.
     */
    private void timer() {
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        Observable.interval(1, TimeUnit.SECONDS).compose(CUtils.schedulersTransformer).subscribe(new SimpleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                timeDisposable = d;
            }

            @Override
            public void onNext(Object o) {
                if (tvTime == null) return;
                long l = System.currentTimeMillis() + KYCache.getInstance().getTimeDiff();
                if (l > start && l < end) {
                    timeDisposable.dispose();
                    tvTime.setText("00 : 00 : 00");
                    rlRemind.setVisibility(View.GONE);
                    presnenter.matchAlwaysInfo();
                } else if (l >= end) {
                    timeDisposable.dispose();
                    tvTime.setText("00 : 00 : 00");
                    rlRemind.setVisibility(View.GONE);
                    llQSu.setClickable(false);
                } else {
                    rlRemind.setVisibility(View.VISIBLE);
                    tvTime.setText(TimeUtil.getTimeDifference(l, start));
                }
                // Runs on every tick, including the one that reloads info; getInfoData sets the
                // flag again when inside the window.
                isVideoMatch = false;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @OnClick({R.id.llRemindBtn, R.id.llQSu, R.id.llMatch})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped by CUtils.isShake.
        if (CUtils.isShake(view, shake)) return;
        switch (view.getId()) {
            case R.id.llQSu:
                typeClick = clickVideoMatch;
                // The first tap per user only clears the flag and posts ShowGongYueEvent; later
                // taps start the voice match.
                if (SPreferencesUtils.getUserBoolean(Params.yue_shi_gong_yue, true)) {
                    SPreferencesUtils.putUserBoolean(Params.yue_shi_gong_yue, false);
                    EventBus.getDefault().post(new Event.ShowGongYueEvent());
                    return;
                }
                videoMatch();
                return;
            case R.id.llMatch:
                typeClick = clickCharMatch;
                setClickable(false);
                matchCount = 0;
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("月食君正在努力帮你寻找小伙伴…");
                // The request and the animation loop start together; loadGif waits for whichever
                // finishes last.
                toMatch();
                loadGif();
                lottieBg.setVisibility(View.VISIBLE);
                lottieBg.setRepeatCount(LottieDrawable.INFINITE);
                lottieBg.playAnimation();
                return;
            case R.id.llRemindBtn:
                // Sends the opposite of the current state; the UI changes only when voiceNotify
                // reports back.
                presnenter.matchVoiceNotify(!isVoiceNotify);
        }
    }

    /**
     * Does nothing while the stored CALLING flag is true. A visible countdown means the window has
     * not opened, so only a toast is shown. Otherwise the microphone permission is checked before
     * matching starts.
     */
    public void videoMatch() {
        if (SPreferencesUtils.getBoolean("CALLING", false)) {
            return;
        }
        if (rlRemind.isShown()) {
            ToastUtils.showShort("活动还没有开始呢，可以先去月食社区逛一逛吧～");
        } else {
            if (permission == null) {
                permission = new Permission();
            }
            permission.onAudioPermission(act, new Permission.PermissionListener() {
                @Override
                public void toPermissions() {
                    super.toPermissions();
                    toPermission();
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // Flags from any earlier attempt are cleared, and the previous 30 s timer is
                    // disposed so only one timeout is pending.
                    videoMatchOutTime = false;
                    videoMatchSuc = false;
                    if (videoDisposable != null) {
                        videoDisposable.dispose();
                    }
                    // Observable.timer emits on RxJava's computation scheduler by default; onNext
                    // only sets a flag that the animation callback reads.
                    Observable.timer(30, TimeUnit.SECONDS).subscribe(new SimpleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            videoDisposable = d;
                        }

                        @Override
                        public void onNext(Long tick) {
                            if (isLoading) {
                                videoMatchOutTime = true;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("月食君正在努力帮你寻找小伙伴…");
                    setClickable(false);
                    // beginTime is later used by setVideoMatchSuc to work out the match duration.
                    beginTime = System.currentTimeMillis();
                    presnenter.toVideoMatch(id);
                    isLoading = true;
                    if (lottieBg != null) {
                        lottieBg.setVisibility(View.VISIBLE);
                        lottieBg.setRepeatCount(LottieDrawable.INFINITE);
                        lottieBg.playAnimation();
                    }
                    videoMatchLoading();
                }
            });
        }
    }

    /**
     * Polls once per animation pass while a voice match is loading. Success is checked before
     * timeout, so if both flags are set the call is accepted. If neither is set, the animation
     * replays.
     */
    private void videoMatchLoading() {
        ImageLoader.loadOneTimeGif(cxt, R.raw.moon2, ivMoonGif, () -> {
            if (tvHint == null) return;
            if (!isLoading) return;
            if (typeClick == clickCharMatch) return;
            if (videoMatchSuc && isLoading) {
                videoMatchSuc = false;
                RongCallClient.getInstance().acceptCall(mTargetId);
                toCall();
            } else if (videoMatchOutTime && isLoading) {
                videoMatchOutTime = false;
                RongCallClient.getInstance().hangUpCall(mTargetId);
                videoMatchErr();
            } else {
                videoMatchLoading();
            }
        });
    }

    /**
     * From Android 6.0 the microphone group is requested at runtime with code 19; on older
     * versions permissions come with installation, so matching continues directly.
     */
    public void toPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PermissionConstants.getPermissions("android.permission-group.MICROPHONE"), 19);
        } else {
            preRecordAudio();
        }
    }

    /**
     * EasyPermissions reruns this method after request 19 is granted. With permission held, it
     * starts the match through the presenter; otherwise it asks again with the microphone reason
     * text.
     */
    @AfterPermissionGranted(19)
    public void preRecordAudio() {
        if (permission == null) {
            permission = new Permission();
        }
        if (EasyPermissions.hasPermissions(getContext(), permission.permissions)) {
            presnenter.toVideoMatch(id);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "语音聊天需要麦克风权限", 19, permission.permissions);
        }
    }

    @Override
    public void getInfoData(MatchAlwaysInfoBean.ResultBean resultBean) {
        subjectId = resultBean.getShare_subject_id();
        MatchAlwaysInfoBean.ResultBean.ShareInfoBean share_info = resultBean.getShare_info();
        if (share_info != null) {
            title = share_info.getTitle();
            content = share_info.getContent();
        }
        // The numeric id is kept as a string, e.g. 42 becomes "42", and is later passed to
        // toVideoMatch and matchVoiceSuccess.
        id = resultBean.getId() + "";
        // fromIterable emits synchronously, and clearing on subscribe makes each reload replace
        // the tips rather than append to them.
        Observable.fromIterable(resultBean.getFloat_tip()).subscribe(new SimpleObserver<MatchAlwaysInfoBean.ResultBean.FloatTipBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                toasts.clear();
            }

            @Override
            public void onNext(MatchAlwaysInfoBean.ResultBean.FloatTipBean floatTipBean) {
                toasts.add(floatTipBean.getDesc());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                tvPop.setTextList(toasts);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        // The question titles collected here are sent to CallAct under "arr".
        Observable.fromIterable(resultBean.getTemplate()).subscribe(new SimpleObserver<MatchAlwaysInfoBean.ResultBean.TemplateBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                questions.clear();
            }

            @Override
            public void onNext(MatchAlwaysInfoBean.ResultBean.TemplateBean template) {
                questions.add(template.getTitle());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        MatchAlwaysInfoBean.ResultBean.IntervalBean interval = resultBean.getInterval();
        if (interval != null) {
            long currentTimeMillis = System.currentTimeMillis() + KYCache.getInstance().getTimeDiff();
            // Server times are in seconds; multiplying by 1000L keeps the product in long
            // milliseconds.
            start = interval.getBtime() * 1000L;
            end = interval.getEtime() * 1000L;
            // Unlike the countdown, this check includes both ends of the window.
            if (currentTimeMillis >= start && currentTimeMillis <= end) {//开始匹配
                // Scrolling starts only when at least one tip was loaded.
                if (!CollectionUtil.isEmpty(toasts)) {
                    tvPop.startAutoScroll();
                }
                isVideoMatch = true;
                llToast.setVisibility(View.VISIBLE);
                rlRemind.setVisibility(View.GONE);
                setClickable(true);
                tvQsu.setText("正在进行…");
                tvQsu.setTextColor(ContextCompat.getColor(cxt, R.color.c95B4E2));
                SPreferencesUtils.removeByKey("CLICK_VIDEO_MATCH");
            } else {//即将开始
                // A null rlRemind means views are unbound; returning here also skips the pending
                // match below.
                if (rlRemind == null) return;
                timer();
                llToast.setVisibility(View.INVISIBLE);
                tvQsu.setText(resultBean.getTip());
                tvQsu.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
            }
        }
        // Handles a match requested through setToMatch; the flag is cleared so it runs only once.
        if (toMatch) {
            videoMatch();
            toMatch = false;
        }
    }

    @Override
    public void videoMatchSuc() {

    }

    @Override
    public void voiceNotify(boolean b) {
        // Keeps the state so the next tap sends its opposite.
        isVoiceNotify = b;
        setVoiceNotifyUI(b);
    }

    /**
     * llMatch always follows b; llQSu follows b only inside the window and stays disabled
     * otherwise. It returns early once views are unbound.
     */
    private void setClickable(boolean b) {
        if (llMatch == null) return;
        llMatch.setClickable(b);
        if (isVideoMatch) {
            llQSu.setClickable(b);
        } else
            llQSu.setClickable(false);
    }

    /**
     * Used by the presenter and by the timeout branch of videoMatchLoading.
     */
    @Override
    public void videoMatchErr() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText("阿哦，月食君暂时没找到小伙伴哦\n请再给月食君一次机会吧～");
        endVideoMatchLoading();
    }

    /**
     * Clearing isLoading stops pending animation passes and makes the 30 s timer a no-op.
     */
    public void endVideoMatchLoading() {
        isLoading = false;
        lottieBg.pauseAnimation();
        lottieBg.setVisibility(View.GONE);
        setClickable(true);
        RongCallClient.getInstance().acceptCall(mTargetId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isLoading stops the voice loop, and unbinding nulls the bound views, which is
        // why callbacks check tvHint, llMatch or rlRemind for null.
        isLoading = false;
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        unbinder.unbind();
    }
    /**
     * Exposure is reported only while the fragment is marked visible to the user.
     */
    public void umResume() {
        if (getUserVisibleHint()) {
            setUMExposure();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            setUMExposurePause();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_match_recommend2;
    }
}
