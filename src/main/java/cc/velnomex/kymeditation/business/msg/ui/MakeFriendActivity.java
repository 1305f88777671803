/*
 * Runs the screen for starting text or voice matches. It loads the remaining daily counts and the
 * match on/off status through FriendsPresenter, lets the user filter by sex and age range, and
 * lets the user toggle the match status from a toolbar popup. Filter values live in UserCache and
 * in two field sets here: the string fields passed to the match screen and the numeric mMatch
 * fields that seed the filter dialog. onGetCacheMatchCondition reloads both sets before each use.
 * A match tap must pass the login, profile-completeness and in-call checks, then the runtime
 * permission check, before it navigates.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.other.MatchDetail;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.consult.dialog.PaymentDialog;
import cc.velnomex.kymeditation.business.friends.dialog.FriendsFilterDialog;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.msg.presenter.FriendsPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.enmus.Sex;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;
import cc.velnomex.kymeditation.widgets.popups.KYChatPopUp;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MakeFriendActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_normal_match)
    AppCompatImageView mBtnNormal;
    @BindView(R.id.iv_voice_match)
    AppCompatImageView mBtnAudio;
    @BindView(R.id.tv_normal_hint)
    AppCompatTextView mTvMatchNormal;
    @BindView(R.id.tv_voice_hint)
    AppCompatTextView mTvVoiceHint;
    @BindView(R.id.iv_question_hint)
    FontImageView mFontQuestion;
    @BindView(R.id.tv_question_hint)
    AppCompatTextView mTvSetQuestion;

    /**
     * Rebuilt on each showPopUp call, and also updated from onRequestMatchDetailSuccess when the
     * server status arrives.
     */
    private KYChatPopUp mPopupWindow;
    private FriendsPresenter friendsPresenter;

    /**
     * Local copy of the server match status. It is true until the first detail response says
     * otherwise, and each new popup is seeded with it.
     */
    private boolean isChatMode = true;
    /**
     * Match type handed to the match screen: the normal button sets "1" and the voice button sets
     * "2", both before navigating.
     */
    private String mChatMode = "0";

    /**
     * String filter values sent to the match screen and used in event parameters. The defaults
     * allow any sex and ages 12 to 50 until a cached condition replaces them.
     */
    private String mSex = "0";
    private String mAgeLow = "12";
    private String mAgeHigh = "50";
    /**
     * Becomes true after the first match tap and is never reset here, so from then on every
     * onResume requests the match detail again.
     */
    private boolean shouldRefresh = false;


    @Override
    protected void onSettingToolbar() {
        // Toolbar setup is skipped entirely while either the toolbar or the activity reference is
        // null.
        if (null != mToolbar && null != mActivity) {
            StatusBarUtil.setNotchParams(mToolbar, mActivity);
            mToolbar.setMainTitle("倾诉伙伴");
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showRightMenus(true);
            mToolbar.showRightIcon(true);// 显示筛选
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleSize(17f);
            mToolbar.setRightIcon(KYFontApp.Icon.ky_screen, Color.WHITE);
            mToolbar.showFriendsChatMode(true, new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    showPopUp(); // 打开pop-window
                }
            });

            // This starting title matches the default isChatMode of true;
            // onRequestMatchDetailSuccess overwrites it with the server status.
            mToolbar.setChatTitle("想要聊天", Color.WHITE);
            mToolbar.isShowToolbarLine(false);

            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    showFilterFriendsDialog();// 筛选好友条件
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onRequestData and refreshData silently skip the request while the presenter is null, so
        // it has to be assigned here before any load.
        friendsPresenter = FriendsPresenter.getInstance(this);
    }

    @Override
    public void initView() {
        mFontQuestion.setFontIcon(KYFontEclipse.Icon.ky_bianji).setSizeDp(16, 16).update();
    }

    @Override
    public void doBusiness() {
        onRequestData();
    }

    public void onRequestData() {
        if (null != friendsPresenter) {
            friendsPresenter.requestMatchDetail();
        }
    }

    @Override
    public void initListener() {
        mBtnNormal.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The guards run in order: login, profile completeness, then active call. Any
                // failing guard returns before mChatMode or shouldRefresh change.
                if (!LoginHelper.isLogin(mActivity)) { // 登陆
                    return;
                }

                if (!checkPersonalInfo()) { // 完善信息
                    CommentDialogHelper.showFillInfoDialog(mActivity, new CommentDialogHelper.OnFillnfoListener() {
                        @Override
                        public void onFillInfo() {
                            ActivityBridge.toProfileActivity(mActivity, null, 33);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }

                // During a call the normal button only shows a toast, while the voice button below
                // opens the call screen instead.
                if (UserCache.getInstance().isCalling()) {
                    ToastUtils.showShort("当前正在通话中");
                    return;
                }

                // mChatMode must be set before toMatchActivity, because that method reads it when
                // navigating.
                mChatMode = "1";
                toMatchActivity();
                shouldRefresh = true;
                // Logged after toMatchActivity, so the age range reflects the cache that was just
                // reloaded there. With mAgeLow "18" and mAgeHigh "30" the age value is 18岁-30岁.
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_normal_match, UMUtils.getInstance()
                        .getMap("gender", getGender(), "age", mAgeLow + "岁-" + mAgeHigh + "岁")
                );
            }
        });


        mBtnAudio.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                if (!checkPersonalInfo()) {
                    CommentDialogHelper.showFillInfoDialog(mActivity, new CommentDialogHelper.OnFillnfoListener() {
                        @Override
                        public void onFillInfo() {
                            ActivityBridge.toProfileActivity(mActivity, null, 33);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }

                // Unlike the normal button, an active call here sends the user to the call screen
                // instead of starting a match.
                if (UserCache.getInstance().isCalling()) {
                    ActivityBridge.toCallActivity(mActivity, 21);
                    return;
                }

                mChatMode = "2";
                toMatchActivity();
                shouldRefresh = true;
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_voice_match, UMUtils.getInstance()
                        .getMap("gender", getGender(), "age", mAgeLow + "岁-" + mAgeHigh + "岁"));
            }
        });


        mFontQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toTemplateActivity(mActivity);
            }
        });


        mTvSetQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toTemplateActivity(mActivity);
            }
        });
    }

    /**
     * The profile counts as complete only when a cached user exists, has a sex value of at least 1
     * and has a non-empty birthday. Anything missing returns false and blocks matching.
     */
    public boolean checkPersonalInfo() {
        PubUser pubUser = UserCache.getInstance().getCacheUserInfo();
        if (null == pubUser) {
            return false;
        }

        if (pubUser.getSex() < 1) {
            return false;
        }

        if (StringUtils.isEmpty(pubUser.getBirthday())) {
            return false;
        }

        return true;
    }

    /**
     * One request code is shared by the permission request, the AfterPermissionGranted re-run and
     * the denial check. It must stay a constant expression so the annotation can use it.
     */
    private final int RECORD_AUDIO = 2;

    /**
     * EasyPermissions calls this method again once every permission requested under RECORD_AUDIO
     * is granted, so a tap made without permissions still reaches the match screen after the
     * grant.
     */
    @AfterPermissionGranted(RECORD_AUDIO)
    private void toMatchActivity() {
        // Reloads the cached filter first, so navigation uses the stored sex and ages even if the
        // filter dialog was never opened.
        onGetCacheMatchCondition();

        // All three permissions must be held. If any one is missing, the whole set is requested.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            ActivityBridge.toMatchActivity(mActivity, mSex, mAgeLow, mAgeHigh, mChatMode);
        } else {
            EasyPermissions.requestPermissions(mActivity, "聊天或者通话需要您的以下权限\n 1、录音 \n2、SD卡读写", RECORD_AUDIO, perms);
        }
    }

    /**
     * Data is reloaded only when the cache reports a logged-in user. The cached user, if any, is
     * then written to the log.
     */
    public void onLoginSuccess() {
        if (UserCache.getInstance().isLogin()) {
            refreshData();
        }

        PubUser pubUser = UserCache.getInstance().getCacheUserInfo();
        if (null != pubUser) {
            LogUtils.e(" user >> " + pubUser.toString());
        }
    }

    private void refreshData() {
        if (null != friendsPresenter) {
            friendsPresenter.requestMatchDetail(); // 交友信息
        }
        onGetCacheMatchCondition();
    }

    private void showFilterFriendsDialog() {
        onClickMatchChat();
    }

    /**
     * Numeric copies of the filter for the dialog. Their defaults of 12 and 50 match the string
     * defaults above.
     */
    private String mMatchSex = "0";
    private float mMatchAgeLow = 12f;
    private float mMatchAgeHigh = 50f;

    private void onClickMatchChat() {
        // 筛选好友条件
        onGetCacheMatchCondition();
        // The dialog is seeded from the freshly reloaded cache. The stored sex string becomes a
        // Sex through its integer key, and NumberUtils.toInt gives 0 for a null or non-numeric
        // value.
        FriendsFilterDialog.create(getSupportFragmentManager())
                .setCancelOutside(true)
                .setAgeRange(mMatchAgeLow, mMatchAgeHigh)
                .setSex(Sex.getSexByKey(NumberUtils.toInt(mMatchSex)))
                .setConditionChangeListener((Sex sex, float mMatchAgeLow, float mMatchAgeHigh) -> {
                    onMatchConditionSelected(sex, mMatchAgeLow, mMatchAgeHigh);
                })
                .setTag(PaymentDialog.class.getSimpleName())
                .show();
    }

    private void onMatchConditionSelected(Sex sex, float mMatchAgeLow, float mMatchAgeHigh) {
        // A null choice becomes Sex.NONE, so sex.getKey() below is always called on a non-null
        // value.
        sex = null == sex ? Sex.NONE : sex;
        mSex = String.valueOf(sex);
        // The int cast truncates toward zero, so 24.7 becomes "24". The cache still receives the
        // unrounded floats.
        mAgeLow = (int) mMatchAgeLow + "";
        mAgeHigh = (int) mMatchAgeHigh + "";
        UserCache.getInstance().onCacheMatchCondition(sex.getKey(), mMatchAgeLow, mMatchAgeHigh);
    }

    /**
     * When the cache reports no condition, every filter field keeps its current value: the
     * defaults or the last choice.
     */
    public void onGetCacheMatchCondition() {
        Map<String, String> condition = UserCache.getInstance().getUserMatchCondition();
        if (CollectionUtil.isEmpty(condition)) {
            return;
        }
        mMatchSex = condition.get("cache_match_sex");
        mSex = String.valueOf(mMatchSex);
        // NumberUtils.toFloat returns 0 for a missing or unparsable entry, so an incomplete cache
        // yields age 0 instead of an exception. For example, "35.0" gives 35.0 and then "35".
        mMatchAgeLow = NumberUtils.toFloat(condition.get("user_match_age_low"));
        mAgeLow = (int) mMatchAgeLow + "";
        mMatchAgeHigh = NumberUtils.toFloat(condition.get("user_match_age_high"));
        mAgeHigh = (int) mMatchAgeHigh + "";

    }

    /**
     * Builds a new popup on each call, seeded with the current isChatMode. Both of its choices go
     * through onModeChange, which updates the toolbar title and the server status.
     */
    public void showPopUp() {
        mPopupWindow = new KYChatPopUp.Builder(mActivity)
                .setView(R.layout.view_pop_chat_type)
                .setIsChat(isChatMode)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        mPopupWindow.setOnModeChangeListener(new KYChatPopUp.ViewInterface() {
            @Override
            public void onClickChat() {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_sf_match_chat, UMUtils.getInstance().getMap(UMParams.status, "想要聊天"));
                onModeChange(true);
            }

            @Override
            public void onClickNotChat() {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_sf_match_chat, UMUtils.getInstance().getMap(UMParams.status, "不想聊天"));
                onModeChange(false);
            }
        });

        if (mPopupWindow.isShowing()) {
            return;
        }

        // The popup drops down from the toolbar's chat-mode area. Without a toolbar it is created
        // but never shown.
        if (null != mToolbar) {
            mPopupWindow.showAsDropDown(mToolbar.getChatModeLayout(), 0, 0);
        }

    }

    /**
     * The title and the local flag change right away, before the server answers. The presenter's
     * callbacks only show toasts and leave both values as set here.
     */
    private void onModeChange(boolean isChatMode) {
        if (null != mToolbar) {
            mToolbar.setChatTitle(isChatMode ? "想要聊天" : "不想聊天", Color.WHITE);
        }
        this.isChatMode = isChatMode;
        if (null != friendsPresenter) {
            friendsPresenter.switchMatchStatus(isChatMode);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Nothing is done here on a grant, because the AfterPermissionGranted annotation re-runs
        // toMatchActivity.
        LogUtils.e("权限给予～");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only denials under RECORD_AUDIO show this toast.
        if (requestCode == RECORD_AUDIO) {
            Toast.makeText(mActivity, "您拒绝了「通话/聊天」所需要的相关权限!", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which dispatches it to the granted and
        // denied callbacks and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called by FriendsPresenter with the detail response. A null detail changes nothing.
     */
    public void onRequestMatchDetailSuccess(MatchDetail matchDetail) {
        if (null == mActivity) {
            return;
        }

        if (null != matchDetail) {
            int msgCount = matchDetail.getLeft_msg_count();
            int radioCount = matchDetail.getLeft_radio_count();
            mChatMsgCount = msgCount;
            mVoiceMsgCount = radioCount;
            // Only status 1 means matching is on; any other value turns it off.
            isChatMode = matchDetail.getMatch_status() == 1;

            if (null != mPopupWindow) {
                mPopupWindow.setChat(isChatMode);
            }

            if (null != mToolbar) {
                mToolbar.setChatTitle(isChatMode ? "想要聊天" : "不想聊天", Color.WHITE);
            }

            setMsgLeft(msgCount); // 剩余次数
            setAudioLeft(radioCount);// 剩余次数
            // A count of zero or less disables its button and dims it to half opacity. A positive
            // count re-enables it at full opacity, so the buttons follow each refresh.
            if (mChatMsgCount <= 0) {
                mBtnNormal.setEnabled(false);
                mBtnNormal.setAlpha(0.5f);
            } else {
                mBtnNormal.setEnabled(true);
                mBtnNormal.setAlpha(1.0f);
            }
            if (mVoiceMsgCount <= 0) {
                mBtnAudio.setEnabled(false);
                mBtnAudio.setAlpha(0.5f);
            } else {
                mBtnAudio.setEnabled(true);
                mBtnAudio.setAlpha(1.0f);
            }
        }

    }

    private void setMsgLeft(int count) {
        // Builds text such as 今日剩余 3 次 with only the number colored. The span starts at the
        // builder's length before the digits are appended, so for count 3 it covers indices 5 to
        // 6.
        SpannableStringBuilder spannable = new SpannableStringBuilder("今日剩余 ");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.c_FF665EFF));
        int blueIndex = spannable.length();
        spannable.append(String.valueOf(count));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the " 次" appended next outside the colored span.
        spannable.setSpan(blueSpan, blueIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(" 次");
        mTvMatchNormal.setText(spannable);
    }

    /**
     * Same layout as setMsgLeft with a different number color, written to the voice hint.
     */
    private void setAudioLeft(int count) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("今日剩余 ");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.c_4CBDE0));
        int blueIndex = spannable.length();
        spannable.append(String.valueOf(count));
        spannable.setSpan(blueSpan, blueIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(" 次");
        mTvVoiceHint.setText(spannable);
    }

    /**
     * Last remaining counts from the server. Both are 0 until the first detail response arrives.
     */
    private int mChatMsgCount;
    private int mVoiceMsgCount;

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (null == event) {
            return;
        }
        switch (event.eventType) {
            case MATCH_SUCCESS:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getGender() {
        // Maps the sex string to a label: "0" any, "1" male, "2" female, and anything else an
        // empty string.
        return TextUtils.equals(mSex, "0") ? "不限" : TextUtils.equals(mSex, "1") ? "男" : TextUtils.equals(mSex, "2") ? "女" : "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is refreshed here only after a match tap has set shouldRefresh, so earlier resumes
        // rely on doBusiness for the load.
        if (shouldRefresh) {
            onRequestData();
        }
        UMUtils.onPageStart(UMParams.v1_pv_match);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_match);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_friend_home;
    }
}
