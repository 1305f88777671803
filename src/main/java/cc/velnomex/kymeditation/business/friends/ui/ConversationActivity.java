/*
 * Runs a one-to-one chat screen with the user in mTargetId. It holds RongIM Message objects in
 * mChatList, which the ConversationAdapter shares, and it also offers voice recording and
 * playback, image picking, follow and invite actions, and a blacklist and report menu. initData
 * reads the target and page type from the intent. doBusiness binds the adapter and, once the chat
 * server is connected, onRequestData asks ConversationPresenter for history. The presenter answers
 * through onGetHistoryMsgSuccess, onRequestUserInfoSuccess and onSengMsgSuccess, and live messages
 * come in through onChatMsgListener. The flag isFst divides the first load, which rebuilds the
 * list and scrolls to the end, from later pull-to-refresh pages. When matchStr is set, index 0 of
 * the list holds a synthetic card message whose extra is that JSON.
 */
package cc.velnomex.kymeditation.business.friends.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.chats.listener.OnChatMsgListener;
import cc.velnomex.kymeditation.business.chats.listener.OnChatServerListener;
import cc.velnomex.kymeditation.business.chats.presenter.ChatManager;
import cc.velnomex.kymeditation.business.consult.helper.ConsultHelper;
import cc.velnomex.kymeditation.business.friends.adapter.ConversationAdapter;
import cc.velnomex.kymeditation.business.friends.helper.ConversationHelper;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.friends.presenter.ConversationPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.AudioHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TagUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.UserDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.constants.Storage;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.diooto.Diooto;
import cc.velnomex.kymeditation.diooto.config.DiootoConfig;
import cc.velnomex.kymeditation.enmus.InputMode;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.zhihu.matisse.Matisse;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.UriUtils;
import cc.velnomex.kymeditation.view.KYTouchLinearLayout;
import cc.velnomex.kymeditation.view.RecordButton;
import cc.velnomex.kymeditation.widgets.KYChatEditText;
import cc.velnomex.kymeditation.widgets.audio.AudioRecoderUtils;
import cc.velnomex.kymeditation.widgets.audio.AudioRecorderDialog;

import com.google.gson.Gson;
import com.mikepenz.iconics.IconicsDrawable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天-界面
 */
public class ConversationActivity extends BaseToolbarActivity
        implements
        EasyPermissions.PermissionCallbacks,
        AudioRecoderUtils.OnAudioStatusUpdateListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final int PRC_PHOTO_PICKER = 1;
    private static final int REQUEST_MICROPHONE = 19;//麦克风权限
    /**
     * Messages in display order, oldest first, and the same list object the adapter shows. Edits
     * here become visible only after a notify call. It is copy-on-write because it is iterated by
     * Observable.fromIterable and onFilterImageMsg while the message listener appends to it. Index
     * 0 may be a card message that carries only an extra.
     */
    private CopyOnWriteArrayList<Message> mChatList = new CopyOnWriteArrayList<>();
    public ConversationAdapter mAdapter;
    /**
     * Image URLs of the image messages in chat order, rebuilt from scratch by each
     * onFilterImageMsg call.
     */
    private CopyOnWriteArrayList<String> mPreviewImages = new CopyOnWriteArrayList<>();
    public @BindView(R.id.recycler_view)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.lay_tab)
    KYTouchLinearLayout mLayTab;
    /**
     * Id of the other user. It is the key for every request and the filter for incoming messages,
     * and it stays empty if the intent gives none.
     */
    String mTargetId = "";
    /**
     * Adapter position looked up in mPosHashMap when an image preview opens. Nothing in this class
     * changes it from 0.
     */
    private int mCurrImagePos = 0;
    /**
     * TEXT or AUDIO. It decides which input widget onModeChange and showChatBtn show, and
     * onSendMsg acts only on TEXT.
     */
    private InputMode mInputMode = InputMode.TEXT;
    private LinearLayoutManager mLayoutManager;
    private AudioRecoderUtils audioRecoderUtils;//音频录制工具类
    File mAudioFile;//语音文件
    /**
     * Start time of the current recording. onUpdate measures the elapsed time against it for the
     * dialog and for the 60-second limit.
     */
    private long downT;//按下语音录制按钮时间
    private AudioRecorderDialog recoderDialog;//录音显示Dialog
    @BindView(R.id.tv_say_words)
    RecordButton mTvSay;
    ConversationPresenter conversationPresenter;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    private IconicsDrawable mIconVoice;
    private IconicsDrawable mIconKeyboard;
    /**
     * Profile set in onRequestUserInfoSuccess. The server listener uses it to restore the title
     * after a reconnect; while it is null, the listener requests the profile instead.
     */
    private PubUser mTargetUser;
    @BindView(R.id.et_input)
    KYChatEditText etInput;
    @BindView(R.id.iv_add_img)
    AppCompatImageView mImgAddPicture;
    @BindView(R.id.iv_send_audio)
    AppCompatImageView mImgAudio;
    @BindView(R.id.cl_menus)
    ConstraintLayout mLayMenus;
    private IconicsDrawable iconImg;
    @BindView(R.id.tv_chat_send)
    AppCompatTextView tvChatSend;
    @BindView(R.id.tvSendHI)
    TextView tvSendHI;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.llPicBtn)
    LinearLayout llPicBtn;
    @BindView(R.id.flEdit)
    FrameLayout flEdit;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvInviteBtn)
    TextView tvInviteBtn;
    /**
     * Question area inside the header view. It stays null unless onAddHeaderView has run, so the
     * hasSetQuestion callbacks check it first.
     */
    private ConstraintLayout mLayQuestions;
    /**
     * Paging cursor sent with history requests. It is -1 when the list is empty, meaning the first
     * page; otherwise it is the id of the oldest real message.
     */
    private int mLastMissageId;
    /**
     * Picks the branch in onRequestData and doBusinessByChatType; only 15 and 16 load history. It
     * stays 0 when neither the view intent nor the ky_page_type extra sets it.
     */
    private int mPageType;
    private CommunityModel model = new CommunityModel();
    private MatchModel matchModel = new MatchModel();

    /**
     * Taken from the isMatch extra. When true, the user card is always built from the fetched
     * profile and saved through addUserCard.
     */
    private boolean isMatch;
    /**
     * Null until onRequestUserInfoSuccess finishes. onGetHistoryMsgSuccess checks it to choose
     * between requesting the profile and just scrolling.
     */
    private PubUser userInfoModel;
    /**
     * Set by hideHint when a message arrives, so a profile that arrives later keeps llSend hidden
     * in match mode.
     */
    private boolean isllSendHide;
    private View mHeaderView;


    /**
     * The first block is guarded by the null check. The status-bar calls after it run either way.
     */
    @Override
    protected void onSettingToolbar() {
        //处理状态栏
        if (mToolbar != null) {
            mToolbar.tvChatName.setText("聊天");
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(true);
            mToolbar.setRightIconSize(KYFontApp.Icon.ky_gengduo,
                    mContext.getResources().getColor(R.color.c000102), 20);
        }
        // Top padding equal to the status-bar height keeps the content below the translucent
        // status bar set on the next line.
        fl.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        StatusBarUtil.translucentStatus(this);
        // This runs after the white background set above, so this colour is the one that stays.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
        mToolbar.isShowToolbarLine(false);
        StatusBarUtil.darkMode(mActivity, getResources().getColor(R.color.cF8F8FA), 1.0f);
        mToolbar.tvChatFollow.setVisibility(View.VISIBLE);
        mToolbar.tvChatName.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reads the target from one of two entry routes. A VIEW intent gives a URI whose query holds
     * uid and forces page type 15; a normal launch gives the user_id and ky_page_type extras. It
     * then creates the presenter and updates a counter in shared preferences.
     */
    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        isMatch = intent.getBooleanExtra("isMatch", false);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Map<String, String> intentMap = UriUtils.getQueryMap(intent.getData());
            if (!CollectionUtil.isEmpty(intentMap)) {
                String type = intentMap.get("type");
                mPageType = 15;
                mTargetId = intentMap.get("uid");
            }
        } else {
            if (intent.hasExtra("user_id")) {
                mTargetId = intent.getStringExtra("user_id");
            }
            if (intent.hasExtra("ky_page_type")) {
                mPageType = intent.getIntExtra("ky_page_type", 15);
            }
        }
        // The presenter must exist before doBusiness and initListener, since nearly every request
        // and send goes through it.
        conversationPresenter = ConversationPresenter.newInstance(this);
        conversationPresenter.initOssService();
        // The counter reads 1 when unset and is stored plus one. When the value read is 7, both
        // keys are removed, so the next open reads 1 again and the SHOW_NOTICE_SETTING flag is
        // cleared. For example, the sixth read gives 6 and stores 7; the seventh read gives 7,
        // stores 8 and then deletes both keys.
        int showNoticeSettingCount = SPreferencesUtils.getInteger(Params.SHOW_NOTICE_SETTING_COUNT, 1);
        SPreferencesUtils.putInteger(Params.SHOW_NOTICE_SETTING_COUNT, showNoticeSettingCount + 1);
        if (showNoticeSettingCount == 7) {
            SPreferencesUtils.removeByKey(Params.SHOW_NOTICE_SETTING);
            SPreferencesUtils.removeByKey(Params.SHOW_NOTICE_SETTING_COUNT);
        }
    }

    /**
     * Works out the paging cursor, then either runs the first load or fetches the next older page.
     * Example: with matchStr set and a list of [card, message 40, message 41], index 1 is used and
     * the cursor becomes 40.
     */
    public void onRequestData() {

        if (CollectionUtil.isEmpty(mChatList)) {
            mLastMissageId = -1;
        } else {
            Message message = null;
            // With a card present, index 0 is the card and not a real message, so the oldest real
            // message is at index 1. If the card is the only item, index 0 is used anyway.
            if (TextUtils.isEmpty(matchStr)) {
                message = mChatList.get(0);
            } else if (mChatList.size() > 1) {
                message = mChatList.get(1);
            } else {
                message = mChatList.get(0);
            }
            if (message != null) {
                mLastMissageId = message.getMessageId();
            }
        }
        // isFst stays true until toEnd clears it. The progress dialog and the question check
        // happen only on this first call; pull-to-refresh calls go to the else branch.
        if (isFst) {
            showProgressDialog();
            switch (mPageType) {
                case 15:
                    onGetHistoryMsg();
                    break;
                case 16:
                    onGetHistoryMsg();
                    break;
            }
            // Shows the question area when the presenter reports a question was set, and hides it
            // on any error.
            conversationPresenter.hasSetQuestion(mTargetId)
                    .subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean hasQuestion) {
                            if (mLayQuestions != null) {
                                mLayQuestions.setVisibility(hasQuestion ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onHandleError(Throwable throwable, boolean callback) {
                            if (mLayQuestions != null) {
                                mLayQuestions.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // Later pages skip the dialog and go straight to the presenter with the cursor; the
            // result lands in onGetHistoryMsgSuccess.
            conversationPresenter.onGetHistoryMsg(mTargetId, mLastMissageId);
        }


    }

    /**
     * Fetches the relationship flags for the target. The audio button is shown only when
     * is_soul_mate is true, and is_send_again is passed to the adapter. Null results at any level
     * leave the current state as it is.
     */
    private void soulMateStatus() {
        model.soulMateStatus(mTargetId)
                .subscribe(new NetObserver<MResultBean>(this, false) {
                    @Override
                    public void onComplete(MResultBean mResultBean) {
                        super.onComplete(mResultBean);
                        if (mResultBean == null) {
                            return;
                        }
                        if (mResultBean.getResult() == null) {
                            return;
                        }
                        MResultBean.ResultBean resultBean = mResultBean.getResult();
                        if (resultBean == null) {
                            return;
                        }
                        isSendAgain = resultBean.isIs_send_again();
                        isSoulMate = resultBean.isIs_soul_mate();
                        if (!isSoulMate) {
                            mImgAudio.setVisibility(View.GONE);
                        } else {
                            mImgAudio.setVisibility(View.VISIBLE);
                        }
                        mAdapter.setSendAgain(isSendAgain);
                    }
                });
    }

    /**
     * confimIds holds "targetId,messageId" strings for messages whose extra has message_type "8".
     * When a message with type "9" arrives, each string is written to preferences as true.
     */
    private boolean isSoulMate = false;
    private boolean isSendAgain = false;
    private List<String> confimIds = new ArrayList<>();

    /**
     * The progress dialog is dismissed on both error and completion, so it does not stay on screen
     * after the request ends.
     */
    public void soulMateInvite() {
        showProgressDialog();
        model.soulMateInvite(mTargetId)
                .subscribe(new NetObserver<MResultBean>(this, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete(MResultBean mResultBean) {
                        super.onComplete(mResultBean);
                        dismissProgressDialog();
                        if (mResultBean == null) {
                            return;
                        }
                        if (mResultBean.getResult() == null) {
                            return;
                        }
                        if (mResultBean.getResult() == null) {
                        }
                    }
                });
    }

    /**
     * Re-runs onRequestData. While isFst is true this is a full first load; after that it fetches
     * the page before the current cursor.
     */
    public void onSendFirstMatchMsg() {
        onRequestData();
    }

    /**
     * True until the first toEnd call. Several methods use it to choose between the full
     * first-load path and the paging path.
     */
    private boolean isFst = true;

    /**
     * 获取服务器聊天记录(分页逻辑)
     */
    private void onGetHistoryMsg() {
        if (conversationPresenter != null) {
            conversationPresenter.onGetHistoryMsg(mTargetId, mLastMissageId);
        }
    }

    /**
     * JSON of the target PubUser, used as the extra of the card message at index 0. Empty or null
     * means the list has no card.
     */
    private String matchStr;

    /**
     * 修改标题
     *
     * @param userInfoModel
     */
    public void onRequestUserInfoSuccess(final PubUser userInfoModel) {
        if (userInfoModel == null) return;
        status = userInfoModel.getStatus();
        mTargetUser = userInfoModel;
        mAdapter.setTargetUser(mTargetUser);
        if (mToolbar != null) {
            if (TextUtils.equals(status, "0")) {
                mToolbar.tvChatName.setText("已注销");
            } else {
                mToolbar.tvChatName.setText(KYStringUtils.getEllipseText(userInfoModel.getNickname()));
            }
        }

        DBManager.getInstance().addPubUser(userInfoModel);
        if (isMatch) {
            // In match mode the card always comes from the fresh profile. llSend follows
            // isllSendHide, so a message that already arrived keeps it hidden.
            matchStr = new Gson().toJson(userInfoModel);
            if (isllSendHide) {
                llSend.setVisibility(View.GONE);
            } else {
                llSend.setVisibility(View.VISIBLE);
            }
            addUserCard();
        } else {
            // Outside match mode, the string stored under mTargetId + MATCH_USER only decides
            // whether a card exists. Its content is then replaced by JSON of the current profile.
            matchStr = SPreferencesUtils.getStringUserId(mTargetId + Params.MATCH_USER);
            if (!TextUtils.isEmpty(matchStr)) {
                matchStr = new Gson().toJson(userInfoModel);

            }
        }
        if (!TextUtils.isEmpty(matchStr)) {
            if (!isMatch) {
                // Outside match mode llSend is hidden, except when the list holds exactly one item
                // and that item has no extra, that is, one real message and no card yet.
                llSend.setVisibility(View.GONE);
                if (!CollectionUtil.isEmpty(mChatList) && mChatList.size() == 1 && TextUtils.isEmpty(mChatList.get(0).getExtra())) {
                    llSend.setVisibility(View.VISIBLE);
                }
            }
            Message message = new Message();
            message.setExtra(matchStr);
            // If index 0 already has an extra, it is treated as the earlier card and replaced;
            // otherwise the card goes in front. This keeps at most one card at the top.
            if (CollectionUtil.isEmpty(mChatList)) {
                mChatList.add(0, message);
            } else {
                if (!TextUtils.isEmpty(mChatList.get(0).getExtra())) {
                    mChatList.set(0, message);
                } else {
                    mChatList.add(0, message);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // Without a card, the list scrolls to the end now. With a card, the scroll waits for
            // the getUserHome reply below.
            toEnd();
        }
        // Merges the tag list into the card JSON and replaces index 0 with a new card. Outside
        // match mode the tagged JSON is also stored under the MATCH_USER key. The index-0 write
        // relies on the card inserted above whenever matchStr is non-empty.
        matchModel.tagUser(mTargetId)
                .subscribe(new NetObserver<TagUserBean>(this, false) {
                    @Override
                    public void onComplete(TagUserBean bean) {
                        super.onComplete(bean);
                        if (bean.getResult() != null && bean.getResult().getList() != null) {
                            if (!TextUtils.isEmpty(matchStr)) {
                                Gson gson = new Gson();
                                PubUser pub = gson.fromJson(matchStr, PubUser.class);
                                if (pub != null) {
                                    pub.setTags(bean.getResult().getList());
                                    matchStr = gson.toJson(pub);
                                    if (!isMatch) {
                                        SPreferencesUtils.putUserString(mTargetId + Params.MATCH_USER, matchStr);
                                    }

                                }
                                Message message = new Message();
                                message.setExtra(matchStr);
                                mChatList.set(0, message);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        // Sets the follow button from two flags. Following and fan gives the mutual label with a
        // click that does nothing; following but not a fan gives the invite action; not following
        // gives the follow action. toEnd runs after that.
        model.getUserHome(mTargetId)
                .subscribe(new NetObserver<UserHomeBean>(this, false) {
                    @Override
                    public void onComplete(UserHomeBean bean) {
                        super.onComplete(bean);
                        if (bean.getResult() != null) {
                            isFollow = bean.getResult().isFollowed();
                            isFans = bean.getResult().isFans();
                            if (isFollow && isFans) {
                                mToolbar.tvChatFollow.setText("互相关注");
                                mToolbar.tvChatFollow.setBackgroundResource(R.drawable.rect_r_edeef2);
                                mToolbar.tvChatFollow.setOnClickListener(v -> {
                                });

                            }
                            if (isFollow && !isFans) {
                                mToolbar.tvChatFollow.setText("邀请关注");
                                mToolbar.tvChatFollow.setOnClickListener(v -> userInvite());
                            }
                            if (!isFollow) {
                                mToolbar.tvChatFollow.setText("关注");
                                mToolbar.tvChatFollow.setOnClickListener(v -> toFollow());
                            }
                        }
                        toEnd();
                    }
                });
        // Stored last. Until this line, onGetHistoryMsgSuccess still treats the profile as
        // missing.
        this.userInfoModel = userInfoModel;

    }


    /**
     * Builds the icons, attaches a vertical layout manager, registers for recorder updates,
     * prepares the media player and adds a 20dp footer spacer. Load-more is off, so older pages
     * only come from pull-to-refresh.
     */
    @Override
    public void initView() {

        ImageLoader.load(cxt, R.drawable.svg_close_small_c1c3cc, ivClose);
        mIconKeyboard = new IconicsDrawable(mContext).icon(KYFontEclipse.Icon.ky_icon_keyboard)
                .color(Color.parseColor("#c1c3cc"))
                .sizeDpX(24).sizeDpY(24);
        mIconVoice = new IconicsDrawable(mContext).icon(KYFontEclipse.Icon.ky_icon_speech)
                .color(Color.parseColor("#c1c3cc"))
                .sizeDpX(24).sizeDpY(24);
        ImageLoader.load(cxt, R.drawable.svg_pic_sel, ivPic);
        ImageLoader.load(mContext, R.drawable.svg_voice_c1c3cc, mImgAudio);
        iconImg = new IconicsDrawable(mContext).icon(KYFontEclipse.Icon.ky_icon_add)
                .color(Color.parseColor("#c1c3cc"))
                .sizeDpX(22).sizeDpY(22);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        // The menu panel starts marked as not visible and not animating.
        mLayMenus.setTag(R.id.ky_tag_visible, false);
        mLayMenus.setTag(R.id.ky_tag_anim_running, false);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The recorder is a shared instance. This activity becomes its listener, and onDestroy
        // clears that listener.
        audioRecoderUtils = AudioRecoderUtils.getInstance();//音频录制
        audioRecoderUtils.setOnAudioStatusUpdateListener(this);//录音状态监听
        recoderDialog = new AudioRecorderDialog(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        initMediaPlayer();
        View view = new View(this);
        // An empty footer view of fixed height leaves space below the last message.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20)));
        mRecyclerView.addFooterView(view);
        mToolbar.llChat.setVisibility(View.VISIBLE);

    }

    /**
     * A single player serves every voice message. Its callbacks come to this activity: onPrepared
     * starts playback, onCompletion resets it, and onError logs.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        AudioHelper.getInstance().setAudioModeMp3(mMediaPlayer);
        AudioHelper.getInstance().initHeadPhoneMode(false);
    }

    /**
     * The adapter is bound to the mChatList object itself, so later list edits only need a notify.
     * History loads here only when the chat server is already connected; otherwise the server
     * listener's status 1 calls doBusinessByChatType later.
     */
    @Override
    public void doBusiness() {
        mAdapter = new ConversationAdapter(mActivity, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mChatList);
        if (UserCache.getInstance().isChatServerConnected()) {
            doBusinessByChatType();
        }
    }

    /**
     * 根据聊天类型来处理一些事务
     */
    private void doBusinessByChatType() {
        switch (mPageType) {
            case 15:
                dealNormalChat();
                break;
            case 16:
                dealMatChat();
                break;
        }
        ChatHelper.getInstance().notifyChatMsgRead(EventBus.getDefault(), mMessageEvent);
    }


    private void dealMatChat() {
        onRequestData();
    }

    private void dealNormalChat() {
        onRequestData();
    }

    /**
     * Inflates the top header and keeps its question area for the hasSetQuestion callback. The
     * header then counts in getHeaderViewCount, which shifts the adapter positions used in
     * mPosHashMap.
     */
    private void onAddHeaderView() {
        mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.view_conversation_top, null);
        mLayQuestions = mHeaderView.findViewById(R.id.cl_questions);
        mAdapter.addHeaderView(mHeaderView);
    }


    @Override
    public void initListener() {

        // Typing status from the other side is only logged.
        RongIMClient.getInstance().setTypingStatusListener((conversationType, targetId, typingStatus) ->
                JLog.d(conversationType.getName() + "," + conversationType.getValue() + "," + targetId));
        // The default follow action until the getUserHome reply replaces it.
        mToolbar.tvChatFollow.setOnClickListener(v -> toFollow());
        llClose.setOnClickListener(v -> {
            llSend.setVisibility(View.GONE);
        });
        // Sends the fixed greeting from the match_hi string resource as a normal text message.
        tvSendHI.setOnClickListener(v -> {
            mInputMode = InputMode.TEXT;
            conversationPresenter.onSendTextMsg(mTargetId, getResources().getString(R.string.match_hi));
        });
        //监听下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRequestData());
        // The IME shows a send action, but the listener consumes every editor action by returning
        // true, so text is sent only through tvChatSend.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener((v, actionId, event) -> {//拦截软键盘的动作
            return true;
        });
        //注册聊天消息监听
        ChatManager.getInstance().setOnChatMsgListener(onChatMsgListener);
        //聊天服务器连接状态监听
        ChatManager.getInstance().setOnChatServerListener(onChatServerListener);
        etInput.setOnTabListener(() -> {
            // Waits 200 ms, then scrolls to the last adapter item, using 0 when the count is 1 or
            // less. For example, a count of 5 scrolls to 4, and a count of 1 scrolls to 0.
            mRecyclerView.postDelayed(() -> {
                mRecyclerView.smoothScrollToPosition((mAdapter.getItemCount() - 1) > 0 ? mAdapter.getItemCount() - 1 : 0);
            }, 200);
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                JLog.d("mTargetId>>>" + mTargetId);
                // Every text change sends a typing status for the private conversation with
                // mTargetId.
                RongIMClient.getInstance().sendTypingStatus(Conversation.ConversationType.PRIVATE, mTargetId, "输入");

            }

            @Override
            public void afterTextChanged(Editable s) {
                String chatContentCache = s.toString();
                // Caches the current draft on every change.
                ConversationHelper.getInstance().onCacheChatContent(chatContentCache);
            }
        });
        // A tap on the list area caches the draft through ConsultHelper and hides the keyboard,
        // but only when the keyboard is showing.
        mLayTab.setOnTabListener(() -> {
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                String consultContentCache = etInput.getText().toString();
                ConsultHelper.getInstance().onCacheConsultContent(consultContentCache);
                KeyboardUtils.hideSoftInput(etInput);
            }
        });
        // Refuses to send to a deregistered account and ignores an empty box. The progress dialog
        // shown here is dismissed in onPreSendMsg when there is no network, or in
        // onSengMsgSuccess.
        tvChatSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (TextUtils.equals(status, "0")) {
                    ToastUtils.showShort("此账号已注销");
                    return;
                }
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    return;
                }
                showProgressDialog();
                mInputMode = InputMode.TEXT;
                onPreSendMsg();
            }
        });
        if (mToolbar != null) {
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    showBottomMenuDialog();
                }
            });
        }
        mImgAudio.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onModeChange();
            }
        });

        // Opens the picture viewer for the tapped image URI, with 0 as the start index.
        mAdapter.setOnPreviewImageListener(uri -> {
            ToActUtils.toPicView(this, 0, uri);
        });
        mAdapter.setOnHeaderCallBack(new ConversationAdapter.OnHeaderCallBack() {
            @Override
            public void onClickAvatar(String userId) {
                ActivityBridge.toPersonalActivity(mActivity, userId);
            }

            @Override
            public void onClickQuestion(String questionId) {
                if (conversationPresenter != null) {
                    conversationPresenter.onShowQuestionDialog(questionId);
                }
            }
        });
        // The tapped holder is remembered so onStopVoicePlay and onCompletion can reset its
        // animation. While anything is playing, a tap stops playback instead of switching to the
        // tapped message.
        mAdapter.setOnAudioClickListener((holder, uri) -> {
            if (holder == null || uri == null) return;
            audioViewHolder = holder;
            boolean isPlaying = mMediaPlayer.isPlaying();
            if (isPlaying) {
                onStopVoicePlay();
                holder.mVoicePlayAnimView.setLevel(3);
                holder.mVoicePlayAnimView.stop();
            } else {
                //播放语音
                onPlayAudio(uri);
                holder.mVoicePlayAnimView.play(level -> {
                    holder.mVoicePlayAnimViewHolder.setVisibility(View.GONE);
                    holder.mVoicePlayAnimView.setVisibility(View.VISIBLE);
                    // The animation level cycles through 0 to 3; for example, level 6 shows frame
                    // 2. A stopped animation is set to level 3.
                    holder.mVoicePlayAnimView.setLevel((int) (level % 4));
                });
            }
        });
        //点击用户头像
        mAdapter.setOnUserClickListener(targetId -> {
            // Opening a profile is blocked for a deregistered account.
            if (TextUtils.equals(status, "0")) {
                ToastUtils.showShort("此账号已注销");
                return;
            }
            ToActUtils.toAct(mActivity, UserDetailAct.class, targetId);
        });

        // Maps the record button's gestures to recorder actions. Start checks permissions and
        // records; preSend and preCancel only change the dialog hint; cancel stops and shows a
        // toast; send stops and sends; stop only stops.
        mTvSay.setonRecordListener(new RecordButton.onRecordListener() {
            @Override
            public void onRecordStart() {
                LogUtils.e("onRecordStart");
                preRecordAudio();
            }

            @Override
            public void preSend() {
                LogUtils.e("preSend");
                if (recoderDialog != null) {
                    recoderDialog.setSendHint();
                }
            }

            @Override
            public void preCancel() {
                LogUtils.e("preCancel");
                if (recoderDialog != null) {
                    recoderDialog.setCancelHint();
                }
            }

            @Override
            public void onRecordCancel() {
                LogUtils.e("onRecordCancel");
                onRecordStoped();
                ToastUtils.showShort("已取消");
            }

            @Override
            public void onRecordSend() {
                onRecordFinish();
            }

            @Override
            public void onRecordStop() {
                onRecordStoped();
            }
        });
        llPicBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Picking photos is blocked for a deregistered account; otherwise the picker opens
                // through MatisseHelper.
                if (TextUtils.equals(status, "0")) {
                    ToastUtils.showShort("此账号已注销");
                    return;
                }
                MatisseHelper.onChoosePhoto(mActivity, 9);
            }
        });
        tvInviteBtn.setOnClickListener(v -> {
            soulMateInvite();
        });
    }

    /**
     * Dismisses the recording dialog and stops the recorder. The null checks let onDestroy call it
     * even when recording never started.
     */
    private void onRecordStoped() {
        if (recoderDialog != null) {
            recoderDialog.dismiss();
        }
        if (audioRecoderUtils == null) return;
        audioRecoderUtils.stopRecord();
    }

    /**
     * 停止语音播放
     */
    public void onStopVoicePlay() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (audioViewHolder != null) {
            audioViewHolder.mVoicePlayAnimView.stop();
            audioViewHolder.mVoicePlayAnimView.setVisibility(View.INVISIBLE);
            audioViewHolder.mVoicePlayAnimViewHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预录制音频
     */
    @AfterPermissionGranted(REQUEST_MICROPHONE)
    public void preRecordAudio() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("权限已获取～");
            onStartRecord();
        } else {
            LogUtils.e("申请权限");
            EasyPermissions.requestPermissions(this, "发送语音选择需要以下权限:\n\n1.录音\n\n2.读写SD卡", REQUEST_MICROPHONE, perms);
        }
    }

    /**
     * 默认开始录制
     */
    private void onStartRecord() {
        if (mTvSay != null && !mTvSay.isRecording()) {
            return;
        }
        //停止之前操作，防止录制器非正常不释放
        if (audioRecoderUtils != null) audioRecoderUtils.stopRecord();
        // Two recordings in the same second get the same path; because the file then exists,
        // createNewFile is skipped and the existing file is reused.
        String audioFileName = Storage.CACHE_DIR + KYTimeUtils.getTimeFormat("yyyy-MM-dd-HH-mm-ss") + ".amr";//语音文件名
        mAudioFile = new File(audioFileName);
        try {
            boolean exists = mAudioFile.getParentFile().exists();
            if (!exists) {
                mAudioFile.getParentFile().mkdirs();
            }
            exists = mAudioFile.exists();
            if (!exists) {
                mAudioFile.createNewFile();
            }
            audioRecoderUtils.setFilePath(mAudioFile.getAbsolutePath());
            audioRecoderUtils.startRecord();
            // downT is set right after recording starts, so the time shown in onUpdate counts from
            // this moment.
            downT = System.currentTimeMillis();
            LogUtils.e("开始录音");
            recoderDialog.showAtLocation(mTvSay, Gravity.CENTER, 0, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder of the voice message last tapped; used to reset its animation when playback stops or
     * ends.
     */
    private ConversationAdapter.AudioViewHolder audioViewHolder;

    /**
     * 录制音频回调监听
     *
     * @param db
     */
    @Override
    public void onUpdate(double db) {
        if (recoderDialog != null) {
            recoderDialog.setLevel((int) db);
            long time = System.currentTimeMillis() - downT;
            recoderDialog.setTime(time);
            if (time >= 60 * 1000) {
                mTvSay.setAutoSend(true);
                onRecordFinish();
            }
        }
    }

    /**
     * 录制音频完成
     */
    private void onRecordFinish() {
        // AUDIO mode is set before sending, so the mode matches the message type.
        mInputMode = InputMode.AUDIO;
        doSendVoiceMsg();
    }

    private void doSendVoiceMsg() {
        // Runs on the UI thread because it changes views and this path can start from onUpdate.
        // stopRecord returns the length, which is sent along with mAudioFile. The button's pressed
        // state is cleared so it redraws as released.
        mActivity.runOnUiThread(() -> {
            long audioTime = audioRecoderUtils.stopRecord();
            recoderDialog.dismiss();
            mTvSay.getParent().requestDisallowInterceptTouchEvent(true);
            mTvSay.setPressed(false);
            mTvSay.invalidate();//刷新RecordButton
            // The voice message is sent whatever value comes back. On an error nothing is sent,
            // and the recorded file is left where it is.
            conversationPresenter.onCheckBlackStatus(mTargetId)
                    .subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isInWhiteList) {
                            conversationPresenter.onSendAudioMsg(mTargetId, mAudioFile, audioTime);
                        }

                        @Override
                        public void onHandleError(Throwable throwable, boolean callback) {
                        }
                    });
        });
    }

    /**
     * 发送消息
     */
    private void onPreSendMsg() {
        // With no network, the dialog shown by the send button is dismissed and a toast explains;
        // otherwise sending goes ahead.
        if (conversationPresenter == null) return;
        if (!NetworkUtils.isNetworkAvailable()) {
            dismissProgressDialog();
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            return;
        }
        onSendMsg();
    }

    /**
     * 发送消息
     */
    private void onSendMsg() {
        // Only TEXT is handled. The content is trimmed, and whitespace-only input sends nothing.
        switch (mInputMode) {
            case TEXT: {
                final String content = etInput.getText().toString().trim();
                if (StringUtils.isEmpty(content)) return;
                conversationPresenter.onSendTextMsg(mTargetId, content);
                break;
            }
        }
    }

    /**
     * Called after a send succeeds. It clears the input and dismisses the progress dialog.
     */
    public void onSengMsgSuccess(Message message) {
        if (etInput != null) {
            etInput.getText().clear();
        }

        dismissProgressDialog();


    }

    /**
     * isFollow and isFans come from getUserHome, and toFollow flips isFollow. status comes from
     * the profile, and "0" blocks sending, picking photos and opening the profile.
     */
    private boolean isFollow;
    private boolean isFans;
    private String status;

    /**
     * 模式切换
     */
    private void onModeChange() {
        // Switching from text to voice is refused while a call is active, and the input row stays
        // shown. showChatBtn follows the resulting mode.
        if (mInputMode == InputMode.TEXT) {
            if (UserCache.getInstance().isCalling()) {
                ToastUtils.showShort("当前正在通话中");
            } else {
                flEdit.setVisibility(View.GONE);
                mInputMode = InputMode.AUDIO;
                mImgAudio.setImageDrawable(mIconKeyboard);
            }
        } else {
            mInputMode = InputMode.TEXT;
            ImageLoader.load(mContext, R.drawable.svg_voice_c1c3cc, mImgAudio);
            flEdit.setVisibility(View.VISIBLE);
        }
        showChatBtn(mInputMode == InputMode.TEXT);
    }


    /**
     * 显示输入框/语音Button：确保二者互斥
     *
     * @param isChatEdit
     */
    private void showChatBtn(boolean isChatEdit) {
        if (isChatEdit) {//切换到聊天输入
            etInput.setVisibility(View.VISIBLE);
            mTvSay.setVisibility(View.GONE);
        } else { //切换到语音输入
            etInput.setVisibility(View.GONE);
            mTvSay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 同步历史消息记录
     */
    public void onGetHistoryMsgSuccess(List<Message> msgList) {
        // The refresh spinner is stopped first, so it ends even when the page is empty.
        mSmartRefreshLayout.finishRefresh();
        // On the first load, the list is rebuilt from scratch, keeping the user card at index 0
        // when matchStr is set. Later pages add to it.
        if (isFst) {
            mChatList.clear();
            if (!TextUtils.isEmpty(matchStr)) {
                Message card = new Message();
                card.setExtra(matchStr);
                mChatList.add(card);
            }
        }

        if (conversationPresenter != null) {
            // The conversation is marked read after every page.
            conversationPresenter.onSetMsgUnreadStatus(mTargetId);
        }

        if (!CollectionUtil.isEmpty(msgList)) {
            // The page is reversed in place, which changes the caller's list, and then inserted at
            // the top of the chat.
            Collections.reverse(msgList);
            if (!TextUtils.isEmpty(matchStr)) {
                // With a card, the page goes after it. The first-load scroll targets the page size
                // plus 1; for example, 10 messages give position 10 + 1 = 11. On later pages isFst
                // is already false, so the posted block does nothing and notifyRefresh does the
                // scrolling.
                mChatList.addAll(1, msgList);
                int position = msgList.size() + 1;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFst) {
                            mRecyclerView.scrollToPosition(position);
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        }
                    }
                }, 200);
            } else {
                mChatList.addAll(0, msgList);
            }
        }
        if (!CollectionUtil.isEmpty(mChatList)) {
            // Scans the whole list for text messages whose extra JSON has message_type "8" and
            // records their ids. An extra that does not parse, or has no such key, is skipped
            // without error.
            Observable.fromIterable(mChatList)
                    .subscribe(new Consumer<Message>() {
                        @Override
                        public void accept(Message message) throws Exception {
                            MessageContent content = message.getContent();
                            if (content instanceof TextMessage) {
                                TextMessage textContent = (TextMessage) content;
                                String extra = textContent.getExtra();
                                if (!TextUtils.isEmpty(extra)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(extra);
                                        String messageType = jsonObject.getString("message_type");
                                        if (TextUtils.equals(messageType, "8")) {
                                            confimIds.add(message.getTargetId() + "," + message.getMessageId());
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    });
        }
        // On an empty page the scroll target is the header count; otherwise it is the last index
        // of the new page. For example, a 20-message page gives 19. That keeps the view near where
        // the user was reading.
        if (msgList == null || msgList.size() == 0) {
            notifyRefresh(msgList, mAdapter.getHeaderViewCount());
        } else {
            notifyRefresh(msgList, msgList.size() - 1);
        }


        // On the first pass the profile is fetched, and its success handler calls toEnd. Once the
        // profile is known, toEnd runs here.
        if (userInfoModel == null) {
            conversationPresenter.onRequestUserInfo(mTargetId);
        } else {
            toEnd();
        }

    }


    /**
     * Only the first call scrolls. The list size is captured now and the scroll runs 700 ms later.
     * isFst is cleared on every call, so later onRequestData calls page from the cursor.
     */
    private void toEnd() {
        if (isFst) {
            final int size = mChatList.size();
            if (size > 0) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(size);
                    }
                }, 700);
            }
        }
        isFst = false;
    }

    /**
     * In match mode, stores the card JSON and the current time under keys built from mTargetId.
     * Outside match mode, onRequestUserInfoSuccess later reads the MATCH_USER key to decide
     * whether to show a card.
     */
    private void addUserCard() {
        if (isMatch && !TextUtils.isEmpty(matchStr)) {

            SPreferencesUtils.putUserString(mTargetId + Params.MATCH_USER, matchStr);
            SPreferencesUtils.putUserLong(mTargetId + Params.MATCH_TIME, System.currentTimeMillis());

        }

    }


    private void showBtn() {
    }

    /**
     * 聊天消息监听
     */
    private OnChatMsgListener onChatMsgListener = new OnChatMsgListener() {

        @Override
        public void onReceiveMsg(Message message) {
            LogUtils.e("message >> " + message.getObjectName());
            if (StringUtils.equals(mTargetId, message.getTargetId())) {
                onAddSingleMsg(message);
                if (conversationPresenter != null) {
                    conversationPresenter.onSetMsgUnreadStatus(mTargetId);
                }
            }
        }
    };
    /**
     * Status 0 shows the connecting title. Status 1 restores the nickname, or requests the profile
     * when none is held yet, and reruns doBusinessByChatType, which reloads history. Other
     * statuses change nothing.
     */
    private OnChatServerListener onChatServerListener = serverStatus -> {
        if (mToolbar == null) return;
        switch (serverStatus) {
            case 0:
                mToolbar.tvChatName.setText("正在连接聊天服务器");
                break;
            case 1:
                if (mTargetUser != null) {
                    mToolbar.tvChatName.setText(mTargetUser.getNickname());
                } else {
                    conversationPresenter.onRequestUserInfo(mTargetId);
                }
                doBusinessByChatType();
                break;
        }
    };


    /**
     * 添加单个消息数据
     *
     * @param message
     */
    public void onAddSingleMsg(final Message message) {
        // A message whose extra contains the KY_HEART# prefix is not appended; the adapter is only
        // refreshed after 100 ms. This matches the text sent by onChatMsgPraiseEvent.
        if (CUtils.getExtraStr(message).contains("KY_HEART#")) {
            mRecyclerView.postDelayed(() -> mAdapter.notifyDataSetChanged(), 100);
            return;
        }
        addUserCard();
        // The message is appended at the end, since the list runs oldest first. The view updates
        // below run on the UI thread because this method can be reached from the chat listener.
        mChatList.add(message);
        mActivity.runOnUiThread(() -> {
            notifyChange();
            onFilterImageMsg();//添加到预览图片集合
            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {
                TextMessage textContent = (TextMessage) content;
                String extra = textContent.getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extra);
                        String messageType = jsonObject.getString("message_type");
                        // Type "9" writes every collected confimIds key to preferences as true and
                        // shows the audio button. Type "8" records the message id for that later
                        // write. An extra that is not JSON, or has no message_type, is only
                        // logged.
                        if (TextUtils.equals(messageType, "9")) {
                            Observable.fromIterable(confimIds)
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            SPreferencesUtils.putBoolean(s, true);
                                        }
                                    });
                            mImgAudio.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(messageType, "7")) {
                            showBtn();
                        } else if (TextUtils.equals(messageType, "8")) {
                            confimIds.add(message.getTargetId() + "," + message.getMessageId());
                            showBtn();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any arriving message hides llSend and the adapter hint, and isllSendHide keeps
                // llSend hidden afterwards.
                hideHint();
            }
        });

        // After 600 ms, so the new row has been laid out, the list scrolls to the adapter's item
        // count.
        mRecyclerView.postDelayed(() -> mRecyclerView.scrollToPosition(mAdapter.getItemCount()), 600);
    }

    /**
     * Created when the activity is built, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Refreshes every row and jumps to the last adapter item, headers and footer included.
     */
    private void notifyChange() {
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Only pages after the first scroll here: after 200 ms the given position is put at the top,
     * then the adapter is refreshed. The image index is rebuilt every time because prepending
     * shifts every position.
     */
    private void notifyRefresh(List<Message> msgList, int position) {
        if (!isFst) {
            mRecyclerView.postDelayed(() -> {
                mRecyclerView.scrollToPosition(position);
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                mAdapter.notifyDataSetChanged();
            }, 200);
        }
        onFilterImageMsg();//选择预览图片集合
    }

    /**
     * Maps an adapter position, meaning the list index plus the header count, to an index in
     * mPreviewImages.
     */
    private HashMap<Integer, Integer> mPosHashMap = new HashMap<Integer, Integer>();

    /**
     * 在聊天消息中过滤出所有消息包含的图片集合
     */
    public void onFilterImageMsg() {
        mPreviewImages.clear();
        for (int i = 0; i < mChatList.size(); i++) {
            onFilterImageMsgSingle(mChatList.get(i), i);
        }
    }

    /**
     * 过滤单个消息是否为图片消息
     *
     * @param msg
     */
    private void onFilterImageMsgSingle(Message msg, final int position) {
        MessageContent content = msg.getContent();
        // Only image messages with a non-null media URL are counted, so a message without a URL
        // gets no entry.
        if (!(content instanceof ImageMessage)) return;
        ImageMessage imageMessage = (ImageMessage) content;
        Uri uri = imageMessage.getMediaUrl();
        if (uri != null) {
            mPosHashMap.put(position + mAdapter.getHeaderViewCount(), mPreviewImages.size());
            mPreviewImages.add(uri.toString());
        }
    }


    /**
     * 图片预览启动器
     *
     * @param holder
     */
    private void photoPreviewWrapper(BaseViewHolder holder) {
        if (CollectionUtil.isEmpty(mPreviewImages)) return;

        ArrayList<String> arrayListUrls = new ArrayList<>();
        arrayListUrls.addAll(mPreviewImages);

        Integer imageIndex = mPosHashMap.get(mCurrImagePos);
        if (imageIndex != null) {
            String[] strings = CollectionUtil.listToStringArray(arrayListUrls);
            new Diooto(mActivity)
                    .indicatorVisibility(0)
                    .urls(strings)
                    .type(DiootoConfig.PHOTO)
                    .immersive(false)
                    .position(imageIndex)
                    .viewsFixed(holder.itemView.findViewById(R.id.riv_img))
                    .loadPhotoBeforeShowBigImage((dragDiootoView, position) -> {
                        dragDiootoView.displayImage(strings[position]);
                    })
                    .onFinish(dragPhotoView -> {
                        onPreviewImageFinish();
                    })
                    .start();
        }


    }

    @Override
    public void onPreviewImageFinish() {
        // Puts the dark status bar back after the full-screen viewer closes.
        if (mActivity != null) {
            StatusBarUtil.darkMode(mActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 3 is handled. The paths come from Matisse;
        // the first is logged and the whole list is passed to the presenter with a progress
        // dialog.
        if (resultCode == RESULT_OK && requestCode == 3) {
            List<String> chooseList = Matisse.obtainPathResult(data);
            if (chooseList.size() > 0) {
                LogUtils.e("选择图片路径 >> " + chooseList.get(0));
                if (conversationPresenter != null) {
                    showProgressDialog();
                    conversationPresenter.onSendImageMsg(mTargetId, chooseList);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("onRequestPermissionsResult  requestCode >> " + requestCode);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns preRecordAudio after a microphone grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each denied request code gets its own toast; other codes are ignored.
        switch (requestCode) {
            case PRC_PHOTO_PICKER:
                ToastUtils.showShort("你拒绝了图片预览相关权限");
                break;
            case REQUEST_MICROPHONE:
                ToastUtils.showShort("你拒绝了录音相关权限");
                break;
        }

    }

    public void showBottomMenuDialog() {
        final List<SheetItem> sheetItems = new ArrayList<>();
        // The menu is built inside the blacklist check, so the second item reads add or remove to
        // match the current state. The order is profile, blacklist, then report in red. If the
        // check fails, no menu appears.
        ChatHelper.getInstance().onCheckBlackStatus(mTargetId)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isInBlack) {


                        SheetItem item1 = new SheetItem.Builder()
                                .id(R.id.bottom_sheet_one)
                                .desc("查看个人资料")
                                .isLast(false)
                                .build();
                        SheetItem item3 = new SheetItem.Builder()
                                .id(R.id.bottom_sheet_thr)
                                .desc("举报")
                                .color(mContext.getResources().getColor(R.color.c_FB4363))
                                .isLast(false)
                                .build();


                        sheetItems.add(item1);
                        SheetItem item2;
                        if (isInBlack) {
                            item2 = new SheetItem.Builder()
                                    .id(R.id.bottom_sheet_two)
                                    .desc("移除黑名单")
                                    .isLast(false)
                                    .build();

                        } else {
                            item2 = new SheetItem.Builder()
                                    .id(R.id.bottom_sheet_two)
                                    .desc("加入黑名单")
                                    .isLast(false)
                                    .build();

                        }
                        sheetItems.add(item2);
                        sheetItems.add(item3);

                        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
                        dialog.setSheetItems(sheetItems)
                                .setOnSheetItemClick(id -> {
                                    switch (id) {
                                        case R.id.bottom_sheet_one:
                                            if (TextUtils.equals(status, "0")) {
                                                ToastUtils.showShort("此账号已注销");
                                                return;
                                            }
                                            ToActUtils.toAct(mActivity, UserDetailAct.class, mTargetId);
                                            break;
                                        case R.id.bottom_sheet_two:
                                            if (conversationPresenter != null) {
                                                // Removing and adding each open their own
                                                // confirmation dialog in the presenter, and both
                                                // receive the current state.
                                                if (isInBlack) {
                                                    conversationPresenter.showRemoveBlackCOnfirmDialog(mTargetId, isInBlack);
                                                } else {
                                                    conversationPresenter.showConfirmDialog(mTargetId, isInBlack);
                                                }

                                            }
                                            break;
                                        case R.id.bottom_sheet_thr:
                                            ActivityBridge.toReportActivity(mActivity, mTargetId, 4);
                                            break;
                                    }

                                });
                        // The dialog is shown only while the activity is still alive, since the
                        // check reply can arrive after it has closed.
                        if (!CUtils.isDestroy(mActivity)) {
                            dialog.show();
                        }

                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {

                    }
                });
    }

    private MediaPlayer mMediaPlayer;

    /**
     * 语音播放音频
     */
    public void onPlayAudio(Uri uri) {
        if (mMediaPlayer != null && uri != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mActivity, uri);
                mMediaPlayer.prepare();
                mMediaPlayer.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("语音播放失败");
                mRecyclerView.post(this::onStopVoicePlay);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtils.e("onPrepared ");
        toPlayAudio(mp);
    }

    /**
     * 开始播放
     *
     * @param mp
     */
    private void toPlayAudio(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops the player, restores the holder's static icon and resets the player, so the next
        // onPlayAudio can set a new source.
        if (mMediaPlayer == null) return;
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (audioViewHolder != null) {
            audioViewHolder.mVoicePlayAnimViewHolder.setVisibility(View.VISIBLE);
            audioViewHolder.mVoicePlayAnimView.setVisibility(View.GONE);
            audioViewHolder.mVoicePlayAnimView.stop();

        }
        try {
            mMediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideHint() {
        // isllSendHide lets onRequestUserInfoSuccess keep llSend hidden once a message has
        // arrived.
        isllSendHide = true;
        mAdapter.setShowHint(false);
        llSend.setVisibility(View.GONE);
    }

    public void setFollow() {
        // Unfollowing needs confirmation through a dialog; following runs at once.
        if (isFollow) {
            FriendsDialogHelper.showDialog(act, "确定要取消关注?", "取消", "确定", new FriendsDialogHelper.OnDialogListener() {
                @Override
                public void onClickRight() {
                    super.onClickRight();
                    toFollow();
                }
            });
        } else {
            toFollow();
        }
    }

    private void toFollow() {
        // The action is "unstar" when following and "star" otherwise. On success isFollow flips
        // and the button follows it: mutual or invite after a follow, the plain label after an
        // unfollow. Any other reply shows a failure toast.
        model.userFollow(mTargetId, isFollow ? "unstar" : "star")
                .subscribe(new NetObserver<StringBean>(this) {
                    @Override
                    public void onComplete(StringBean bean) {
                        super.onComplete(bean);
                        if (bean.isSuc()) {
                            isFollow = !isFollow;
                            if (isFollow) {
                                ToastUtils.showShort("关注成功");
                                if (isFans) {
                                    mToolbar.tvChatFollow.setText("互相关注");
                                    mToolbar.tvChatFollow.setOnClickListener(v -> {
                                    });
                                    mToolbar.tvChatFollow.setBackgroundResource(R.drawable.rect_r_edeef2);
                                } else {
                                    mToolbar.tvChatFollow.setText("邀请关注");
                                    mToolbar.tvChatFollow.setOnClickListener(v -> userInvite());
                                }

                            } else {
                                ToastUtils.showShort("操作成功");
                                mToolbar.tvChatFollow.setText("关注");
                            }


                        } else {
                            ToastUtils.showShort("操作失败");
                        }

                    }
                });
    }

    private void userInvite() {
        model.userInvite(mTargetId)
                .subscribe(new NetObserver<BaseBean>(this) {
                    @Override
                    public void onComplete(BaseBean bean) {
                        super.onComplete(bean);
                        // On success the button turns grey and its click does nothing, so the
                        // invite cannot be sent twice from this screen.
                        if (bean.isSuc()) {
                            ToastUtils.showShort("已邀请对方关注你啦～");
                            mToolbar.tvChatFollow.setBackgroundResource(R.drawable.rect_r_edeef2);
                            mToolbar.tvChatFollow.setOnClickListener(v -> {
                            });
                        } else {
                            ToastUtils.showShort("操作失败");
                        }
                    }
                });
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MediaPlayer onError ");
        return false;
    }


    @Override
    protected void onDestroy() {
        onStopVoicePlay();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        onRecordStoped();
        if (audioRecoderUtils != null) {
            audioRecoderUtils.setOnAudioStatusUpdateListener(null);
        }
        if (onChatServerListener != null) {
            ChatManager.getInstance().removeChatServerListener(onChatServerListener);
        }
        if (onChatMsgListener != null) {
            ChatManager.getInstance().removeChatMsgListener(onChatMsgListener);
        }
        super.onDestroy();

    }

    public void onBlackStatusChangeSuccess(boolean isAdd) {
        // Shows which blacklist change succeeded; called with true after adding and false after
        // removing.
        if (isAdd) {
            ToastUtils.showShort("加入黑名单成功");
        } else {
            ToastUtils.showShort("移除黑名单成功");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page-view tracking that onPause ends, so each visible period is counted once.
        UMUtils.onPageStart(UMParams.v1_pv_chat);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_chat);
    }

    @Override
    public void onBackPressed() {
        JLog.d("onBackPressed");
        // Sets the result before super finishes the activity, so the caller receives REQUEST_EXIT.
        setResult(Params.REQUEST_EXIT);
        super.onBackPressed();
    }

    /**
     * |-------------------------------------------|
     * | Event                                     |
     * |-------------------------------------------|
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMsgPraiseEvent(Event.ChatMsgPraiseEvent event) {
        // Only events with tag 108 send anything. The text is the KY_HEART# prefix, the event's
        // msg, a # and its status, for example KY_HEART#abc#1. onAddSingleMsg refreshes the list
        // for such messages instead of appending them.
        if (event != null) {
            if (event.getTag() == 108) {
                conversationPresenter.onSendHeartTextMsg(mTargetId, "KY_HEART#" + event.msg + "#" + event.status);
            }
        }
    }


}
