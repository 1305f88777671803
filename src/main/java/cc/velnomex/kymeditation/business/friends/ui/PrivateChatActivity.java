/*
 * Runs a one-to-one chat screen, reached by the "/chat" route, with the user whose id is read from
 * the launch intent. Message history and profile data come back from PrivateChatPresenter through
 * public callbacks, and live socket traffic arrives as EventBus events. Both paths change the
 * shared mChatList and then refresh PrivateChatAdapter, usually through delayed posts to the
 * RecyclerView. When matchStr is non-empty, index 0 of the list holds a user card, and isFst
 * separates the first load (rebuild, then scroll to the bottom) from later pages (prepend older
 * messages and keep the position). Text goes out through MessageSendUtil, while images, voice and
 * the auto-sent graphic message go through the presenter. initListener registers callbacks on
 * mAdapter, so it needs doBusiness to have created the adapter first.
 */
package cc.velnomex.kymeditation.business.friends.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseChatToolbarActivity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.friends.adapter.PrivateChatAdapter;
import cc.velnomex.kymeditation.business.friends.presenter.PrivateChatPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.enmus.InputMode;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.UriUtils;
import cc.velnomex.kymeditation.view.KYTouchLinearLayout;
import cc.velnomex.message.MessageModule;

import com.app.component.constant.IntentKeyStringConstant;
import com.app.component.permission.PermissionManager;
import com.dalnotra.kotlin.commom.RouterConstants;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.utils.ChatMsgUtils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.Utils;
import com.dalnotra.kotlin.utils.chat.ImageMessage;
import com.dalnotra.kotlin.utils.chat.MessageChat;
import com.dalnotra.kotlin.utils.chat.MessageContent;
import com.dalnotra.kotlin.utils.chat.TextMessage;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType;
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct;
import com.dalnotra.kotlin.websocket.WebSApiKt;
import com.dalnotra.kotlin.websocket.bean.base.BaseMessage;
import com.dalnotra.kotlin.websocket.bean.chat.ChatBaseMessage;
import com.dalnotra.kotlin.websocket.bean.chat.ContentX;
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData;
import com.dalnotra.kotlin.websocket.bean.chat.Ref;
import com.dalnotra.kotlin.websocket.bean.chat.RefMsgBean;
import com.dalnotra.kotlin.websocket.util.MessageSendUtil;
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.google.gson.Gson;
import com.velnomex.bridge.router.Router;
import com.velnomex.bridge.router.RouterUtils;
import com.velnomex.imchat.api.TalentChatInfoRequest;
import com.velnomex.imchat.bean.TalentChatInfoBean;
import com.velnomex.kyconsult.common.define.ConsultApiDefine;
import com.velnomex.kyconsult.common.util.KYMediaPlayerUtil;
import com.velnomex.lib_base.socket.SocketUtils;
import com.kotlin.login.AppCache;
import com.kotlin.net.NetToast;
import com.kotlin.net.callback.NewDomainHttpCallBack;
import com.kotlin.ui.widget.voice.CommonChatInputView;
import com.kotlin.ui.widget.voice.bean.CommonChatQuoteBean;
import com.kotlin.ui.widget.voice.util.AudioRecordConstants;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xuexiang.rxutil2.subsciber.SimpleSubscriber;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@Router(path = "/chat")
public class PrivateChatActivity extends BaseChatToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code given to MatisseHelper.onChoosePhoto and matched again in onPermissionsDenied
     * to pick the toast.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.llAct)
    LinearLayout llAct;
    @BindView(R.id.llCall)
    LinearLayout llCall;
    @BindView(R.id.ivCall)
    AppCompatImageView ivCall;

    /**
     * Single message list that the adapter renders. Events, presenter callbacks and paging all add
     * to it, and copy-on-write keeps a loop over it unaffected by adds made during that loop.
     */
    private final CopyOnWriteArrayList<MessageChat> mChatList = new CopyOnWriteArrayList<>();
    /**
     * Preview image URLs, cleared and rebuilt from mChatList by onFilterImageMsg after every
     * history load.
     */
    private final CopyOnWriteArrayList<String> mPreviewImages = new CopyOnWriteArrayList<>();
    /**
     * Id of the other user. It stays empty until initData reads it, and sendTextMsg parses it with
     * Long.parseLong, so text sending needs a numeric id.
     */
    private String mTargetId = "";
    public PrivateChatAdapter mAdapter;
    /**
     * Page type where 15 is a normal chat and 16 is a match chat. Both currently lead to the same
     * onRequestData call.
     */
    private int mPageType = 15;
    /**
     * Toggled by onModeChange. onSendMsg only sends while this is TEXT.
     */
    private InputMode mInputMode = InputMode.TEXT;
    /**
     * Request code matched in onPermissionsDenied to show the microphone-denied toast.
     */
    private static final int REQUEST_MICROPHONE = 19; //录音
    public PrivateChatPresenter conversationPresenter;
    private final CommunityModel model = new CommunityModel(); // 请求网络
    /**
     * Gets "targetId,messageId" strings for text messages whose extra JSON has message_type "8".
     * It is appended to on every history load and not cleared here.
     */
    private final List<String> confimIds = new ArrayList<>();
    /**
     * Set from the "isMatch" intent extra. When true, the target user's profile becomes the card
     * at index 0 and is saved through addUserCard.
     */
    private boolean isMatch = false;
    /**
     * True until the first toEnd call. While true, onRequestData does the initial profile and
     * history requests, and onGetHistoryMsgSuccess rebuilds the list instead of merging into it.
     */
    private boolean isFst = true;
    private boolean isAutoSendGraphicMsg = false;
    boolean show_space_icon = false;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Maps an adapter position (list index plus header count) to that image's index in
     * mPreviewImages.
     */
    private final HashMap<Integer, Integer> mPosHashMap = new HashMap<>();
    /**
     * Stays true until privateTalkPageView logs the page-view event once a target user is known.
     * It only gates the call from onRequestUserInfoSuccess, so a resume that already logged the
     * event stops a second one there.
     */
    private boolean isPrivateTalkPageView = true;

    @Override
    protected void onSettingToolbar() {
        // Makes the status bar translucent and sets dark status icons over the white toolbar
        // colour.
        StatusBarUtil.translucentStatus(this);
        StatusBarUtil.darkMode(mActivity,getResources().getColor(R.color.cffffff),1);
        if (mToolbar != null) {
            // Placeholder title, replaced by the nickname or the deactivated label in
            // onRequestUserInfoSuccess.
            mToolbar.tvChatName.setText("聊天");
            mToolbar.ivBack.setOnClickListener(view -> {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mToolbar.ivMore.setOnClickListener(view -> {
                showBottomMenuDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cffffff));
        }
        // The status bar is translucent, so the top padding equal to its height keeps the toolbar
        // content from drawing under it.
        fl.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);

        // The activity and call rows start hidden, and the call and mic icons are set to their
        // dark variants.
        llAct.setVisibility(View.GONE);
        llCall.setVisibility(View.GONE);
        ImageLoader.load(act, R.drawable.svg_phone_1a1a1a, ivCall);
        mImgAudio.setBackgroundResource(R.drawable.svg_mic_1a1a1a);
    }

    @BindView(R.id.toNewIMChat)
    View toNewIMChat;

    @BindView(R.id.consultChatBottomInput)
    CommonChatInputView consultChatBottomInput;

    /**
     * Asks the server for chat info about the target. Only when a bean arrives and neither side's
     * account is a talent is the built-in input shown; otherwise the input is hidden and the
     * toNewIMChat entry is shown instead, along with hiding the follow and more buttons. A null
     * bean also takes the hidden-input branch.
     */
    private void showInputView(String uid) {
        new TalentChatInfoRequest(uid).requestBindActivityNewDomain(new NewDomainHttpCallBack<TalentChatInfoBean>(TalentChatInfoBean.class, null) {
            @Override
            public void onRequestSuccess(TalentChatInfoBean bean) {
                if (bean != null && !bean.getFromAccount().isTalent() && !bean.getToAccount().isTalent()) {
                    consultChatBottomInput.setVisibility(View.VISIBLE);
                    toNewIMChat.setVisibility(View.GONE);
                } else {
                    consultChatBottomInput.setVisibility(View.GONE);
                    toNewIMChat.setVisibility(View.VISIBLE);
                    mToolbar.layoutFollow.setVisibility(View.GONE);
                    mToolbar.ivMore.setVisibility(View.GONE);
                }
            }
        },act);
    }

    @Override
    public void initData(Bundle bundle) {
        // Reads launch options first, because later steps (page type, auto-send, the target id)
        // depend on them.
        Intent intent = getIntent();
        isMatch = intent.getBooleanExtra("isMatch", false);
        show_space_icon = intent.getBooleanExtra("show_space_icon", false);
        // The space-create hint icon follows the "show_space_icon" extra, and initView hides it
        // again after 3 seconds.
        if (show_space_icon) {
            spaceCreateIcon.setVisibility(View.VISIBLE);
        } else {
            spaceCreateIcon.setVisibility(View.GONE);
        }
        isAutoSendGraphicMsg = intent.getBooleanExtra("conversation_auto_send_msg", false);

        // A deep link supplies the target through the "uid" query parameter and always forces the
        // normal chat type, 15. An empty or missing query map leaves mTargetId as "".
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Map<String, String> map = UriUtils.getQueryMap(intent.getData());
            if (!CollectionUtil.isEmpty(map)) {
                String type = map.get("type");
                mPageType = 15;
                mTargetId = map.get("uid");
            }
        } else {
            if (intent.hasExtra("user_id")) {
                mTargetId = intent.getStringExtra("user_id");
            }
            // TARGET_ID is checked after "user_id", so when both extras exist TARGET_ID wins.
            if (intent.hasExtra(RouterConstants.TARGET_ID)) {
                mTargetId = intent.getStringExtra(RouterConstants.TARGET_ID);
            }
            if (intent.hasExtra("ky_page_type")) {
                mPageType = intent.getIntExtra("ky_page_type", 15);
            }
        }

        // Runs before the presenter exists because it uses its own request and only toggles input
        // views.
        showInputView(mTargetId);

        // The presenter is created here, before doBusiness, which triggers the first data requests
        // through it.
        conversationPresenter = PrivateChatPresenter.newInstance(this);
        conversationPresenter.initOssService();
        // Counter of screen opens, defaulting to 1. It is stored as count+1 on each open, and when
        // the value read is 7 both keys are removed. So the seventh open resets it, and the next
        // open reads the default 1 again.
        int count = SPreferencesUtils.getInteger(Params.SHOW_NOTICE_SETTING_COUNT, 1);
        SPreferencesUtils.putInteger(Params.SHOW_NOTICE_SETTING_COUNT, count + 1);
        if (count == 7) {
            SPreferencesUtils.removeByKey(Params.SHOW_NOTICE_SETTING);
            SPreferencesUtils.removeByKey(Params.SHOW_NOTICE_SETTING_COUNT);
        }
    }

    /**
     * Each call sends a userInit frame over the socket, with failures only logged, and then works
     * out mLastMissageId as the paging anchor. The first call (isFst) requests the profile, the
     * first history page and the question-header flag; later calls, such as pull-to-refresh and
     * onBackPressed, ask the presenter for the next history page from that anchor.
     */
    public void onRequestData(boolean isClear) {
        try {
            SocketUtils.INSTANCE.send(WebSApiKt.userInit());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // An empty list gets -1 as the anchor. Otherwise the oldest real message is used, which is
        // index 0, or index 1 when matchStr means index 0 is the user card.
        if (CollectionUtil.isEmpty(mChatList)) {
            mLastMissageId = -1;
        } else {
            MessageChat msg = null;
            if (TextUtils.isEmpty(matchStr) == true) {
                msg = mChatList.get(0);
            } else {
                if (mChatList.size() > 1) {
                    msg = mChatList.get(1);
                } else {
                    msg = mChatList.get(0);
                }
            }
            if (msg != null) {
                mLastMissageId = msg.getMessageId();
            }
        }
        if (isFst) {
            conversationPresenter.onRequestUserInfo(mTargetId);
            onGetHistoryMsg();
            // Only shows the question header when the server says one is set; errors hide it. The
            // null checks matter because mLayQuestions stays null unless onAddHeaderView has
            // inflated the header.
            conversationPresenter.hasSetQuestion(mTargetId).subscribe(new KYBaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean isShow) {
                    if (mLayQuestions != null) {
                        mLayQuestions.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onHandleError(Throwable e, boolean callback) {
                    if (mLayQuestions != null) {
                        mLayQuestions.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            conversationPresenter.onGetHistoryMsg(mTargetId, mLastMissageId, isClear);
        }
    }

    /**
     * Sends an invite for the target. The progress dialog is dismissed on both success and error.
     */
    public void soulMateInvite() {
        model.soulMateInvite(mTargetId).subscribe(new NetObserver<MResultBean>(PrivateChatActivity.this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }

            @Override
            public void onComplete(MResultBean baseBean) {
                super.onComplete(baseBean);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the first history page from the current anchor without clearing, and only once the
     * presenter exists.
     */
    private void onGetHistoryMsg() {
        if (conversationPresenter != null) {
            conversationPresenter.onGetHistoryMsg(mTargetId, mLastMissageId, false);
        }
    }

    /**
     * Set at the end of the first successful profile callback. onGetHistoryMsgSuccess requests the
     * profile again while this is still null.
     */
    private PubUser userInfoModel;

    /**
     * Presenter callback for the profile; a null user is ignored. It records status, updates the
     * title and adapter, and caches the user in the database. It then decides whether the user
     * card is shown, and finally fetches relationship flags to set up the follow button.
     */
    public void onRequestUserInfoSuccess(PubUser userBean) {
        if (userBean == null) {
            return;
        }
        // Status "0" is treated as a deactivated account: the title shows the deactivated label,
        // and the send, image, profile and user-click handlers refuse to act.
        status = userBean.getStatus();

        mTargetUser = userBean;
        if (isPrivateTalkPageView) {
            privateTalkPageView();
        }
        mAdapter.setTargetUser(mTargetUser);
        if (mToolbar != null) {
            if (TextUtils.equals(status, "0")) {
                mToolbar.tvChatName.setText("已注销");
            } else {
                mToolbar.tvChatName.setText(mTargetUser.getNickname());
            }
        }
        DBManager.getInstance().addPubUser(mTargetUser);
        // A match chat always builds the card from the current profile and saves it. Otherwise the
        // card only appears if one was saved earlier for this target, and then it is rebuilt from
        // the current profile JSON.
        if (isMatch) {
            matchStr = new Gson().toJson(mTargetUser);
            addUserCard();
        } else {
            matchStr = SPreferencesUtils.getStringUserId(mTargetId + Params.MATCH_USER);
            if (!TextUtils.isEmpty(matchStr)) {
                matchStr = new Gson().toJson(mTargetUser);
            }
        }
        // Index 0 is the card slot. An existing item with extra data there is replaced, and
        // otherwise the card is inserted in front, so repeated profile callbacks do not stack
        // cards.
        if (!TextUtils.isEmpty(matchStr)) {
            MessageChat msg = new MessageChat();
            msg.setExtra(matchStr);
            if (!CollectionUtil.isEmpty(mChatList)) {
                if (!TextUtils.isEmpty(mChatList.get(0).getExtra())) {
                    mChatList.set(0, msg);
                } else {
                    mChatList.add(0, msg);
                }
            } else {
                mChatList.add(0, msg);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // Without a card, the first-load scroll to the bottom happens right away. With a card,
            // it waits for the relationship request below.
            toEnd();
        }
        // Second request for relationship flags. Following and fan gives button state 2, following
        // without fan gives 3, and not following gives 1; a null result leaves the button
        // untouched. toEnd runs either way, and it only scrolls if isFst is still true.
        model.getUserInfo(mTargetId).subscribe(new NetObserver<UserHomeBean>(this, false) {
            @Override
            public void onComplete(UserHomeBean baseBean) {
                super.onComplete(baseBean);
                if (baseBean.getResult() != null) {
                    isInBlack = baseBean.getResult().isBlack();
                    isFollow = baseBean.getResult().isFollowed();
                    isFans = baseBean.getResult().isFans();//是否为粉丝
                    if (isFollow && isFans) {
                        updateFollowBtn(2);
                    }
                    if (isFollow && !isFans) {
                        updateFollowBtn(3);
                    }
                    if (!isFollow) {
                        updateFollowBtn(1);
                    }
                }
                toEnd();
            }
        });
        userInfoModel = userBean;
    }

    /**
     * 1：关注
     * 2：已互关 3：已关注
     */
    public void updateFollowBtn(int type) {
        MessageModule module = MessageModule.INSTANCE;
        // MessageModule draws the button for the given state. Its click callback reports the
        // state: 1 triggers toFollow, 3 triggers userInvite, and 2 does nothing.
        module.updatePrivateChatFollowBtn(mToolbar.layoutFollow, mToolbar.tvFollow, mToolbar.ivFollowIcon, type,
                new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer type) {
                if (type == 1) {
                    toFollow();
                } else if (type == 3) {
                    userInvite();
                }
                return null;
            }
        });
        mToolbar.layoutFollow.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.recycler_view)
    public WrapRecyclerView mRecyclerView;

    @BindView(R.id.tvCallHint)
    TextView tvCallHint;
    @BindView(R.id.spaceCreateIcon)
    AppCompatImageView spaceCreateIcon;

    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.tvInviteBtn)
    TextView tvInviteBtn;

    @Override
    public void initView() {
        // Menu visibility and animation state are kept as view tags, starting hidden and idle.
        mLayMenus.setTag(R.id.ky_tag_visible, false);
        mLayMenus.setTag(R.id.ky_tag_anim_running, false);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Load-more at the bottom is off. Older history only comes from pull-to-refresh at the
        // top.
        reLayout.setEnableLoadMore(false);
        initMediaPlayer();
        // Hides the space-create hint after 3 seconds even if it was never tapped.
        spaceCreateIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                spaceCreateIcon.setVisibility(View.GONE);
            }
        }, 3000);
        // A 20dp footer spacer, so the last message does not sit flush against the bottom input.
        View view = new View(this);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20)));
        mRecyclerView.addFooterView(view);
    }

    private void initMediaPlayer() {
        KYMediaPlayerUtil.Companion.getInstance().initMediaPlayer();
    }

    @Override
    public void doBusiness() {
        // The adapter is created here, before any data request, because every later refresh goes
        // through mAdapter after changing mChatList.
        mAdapter = new PrivateChatAdapter(mActivity, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mChatList);

        doBusinessByChatType();
        if (isAutoSendGraphicMsg) {
            autoSendSpaceStationMsg();
        }
    }

    /**
     * 自动发送空间站图文消息
     */
    private void autoSendSpaceStationMsg() {
        // Needs the "chat_extra" bundle and its link whenever "conversation_auto_send_msg" is
        // true. The image URL and text fall back to defaults, and the presenter uploads and sends
        // the result as a graphic message.
        Bundle bundle = getIntent().getBundleExtra("chat_extra");
        String url = bundle.getString("chat_graphic_link");
        String imgUrl = bundle.getString("chat_graphic_imgurl", "https://cdn.chatapp.example/app_h5/ChatImageSpaceStation%403x.png");
        String content = bundle.getString("chat_graphic_content", getResources().getString(R.string.spacestation_hi));

        conversationPresenter.onUploadImages(mTargetId, url, content, imgUrl);
    }

    /**
     * Both known page types load data the same way. Any other type loads nothing, but the read
     * notification below is still posted.
     */
    private void doBusinessByChatType() {
        // 15：普通聊天，16：好友匹配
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

    /**
     * 好友匹配
     */
    private void dealMatChat() {
        onRequestData(false);// 请求数据
    }

    /**
     * 普通聊天
     */
    private void dealNormalChat() {
        onRequestData(false);
    }

    private View mHeaderView;
    private ConstraintLayout mLayQuestions;

    /**
     * Inflates the conversation top view as an adapter header and keeps the questions block that
     * onRequestData shows or hides.
     */
    private void onAddHeaderView() {
        mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.view_conversation_top, null);
        mLayQuestions = mHeaderView.findViewById(R.id.cl_questions);
        mAdapter.addHeaderView(mHeaderView);
    }

    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.lay_tab)
    KYTouchLinearLayout mLayTab;
    @BindView(R.id.flEdit)
    FrameLayout flEdit;
    @BindView(R.id.cl_menus)
    ConstraintLayout mLayMenus;
    @BindView(R.id.iv_add_img)
    AppCompatImageView mImgAddPicture; //选择图片
    @BindView(R.id.iv_send_audio)
    AppCompatImageView mImgAudio;

    @Override
    public int bindLayout() {
        return R.layout.activity_private_chat;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        // Opens the talent chat route, passing the target id under the to-alias key.
        toNewIMChat.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                RouterUtils.INSTANCE.route("talent/chat?" + IntentKeyStringConstant.INSTANCE.getToAliasId() + "=" + mTargetId);
            }
        });
        spaceCreateIcon.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                spaceCreateIcon.setVisibility(View.GONE);
            }
        });
        // Pull-to-refresh asks for the next older page with isClear set to true.
        reLayout.setOnRefreshListener(refreshLayout -> {
            onRequestData(true);
        });
        // Send handler: deactivated targets get a toast, empty input is ignored, and otherwise
        // onPreSendMsg reads the trimmed text from the input view itself.
        consultChatBottomInput.setOnSendInputMsgCallback(text -> {
            if (TextUtils.equals(status, "0")) {
                NetToast.showToast("此账号已注销");
                return Unit.INSTANCE;
            }
            if (TextUtils.isEmpty(text)) {
                return Unit.INSTANCE;
            }
            onPreSendMsg();
            return Unit.INSTANCE;
        });
        // Voice recording is only enabled once the permission check, with its explanation dialog,
        // passes.
        consultChatBottomInput.setEnableVoiceCheck(() -> PermissionManager.INSTANCE.checkRecordVoicePermissionWithDialog(this, "语音条功能需要麦克风和存储权限，来进行录音和保存文件"));
        mImgAudio.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onModeChange();
            }
        });
        // Image taps open the picture viewer with that single URL at index 0.
        mAdapter.setOnPreviewImageListener(url -> ToActUtils.toPicView(PrivateChatActivity.this, 0, url));
        mAdapter.setmPrivateChatListener(new PrivateChatAdapter.OnPrivateChatListener() {
            @Override
            public void ref(String nickname, String content, int videoLength) {
                showQuoteVoice(content, videoLength,nickname);
            }

            @Override
            public void refText(String nickname, String content) {
                showQuoteText(content,nickname);
            }

            @Override
            public void refImage(String nickname, String url) {
                CommonChatQuoteBean quoteBean = new CommonChatQuoteBean(nickname, url, CommonChatQuoteBean.QuoteType.Image, 0);
                consultChatBottomInput.updateQuoteText(quoteBean);
            }

            // Tapping a quoted reference in a bubble maps ref type 0 to text, 1 to image and 2 to
            // voice, passing only the matching argument to clickRef.
            @Override
            public void onClickRef(RefMsgBean refMsgBean) {
                Ref ref = refMsgBean.getRef();
                if (ref.getType() == 0) {//text
                    String message = ref.getContent().getMessage();
                    clickRef(null, message, null);
                } else if (ref.getType() == 1) {//image
                    String image = ref.getContent().getImage();
                    clickRef(image, null, null);
                } else if (ref.getType() == 2) {//音频
                    String voiceUrl = ref.getContent().getVoice();
                    clickRef(null, null, voiceUrl);
                }
            }
        });
        mAdapter.setOnHeaderCallBack(new PrivateChatAdapter.OnHeaderCallBack() {
            @Override
            public void onClickAvatar(String targetId) {
                ActivityBridge.toPersonalActivity(mActivity, targetId);
            }
            @Override
            public void onClickQuestion(String questionId) {
                if (conversationPresenter != null) {
                    conversationPresenter.onShowQuestionDialog(questionId);
                }
            }
        });
        // User taps open the user detail page unless the target account is deactivated.
        mAdapter.setOnUserClickListener(userId -> {
            if (TextUtils.equals(status, "0")) {
                NetToast.showToast("此账号已注销");
            } else {
                JumpTargetUtil.INSTANCE.toUserDetailAct(mActivity, userId);
            }
        });
        // The recorded duration is scaled by 1000 before sending; for example 5 becomes 5000L.
        consultChatBottomInput.setOnRecordFinishCallback((url, duration) -> {
            doSendVoiceMsg(url, duration * 1000L);
            return Unit.INSTANCE;
        });
        // For a text quote the text is passed as both img and message. clickRef checks message
        // first, so it shows the text overlay and does not open the image viewer.
        consultChatBottomInput.setOnClickQuote(quoteBean -> {
            if (quoteBean.getQuoteType() == CommonChatQuoteBean.QuoteType.Text) {
                clickRef(quoteBean.getQuoteText(), quoteBean.getQuoteText(), null);
            } else if (quoteBean.getQuoteType() == CommonChatQuoteBean.QuoteType.Image) {
                clickRef(quoteBean.getQuoteImg(), null, null);
            } else if (quoteBean.getQuoteType() == CommonChatQuoteBean.QuoteType.Voice) {
                clickRef(null, null, quoteBean.getQuoteVoiceUrl());
            }
            return Unit.INSTANCE;
        });
        // The photo picker is opened with PRC_PHOTO_PICKER unless the target account is
        // deactivated.
        consultChatBottomInput.setOnClickImgCallback(() -> {
            if (TextUtils.equals(status, "0")) {
                NetToast.showToast("此账号已注销");
                return Unit.INSTANCE;
            }
            MatisseHelper.onChoosePhoto(mActivity, PRC_PHOTO_PICKER);
            return Unit.INSTANCE;
        });
        tvInviteBtn.setOnClickListener(v -> {
            soulMateInvite();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Uses only the first non-null argument, in the order message, image, voice. Text appears in
     * an overlay that hides itself when tapped, an image opens the viewer, and a voice URL is
     * played.
     */
    public void clickRef(String img, String message, String voiceUrl) {
        if (message != null) {
            TextView tvQueryQuote = findViewById(R.id.tvQueryQuote);
            tvQueryQuote.setVisibility(View.VISIBLE);
            tvQueryQuote.setText(message);
            tvQueryQuote.setOnClickListener(v -> {
                tvQueryQuote.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (img != null) {
            ToActUtils.toPicView(PrivateChatActivity.this, 0, img);
        } else if (voiceUrl != null) {
            playRefVoice(voiceUrl);
        }
    }

    private void playRefVoice(String url) {
        Uri uri = Uri.parse(url);
        // Plays the quoted voice through the shared player, with no completion work.
        KYMediaPlayerUtil.Companion.getInstance().play(uri, () -> null, null);
    }

    /**
     * The quote bar above the input gets a voice quote carrying its length. sendTextMsg later
     * turns it into a ref of type 2.
     */
    private void showQuoteVoice(String url, int length,String name) {
        CommonChatQuoteBean voiceQuoteBean = new CommonChatQuoteBean(name,url, CommonChatQuoteBean.QuoteType.Voice, length);
        consultChatBottomInput.updateQuoteText(voiceQuoteBean);
    }

    private void showQuoteText(String content,String name) {
        CommonChatQuoteBean msg = new CommonChatQuoteBean(name,content, CommonChatQuoteBean.QuoteType.Text, 0);
        consultChatBottomInput.updateQuoteText(msg);
    }

    /**
     * Stops without sending when the presenter is missing or the network is down, and dismisses
     * any progress dialog in the offline case.
     */
    private void onPreSendMsg() {
        if (conversationPresenter == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            dismissProgressDialog();
            NetToast.showToast("似乎已经断开与互联网的连接～");
            return;
        }
        onSendMsg();
    }

    /**
     * 发送消息成功
     */
    public void onSengMsgSuccess(MessageChat msg) {
        consultChatBottomInput.getInputView().setText("");
        Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .compose(CUtils.applySchedulers())
                .subscribe(value -> {
                    onAddSingleMsg(msg);
                });
        long time = 10;
        Observable.just(msg.getUId())
                .delay(time, TimeUnit.SECONDS)
                .compose(CUtils.applySchedulers())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        boolean sendSuc = DbUtils.getChatMsgSendSuc(s);
                        if (!sendSuc) {
                            DbUtils.chatMsgSendTimeOut(s);
                            conversationPresenter.timeOutRefreshList(s);
                        }
                    }
                });
    }

    /**
     * Switching to voice is blocked during a call and hides the text field. Switching back shows
     * the text field and restores the mic icon.
     */
    private void onModeChange() {
        if (mInputMode == InputMode.TEXT) {
            if (UserCache.getInstance().isCalling()) {
                NetToast.showToast("当前正在通话中");
                return;
            }
            flEdit.setVisibility(View.GONE);
            UMUtils.event(new RecordUtils.V3ClkMessageDialogVioce());
            mInputMode = InputMode.AUDIO;
            mImgAudio.setBackgroundResource(R.drawable.svg_keyboard_rec_1a1a1a);
        } else {
            mInputMode = InputMode.TEXT;
            {
                mImgAudio.setBackgroundResource(R.drawable.svg_mic_1a1a1a);
            }
            flEdit.setVisibility(View.VISIBLE);
        }
    }

    private PubUser mTargetUser;
    /**
     * Id of the oldest loaded message, sent as the paging anchor, or -1 when nothing is loaded.
     */
    private int mLastMissageId;

    /**
     * Handles a history page, from the presenter or from onAddChatAllEvent with isFirst false.
     */
    public void onGetHistoryMsgSuccess(List<MessageChat> values, boolean isFirst) {
        reLayout.finishRefresh();
        // On an empty page, the socket is asked for history before the uid at index 0, but only
        // when both the target id and that uid are non-empty. The support greeting is then added,
        // and the method returns without a refresh.
        if (CollectionUtil.isEmpty(values)) {
            String lastUid = "";
            if (!CollectionUtil.isEmpty(mChatList)) {
                lastUid = mChatList.get(0).getUId();
            }
            if (!TextUtils.isEmpty(mTargetId) && !TextUtils.isEmpty(lastUid)) {
                try {
                    SocketUtils.INSTANCE.send(WebSApiKt.messageHistory(mTargetId, lastUid));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            addConsultAdminMessage();
            return;
        }
        // On the first load the list is rebuilt from the fetched page rather than merged, so items
        // added before it are dropped, except the user card at index 0 when matchStr is set.
        if (isFst) {
            mChatList.clear();
            if (!TextUtils.isEmpty(matchStr)) {
                MessageChat card = new MessageChat();
                card.setExtra(matchStr);
                mChatList.add(card);
            }
        }
        if (conversationPresenter != null) {
            conversationPresenter.onSetMsgUnreadStatus(mTargetId);
        }
        if (!CollectionUtil.isEmpty(values)) {
            // Presenter first pages are reversed before insertion. Pages from onAddChatAllEvent
            // keep their given order.
            if (isFirst) {
                Collections.reverse(values);
            }
            // With a card, older messages go right after it at index 1, and the first load scrolls
            // to values.size()+1. For example, 20 messages give position 21. isFst is read when
            // the post runs 200 ms later, so if toEnd has run by then, no scroll happens.
            if (!TextUtils.isEmpty(matchStr)) {
                mChatList.addAll(1, values);
                int targetPosition = values.size() + 1;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFst) {
                            mRecyclerView.scrollToPosition(targetPosition);
                            ((LinearLayoutManager) (mRecyclerView.getLayoutManager())).scrollToPositionWithOffset(targetPosition, 0);
                        }
                    }
                }, 200);
            } else {
                mChatList.addAll(0, values);
            }
        }
        if (!CollectionUtil.isEmpty(mChatList)) {
            // Scans every loaded message for text extras whose JSON has message_type "8".
            // Malformed JSON, or a JSON without that key, is skipped silently.
            Observable.fromIterable(mChatList).subscribe(chatMessage -> {
                if (chatMessage.getContent() instanceof TextMessage) {
                    String extra = ((TextMessage) chatMessage.getContent()).getExtra();
                    if (TextUtils.isEmpty(extra) == false) {
                        try {
                            JSONObject jsonObject = new JSONObject(extra);
                            String message_type = jsonObject.getString("message_type");
                            // 收集类型为 8 的消息
                            if (TextUtils.equals(message_type, "8")) {
                                confimIds.add(chatMessage.getTargetId() + "," + chatMessage.getMessageId());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
        // Adds the support greeting after each non-empty page as well, when the target is the
        // support account.
        addConsultAdminMessage();
        // Keeps the view at the boundary of the page just prepended. For example, a 20-message
        // page targets position 19.
        int targetPosition = 0;
        if (values == null || values.size() == 0) {
            targetPosition = mAdapter.getHeaderViewCount();
        } else {
            targetPosition = values.size() - 1;
        }
        notifyRefresh(values, targetPosition);
        // Without a profile yet, it is requested, and that callback ends in toEnd. Otherwise toEnd
        // is called directly, ending first-load mode.
        if (userInfoModel == null) {
            conversationPresenter.onRequestUserInfo(mTargetId);
        } else {
            toEnd();
        }
    }

    /**
     * Only for the customer-support target, a local receive-direction greeting is appended with
     * fixed id -1000 and the current time. It is not sent anywhere.
     */
    private void addConsultAdminMessage() {
        if (mTargetId.equals(ConsultApiDefine.INSTANCE.getKEFU_ID())) {
            MessageChat adminMsg = new MessageChat();
            adminMsg.setMessageId(-1000);
            adminMsg.setTargetId(mTargetId);
            adminMsg.setSenderUserId(ConsultApiDefine.INSTANCE.getKEFU_ID());
            adminMsg.setSentTime(System.currentTimeMillis());
            adminMsg.setContent(TextMessage.obtain("您好，这里是聊愈客服问问，工作时间：【工作日10:00-19:00 】\n" +
                    "如果您在聊愈服务中有困扰和疑问需要咨询，可以先留言给问问，问问会尽快为您回复处理。"));
            adminMsg.setMessageDirection(MessageChat.MessageDirection.RECEIVE);
            mChatList.add(adminMsg);
        }
    }

    /**
     * JSON of the target user shown as the card. When non-empty, index 0 of mChatList is the card,
     * which shifts the paging anchor and insert positions.
     */
    private String matchStr;

    /**
     * Scrolls to the bottom 300 ms later, but only during the first load. It then clears isFst in
     * every case, so all later loads are treated as paging.
     */
    private void toEnd() {
        if (isFst) {
            int lastPosition = mChatList.size();
            if (lastPosition > 0) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.scrollToPosition(lastPosition);
                    }
                }, 300);
            }
        }
        isFst = false;
    }

    // 添加卡片
    private void addUserCard() {
        if (isMatch) {
            if (!TextUtils.isEmpty(matchStr)) {
                SPreferencesUtils.putUserString(mTargetId + Params.MATCH_USER, matchStr);
                SPreferencesUtils.putUserLong(mTargetId + Params.MATCH_TIME, System.currentTimeMillis());
            }
        }
    }

    private void startTimeDemo5() {
        new DisposableObserver<Long>() {

            @Override
            public void onNext(Long value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        };
    }

    /**
     * Appends one message unless its uid equals the last item's uid, which keeps repeated send or
     * event deliveries of the same message out. Messages whose extra contains "KY_HEART#" are not
     * added; they only trigger a refresh.
     */
    public void onAddSingleMsg(MessageChat msg) {
        if (!CollectionUtil.isEmpty(mChatList)) {
            if (TextUtils.equals(mChatList.get(mChatList.size() - 1).getUId(), msg.getUId())) {
                return;
            }
        }
        String contentStr = CUtils.getExtraStr(msg);
        if (contentStr.contains("KY_HEART#")) {
            mRecyclerView.postDelayed(() -> mAdapter.notifyDataSetChanged(), 100);
            return;
        }
        addUserCard();
        mChatList.add(msg);
        // Refreshes after 100 ms and scrolls to the end after 300 ms, then hides the adapter hint
        // on the main handler.
        mRecyclerView.postDelayed(() -> mAdapter.notifyDataSetChanged(), 100);
        mRecyclerView.postDelayed(() -> {
            mRecyclerView.scrollToPosition(mChatList.size());
        }, 300);
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideHint();
            }
        });
    }

    /**
     * Refreshes everything and jumps to the last adapter item, including any header or footer.
     */
    private void notifyChange() {
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private LinearLayoutManager mLayoutManager;

    /**
     * The delayed scroll and refresh only happen after the first load, because the first load
     * scrolls through toEnd instead. The preview image list is rebuilt every time.
     */
    private void notifyRefresh(List<MessageChat> list, final int position) {
        if (!isFst) {
            mRecyclerView.postDelayed(() -> {
                mRecyclerView.scrollToPosition(position);
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                mAdapter.notifyDataSetChanged();
            }, 200);
        }
        onFilterImageMsg();
    }

    /**
     * Rebuilds mPreviewImages in list order and updates mPosHashMap for each image message that
     * has a media URL.
     */
    public void onFilterImageMsg() {
        mPreviewImages.clear();

        for (int i = 0; i < mChatList.size(); i++) {
            MessageChat msg = mChatList.get(i);
            onFilterImageMsgSingle(msg, i);
        }
    }

    private void onFilterImageMsgSingle(MessageChat msg, int position) {
        MessageContent content = msg.getContent();
        if (content instanceof ImageMessage) {
            Uri url = ((ImageMessage) content).getMediaUrl();
            if (url != null) {
                // Example: with one header, an image at list index 4 that follows two earlier
                // images is stored as key 5 with value 2.
                mPosHashMap.put(position + mAdapter.getHeaderViewCount(), mPreviewImages.size());
                mPreviewImages.add(url.toString());
            }
        }
    }

    @Override
    public void onPreviewImageFinish() {
        // Restores dark status-bar icons after the full-screen image preview closes.
        if (mActivity != null) {
            StatusBarUtil.darkMode(mActivity);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("onRequestPermissionsResult  requestCode >> " + requestCode);
        // Codes 101 (storage) and 1001 (audio) show a single toast when the permission is missing
        // and permanently denied. Every other result goes to EasyPermissions, which calls
        // onPermissionsGranted or onPermissionsDenied.
        if (requestCode == 101 && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE) && EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            NetToast.Companion.showToast("请先开启权限");
        } else if (requestCode == 1001 && !EasyPermissions.hasPermissions(this, AudioRecordConstants.INSTANCE.getNeedPermissions()) && EasyPermissions.somePermissionPermanentlyDenied(this, AudioRecordConstants.INSTANCE.getPermissionList())) {
            NetToast.Companion.showToast("请先开启权限");
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Only the photo and microphone request codes show a denial toast; other codes are ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PRC_PHOTO_PICKER:
                NetToast.showToast("你拒绝了图片预览相关权限");
                break;
            case REQUEST_MICROPHONE:
                NetToast.showToast("你拒绝了录音相关权限");
                break;
        }
    }

    /**
     * EventBus 刷新列表状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefreshEvent(com.dalnotra.kotlin.commom.eventbus.Event.ChatRefreshEvent event) {
        // Each handler checks its own tag because an event class can carry other tags. Tag 33 asks
        // the presenter to refresh the message with that uuid after 100 ms.
        if (event != null && event.getTag() == 33) {
            mRecyclerView.postDelayed(() -> conversationPresenter.refreshList(event.uuid), 100);
        }
    }

    /**
     * EventBus 发送消息成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatMsgEvent(com.dalnotra.kotlin.commom.eventbus.Event.SendChatMsgSucEvent event) {
        // Tag 21 marks a message sent in the database, which is the flag the 10-second check in
        // onSengMsgSuccess reads.
        if (event != null && event.getTag() == 21) {
            DbUtils.chatMsgSendSuc(event.msgUid);
        }
    }

    /**
     * EventBus 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChatListEvent(com.dalnotra.kotlin.commom.eventbus.Event.RefreshChatListEvent event) {
        if (event != null && event.getTag() == 22) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Blacklist state, set from the relationship request and from onBlackStatusChangeSuccess. It
     * picks the menu label and is passed to showBlackDialog.
     */
    boolean isInBlack;

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatEvent(com.dalnotra.kotlin.commom.eventbus.Event.AddChatEvent event) {
        if (event != null && event.getTag() == 23) {
            MessageSendData data = event.data;
            // Messages that neither come from nor go to the open conversation's user are ignored.
            // The check uses mTargetId, so it works before the target profile is loaded.
            if (!TextUtils.equals(data.getFrom_user_id() + "", mTargetId) && !TextUtils.equals(data.getTo_user_id() + "", mTargetId)) {
                return;
            }
            // Any message sent by the logged-in user counts as SEND, and everything else as
            // RECEIVE.
            MessageChat.MessageDirection messageDirection = MessageChat.MessageDirection.RECEIVE;
            String userId = AppCache.getInstance().getUserId();
            if (TextUtils.equals(userId, data.getFrom_user_id() + "")) {
                messageDirection = MessageChat.MessageDirection.SEND;
            }
            // Marks that sender's messages read before the message is added to the screen.
            DbUtils.setChatMsgRead(data.getFrom_user_id() + "");
            onAddSingleMsg(new ChatMsgUtils().setMsgBean(event.data, messageDirection, data.getType()));
        }
    }

    /**
     * EventBus
     * 拉取所有数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatAllEvent(com.dalnotra.kotlin.commom.eventbus.Event.AddChatAllEvent event) {
        // Tag 34 carries a batch of messages. It is converted on the scheduler from
        // CUtils.applySchedulers, the presenter's time is set from the first message's sent time,
        // and the batch then goes through the normal history path without reversal.
        if (event != null && event.getTag() == 34) {
            DbUtils.setChatMsgRead(event.id);
            final List<MessageChat> msgList = new ArrayList<>();
            Observable
                    .fromIterable(event.data)
                    .compose(CUtils.applySchedulers())
                    .subscribe(new SimpleObserver<MessageSendData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The batch list is cleared on subscribe, so a reused observer starts
                            // from empty.
                            msgList.clear();
                        }

                        @Override
                        public void onNext(MessageSendData messageSendData) {
                            MessageChat.MessageDirection messageDirection = MessageChat.MessageDirection.RECEIVE;
                            String userId = AppCache.getInstance().getUserId();
                            if (TextUtils.equals(userId, messageSendData.getFrom_user_id() + "")) {
                                messageDirection = MessageChat.MessageDirection.SEND;
                            }
                            msgList.add(new ChatMsgUtils().setMsgBean(messageSendData, messageDirection, messageSendData.getType()));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (!CollectionUtil.isEmpty(msgList)) {
                                conversationPresenter.setTime(msgList.get(0).getSentTime());
                            }
                            onGetHistoryMsgSuccess(msgList, false);
                        }
                    });
        }
    }

    /**
     * EventBus
     * 拉黑刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatBlackEventEvent(com.dalnotra.kotlin.commom.eventbus.Event.ChatBlackEvent event) {
        // Tag 26 asks the presenter to refresh after a blacklist change for that id.
        if (event != null && event.getTag() == 26) {
            conversationPresenter.refreshList(event.id);
        }
    }

    /**
     * EventBus 消息点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMsgPraiseEvent(Event.ChatMsgPraiseEvent event) {
        // Sends the opposite of the stored praise state: a message already praised sends "false",
        // otherwise "true". Socket failures are only logged.
        if (event != null && event.getTag() == 108) {
            try {
                boolean chatMsgIsPraise = DbUtils.getChatMsgIsPraise(event.msg);
                SocketUtils.INSTANCE.send(WebSApiKt.praise(mTargetId, event.msg, chatMsgIsPraise ? "false" : "true"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Only text mode sends from the input here. Voice goes through the record-finish callback and
     * images through onActivityResult.
     */
    private void onSendMsg() {
        switch (mInputMode) {
            case TEXT:
                String text = consultChatBottomInput.getInputView().getText().toString().trim();
                CommonChatQuoteBean quote = consultChatBottomInput.getQuote();
                sendTextMsg(mTargetId, text, quote);
                break;
            default:
                break;
        }
    }

    /**
     * name is the target id and must parse as a long. A quote becomes a ref with a fresh UUID:
     * type 1 when the quote image is non-empty, otherwise type 2 (with voice URL and duration)
     * when the voice URL is non-empty, otherwise 0 for text. These length checks need non-null
     * quote strings.
     */
    private void sendTextMsg(String name, String text, CommonChatQuoteBean quote) {
        RefMsgBean refMsgBean=null;
        String refMsgBeanJson="";
        if(quote!= null) {
            String quoteImg = quote.getQuoteImg();
            String quoteText = quote.getQuoteText();
            String quoteVoiceUrl = quote.getQuoteVoiceUrl();
            int quoteVoiceDuration = quote.getQuoteVoiceDuration();
            String username = quote.getName();
            ContentX contentX = new ContentX(quoteImg, quoteText,username);
            int quoteType = 0;
            if(quoteImg.length()>0){
                quoteType = 1;
            }else if(quoteVoiceUrl.length()>0){
                quoteType = 2;
                contentX.setVoice(quoteVoiceUrl);
                contentX.setDuration(quoteVoiceDuration);
            }
            Ref ref = new Ref(contentX, quoteType, Utils.getUUID());
            refMsgBean = new RefMsgBean(ref);
            refMsgBeanJson = GsonUtils.getInstance().gson().toJson(refMsgBean);
        }
        // The outgoing message is built and turned into a MessageChat. onSengMsgSuccess shows it
        // at once, and its 10-second check handles a missing confirmation.
        BaseMessage<ChatBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.TextMessage>> textMessage = MessageSendUtil.INSTANCE.sendTextMessage2(Long.parseLong(name), text, refMsgBean);
        MessageChat sendBean = new ChatMsgUtils().setTextMsgSendBean2(textMessage,refMsgBeanJson);
        onSengMsgSuccess(sendBean);
    }

    private void doSendVoiceMsg(String voicePath, Long audioLength) {
        // The file and length are handed to the presenter on the UI thread.
        mActivity.runOnUiThread(() -> {
            File audioFile = new File(voicePath);
            conversationPresenter.onSendAudioMsg(mTargetId, audioFile, audioLength);
        });
    }

    private void showBtn() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 reads the picker result. Only the first path is logged, but every chosen
        // path is passed to the presenter.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            List<String> photoPathList = Matisse.obtainPathResult(data);
            if (photoPathList.size() > 0) {
                LogUtils.e("选择图片路径 >> " + photoPathList.get(0));
                if (conversationPresenter != null) {
                    conversationPresenter.onSendImageMsg(mTargetId, photoPathList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shared media player before teardown, so quoted or voice audio does not keep
        // playing.
        KYMediaPlayerUtil.Companion.getInstance().stop();
        super.onDestroy();
    }

    /**
     * Presenter callback after the blacklist dialog; it stores the new state and shows a toast for
     * the outcome.
     */
    public void onBlackStatusChangeSuccess(boolean isBlack) {
        this.isInBlack = isBlack;
        if (isInBlack) {
            NetToast.showToast("加入黑名单成功");
        } else {
            NetToast.showToast("移除黑名单成功");
        }
    }

    /**
     * The menu holds profile, then a blacklist add or remove item chosen by isInBlack, then
     * report. Viewing the profile is refused for deactivated accounts, and the dialog is only
     * shown while the activity is not destroyed.
     */
    public void showBottomMenuDialog() {
        UMUtils.event(new RecordUtils.V3ClkMessageDialogMore());
        List<SheetItem> items = new ArrayList<>();

        SheetItem mSheetItem11 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("查看个人资料")
                .isLast(false)
                .build();
        SheetItem mSheetItem13 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("举报")
                .color(mContext.getResources().getColor(R.color.c_FB4363))
                .isLast(false)
                .build();
        items.add(mSheetItem11);
        if (isInBlack) {
            SheetItem mSheetItem12 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_two)
                    .desc("移除黑名单")
                    .isLast(false)
                    .build();
            items.add(mSheetItem12);
        } else {
            SheetItem mSheetItem12 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_two)
                    .desc("加入黑名单")
                    .isLast(false)
                    .build();
            items.add(mSheetItem12);
        }
        items.add(mSheetItem13);
        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(items)
                .setOnSheetItemClick(id -> {
                    switch (id) {
                        case R.id.bottom_sheet_one:
                            if (TextUtils.equals(status, "0")) {
                                NetToast.showToast("此账号已注销");
                                return;
                            }
                            JumpTargetUtil.INSTANCE.toUserDetailAct(mActivity, mTargetId);
                            break;
                        case R.id.bottom_sheet_thr:
                            KYCommonReportAct.Companion.jump(mActivity, mTargetId, KYCommonReportType.ReportUser);
                            break;
                        case R.id.bottom_sheet_two:
                            if (conversationPresenter != null) {
                                conversationPresenter.showBlackDialog(mTargetId, isInBlack);
                            }
                            break;
                        default:
                            break;
                    }
                });

        if (!CUtils.isDestroy(mActivity)) {
            dialog.show();
        }
    }

    private boolean isFollow;
    private boolean isFans;
    private String status;

    private void hideHint() {
        mAdapter.setShowHint(false);
    }

    /**
     * Unfollowing needs confirmation through the right button, while following proceeds at once.
     */
    public void setFollow() {
        if (isFollow) {
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？", "", "取消", "确定", new OnOptionListener() {
                @Override
                public void onRight() {
                    toFollow();
                }

                @Override
                public void onLeft() {

                }
            });
        } else {
            toFollow();
        }
    }

    /**
     * Sends "unstar" or "star" based on the current isFollow and flips it only on success. The new
     * button state is 2 or 3 depending on isFans, or 1 after unfollowing.
     */
    private void toFollow() {
        String opt = isFollow ? "unstar" : "star";
        model.userFollow(mTargetId, opt).subscribe(new NetObserver<StringBean>(this) {
            @Override
            public void onComplete(StringBean msg) {
                super.onComplete(msg);
                if (msg.isSuc()) {
                    isFollow = !isFollow;
                    if (isFollow) {
                        NetToast.showToast("关注成功");
                        if (isFans) {
                            updateFollowBtn(2);
                        } else {
                            updateFollowBtn(3);
                        }
                    } else {
                        NetToast.showToast("操作成功");
                        updateFollowBtn(1);
                    }
                } else {
                    NetToast.showToast("操作失败");
                }
            }
        });
    }

    /**
     * Asks the target to follow back, which is reached from button state 3; the toast shows the
     * outcome.
     */
    private void userInvite() {
        model.userInvite(mTargetId).subscribe(new NetObserver<BaseBean>(this) {
            @Override
            public void onComplete(BaseBean msg) {
                super.onComplete(msg);
                if (msg.isSuc()) {
                    NetToast.showToast("已邀请对方关注你啦～");
                } else {
                    NetToast.showToast("操作失败");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        UMUtils.onPageStart(UMParams.v1_pv_chat);
        // Logs the page view on every resume once the target user is known.
        privateTalkPageView();
    }

    private void privateTalkPageView() {
        if (mTargetUser != null) {
            isPrivateTalkPageView = false;
            UMUtils.event(new RecordUtils.PrivateTalkPageView(SPUtils.INSTANCE.getString("PrivateTalkPageView"), mTargetUser.getId() + "", mTargetUser.getNickname()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_chat);
    }

    @Override
    public void onBackPressed() {
        // Back issues one more onRequestData, a socket init plus a history page request since
        // isFst is false by then. It sets the exit result, and after leaving it posts
        // UpdateChatEvent with the adapter's string.
        onRequestData(false);
        setResult(Params.REQUEST_EXIT);
        super.onBackPressed();
        EventBus.getDefault().post(new Event.UpdateChatEvent(mAdapter.getStr()));
    }
}
