/*
 * Runs a voice or chat match against the server and, for audio matches, sets up the resulting
 * call. apInfo loads the match window and quota, and a tap on tvChange goes through time, quota
 * and permission checks before toMatch starts matching. doBusiness sends doMatch. onMatchCheck
 * retries every 50 ms until a user id arrives, isEnd turns true, or the 6-second give-up timer
 * cancels the retries. On a match, type "1" opens a chat, while other types start an audio call
 * through RongCallClient. The call callbacks and the flags isEnd, hasAcceptCall,
 * isAudioMatchSuccess and isFst decide whether timers hang up, wait or stand down, and onDestroy
 * unregisters the listeners and cancels both timers.
 */
package cc.velnomex.kymeditation.business.chats;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.MatchResult;
import cc.velnomex.kymeditation.bean.chat.Filters;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.chats.listener.OnCallListener;
import cc.velnomex.kymeditation.business.chats.presenter.ChatManager;
import cc.velnomex.kymeditation.business.chats.presenter.MatchPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.VoiceInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Permission;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import cc.velnomex.kymeditation.lifecircle.ForegroundListener;
import cc.velnomex.kymeditation.lifecircle.LifeCircleHelper;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MatchActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code tied by annotation to preRecordAudio. onGetPermission's raw microphone-group
     * request reuses it.
     */
    private static final int REQUEST_MICROPHONE = 19;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivLeft)
    public AppCompatImageView ivLeft;
    @BindView(R.id.llLeft)
    public LinearLayout llLeft;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvChange)
    TextView tvChange;
    /**
     * Schedules the 50 ms retries in onMatchCheck; onMatchSuccess, the give-up timer and
     * cancelTimer cancel it.
     */
    private RxTimerHelper rxTimerHelper;
    private MatchPresenter matchPresenter;
    /**
     * Matched user id, set by onMatchSuccess or, if still empty, taken from an incoming or
     * connected call session.
     */
    private String mTargetId;
    /**
     * Drives the 6-second give-up in doBusiness and the 5-second delay in finishActivityDelay.
     */
    private RxTimerHelper rxFinishTimeHelper;
    /**
     * Set only in onDestroy so onReceivedCall stops forwarding calls to ChatManager afterwards.
     */
    private boolean hasDestory = false;
    private String mLongitude;
    private String mLatitude;
    private String mAgeBegin;
    private String mAgeEnd;
    private String mSex;
    private String mType;
    /**
     * True while a call is accepted or connected; while it is set, endCall does nothing and the
     * give-up timer returns early.
     */
    private boolean hasAcceptCall = false;
    /**
     * Sent as a string with each doMatch and then incremented, so the first request carries "0",
     * the next "1", and so on.
     */
    private int mMatchIndex = 0;
    /**
     * Set in doBusiness; getMatchTime subtracts it from the current time to give the elapsed match
     * time.
     */
    private long mMatchBegin;
    private long mMatchEnd;
    /**
     * True when no match is running; onMatchCheck stops retrying once it is true. toMatch clears
     * it, and endCall, the give-up timer and onResume set it.
     */
    private boolean isEnd = true;
    private String id;
    private MatchModel model = new MatchModel();
    /**
     * Remaining matches; a value of 0 makes the tvChange click return early. matchCountSum is the
     * total, shown as "left/total".
     */
    int matchCount;
    int matchCountSum;
    String projectId;

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.setNotchParams(mToolbar, mActivity);
        StatusBarUtil.immersive(mActivity, 0, 0);
    }

    /**
     * Created on the first tvChange tap and reused on later taps.
     */
    Permission permission;

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        id = getIntent().getStringExtra("id");

        rxTimerHelper = RxTimerHelper.getInstance();
        rxFinishTimeHelper = RxTimerHelper.getInstance();
        if (intent.hasExtra("ky_sex"))
            mSex = intent.getStringExtra("ky_sex");
        if (intent.hasExtra("ky_chat_age_begin"))
            mAgeBegin = intent.getStringExtra("ky_chat_age_begin");
        if (intent.hasExtra("ky_chat_age_end"))
            mAgeEnd = intent.getStringExtra("ky_chat_age_end");
        if (intent.hasExtra("ky_chat_type"))
            mType = intent.getStringExtra("ky_chat_type");
        Map<String, String> cacheLocation = UserCache.getInstance().getCacheLocation();
        if (cacheLocation != null) {
            mLatitude = cacheLocation.get("user_location_latitude");
            mLongitude = cacheLocation.get("user_location_longitude");
        }
        matchPresenter = new MatchPresenter();
        matchPresenter.init(this);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        // Only type "2" turns on the audio-match flag and registers mCallListener with
        // ChatManager; type "1" and other values register nothing.
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "1":
                    break;
                case "2":
                    UserCache.getInstance().setAudioMatchEnable(true);
                    ChatManager.getInstance().initOnCallListener();
                    ChatManager.getInstance().setOnCallListener(mCallListener);
                    break;
            }
        }
    }

    @Override
    public void initView() {
        // endCall runs at the end so the screen starts with local audio off, any call hung up and
        // isEnd true; hasAcceptCall is still false here, so it always takes effect.
        ImageLoader.load(mActivity, R.mipmap.moon1, ivLoading);
        fl.setPadding(0, CUtils.getStatusBarHeight(mActivity), 0, 0);
        tvTitle.setText("语音聊天");
        StatusBarUtil.immersive(mActivity, 0, 0);
        StatusBarUtil.translucentStatus(mActivity);
        ImageLoader.load(mActivity, R.mipmap.martch_bg, ivBg);
        ImageLoader.load(mActivity, R.drawable.svg_back_ffffff, ivLeft);
        llLeft.setOnClickListener(v -> finish());
        apInfo();
        endCall();
    }

    private void apInfo() {
        // If the bean is null, no click listener is installed and tapping tvChange does nothing.
        model.voiceInfo(id).subscribe(new NetObserver<VoiceInfoBean>(MatchActivity.this) {
            @Override
            public void onComplete(VoiceInfoBean voiceInfoBean) {
                super.onComplete(voiceInfoBean);
                if (voiceInfoBean == null) {
                    return;
                }
                VoiceInfoBean.ResultBean result = voiceInfoBean.getResult();

                CUtils.setTxt(tvTime, "匹配开放时间：" + result.getBegin_at() + "～" + result.getEnd_at());
                tvChange.setText("语音匹配 " + result.getLeft_match_count() + "/" + result.getMatch_count());
                projectId = result.getId() + "";
                matchCount = result.getLeft_match_count();
                matchCountSum = result.getMatch_count();
                // Clearing isFst lets doBusiness send doMatch and lets later permission results
                // show their toasts.
                tvChange.setOnClickListener(v -> {
                    isFst = false;
                    if (matchCount == 0) {
                        return;
                    }
                    // end_time is in seconds and is scaled to milliseconds before it is compared
                    // with the cached "sysTime". With end_time 1,000, the limit is 1,000,000 ms,
                    // so a sysTime of 1,000,001 blocks the tap. With no cached value the default 0
                    // never blocks.
                    long end_time = result.getEnd_time();
                    if (end_time * 1000 < SPreferencesUtils.getLong("sysTime", 0)) {
                        return;
                    }
                    if (permission == null)
                        permission = new Permission();
                    // Routes a permission prompt to preRecordAudio and goes straight to toMatch
                    // when the audio permission is already granted.
                    permission.onAudioPermission(mActivity, new Permission.PermissionListener() {
                        @Override
                        public void toPermissions() {
                            super.toPermissions();
                            MatchActivity.this.preRecordAudio();
                        }

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            toMatch();
                        }
                    });
                });
            }
        });
    }

    @AfterPermissionGranted(REQUEST_MICROPHONE)
    public void preRecordAudio() {
        String[] perms = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.INTERNET};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            toMatch();
        } else {
            EasyPermissions.requestPermissions(mActivity, "语音聊天需要录音权限", REQUEST_MICROPHONE, perms);
        }
    }

    /**
     * Marks a match as running, swaps in the animated image and posts endCall after 6000 ms, the
     * same span as the give-up timer; endCall skips if a call was accepted meanwhile.
     */
    void toMatch() {
        isEnd = false;
        ImageLoader.load(mActivity, R.raw.moon, ivLoading);
        doBusiness();
        ivLoading.postDelayed(this::endCall, 6000);
    }

    @Override
    public void doBusiness() {
        mMatchBegin = System.currentTimeMillis();
        onGetPermission();
        if (!isFst) {
            matchPresenter.doMatch(id, mLatitude, mLongitude, mSex, mAgeBegin, mAgeEnd, mType, String.valueOf(mMatchIndex++));
            // After 6 s it stops retries. An accepted call leaves everything alone, and an already
            // started audio call gets the delayed ending. Otherwise it shows the failure toast,
            // resets the image and isEnd, and hangs up on the target if one was set.
            rxFinishTimeHelper.scheduleOnce(6, count -> {
                if (rxTimerHelper != null)
                    rxTimerHelper.cancel();
                mActivity.runOnUiThread(() -> {
                    if (hasAcceptCall)
                        return;
                    if (isAudioMatchSuccess) {
                        finishActivityDelay();
                        return;
                    }
                    LogUtils.e("rxFinishTimeHelper >> 退出");
                    ToastUtils.showLong(R.string.match_fail_text);
                    ImageLoader.load(mActivity, R.mipmap.moon1, ivLoading);
                    isEnd = true;
                    if (!StringUtils.isEmpty(mTargetId)) {
                        RongCallClient.getInstance().setEnableLocalAudio(false);
                        RongCallClient.getInstance().hangUpCall(mTargetId);
                    }
                });
            });
        }
    }

    /**
     * Type "1" reports the match to the presenter at once; other types stash the details in
     * KYCache instead. Either way the matched user is recorded, and only type "1" posts the event
     * here, since audio matches post it from onCallConnected.
     */
    private void notifyMatchSuccess() {
        if (matchPresenter == null) return;
        Filters filters = getFilters(mAgeBegin, mAgeEnd, mSex);
        String matchTime = getMatchTime();
        if (StringUtils.equals("1", mType))
            matchPresenter.notifyMatchSuccess(id, mType, mTargetId, matchTime, filters);
        else
            onCacheMatchMap(filters, matchTime, id);
        UserCache.getInstance().onCacheMatchUsers(mTargetId);
        if (StringUtils.equals("1", mType))
            notifyMatchSuccessEvent();
    }

    /**
     * Also overwrites mMatchEnd. With begin 10,000 and now 13,250 it returns "3250".
     */
    public String getMatchTime() {
        mMatchEnd = System.currentTimeMillis();
        return String.valueOf(mMatchEnd - mMatchBegin);
    }

    /**
     * "user_id" holds the matched target, while "id" holds the passed value, which both callers
     * take from the activity's id.
     */
    private void onCacheMatchMap(Filters filters, String matchTime, String user_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        map.put("user_id", mTargetId);
        map.put("match_time", matchTime);
        map.put("filters", filters);
        map.put("id", user_id);
        KYCache.getInstance().setMatchMap(map);
    }

    public Filters getFilters(String ageBegin, String ageEnd, String sex) {
        // String concatenation turns null bounds into "null-null"; 18 and 30 give "18-30".
        String age = ageBegin + "-" + ageEnd;
        Filters filters = new Filters();
        filters.setAge(age);
        filters.setSex(sex);
        return filters;
    }

    /**
     * Reuses the base class's mMessageEvent and posts nothing when it is null.
     */
    private void notifyMatchSuccessEvent() {
        if (mMessageEvent != null) {
            mMessageEvent.eventType = EventType.MATCH_SUCCESS;
            mMessageEvent.data = mType;
            EventBus.getDefault().post(mMessageEvent);
        }
    }

    public void onMatchCheck(MatchResult result) {
        // 检查是否筛选到用户

        String user_id = result.getUser_id();
        LogUtils.e("result.getUser_id() >> " + result.getUser_id());
        // An empty id or "0" means nobody matched yet. Unless matching has ended, it retries after
        // 50 ms with the next index, so the loop runs until a match, isEnd or a cancel.
        if (StringUtils.isEmpty(user_id) || StringUtils.equals(user_id, "0")) {
            if (isEnd) return;
            rxTimerHelper.scheduleOnceMillions(50, count -> {
                LogUtils.e("匹配重试。。。。。");
                if (matchPresenter != null)
                    matchPresenter.doMatch(id, mLatitude, mLongitude, mSex, mAgeBegin, mAgeEnd, mType, String.valueOf(mMatchIndex++));
            });
        } else {
            onMatchSuccess(user_id);
        }
    }

    /**
     * Empty ids are ignored. For audio types the give-up timer is cancelled because the call
     * outcome now decides the ending, and the call passes through the permission check in
     * onStartCall.
     */
    public void onMatchSuccess(String user_id) {
        if (StringUtils.isEmpty(user_id)) return;
        if (rxTimerHelper != null)
            rxTimerHelper.cancel();
        mMatchEnd = System.currentTimeMillis();
        mTargetId = user_id;
        notifyMatchSuccess();
        if (StringUtils.equals("1", mType))
            toChatActivity();
        else {
            if (rxFinishTimeHelper != null) {
                rxFinishTimeHelper.cancel();
                LogUtils.e("取消计时");
            }
            onStartCall();
        }
    }

    /**
     * True until the first tvChange tap or the first permission result; while true it blocks
     * doMatch and swallows one permission result.
     */
    boolean isFst = true;

    /**
     * After 5 s it shows the failure toast and runs endCall, which still does nothing if a call is
     * accepted by then.
     */
    private void finishActivityDelay() {
        rxFinishTimeHelper.scheduleOnce(5, count -> {
            mActivity.runOnUiThread(() -> {
                ToastUtils.showLong(R.string.match_fail_text);
                endCall();
            });
        });
    }

    /**
     * Returns early while a call is accepted; otherwise it disables local audio, hangs up the
     * current call and marks matching as ended.
     */
    private void endCall() {
        if (hasAcceptCall)
            return;
        RongCallClient.getInstance().setEnableLocalAudio(false);
        RongCallClient.getInstance().hangUpCall();
        ImageLoader.load(mActivity, R.mipmap.moon1, ivLoading);
        isEnd = true;
    }

    /**
     * Runtime permissions start at Android M, so older versions return. Any of the five listed
     * permissions not granted are added to mPermissionList, and if there are any, the microphone
     * permission group is requested.
     */
    private void onGetPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        for (int i = 0; i < permissions.length; i++) {
            if (this.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
                mPermissionList.add(permissions[i]);
        }
        if (CollectionUtil.isEmpty(mPermissionList)) {
            LogUtils.e("已经获取权限");
        } else {
            requestPermissions(PermissionConstants.getPermissions("android.permission-group.MICROPHONE"), REQUEST_MICROPHONE);
        }
    }

    /**
     * Registered with ChatManager only for type "2", from initData.
     */
    private OnCallListener mCallListener = new OnCallListener() {
        @Override
        public void onCallIn(RongCallSession session) {
            cancelTimer();
            LogUtils.e("onCallIn rongCallSession.getStartTime() >> " + session.getStartTime());
            if (mActivity != null && UserCache.getInstance().isAudioMatchEnable()) {
                hasAcceptCall = true;
                RongCallClient.getInstance().acceptCall(session.getTargetId());
            }

        }

        @Override
        public void onCallEnd(RongCallSession session) {
            hasAcceptCall = false;
        }

        @Override
        public void onCallConnected(RongCallSession rongCallSession) {
            if (rongCallSession == null) {
                return;
            }
            if (UserCache.getInstance().isAudioMatchEnable()) {
                cancelTimer();
                hasAcceptCall = true;
                if (StringUtils.isEmpty(mTargetId)) {
                    mTargetId = rongCallSession.getTargetId();
                }
                LogUtils.e("onCallConnected >> " + rongCallSession.getTargetId());
                ChatManager.getInstance().onCallBegin(mActivity, rongCallSession.getTargetId());
                notifyMatchSuccessEvent();
                ImageLoader.load(mActivity, R.mipmap.moon1, ivLoading);
            }
        }

        @Override
        public void onCallDisconnected(RongCallSession rongCallSession) {
            LogUtils.e("onCallDisconnected >> ");
            hasAcceptCall = false;
            finishActivityDelay();
        }
    };

    /**
     * Each helper is null-checked before it is cancelled.
     */
    private void cancelTimer() {
        if (rxFinishTimeHelper != null)
            rxFinishTimeHelper.cancel();
        if (rxTimerHelper != null)
            rxTimerHelper.cancel();
    }

    @Override
    protected void onDestroy() {
        if (mCallListener != null) {
            ChatManager.getInstance().removeCallListener(mCallListener);
            mCallListener = null;
        }
        UserCache.getInstance().setAudioMatchEnable(false);
        RongCallClient.setReceivedCallListener(null);
        hasDestory = true;
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession rongCallSession) {
                // An incoming call cancels the give-up timer. It is forwarded only while the
                // activity is alive, and the elapsed match time is cached with the filters in any
                // case.
                if (rxFinishTimeHelper != null) {
                    rxFinishTimeHelper.cancel();
                }
                LogUtils.e("onReceivedCall");
                if (mActivity != null && !mActivity.isDestroyed() && !hasDestory) {
                    ChatManager.getInstance().notifyCallComing(rongCallSession);
                }
                if (StringUtils.isEmpty(mTargetId)) {
                    mTargetId = rongCallSession.getTargetId();
                }
                String matchTime = getMatchTime();
                onCacheMatchMap(getFilters(mAgeBegin, mAgeEnd, mSex), matchTime, id);
            }

            @Override
            public void onCheckPermission(RongCallSession rongCallSession) {
                // Rong reports missing permissions here; onRequestPermission asks for them and
                // tells RongCallClient once they are held.
                onRequestPermission();
                LogUtils.e("onCheckPermission >> " + rongCallSession.getTargetId());
            }
        });
        // 添加前后台监听器
        LifeCircleHelper.getInstance().addLifeCircleListener(new ForegroundListener() {
            @Override
            public void onForeground() {
            }

            @Override
            public void onBackground() {
            }
        });
    }

    public void onMatchError(Throwable e, boolean isSMatchTime) {

    }

    /**
     * Request code tied by annotation to onRequestPermission.
     */
    private final int RECORD_PERMISSION_STORAGE_CAMERA = 9;

    @AfterPermissionGranted(RECORD_PERMISSION_STORAGE_CAMERA)
    private void onRequestPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("已经获取权限");
            RongCallClient.getInstance().onPermissionGranted();
        } else {
            EasyPermissions.requestPermissions(this, "语音通话需要以下权限:\n\n1.录音\n\n2.读取手机设备", RECORD_PERMISSION_STORAGE_CAMERA, perms);
        }
    }

    /**
     * Request code tied by annotation to onStartCall.
     */
    private final int RECORD_AUDIO = 2;

    /**
     * Opens the chat with the matched user and closes this screen.
     */
    private void toChatActivity() {
        ActivityBridge.toChatActivity(mActivity, mTargetId, 16);
        finish();
    }

    @AfterPermissionGranted(RECORD_AUDIO)
    private void onStartCall() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            doStartCall();
        } else {
            EasyPermissions.requestPermissions(mActivity, "聊天或者通话需要您的以下权限\n 1、录音 \n2、SD卡读写", RECORD_AUDIO, perms);
        }
    }

    /**
     * Set by doStartCall, so a later give-up timer schedules the delayed ending instead of failing
     * at once.
     */
    private boolean isAudioMatchSuccess = false;

    /**
     * The participant list holds only the target. The call is placed and its start time cached
     * only when VoIP is enabled, yet the 5-second delayed ending is scheduled either way.
     */
    private void doStartCall() {
        List<String> userIds = new ArrayList<>();
        userIds.add(mTargetId);
        isAudioMatchSuccess = true;
        LogUtils.e("通话");
        if (RongCallClient.getInstance().isVoIPEnabled(mActivity)) {
            RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, mTargetId, userIds, null, RongCallCommon.CallMediaType.AUDIO, mTargetId);
            LogUtils.e("发起通话 : " + mTargetId);
            KYCache.getInstance().setStartTime(System.currentTimeMillis());
        } else {
            LogUtils.e("语音功能未开通～");
        }
        finishActivityDelay();
    }

    /**
     * Filled by onGetPermission with permissions not yet granted.
     */
    private List<String> mPermissionList = new ArrayList<>();
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isFst) {
            isFst = false;
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.showShort("权限未申请,无法进行语音聊天");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_match_voice;
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        try {
            RongCallClient.getInstance().onPermissionGranted();
            if (StringUtils.equals("1", mType)) {
                toChatActivity();
            } else {
                doStartCall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当用户拒绝权限时，会回调该方法
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Tells RongCallClient about the denial; exceptions are printed rather than thrown.
        try {
            RongCallClient.getInstance().onPermissionDenied();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRequestBaseUserSuccess(PubUser userBean) {
        //do nothing..
    }

    @Override
    public void onResume() {
        super.onResume();
        UMUtils.onPageStart(UMParams.v1_pv_match_wating);
        isEnd = true;
        if (UserCache.getInstance().isCalling()) {
            tvChange.setEnabled(false);
        } else {
            tvChange.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_match_wating);
    }
}
