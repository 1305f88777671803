/*
 * Runs a one-to-one consultation chat with one target user over the RongIM client. initData picks
 * the target id from a VIEW link's "uid" query value or a "user_id" extra, falling back to "1000",
 * and creates the presenter. Once the chat server is connected, either already in doBusiness or
 * later through onChatServerListener, the consult detail is requested. Its callback stores the
 * PsyUser, may load history, and locks or unlocks input depending on protocol agreement.
 * mChatModelList is shared by the adapter, the history pager and the image preview index, so every
 * change to it is followed by an adapter refresh and a rebuild of that index. initListener
 * dereferences mAdapter, which doBusiness creates, so doBusiness must run first.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.ConsultRes;
import cc.velnomex.kymeditation.bean.consult.Moon;
import cc.velnomex.kymeditation.bean.consult.Order;
import cc.velnomex.kymeditation.bean.consult.OrderInfoModel;
import cc.velnomex.kymeditation.bean.consult.ProductInfo;
import cc.velnomex.kymeditation.bean.consult.PsyInfo;
import cc.velnomex.kymeditation.bean.consult.PsyUser;
import cc.velnomex.kymeditation.business.chats.listener.OnChatMsgListener;
import cc.velnomex.kymeditation.business.chats.listener.OnChatServerListener;
import cc.velnomex.kymeditation.business.chats.presenter.ChatManager;
import cc.velnomex.kymeditation.business.consult.adapter.ConsultAdapter;
import cc.velnomex.kymeditation.business.consult.comparator.MsgComp;
import cc.velnomex.kymeditation.business.consult.dialog.EvaluateDialog;
import cc.velnomex.kymeditation.business.consult.dialog.PaymentDialog;
import cc.velnomex.kymeditation.business.consult.dialog.ProtocolBottomDialog;
import cc.velnomex.kymeditation.business.consult.helper.ConsultHelper;
import cc.velnomex.kymeditation.business.consult.presenter.ConsultPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.constants.Storage;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.enmus.InputMode;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.zhihu.matisse.Matisse;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.NotificationsUtils;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.UriUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KYTabFrameLayout;
import cc.velnomex.kymeditation.widgets.KYChatEditText;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 1v1 咨询
 */
public class ConsultActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {
    //==============================================================================================
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_input)
    KYChatEditText etInput;
    @BindView(R.id.iv_order)
    AppCompatImageView mImgAOrder;
    @BindView(R.id.iv_add_img)
    AppCompatImageView mImgAddPicture;
    @BindView(R.id.cl_menus)
    ConstraintLayout mLayMenus;
    @BindView(R.id.tv_chat_send)
    TextView tvChatSend;
    @BindView(R.id.fond_add_image)
    FontImageView mRivChooseImg;
    @BindView(R.id.lay_tab)
    KYTabFrameLayout mLayTab;
    /**
     * Receives every user action that needs validation or a server call; it reports back through
     * the public on...Success and on...Error methods below.
     */
    private ConsultPresenter consultPresenter;
    //==============================================================================================
    //适配器
    private ConsultAdapter mAdapter;
    /**
     * Messages in display order, backing the adapter. onAddSingleMsg appends before it hops to the
     * UI thread, so writes can come from the chat callback's thread; a copy-on-write list keeps
     * readers on the UI thread from seeing a half-applied change.
     */
    private CopyOnWriteArrayList<Message> mChatModelList = new CopyOnWriteArrayList<>();
    /**
     * URLs of image messages in list order, rebuilt from scratch by onFilterImageMsg; the preview
     * screen pages through this list.
     */
    private CopyOnWriteArrayList<String> mPreviewImages = new CopyOnWriteArrayList<>();
    private PsyUser mPsyUser;
    private Order mOrder;
    /**
     * Conversation partner id; onGetConsultInfoSuccess replaces it with the loaded Moon's user id,
     * and incoming messages for any other id are ignored.
     */
    private String mTargetId = "1000";
    /**
     * Adapter position of the last tapped image, translated to a preview index through
     * mPosHashMap.
     */
    private int mCurrImagePos = 0;
    /**
     * Chooses the branch doSendMsg takes: the send button sets TEXT and a successful picker result
     * sets IMAGE, each just before onPreSendMsg.
     */
    private InputMode mInputMode = InputMode.TEXT;
    /**
     * Raised by a PAY_SUCCESS event so that the next onResume asks the presenter for the current
     * currency balance.
     */
    private boolean shouldRefreshCoin = false;
    //==============================================================================================
    private OnChatServerListener onChatServerListener = status -> {
        if (mToolbar == null) return;
        switch (status) {
            case 0:
                //聊天服务器连接中
                mToolbar.setMainTitle("正在连接聊天服务器");
                break;
            case 1:
                //聊天服务器连接成功
                doBusinessAfterChatServerConnected();
                break;
        }
    };
    private OnChatMsgListener onChatMsgListener = new OnChatMsgListener() {
        @Override
        public void onReceiveMsg(Message message) {
            LogUtils.e("message >> " + message.getObjectName());
            // Only messages in this conversation are appended; each one also triggers an
            // unread-status update so the conversation stays marked as read while open.
            if (StringUtils.equals(mTargetId, message.getTargetId())) {
                onAddSingleMsg(message);
                if (consultPresenter != null)
                    consultPresenter.onSetMsgUnreadStatus(mTargetId);
            }
        }
    };
    private MsgComp msgComp;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request code matched in onPermissionsDenied to show the photo-permission toast.
     */
    private static final int PRC_PHOTO_PICKER = 0X01;
    /**
     * Paging anchor for history requests: id of the first message in mChatModelList, or -1 when
     * the list is empty.
     */
    private int mLastMessageId = -1;
    /**
     * Maps an adapter position of an image message to its index in mPreviewImages, e.g. for [text,
     * image, text, image] it holds {1→0, 3→1}.
     */
    private HashMap<Integer, Integer> mPosHashMap = new HashMap<>();
    /**
     * File paths returned by the image picker, sent as one batch by doSendImageMsg.
     */
    private List<String> mImageList = new ArrayList<>();
    //==============================================================================================

    @Override
    public int bindLayout() {
        return R.layout.activity_consult;
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("月食君");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        // Switches the status bar to dark icons so they stay visible on the white toolbar set
        // above.
        StatusBarUtil.darkMode(mActivity, 0, 0f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The currency refresh runs only after a payment event has been seen, so returning from
        // other screens does not trigger a request.
        if (shouldRefreshCoin && consultPresenter != null)
            consultPresenter.getMyCurrency();
        // Tells KYMemoryCache that this screen is in front; onPause and onPreDestroy reset it.
        KYMemoryCache.getInstance().setConsultActivityTop(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        KYMemoryCache.getInstance().setConsultActivityTop(false);
    }

    //==============================================================================================
    private void onAlertNotification(boolean shouldAlert) {
        // With notifications off, opens the app settings dialog with a rationale. shouldAlert is
        // true only for the "/ntfopen" link, which also confirms by toast when they are already
        // on; the delayed check from doBusiness passes false and stays silent.
        if (!NotificationsUtils.areNotificationsEnabled(this)) {
            AppSettingsDialog
                    .Builder appSettingsDialog = new AppSettingsDialog.Builder(this);
            appSettingsDialog.setRationale("检测到通知权限未打开，是否要打开通知？").build().show();
        } else if (shouldAlert) {
            ToastUtils.showShort("您已经开启了推送权限");
        }
    }
    //==============================================================================================

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        String intentAction = intent.getAction();
        // A VIEW intent carries the target in its URI query; when the query map is empty,
        // mTargetId keeps its default.
        if (Intent.ACTION_VIEW.equals(intentAction)) {
            Uri uri = intent.getData();
            Map<String, String> params = UriUtils.getQueryMap(uri);
            if (!CollectionUtil.isEmpty(params)) {
                String to = params.get("type");
                mTargetId = params.get("uid");
            }
        } else if (intent.hasExtra("user_id")) {
            mTargetId = intent.getStringExtra("user_id");
        }
        msgComp = new MsgComp();
        //presenter
        consultPresenter = ConsultPresenter.newInstance(this);
        // The presenter needs the target id before any history or unread-status call.
        consultPresenter.setTargetId(mTargetId);
    }

    @Override
    public void initView() {
        // Centres toasts shown after this point.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        // Load-more is off because older history is fetched by pull-down refresh instead.
        mSmartRefreshLayout.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps a short conversation at the bottom of the screen, next to
        // the input.
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRivChooseImg.setFontColor(mContext.getResources().getColor(R.color.c_7D76FF))
                .setSizeDp(22, 22)
                .setFontIcon(KYFontEclipse.Icon.ky_icon_add)
                .update();
        // Initial tag state for the bottom menu panel: hidden and not animating.
        mLayMenus.setTag(R.id.ky_tag_visible, false);
        mLayMenus.setTag(R.id.ky_tag_anim_running, false);
        // Input stays locked until the protocol is known to be agreed (onDealProtocol or
        // onAgreeProtocolSuccess).
        setEditable(false);
    }

    public void setEditable(boolean enable) {
        // Enabling restores the draft cached by ConsultHelper; disabling only removes focus and
        // leaves the text as it is.
        if (enable) {
            //可以编辑
            etInput.setFocusable(true);
            etInput.setFocusableInTouchMode(true);
            etInput.setText(ConsultHelper.getInstance().getCacheContent());
        } else {
            //不可编辑
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void initListener() {
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        //拦截键盘动作
        etInput.setOnEditorActionListener((v, actionId, event) -> true);
        // Both listeners are removed again in onPreDestroy.
        ChatManager.getInstance().setOnChatMsgListener(onChatMsgListener);
        ChatManager.getInstance().setOnChatServerListener(onChatServerListener);
        etInput.setOnTabListener(() -> {
            // After 200 ms, scrolls to the last message; with one message or none the target is
            // position 0.
            mRecyclerView.postDelayed(() -> mRecyclerView.smoothScrollToPosition
                    (mChatModelList.size() - 1 > 0 ?
                            mChatModelList.size() - 1 : 0), 200);
        });
        mImgAddPicture.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Before opening the picker, the presenter checks that the loaded user has a valid
                // order.
                if (consultPresenter != null)
                    consultPresenter.checkOrderValidChooseImage(mPsyUser);
            }
        });
        mImgAOrder.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                showPaymentDialog(true);
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty input shows the image button in place of the send button, and typed
                // text swaps them back.
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    tvChatSend.setVisibility(View.GONE);
                    mRivChooseImg.setVisibility(View.VISIBLE);
                    return;
                }
                tvChatSend.setVisibility(View.VISIBLE);
                mRivChooseImg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String cacheText = s.toString();
                // Every edit is cached as a draft, so leaving and reopening the screen restores
                // unsent text.
                ConsultHelper.getInstance().onCacheConsultContent(cacheText);
            }
        });
        mLayTab.setOnTabListener(() -> {
            // Tapping the tab layout saves the draft and closes the keyboard, but only while the
            // keyboard is open.
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                ConsultHelper.getInstance().onCacheConsultContent(etInput.getText().toString());
                KeyboardUtils.hideSoftInput(etInput);
            }
        });
        // Pull-down refresh requests the page before the oldest loaded message, which is
        // prepended.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRequestHistoryMsg(false));
        //发送消息
        tvChatSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                mInputMode = InputMode.TEXT;
                onPreSendMsg();
            }
        });
        //选择图片点击
        mRivChooseImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickChoseImg();
            }
        });
        mAdapter.setOnClickAvatarListener(targetId -> {
            if (!StringUtils.isEmpty(targetId)) {
                ActivityBridge.toPersonalActivity(mActivity, targetId);
            }
        });
        //布局跳转
        mAdapter.setOnLinkTabListener(url -> {
            // Consult-specific paths are handled here first, and any link onConsultRouterJump
            // rejects goes to the general router.
            if (!onConsultRouterJump(mActivity, url)) {
                KYRouter.getInstance().onUniversityRouterJump(mActivity, url);
            }
        });
        //图片浏览
        mAdapter.setOnPreviewImageListener((url, position) -> {
            // The tapped adapter position is stored so photoPreviewWrapper can open the preview at
            // the matching image.
            mCurrImagePos = position;
            photoPreviewWrapper();
        });
    }

    private void onClickChoseImg() {
        // Nothing happens until the consult detail has supplied mPsyUser. An agreed user toggles
        // the bottom menus; otherwise the protocol dialog opens.
        if (mPsyUser == null) return;
        if (mPsyUser.isAgreement()) {
            if (consultPresenter != null)
                consultPresenter.onToggleBottomMenus(mLayMenus, mRivChooseImg);
        } else {
            showProtocolDialog(false);
        }
    }

    public boolean onConsultRouterJump(Context context, String url) {
        // Returns true only for the three paths handled below; an empty url, an empty path or any
        // other path returns false so the caller can route it elsewhere.
        if (StringUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        Map<String, String> params = KYStringUtils.getURiParams(uri);
        String uriPath = KYStringUtils.getPathFromUri(uri);
        if (StringUtils.isEmpty(uriPath)) return false;
        switch (uriPath) {
            case "/consult/rate":
                //评价
                if (consultPresenter != null) {
                    // For a link whose path is "/consult/rate" and whose query holds id=5, the
                    // presenter receives "5" to start an evaluation.
                    String uid = params.get("id");
                    consultPresenter.onPreEvaluate(context, uid);
                }
                break;
            case "/nda":
                // Opens the protocol dialog in its already-agreed form, unlike the calls made
                // while input is locked.
                showProtocolDialog(true);
                break;
            case "/ntfopen":
                //可以跳转应用通知权限
                onAlertNotification(true);
                break;
            default:
                return false;
        }
        return true;
    }

    public void showPaymentDialog(boolean isCanPay) {
        // With isCanPay false a toast explains that no order is usable; the dialog opens in either
        // case.
        if (!isCanPay) {
            ToastUtils.showShort("当前没有可用订单");
        }
        PaymentDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_pay_confirm)
                .setOnPayRechargeListener(new PaymentDialog.OnPayRechargeListener() {
                    @Override
                    public void onRecharge() {
                        // Recharge leaves for the account screen, while a chosen product is bought
                        // through the presenter.
                        ActivityBridge.toAccountActivity(mActivity);
                    }

                    @Override
                    public void onPay(ProductInfo item) {
                        if (consultPresenter != null)
                            consultPresenter.onBuyProduct(item);
                    }
                })
                .setTag(PaymentDialog.class.getSimpleName())
                .show();
    }

    public void showEvaluateDialog() {
        EvaluateDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_evaluate)
                .setTag(PaymentDialog.class.getSimpleName())
                .show();
    }

    @Override
    public void doBusiness() {
        // The notification check waits for the one-shot timer, then runs on the UI thread.
        RxTimerHelper.getInstance().scheduleOnce(1, time -> runOnUiThread(() -> onAlertNotification(false)));
        LogUtils.e("RongIMClient.newInstance().getDeltaTime() >> " + RongIMClient.getInstance().getDeltaTime());
        //列表适配器
        mAdapter = new ConsultAdapter(mActivity);
        // The adapter holds the same list instance, so later changes only need notify calls, not a
        // new setData.
        mAdapter.setData(mChatModelList);
        mRecyclerView.setAdapter(mAdapter);
        // If the server is not connected yet, onChatServerListener starts the same flow when
        // status 1 arrives.
        if (UserCache.getInstance().isChatServerConnected()) {
            doBusinessAfterChatServerConnected();
        }
    }

    private void doBusinessAfterChatServerConnected() {
        //请求数据
        onRequestData();
        //聊天状态已读
        ChatHelper.getInstance().notifyChatMsgRead(EventBus.getDefault(), mMessageEvent);
    }

    public void onGetConsultInfoSuccess(PsyInfo result, boolean sendOldMsg) {
        dismissProgressDialog();
        // A null result only clears the progress dialog, leaving the screen in its locked state.
        if (result == null) {
            return;
        }
        PsyUser psyUser = result.getUser();
        mPsyUser = psyUser;
        Moon target_user = result.getMoon();
        DBManager.getInstance().addMoon(target_user);
        // From here on, history loading and incoming-message filtering use the Moon's user id
        // instead of the intent's value.
        mTargetId = String.valueOf(target_user.getUser_id());
        mAdapter.setTargetUser(target_user);
        if (mToolbar != null)
            mToolbar.setMainTitle(target_user.getNickname());
        if (consultPresenter != null)
            consultPresenter.setHintText(etInput, psyUser, mOrder);
        // Only a true flag loads the initial history; onGetHistoryMsgSuccess then appends messages
        // not already shown.
        if (sendOldMsg)
            onRequestHistoryMsg(true);
        onDealProtocol(psyUser);
    }

    private void onDealProtocol(PsyUser psyUser) {
        // Until agreement, tapping the locked input runs the presenter's agreement check and the
        // dialog is shown at once. After agreement that click handler is removed and the cached
        // draft is restored.
        if (!psyUser.isAgreement()) {
            //没有同意协议
            etInput.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    onCheckProtocol(psyUser);
                }
            });
            showProtocolDialog(false);
        } else {
            //已经同意协议
            etInput.setOnClickListener(null);
            setEditable(true);
        }
    }

    private void onCheckProtocol(PsyUser user) {
        if (consultPresenter != null) {
            // Each value emitted by the check reopens the protocol dialog; errors are shown as a
            // toast with the throwable's message.
            consultPresenter.checkProtocolAgree(user)
                    .subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean agreed) {
                            showProtocolDialog(false);
                        }

                        @Override
                        public void onHandleError(Throwable throwable, boolean callback) {
                            ToastUtils.showShort(throwable.getMessage() + "");
                        }
                    });
        }
    }

    public void showProtocolDialog(boolean hasAgree) {
        // The dialog cannot be dismissed by tapping outside it; agreeing calls onProtocolAgree,
        // which forwards to the presenter.
        ProtocolBottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_bottom_protocol)
                .setCancelOutside(false)
                .hasAgree(hasAgree)
                .setOnAgreeProtocolListener(this::onProtocolAgree)
                .show();
    }

    private void onProtocolAgree() {
        if (consultPresenter != null) {
            consultPresenter.onAgreeConsultProtocol();
        }
    }

    //请求咨询详情
    private void onRequestData() {
        if (consultPresenter != null) {
            showProgressDialog();
            consultPresenter.getConsultDetail(true);
        }
    }

    /**
     * 根据messageid发起请求加载历史消息
     */
    public void onRequestHistoryMsg(boolean sendOldMsg) {
        // The anchor is the first message in the list, the oldest shown, and -1 when none is
        // loaded. This lets the presenter fetch the page before it.
        if (CollectionUtil.isEmpty(mChatModelList)) {
            mLastMessageId = -1;
        } else {
            Message message = mChatModelList.get(0);
            if (message != null) {
                mLastMessageId = message.getMessageId();
            }
        }
        LogUtils.e("获取历史消息");
        consultPresenter.getHistoryMsg(mTargetId, mLastMessageId, sendOldMsg);
    }

    /**
     * Synchronized so that overlapping history callbacks do not interleave their changes to
     * mChatModelList. The unread status is updated and the refresh spinner stopped before the page
     * is merged.
     */
    public synchronized void onGetHistoryMsgSuccess(List<Message> messages, boolean sendOldMsg) {
        notifyMsgRead();
        mSmartRefreshLayout.finishRefresh();
        if (sendOldMsg) {
            //刚进来
            if (!CollectionUtil.isEmpty(messages)) {
                // Initial load: the page is sorted with msgComp and appended, skipping any message
                // the list already contains, such as one that arrived live first.
                Collections.sort(messages, msgComp);
                for (int i = 0; i < messages.size(); i++) {
                    Message message = messages.get(i);
                    if (!mChatModelList.contains(message)) {
                        mChatModelList.add(message);
                    }
                }
            }
        } else {
            if (!CollectionUtil.isEmpty(messages)) {
                // Paging: the sorted page is inserted at index 0 as a block without a duplicate
                // check. Two new messages in front of two old ones put the new pair at positions
                // 0–1.
                Collections.sort(messages, msgComp);
                mChatModelList.addAll(0, messages);
            }
        }
        // The page size is passed so notifyRefresh can scroll to the first message that was
        // already shown.
        notifyRefresh(sendOldMsg, CollectionUtil.isEmpty(messages) ? 0 : messages.size());
    }

    private void notifyMsgRead() {
        if (consultPresenter != null)
            consultPresenter.onSetMsgUnreadStatus(mTargetId);
    }

    private void notifyRefresh(boolean sendOldMsg, int size) {
        if (mAdapter == null || mRecyclerView == null)
            return;
        mAdapter.notifyDataSetChanged();
        // For a first consult, or after paging, the view scrolls to position size; with a page of
        // 2 that is index 2, the message previously at the top. An initial load on an older
        // consult scrolls to the newest message instead.
        if (mPsyUser != null && mPsyUser.isFirstConsult()) {
            linearLayoutManager.scrollToPosition(size);
        } else {
            if (sendOldMsg) {
                linearLayoutManager.scrollToPosition(mChatModelList.size() - 1);
            } else {
                linearLayoutManager.scrollToPosition(size);
            }
        }
        // Positions moved, so the preview index is rebuilt after every refresh.
        onFilterImageMsg();
    }

    /**
     * 预显示消息，用于权限等关键点判断
     */
    private void onPreSendMsg() {
        // mInputMode must already be set; the presenter validates the order for mPsyUser before a
        // send goes ahead.
        if (consultPresenter != null) {
            //需要判断各种逻辑，是否可以购买等等
            consultPresenter.checkOrderValid(mPsyUser);
        }
    }

    public void doSendMsg() {
        // Sends the text input or the picked images, depending on the mode chosen before
        // onPreSendMsg.
        switch (mInputMode) {
            case TEXT:
                doSendTxtMsg();
                break;
            case IMAGE:
                doSendImageMsg();
                break;
        }
    }

    private void doSendTxtMsg() {
        if (consultPresenter == null) return;
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
        // Without network the send stops with a toast; an empty input is skipped silently. The
        // input is not cleared here but in onSendMsgSuccess.
        if (!isNetworkAvailable) {
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            return;
        }
        if (etInput != null) {
            Editable text = etInput.getText();
            if (text != null) {
                String content = text.toString();
                if (!StringUtils.isEmpty(content)) {
                    consultPresenter.onSendTxtMsg(content);
                }
            }
        }
    }

    private void doSendImageMsg() {
        // Needs at least one picked path; the whole list is sent in one call, and the first path
        // is only logged.
        if (mImageList.size() > 0) {
            String imgPath = mImageList.get(0);
            LogUtils.e("选择图片路径 >> " + imgPath);
            if (consultPresenter != null) {
                showProgressDialog();
                consultPresenter.onDismissBottomMenus(mLayMenus, mRivChooseImg);
                consultPresenter.onSendImageMsg(mImageList);
            }
        }
    }

    // 根据所有消息重新筛选图片预览图
    public void onFilterImageMsg() {
        // Rebuilt from scratch so preview indices follow list order after prepends and appends.
        mPreviewImages.clear();
        for (int i = 0; i < mChatModelList.size(); i++) {
            Message message = mChatModelList.get(i);
            onFilterImageMsgSingle(message, i);
        }
    }

    /**
     * 需要集合成一个数组来逐一索引
     */
    private void onFilterImageMsgSingle(Message message, int i) {
        MessageContent content = message.getContent();
        // Only image messages with a non-null media URL get an entry; other messages leave gaps in
        // the position map, not in the preview list.
        if (content instanceof ImageMessage) {
            ImageMessage msg = (ImageMessage) content;
            Uri localUri = msg.getMediaUrl();
            if (localUri != null) {
                mPosHashMap.put(i, mPreviewImages.size());
                mPreviewImages.add(localUri.toString());
            }
        }
    }

    public void onAddSingleMsg(Message message) {
        if (mChatModelList == null || message == null) return;
        LogUtils.e("添加消息");
        // Duplicates are dropped through contains, so a message that arrives twice is shown once.
        // The UI work is posted to the main thread because this can be called from the chat
        // callback.
        if (!mChatModelList.contains(message)) {
            mChatModelList.add(message);
            mActivity.runOnUiThread(() -> {
                notifyChange();
                onFilterImageMsg();
                if (consultPresenter != null)
                    consultPresenter.onCheckFinish(message);
            });
        }
    }

    private void notifyChange() {
        if (mAdapter == null || mRecyclerView == null)
            return;
        mAdapter.notifyDataSetChanged();
        // The scroll is posted so it runs after the adapter has laid out the new item.
        mRecyclerView.post(() -> linearLayoutManager.scrollToPosition(mChatModelList.size() - 1));
    }

    /**
     * 相册预览
     */
    private void photoPreviewWrapper() {
        // No image messages, no preview. One image opens a single preview; several open the
        // gallery at the mapped index, e.g. tapping position 3 in [text, image, text, image]
        // starts at index 1.
        if (CollectionUtil.isEmpty(mPreviewImages)) return;
        ArrayList<String> previewImages = new ArrayList<>();
        previewImages.addAll(mPreviewImages);
        // Images downloaded from the preview are saved under Storage.IMAGE_CACHE_PATH.
        File downloadDir = new File(Storage.IMAGE_CACHE_PATH);
        KYImagePreviewActivity.IntentBuilder previewBuilder = new KYImagePreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadDir); // 使用saveImgDir设置下载图片的保存路径
        if (mPreviewImages.size() == 1) {
            previewBuilder.previewPhoto(previewImages.get(0));
        } else if (mPreviewImages.size() > 1) {
            previewBuilder
                    .previewPhotos(previewImages)
                    .currentPosition(mPosHashMap.get(mCurrImagePos));
        }
        startActivity(previewBuilder.build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 3 is handled. The picked paths replace the
        // previous selection, and the send then goes through the same order check as text.
        if (resultCode == RESULT_OK && requestCode == 3) {
            List<String> mSelectedPathList = Matisse.obtainPathResult(data);
            mImageList.clear();
            if (!CollectionUtil.isEmpty(mSelectedPathList)) {
                mImageList.addAll(mSelectedPathList);
            }
            mInputMode = InputMode.IMAGE;
            onPreSendMsg();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果交给EasyPermissions解析处理
        LogUtils.e("onRequestPermissionsResult  requestCode >> " + requestCode);
        // EasyPermissions parses the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //==============================================================================================
    //权限回调继承EasyPermisson.PermissionCallbacks
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        switch (requestCode) {
            // Only denials for PRC_PHOTO_PICKER produce a toast; other request codes are ignored.
            case PRC_PHOTO_PICKER:
                ToastUtils.showShort("你拒绝了图片预览相关权限");
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }
    //==============================================================================================

    public void onAgreeProtocolSuccess() {
        // Unlocks the input, removes the tap-to-check handler set by onDealProtocol, and reloads
        // the consult detail with the agreement applied.
        setEditable(true);
        etInput.setOnClickListener(null);
        onRequestData();
        dismissProgressDialog();
    }

    public void onGetCoinRemainSuccess(Coin remainCoin) {
    }

    public void onRequestError() {
        dismissProgressDialog();
    }

    public void onSendMsgSuccess(boolean isSendText, ConsultRes res) {
        dismissProgressDialog();
        // Only a text send clears the cached draft. The input is cleared in both cases, and the
        // user is marked as having messages.
        if (isSendText) {
            ConsultHelper.getInstance().onCacheConsultContent("");
        }
        if (etInput != null) {
            etInput.getText().clear();
        }
        if (mPsyUser != null)
            mPsyUser.setExist_message(1);
        if (res != null) {
            mOrder = res.getOrder();
            // A returned order replaces mOrder, and the input hint is recomputed from it.
            if (mOrder != null) {
                if (consultPresenter != null)
                    consultPresenter.setHintText(etInput, mPsyUser, mOrder);
            }
        }
    }

    public void onGetPsyConsultError() {

    }

    public void onSendMsgErrors(boolean isTxt, Throwable e) {
        dismissProgressDialog();
        // A KYException with code 1201 shows a toast and the payment dialog in its no-order form;
        // other KYException codes show nothing. Any other error is shown as a toast.
        if (e instanceof KYException) {
            KYException exception = (KYException) e;
            switch (exception.getCode()) {
                case 1201:
                    ToastUtils.showShort("没有可用订单");
                    showPaymentDialog(false);
                    break;
            }
        } else {
            ToastUtils.showShort(e.getMessage() + "");
        }
    }

    public void onBuyProductSuccess(ProductInfo response) {
        if (consultPresenter != null) {
            // After a purchase the consult detail is fetched again with false, so the new order
            // state reaches the screen.
            consultPresenter.getConsultDetail(false);
            response.getDot();
            UserCache.getInstance().getCoin();
        }
    }

    public void onGetOrderInfoSuccess(OrderInfoModel result) {
        dismissProgressDialog();
        if (result == null) return;
        //待办订单
        result.getOrder();
    }

    public void setMsgHint(String hint) {
        if (etInput == null) return;
        etInput.setHint(hint);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.eventType) {
            case PAY_SUCCESS:
                // The balance is not refreshed here; the flag defers it to onResume, after the
                // payment screen has closed.
                shouldRefreshCoin = true;
                break;
        }
    }

    @Override
    public void finish() {
        // finish and onDestroy both call onPreDestroy, so on a normal close it can run twice: it
        // clears the front-screen flag, unregisters both chat listeners and caches the draft.
        onPreDestroy();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        onPreDestroy();
        super.onDestroy();
    }

    private void onPreDestroy() {
        KYMemoryCache.getInstance().setConsultActivityTop(false);
        if (onChatMsgListener != null) {
            ChatManager.getInstance().removeChatMsgListener(onChatMsgListener);
        }
        if (onChatServerListener != null) {
            ChatManager.getInstance().removeChatServerListener(onChatServerListener);
        }
        // The draft is saved only while the input is focusable, i.e. after agreement has unlocked
        // it.
        if (etInput != null && etInput.isFocusable())
            ConsultHelper.getInstance().onCacheConsultContent(etInput.getText().toString());
    }

    public void onOrderFinish() {
        // Needs both the presenter and a loaded user. It resets the hint to the start-consult text
        // and sets the order status to 3.
        if (consultPresenter == null || mPsyUser == null) return;
        if (etInput != null)
            etInput.setHint(mActivity.getResources().getString(R.string.ky_consult_begin_hint));
        if (mOrder != null) {
            LogUtils.e("mOrder.toString() >> " + mOrder.toString());
            mOrder.setStatus(3);
        }
        // The user's order is marked invalid locally before the consult detail is fetched again
        // with false.
        mPsyUser.setOrder_valid(false);
        LogUtils.e("mPsyUser.toString() >> " + mPsyUser.toString());
        consultPresenter.getConsultDetail(false);
    }
}
