/*
 * Runs the voice-call screen and, once the call ends, a like/dislike feedback screen inside the
 * same activity. initData works out who the other party is. doBusiness then asks CallPresenter for
 * that user's profile, starts a repeating tick that redraws the call duration, and decides whether
 * the question hint shows. CallPresenter reports back through onRequestUserInfoSuccess and
 * onScoreSuccess. The "ky_page_type" extra picks the mode: 22 swaps the in-call layout for the end
 * view, and any other value keeps the call layout. A listener registered on ChatManager in
 * initListener switches to the end view on disconnect, and onDestroy removes it.
 */
package cc.velnomex.kymeditation.business.chats;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.chats.listener.OnCallListener;
import cc.velnomex.kymeditation.business.chats.presenter.CallPresenter;
import cc.velnomex.kymeditation.business.chats.presenter.ChatManager;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.FloatWindowManager;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.bralevex.biz_kit.common.window.SettingsCompat;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxScheduledHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

import org.apache.commons.lang3.StringUtils;

/**
 * 音视频聊天(音频)
 */

public class CallActivity extends BaseActivity {
    private CoordinatorLayout coordinator;
    private ImageView bg;
    private RoundedImageView mRivTarget;
    private LinearLayout llLeft;
    private RoundedImageView mRivMe;
    private AppCompatTextView mTvTarget;
    private AppCompatTextView mTvMe;
    private ConstraintLayout mLayTemplateHint;
    private AppCompatTextView mTvMeHint;
    private AppCompatTextView mTvQuestionsHint;
    private AppCompatTextView mTvCheckQuestion;
    private ConstraintLayout mLayControl;

    private AppCompatTextView mTvDuration;

    private KyFontImageView mFontMuteSound;
    private KyFontImageView mFontSpeaker;

    private KyFontImageView mFontCall;

    private RxScheduledHelper rxScheduledHelper;
    private boolean isMute = false;
    private boolean isSpeaker = false;
    /**
     * Id of the other party. It starts empty so the StringUtils.isEmpty checks in initData fall
     * through to the session lookup and then the cache lookup.
     */
    private String mTargetId = "";
    private RongCallSession mCallSession;
    /**
     * Profile of the other party, set only by onRequestUserInfoSuccess. onSetCallEndData fills the
     * end view only when this is already set, so the end view can show a blank name and avatar if
     * it opens before the profile arrives.
     */
    private UserInfoModel mOtherInfoModel;
    private CallPresenter callPresenter;

    @Override
    protected void onSettingToolbar() {
        // Draws behind a transparent status bar. initView pads coordinator by the status-bar
        // height to keep content below it.
        StatusBarUtil.immersive(mActivity, 0, 0.0F);
        StatusBarUtil.translucentStatus(mActivity);
        if (mToolbar != null) {
            mToolbar.setMainTitleColor(Color.parseColor("#00000000"));
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftTitle(true);
            // The right icon starts as the minimize glyph handled in initListener.
            // onSetCallEndData swaps it for a close glyph, while the same click handler stays
            // attached.
            mToolbar.setRightIcon(KYFontApp.Icon.ky_retract, getResources().getColor(R.color.cffffff));
            mToolbar.setLeftTitle("举报");
            mToolbar.setLeftTitleColor(ContextCompat.getColor(getCxt(), R.color.cffffff));
            mToolbar.isShowToolbarLine(false);
            mToolbar.showRightIcon(true);
        }
    }

    private AppCompatTextView tvNickName;
    private RoundedImageView mRivAvatar;
    private KyFontImageView ivDisLike;
    private KyFontImageView ivLike;
    private ConstraintLayout mCallEndView;
    private ConstraintLayout cLayout;

    /**
     * Fills the own-side avatar, name and greeting from the cached user. With no cached user these
     * views stay unfilled and the avatar gets no click handler.
     */
    private void initUserInfo() {
        final PubUser user = UserCache.getInstance().getCacheUserInfo();
        if (user == null) {
            return;
        }
        //我的信息
        ImageLoaderV4.getInstance().displayImage(mActivity, user.getAvatar(), mRivMe);
        mTvMe.setText(KYStringUtils.getEllipseText(user.getNickname()));
        mTvMeHint.setText("Hi~" + KYStringUtils.getEllipseText(user.getNickname()));
        mRivMe.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("onNewIntent >> ");
        // Only an intent that carries "ky_page_type" changes the mode. An intent without it keeps
        // the current mPageType, so an ended screen re-runs initCallEndView. This needs initView
        // to have run, since initCallEndView uses mCallEndView and cLayout.
        if (intent != null) {
            if (intent.hasExtra("ky_page_type")) {
                mPageType = intent.getIntExtra("ky_page_type", 21);
            }
            if (mPageType == 22) {
                initCallEndView();
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_call;
    }

    /**
     * 21 is the in-call default. 22 is the only value the code treats specially, and it selects
     * the end view.
     */
    private int mPageType = 21;

    @Override
    public void initData(Bundle savedInstanceState) {
        rxScheduledHelper = RxScheduledHelper.getInstance();

        Intent intent = getIntent();
        // The target id comes from the first non-empty source among the "user_id" extra, the
        // target of RongCallClient's current session, and the id cached in UserCache. For example,
        // no extra plus a live session with target "42" gives "42".
        if (intent.hasExtra("user_id")) {
            mTargetId = intent.getStringExtra("user_id");
        }
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 21);
        }
        mCallSession = RongCallClient.getInstance().getCallSession();
        if (StringUtils.isEmpty(mTargetId)) {
            if (mCallSession != null) {
                mTargetId = mCallSession.getTargetId();
            }
        }
        if (StringUtils.isEmpty(mTargetId)) {
            mTargetId = UserCache.getInstance().getCallTargetId();
        }
        LogUtils.e("mTargetId >> " + mTargetId);
        // doBusiness dereferences callPresenter without a null check, so this must run before it.
        callPresenter = new CallPresenter();
        callPresenter.init(this);
    }

    @Override
    public void initView() {
        coordinator = findViewById(R.id.coordinator);
        coordinator.setPadding(0, CUtils.getStatusBarHeight(mContext), 0, 0);
        bg = findViewById(R.id.bg);
        ImageLoader.load(mActivity, R.mipmap.martch_bg, bg);
        mRivTarget = findViewById(R.id.riv_target);
        llLeft = findViewById(R.id.llLeft);
        mRivMe = findViewById(R.id.riv_mine);
        mTvTarget = findViewById(R.id.tv_other_name);
        mTvMe = findViewById(R.id.tv_mine_name);
        mLayTemplateHint = findViewById(R.id.cl_template_hint);
        mTvMeHint = findViewById(R.id.tv_hint_name);
        mTvQuestionsHint = findViewById(R.id.tv_other_questions);
        mTvCheckQuestion = findViewById(R.id.tv_check_question);
        mLayControl = findViewById(R.id.cl_bottom_control);
        mTvDuration = findViewById(R.id.tv_call_duration);
        mFontMuteSound = findViewById(R.id.riv_mute_sound);
        mFontCall = findViewById(R.id.riv_call);
        mFontSpeaker = findViewById(R.id.riv_la_ba);
        mCallEndView = findViewById(R.id.cl_call_end);

        // The end view starts hidden. initCallEndView shows it and hides cLayout, the call layout.
        mCallEndView.setVisibility(View.GONE);

        mFontSpeaker.setFontIcon(KYFontApp.Icon.ky_speaker).setSizeDp(18, 22).update();
        mFontMuteSound.setFontIcon(KYFontApp.Icon.ky_mute).setSizeDp(18, 22).update();
        mFontCall.setFontIcon(KYFontApp.Icon.ky_Hangup)
                .setSizeDp(30, 30).update();
        cLayout = findViewById(R.id.cLayout);
        initUserInfo();
    }

    /**
     * Looks up the end-view children on every call. Repeated calls from onNewIntent, the listener
     * and onRequestUserInfoSuccess therefore rebind the same views and reset their icons and click
     * listeners.
     */
    private void initCallEndView() {
        LogUtils.e("initCallEndView");
        mCallEndView.setVisibility(View.VISIBLE);
        cLayout.setVisibility(View.GONE);
        mRivAvatar = mCallEndView.findViewById(R.id.riv_target_end);
        tvNickName = mCallEndView.findViewById(R.id.tv_other_name);
        ivDisLike = mCallEndView.findViewById(R.id.riv_dislike);
        ivLike = mCallEndView.findViewById(R.id.riv_like);

        onSetCallEndData();
    }

    private void onSetCallEndData() {
        ivLike.setFontIcon(KYFontApp.Icon.ky_like1)
                .setSizeDp(34, 34).update();
        ivDisLike.setFontIcon(KYFontApp.Icon.ky_notlike)
                .setSizeDp(34, 34).update();
        if (mToolbar != null) {
            mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_close, getResources().getColor(R.color.cffffff));
        }
        if (mOtherInfoModel != null) {
            tvNickName.setText(mOtherInfoModel.getNickname());
            ImageLoaderV4.getInstance().displayCircleImage(mActivity,
                    mOtherInfoModel.getAvatar(),
                    mRivAvatar,
                    R.mipmap.icon_avatar_null);
        }
        ivDisLike.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickDislike();
            }
        });

        ivLike.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickLike();
            }
        });
    }

    /**
     * Feedback code sent by onMatchScore: onClickLike sets "0" and onClickDislike sets "1". It
     * starts at "1".
     */
    private String mFeedbackResult = "1";

    /**
     * Marks like as selected and dislike as unselected, then submits at once, so each tap sends a
     * new score request. It does nothing until initCallEndView has bound both views.
     */
    private void onClickLike() {
        if (ivDisLike != null) {
            if (ivLike != null) {
                ivDisLike.setSelected(false);
                ivLike.setSelected(true);
                mFeedbackResult = "0";
                onMatchScore();
            }
        }
    }

    /**
     * Mirror of onClickLike: selects dislike, stores "1" and submits immediately.
     */
    private void onClickDislike() {
        if (ivDisLike != null) {
            if (ivLike != null) {
                ivDisLike.setSelected(true);
                ivLike.setSelected(false);
                mFeedbackResult = "1";
                onMatchScore();
            }
        }
    }

    /**
     * 评分接口
     */
    public void onMatchScore() {
        if (callPresenter != null) {
            callPresenter.onMatchScore(mTargetId, mFeedbackResult);
        }
    }

    @Override
    public void doBusiness() {
        // The profile is requested only when a target id was resolved. With none, the target side
        // and the end view never get a name or avatar.
        if (!StringUtils.isEmpty(mTargetId)) {
            callPresenter.requestUserInfo(mTargetId);
        }

        // Restores only the mute glyph state from UserCache. Local audio itself is set only by
        // onClickMute through setEnableLocalAudio.
        mFontMuteSound.setSelected(UserCache.getInstance().isMuteOn());
        /**
         * 监听通话时间
         */
        rxScheduledHelper.interval(500L, (tick) -> {
            mActivity.runOnUiThread(() -> {
                int duration = (int) ChatManager.getInstance().getActiveTime();
                mTvDuration.setText(KYTimeUtils.secToTime(duration));
            });
        });
        // The question hint shows only when hasSetQuestion emits true. A failed check hides it as
        // well.
        callPresenter.hasSetQuestion(mTargetId).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean hasQuestion) {
                if (mLayTemplateHint != null) {
                    mLayTemplateHint.setVisibility(hasQuestion ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (mLayTemplateHint != null) {
                    mLayTemplateHint.setVisibility(View.GONE);
                }
            }
        });
        // Forces the speaker off on each run and records that in UserCache, whatever value was
        // stored before.
        mFontSpeaker.setSelected(false);
        RongCallClient.getInstance().setEnableSpeakerphone(mFontSpeaker.isSelected());
        UserCache.getInstance().setSpeakPhoneOn(mFontSpeaker.isSelected());
    }

    @Override
    public void initListener() {
        mFontCall.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickHungUp();
            }
        });
        mFontSpeaker.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickSpeaker();
            }
        });

        mFontMuteSound.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickMute();
            }
        });
        // llLeft and the toolbar's left title both open the report screen for the same target with
        // type 4.
        llLeft.setOnClickListener(view -> {
            ActivityBridge.toReportActivity(mActivity, mTargetId, 4);
        });
        if (mToolbar != null) {
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // While UserCache reports a call, the right control minimizes to a floating
                    // window if overlays may be drawn. Otherwise it offers the system
                    // overlay-permission page for this package. With no call it simply finishes.
                    if (UserCache.getInstance().isCalling()) {
                        if (SettingsCompat.canDrawOverlays(CallActivity.this)) {
                            FloatWindowManager.getInstance().showFloatWindow("ky");
                            finish();
                        } else {
                            FriendsDialogHelper.showDialog(CallActivity.this, "最小化需要开启悬浮窗权限", "取消", "确定",
                                    new FriendsDialogHelper.OnListener() {
                                        @Override
                                        public void onClickRight() {
                                            // After the permission is granted the user must tap
                                            // again, because nothing here retries the minimize.
                                            Intent intent = new Intent(
                                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                                                    , Uri.parse("package:" + getPackageName()));
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onClickLeft() {

                                        }
                                    });
                        }
                    } else {
                        finish();
                    }

                }
            });
            mToolbar.getLeftLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    ActivityBridge.toReportActivity(mActivity, mTargetId, 4);
                }
            });
        }
        mTvCheckQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (callPresenter != null) {
                    callPresenter.onShowQuestionDialog(mTargetId);
                }
            }
        });
        // ChatManager delivers call events through this listener until onDestroy removes it.
        ChatManager.getInstance().setOnCallListener(mCallListener);
    }

    private OnCallListener mCallListener = new OnCallListener() {
        @Override
        public void onCallIn(RongCallSession callSession) {

        }

        @Override
        public void onCallConnected(RongCallSession callSession) {
        }

        @Override
        public void onCallDisconnected(RongCallSession callSession) {
            LogUtils.e("电话挂断");
            // Switches to the end view on disconnect, whatever mPageType holds.
            initCallEndView();
        }

        @Override
        public void onCallEnd(RongCallSession callSession) {
            LogUtils.e("onCallEnd  >> ");
            // The call is hung up using the call id inside callSession, which ChatManager may
            // pass as null once the session is gone.
            if (callSession != null) {
                RongCallClient.getInstance().hangUpCall(callSession.getCallId());
            }
        }
    };


    /**
     * Flips the selected state, then pushes the new value to RongCallClient and UserCache. The
     * view's selected flag is the single source for speakerphone on or off.
     */
    private void onClickSpeaker() {
        if (mFontSpeaker.isSelected()) {
            mFontSpeaker.setSelected(false);
        } else {
            mFontSpeaker.setSelected(true);
        }
        RongCallClient.getInstance().setEnableSpeakerphone(mFontSpeaker.isSelected());
        UserCache.getInstance().setSpeakPhoneOn(mFontSpeaker.isSelected());
    }

    /**
     * Hangs up the current RongCallClient session only when a target id is known and a session
     * exists. The float window is hidden in every case. This method neither finishes the activity
     * nor changes its views.
     */
    private void onClickHungUp() {
        mFontCall.setSelected(true);
        if (!StringUtils.isEmpty(mTargetId)) {
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            if (session != null) {
                RongCallClient.getInstance().hangUpCall(session.getCallId());
            }
        }
        FloatWindowManager.getInstance().hideFloatWindow("ky");
    }

    /**
     * Selected means muted. Local audio is enabled with the inverse of the flag, so selected true
     * disables it, and UserCache stores the flag as mute-on.
     */
    private void onClickMute() {
        if (mFontMuteSound.isSelected()) {
            mFontMuteSound.setSelected(false);
        } else {
            mFontMuteSound.setSelected(true);
        }
        RongCallClient.getInstance().setEnableLocalAudio(!mFontMuteSound.isSelected());
        UserCache.getInstance().setMuteOn(mFontMuteSound.isSelected());
    }

    /**
     * A null model is ignored and leaves mOtherInfoModel unchanged. In mode 22 the profile feeds
     * the end view. Otherwise it fills the in-call name, avatar and question prompt, and the
     * prompt gets the shortened nickname as a prefix only when the nickname is non-empty.
     */
    public void onRequestUserInfoSuccess(final UserInfoModel model) {
        if (model == null) return;
        mOtherInfoModel = model;
        if (mPageType == 22) {
            initCallEndView();
        } else {
            mTvTarget.setText(KYStringUtils.getEllipseText(model.getNickname()));
            KYStringUtils.setImageSmartCircle(mContext, mRivTarget, model.getAvatar());
            //本次匹配信息
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String userName = model.getNickname();
            if (!StringUtils.isEmpty(userName)) {
                builder.append(KYStringUtils.getEllipseText(userName));
            }
            builder.append("有几个问题想了解你的想法，快来看看吧！");
            mTvQuestionsHint.setText(builder);
            //点击头像进入个人中心
            mRivTarget.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // Reads mOtherInfoModel at click time, so a later profile update changes which
                    // personal page opens.
                    ActivityBridge.toPersonalActivity(mActivity, mOtherInfoModel.getId() + "");
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is swallowed during a call
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the key leaves the toolbar right control and onScoreSuccess as the finish
            // paths in this class.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener and disposing the helper stop call events and duration ticks from
        // reaching this activity's views after destruction.
        if (mCallListener != null) {
            ChatManager.getInstance().removeCallListener(mCallListener);
        }
        if (rxScheduledHelper != null) {
            rxScheduledHelper.dispose();
        }
        super.onDestroy();
    }

    /**
     * 评分成功
     */
    public void onScoreSuccess() {
        // The toast is shown and the screen closes right after the score is accepted.
        ToastUtils.showShort("反馈成功");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view tracking starts here and ends in onPause, so each resume/pause pair records
        // one visit.
        UMUtils.onPageStart(UMParams.v1_pv_match_voice);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_match_voice);
    }
}
