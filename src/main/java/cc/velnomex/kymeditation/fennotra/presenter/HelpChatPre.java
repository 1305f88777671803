/*
 * Presenter for a group help-chat room screen: it loads the room's details, member list and
 * message history, keeps per-member lookup maps, and sends text, voice and image messages into the
 * room through the RongIM client. getData fires three requests at once and counts the replies;
 * after the third it hands them to getUserData, which rebuilds the member maps and then asks the
 * view to render with setUI. The view later reads those maps through getAvatar, getName, getRole
 * and the other getters. Text and image sends first pass onCheckBlackStatus, which shows the
 * activity's progress dialog; each send path closes it on success or failure. The add* factories
 * build HelpChatBean rows whose integer type picks a row layout in getLayout, and initData must
 * set the room id before getData, hosGag or hosStop run.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.commom.bean.VipBean;
import cc.velnomex.kymeditation.business.chats.presenter.ChatManager;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IHelpChatView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatHistoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.Ad;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.TimeUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.help.HelpChatAct;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.Base64Util;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.RxUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class HelpChatPre extends BasePresenter<IHelpChatView> {

    /**
     * Source of every room request: details, members, history, kick, gag and stop.
     */
    private MatchModel model = new MatchModel();
    /**
     * Latest room-detail reply from getData; its result also seeds isGag.
     */
    private HosDetailBean hosDetailBean;
    private HosUserBean hosUserBean;
    /**
     * Latest history page from getData; it also supplies the next scrollId.
     */
    private HelpChatHistoryBean helpChatHistoryBean;
    /**
     * Room id set by initData and used by getData, hosGag and hosStop; the kick and message
     * methods take their ids as arguments instead.
     */
    private String id;
    private NetControl.TaskListener listener;
    /**
     * Replies received in the current getData round; reset on subscribe, and rendering starts when
     * it reaches 3.
     */
    private int count;
    private CUtils cUtils;
    private Ad ad;
    /**
     * Single-thread executor used only to run the OSS set-up off the calling thread;
     * initOssService shuts it down after queuing the task and builds a new one if called again.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Assigned on the executor thread, so it stays null until set-up finishes; onUploadImages
     * returns early while it is null.
     */
    private KyOssService ossService;
    private UploadImgHelper uploadImgHelper;
    private HelpChatAct act;
    /**
     * Queue of image paths still to upload; the head is uploaded and removed once its message is
     * sent.
     */
    private List<String> picList;
    /**
     * Member maps below are keyed by member id, rebuilt by getUserData and read by the getters
     * near the end of the class.
     */
    private HashMap<String, Boolean> forbidMap = new HashMap<>();
    private HashMap<String, String> avatarMap = new HashMap<>();
    private HashMap<String, Integer> roleMap = new HashMap<>();
    private HashMap<String, String> nameMap = new HashMap<>();
    private HashMap<String, Integer> numMap = new HashMap<>();
    private HashMap<String, VipBean> vipMap = new HashMap<>();
    /**
     * Room-wide mute flag, read from the detail reply and flipped by hosGag only after the server
     * confirms.
     */
    private boolean isGag = false;
    /**
     * Paging cursor for history; empty on the first call, then replaced by each history reply so
     * the next getData continues from there.
     */
    private String scrollId = "";

    /**
     * OSS set-up starts in the background at once, so ossService may still be null right after
     * construction.
     */
    public HelpChatPre(HelpChatAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        cUtils = new CUtils();
        initOssService();
        ad = new Ad(act);
    }

    public void initData(String id) {
        this.id = id;
    }

    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        // shutdown() below accepts no new tasks, so a second call needs a fresh executor; the task
        // already queued still runs to completion.
        if (executorService.isShutdown()) executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ossService = OssUploadHelper.getInstance().init(act).initOSS("http://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
        executorService.shutdown();
    }

    public void getData(boolean isShow, boolean isRefresh) {
        // merge subscribes to all three requests together, so replies can arrive in any order;
        // onComplete tells them apart by type rather than by position.
        Observable.merge(
                model.hosDetail(id),
                model.hosUsers(id),
                model.hosHistory(id, scrollId)
        ).compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver<Object>(listener, isShow) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Resetting here lets every call to getData count its own three replies
                        // from zero.
                        count = 0;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // One failed request ends the merged stream, so count never reaches 3 and
                        // getUserData is not called for this round.
                        pre.get().dataErr();
                    }

                    @Override
                    public void onComplete(Object o) {
                        super.onComplete(o);
                        if (o instanceof HosDetailBean) {
                            hosDetailBean = (HosDetailBean) o;
                            if (hosDetailBean != null && hosDetailBean.getResult() != null) {
                                // Keeps the local mute flag in step with the server so hosGag
                                // sends the opposite state.
                                isGag = hosDetailBean.getResult().isGag();
                            }
                        } else if (o instanceof HosUserBean) {
                            hosUserBean = (HosUserBean) o;
                        } else if (o instanceof HelpChatHistoryBean) {
                            helpChatHistoryBean = (HelpChatHistoryBean) o;
                            if (helpChatHistoryBean != null && helpChatHistoryBean.getResult() != null) {
                                // Saved for the next getData call, which asks for the page after
                                // this one.
                                scrollId = helpChatHistoryBean.getResult().getScroll_id();
                            }
                        }
                        count++;
                        // Only the third reply triggers rendering: for example detail, history,
                        // then users gives count 1, 2, 3, and the fields read on that third call
                        // hold all three beans.
                        if (count == 3) {
                            getUserData(isRefresh, hosUserBean, hosDetailBean, helpChatHistoryBean);
                        }
                    }
                });
    }

    /**
     * The view hears about the kick only when the server reports a true status; any other result
     * is silent.
     */
    public void hosKick(String id, String userId) {
        model.hosKick(id, userId)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean mResultBean) {
                        super.onComplete(mResultBean);
                        if (mResultBean.getResult().isStatus()) {
                            pre.get().hosKickSuccess(userId);
                        }
                    }
                });
    }

    public void getUserData(boolean isRefresh, HosUserBean hosUserBean, HosDetailBean hosDetailBean, HelpChatHistoryBean helpChatHistoryBean) {
        // Needs both the member result and the detail result; if either is missing it returns
        // without any view update.
        if (hosUserBean != null && hosUserBean.getResult() != null && hosDetailBean.getResult() != null) {
            List<HosUserBean.ResultBean.ListBean> list = hosUserBean.getResult().getList();
            if (!CollectionUtil.isEmpty(list)) {
                // Each member entry is emitted in turn; onComplete fires after the last one, so
                // setUI runs only once the maps are full.
                Observable.fromIterable(list)
                        .compose(CUtils.schedulersTransformer)
                        .subscribe(new Observer<HosUserBean.ResultBean.ListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Clearing on subscribe drops members who left since the last load
                                // before the new list is written.
                                avatarMap.clear();
                                roleMap.clear();
                                nameMap.clear();
                                numMap.clear();
                                forbidMap.clear();
                                vipMap.clear();
                            }

                            @Override
                            public void onNext(HosUserBean.ResultBean.ListBean listBean) {
                                // A repeated id overwrites the earlier entry in every map, so the
                                // last entry for an id wins.
                                int role = listBean.getRole();
                                avatarMap.put(listBean.getId(), listBean.getAvatar());
                                roleMap.put(listBean.getId(), role);
                                nameMap.put(listBean.getId(), listBean.getNickname());
                                numMap.put(listBean.getId(), listBean.getNumber());
                                forbidMap.put(listBean.getId(), listBean.isForbid());
                                vipMap.put(listBean.getId(), listBean.getVip());
                                // Role 1 marks an admin, as getRole's comment says; the view gets
                                // "你" (you) when the admin is the current user, else the nickname.
                                // This happens once for each such member.
                                if (role == 1) {
                                    if (TextUtils.equals(CUtils.getUserId(), listBean.getId())) {
                                        pre.get().getAdminName("你");
                                    } else {
                                        pre.get().getAdminName(listBean.getNickname());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                pre.get().setUI(isRefresh, hosDetailBean, helpChatHistoryBean);
                            }
                        });
            } else {
                // With an empty member list the maps are not cleared, so they keep their earlier
                // contents while the view still renders.
                pre.get().setUI(isRefresh, hosDetailBean, helpChatHistoryBean);
            }
        }
    }

    public void hosGag() {
        // Sends the target state rather than a toggle: 0 while muted, 1 otherwise. For example
        // isGag false sends 1, and on success isGag becomes true and the view gets hosGag(true).
        model.hosGag(id, isGag ? 0 : 1)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean mResultBean) {
                        super.onComplete(mResultBean);
                        if (mResultBean.getResult().isStatus()) {
                            isGag = !isGag;
                            pre.get().hosGag(isGag);
                        }
                    }
                });
    }

    public void hosStop() {
        // The stop request is sent only from the dialog's right-hand button; the left button just
        // closes the dialog.
        FriendsDialogHelper.showDialog(
                act,
                "是否确认结束本场互助会？",
                "结束后不可恢复，系统将自动移除所有群成员！",
                "取消",
                "结束",
                new FriendsDialogHelper.OnListener() {
                    @Override
                    public void onClickRight() {
                        model.hosStop(id)
                                .subscribe(new NetObserver<MResultBean>(listener) {
                                    @Override
                                    public void onComplete(MResultBean mResultBean) {
                                        super.onComplete(mResultBean);
                                        // Unlike kick and gag, the view is told the room stopped
                                        // on any completed reply, without checking the result
                                        // status.
                                        pre.get().hosStop();
                                    }
                                });
                    }
                });
    }

    public void setAD(Ad.AdBack adBack) {
        // Loads one ad for the help-chat slot and reports it through the given callback.
        ad.adSingle(Params.HELP_CHAT_AD, adBack, 0);
    }

    public Observable<Boolean> onCheckBlackStatus(String targetId) {

        // The progress dialog is shown before the check and is left open when the check passes;
        // the send path that follows must close it.
        act.showProgressDialog();

        return ChatHelper.getInstance()
                .onCheckIsInWhiteList(targetId)
                .filter(status -> {

                    // A false status shows the blacklist toast, closes the dialog and is filtered
                    // out, so the subscriber's onNext never runs and nothing is sent.
                    if (!status) {
                        ToastUtils.showShort("你已经把对方拉黑，不能发送消息");
                        dismissProgressDialog();
                    }
                    return status;
                });
    }

    /**
     * ----- 发送语音消息 ----
     */
    public void onSendAudioMsg(String targetId, File file, long duration) {

        // An empty target id returns before any checks, so the recorded file is kept.
        if (StringUtils.isEmpty(targetId)) return;
        // Milliseconds are rounded to the nearest whole second: 400 ms gives 0 (too short), 1499
        // ms gives 1, 59600 ms gives 60 (allowed), 60500 ms gives 61 (too long).
        int dur = (int) (duration * 1.0 / 1000 + 0.5);
        LogUtils.e("seconds >> " + dur);
        if (dur < 1) {
            ToastUtils.showShort("您的语音时长太短～");
            // A rejected recording is deleted so short or over-long clips do not pile up on disk.
            onDeleteFle(file);
            return;
        }

        if (dur > 60) {
            ToastUtils.showShort("允许发送的语音时长不能超过1分钟");
            onDeleteFle(file);
            return;
        }

        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(file), dur);

        // If Base64 encoding fails the error is only printed and the message is still sent without
        // it.
        try {
            voiceMessage.setBase64(Base64Util.encodeBase64File(file.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built as a chat-room message with the local send time and outgoing direction; the two
        // empty strings fill the push-content and push-data arguments.
        Message message = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, voiceMessage);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageDirection(Message.MessageDirection.SEND);

        RongIMClient.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.e("onAttached >> " + message.getTargetId());
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("onSuccess >> " + message.getTargetId());
                // This method never shows the dialog itself; it closes whatever progress dialog
                // the activity is showing.
                dismissProgressDialog();
                pre.get().onSendVoiceSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                dismissProgressDialog();

                // Only a missing chat room shows a toast ("this meeting has ended"); every other
                // error code just closes the dialog.
                switch (errorCode) {
                    case RC_CHATROOM_NOT_EXIST:  // 聊天室不存在
                        ToastUtils.showShort("本场互助会已结束");
                        break;

                }
            }
        });
    }

    /**
     * Deletes the file asynchronously through RxUtil; success is only logged.
     */
    private void onDeleteFle(File file) {
        RxUtil.deleteFile(file)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        LogUtils.e("删除音频文件成功");
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Deletion errors are toasted only when not handled centrally. Other
                        // failures stay silent.
                        if (callback) ToastUtils.showShort("" + throwable.getMessage());
                    }
                });
    }

    public void getHistoryMsg(String targetId, int oldestMessageId, boolean isFirstLoading) {
        // Loads one page of at most 15 older room messages and passes it to the view with the
        // first-load flag, so the view can tell the first page from later ones.
        getHistoryMessage(targetId, oldestMessageId).subscribe(new KYBaseObserver<List<Message>>() {
            @Override
            public void onNext(List<Message> list) {
                pre.get().setListUI(list, isFirstLoading);
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                dismissProgressDialog();
                if (callback) ToastUtils.showShort("" + throwable.getMessage());
            }
        });
    }

    /**
     * ------ 加入聊天室 -----
     */
    public void joinChatRoom(String roomId) {
        // A successful join is ignored and a failure is only logged, so the caller gets no signal
        // either way.
        RongIMClient.getInstance().joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                JLog.d(e.getMessage());
            }
        });
    }

    /**
     * ------ 获取历史消息 ------
     */
    private Observable<List<Message>> getHistoryMessage(String targetId, int oldestMessageId) {
        // Wraps the callback API in an Observable that queries on an io thread and delivers on the
        // main thread, where the view can be updated.
        return Observable.<List<Message>>create(emitter -> {
            Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
            // Asks for up to 15 chat-room messages before oldestMessageId, the oldest message
            // already on screen.
            RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, 15, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> list) {
                    emitter.onNext(list);
                    emitter.onComplete();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The error code's message becomes the Throwable text that getHistoryMsg shows
                    // in a toast; RxJava's create emitter drops the onComplete that follows a
                    // terminal onError.
                    emitter.onError(new Throwable(errorCode.getMessage()));
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ------- 发送消息 ------
     */
    public void onPreSendMsg(String targetId, EditText et_content) {

        // Trimming means whitespace-only input counts as empty and sends nothing.
        String msg = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) return;
        // Offline sends stop here with a toast, before any dialog is shown.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            return;
        }

        showProgressDialog();

        // onNext runs only when the blacklist check passes; onSendTextMsg then closes the dialog
        // when the send ends.
        onCheckBlackStatus(targetId).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                onSendTextMsg(targetId, msg);
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                dismissProgressDialog();
            }
        });
    }

    private void onSendTextMsg(String targetId, String msg) {

        LogUtils.e("发送消息 ： " + msg);

        ChatHelper.getInstance().onSendRoomTextMsg(targetId, msg, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                dismissProgressDialog();
                pre.get().onSendMsgSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                dismissProgressDialog();

                // A missing room shows the meeting-ended toast; PARAMETER_ERROR and
                // REJECTED_BY_BLACKLIST share the blacklist toast and delete the local copy of the
                // message. Any other code only closes the dialog.
                switch (code) {

                    case RC_CHATROOM_NOT_EXIST:  // 聊天室不存在
                        ToastUtils.showShort("本场互助会已结束");
                        break;

                    case PARAMETER_ERROR:  // 参数错误
                    case REJECTED_BY_BLACKLIST:  // 已被对方加入黑名单
                        ToastUtils.showShort("消息发送失败，你已被对方加入黑名单");
                        removeMessage(message);
                        break;
                }
            }

            @Override
            public void onComplete(Message message) {
            }
        });
    }

    /**
     * --------- 发送图片消息 ---------
     */
    public void onSendImageMsg(String targetId, List<String> imageList) {
        // The empty-list and network checks run before the blacklist check, so neither case opens
        // the progress dialog.
        if (CollectionUtil.isEmpty(imageList)) return;

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            return;
        }

        onCheckBlackStatus(targetId).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean allowed) {
                // Uploading starts only after the blacklist check passes, with the dialog still
                // open from that check.
                onUploadImages(targetId, imageList);
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * ------ 图片上传 -------
     */
    private void onUploadImages(String targetId, List<String> imageList) {
        // Both the upload helper and the OSS service must be ready; while ossService is null the
        // call returns without uploading.
        if (null == uploadImgHelper || null == ossService) return;
        if (CollectionUtil.isEmpty(imageList)) return;
        showProgressDialog();
        // picList holds the caller's own list, so removing finished paths also empties the list
        // that was passed in.
        picList = imageList;
        // Uploads run one at a time: each success starts the next, so image messages go out in
        // list order.
        onUploadImageSingle(targetId, picList.get(0));
    }

    public void onUploadImageSingle(String targetId, String imagePath) {

        // The listener is registered again for each image, so the callbacks below always refer to
        // the current imagePath.
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String url, String oldPath, boolean b) {
                // An empty URL stops the chain here without removing the path or closing the
                // dialog.
                if (StringUtils.isEmpty(url)) return;
                onSendImageMessageWithUrl(targetId, url);
                // Removal is by value: for a list a, b, image a is sent, the list becomes b, and b
                // is uploaded next; when the list is empty the dialog closes.
                picList.remove(imagePath);

                if (CollectionUtil.isEmpty(picList)) {
                    dismissProgressDialog();
                } else {
                    onUploadImageSingle(targetId, picList.get(0));
                }
            }

            @Override
            public void onError(String s) {
                // An upload error closes the dialog; images still in picList are not attempted.
                if (null != act) act.dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });

        uploadImgHelper.doImgUploadSingle(imagePath);
    }

    public void onSendImageMessageWithUrl(String targetId, String url) {
        // Sends an uploaded image URL as a room image message; this path does not touch the
        // progress dialog.
        ChatHelper.getInstance().onSendRoomImageSingle(targetId, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                pre.get().onSendPicSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {

                // A null error code is ignored; otherwise the same codes as text sends choose the
                // toast and local deletion.
                if (null == code) return;
                switch (code) {

                    case RC_CHATROOM_NOT_EXIST:  // 聊天室不存在
                        ToastUtils.showShort("本场互助会已结束");
                        break;

                    case PARAMETER_ERROR:  // 参数错误
                    case REJECTED_BY_BLACKLIST:  // 已被对方加入黑名单
                        ToastUtils.showShort("消息发送失败，你已被对方加入黑名单");
                        removeMessage(message);
                        break;
                }
            }

            @Override
            public void onComplete(Message message) {

            }
        }, url, false);
    }

    private void removeMessage(Message message) {
        // Deletes only the local copy, by message id, so a failed send does not stay in local
        // history; the outcome is only logged.
        RongIMClient.getInstance().deleteMessages(
                new int[]{message.getMessageId()},
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean deleted) {
                        LogUtils.e("删除消息成功～");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtils.e("删除失败～");
                    }
                });
    }

    /**
     * ------ 添加时间处理 ------
     */
    public void addTime(List<HelpChatBean> list, long time) {

        // A time row (type 9) is added when the list is empty, or when the last row is not already
        // a time row and TimeUtils.getMinutes reports more than 2 between it and the new time. For
        // example 3 adds a row, while 2 does not.
        if (!CollectionUtil.isEmpty(list)) {
            HelpChatBean bean = list.get(list.size() - 1);
            if (bean.getType() != 9
                    && TimeUtils.getMinutes(bean.getTime(), time) > 2) {
                addSingleTime(list, time);
            }
        } else {
            addSingleTime(list, time);
        }
    }

    public void addSingleTime(List<HelpChatBean> list, long time) {
        // Time rows carry only their type and timestamp; getLayout maps type 9 to the timestamp
        // layout.
        HelpChatBean chatBean = new HelpChatBean();
        chatBean.setType(9);
        chatBean.setTime(time);
        list.add(chatBean);
    }

    /**
     * ----- 》》》 添加左侧文本消息 》》》》 ----
     */
    public HelpChatBean addLeftTxt(long time, String msg, String id) {
        // Type 1 is a left (incoming) text row; getLayout uses type 5 for the matching right-side
        // row.
        HelpChatBean chatBean = new HelpChatBean();
        chatBean.setType(1);
        chatBean.setMsg(msg);
        chatBean.setTime(time);
        chatBean.setUserId(id);
        return chatBean;
    }

    /**
     * ----- 》》》 添加右侧文本消息 》》》》 ----
     */
    public HelpChatBean addRightTxt(long time, String msg, String id) {
        HelpChatBean chatBean = new HelpChatBean();
        chatBean.setType(5);
        chatBean.setMsg(msg);
        chatBean.setTime(time);
        chatBean.setUserId(id);
        return chatBean;
    }

    /**
     * ----- 》》》 添加左侧图片消息 》》》》 ----
     */
    public HelpChatBean addLeftPic(long time, String pic, String id) {
        HelpChatBean chatBean = new HelpChatBean();
        // The picture's aspect status picks the type; if it matches none of the known statuses,
        // the type stays at HelpChatBean's default.
        setLeftPic(pic, chatBean);
        chatBean.setPicUrl(pic);
        chatBean.setTime(time);
        chatBean.setUserId(id);
        return chatBean;
    }

    /**
     * ----- 》》》 添加右侧图片消息 》》》》 ----
     */
    public HelpChatBean addRightPic(long time, String pic, String id) {
        HelpChatBean chatBean = new HelpChatBean();
        setRightPic(pic, chatBean);
        chatBean.setPicUrl(pic);
        chatBean.setTime(time);
        chatBean.setUserId(id);
        return chatBean;
    }

    /**
     * ----- 》》》 添加左侧语音消息 》》》》 ----
     */
    public HelpChatBean addLeftVoice(long time, String voice, int second, String id) {
        HelpChatBean chatBean = new HelpChatBean();
        // Type 2 is a left voice row and type 6 the right one; second holds the clip length shown
        // with the row.
        chatBean.setType(2);
        chatBean.setVoice(voice);
        chatBean.setVoiceTime(second);
        chatBean.setTime(time);
        chatBean.setUserId(id);
        return chatBean;
    }

    /**
     * ----- 》》》 添加右侧语音消息 》》》》 ----
     */
    public HelpChatBean addRightVoice(long time, String voice, int second, String id) {
        HelpChatBean chatBean = new HelpChatBean();
        chatBean.setType(6);
        chatBean.setVoice(voice);
        chatBean.setVoiceTime(second);
        chatBean.setTime(time);
        chatBean.setUserId(id);
        return chatBean;
    }

    /**
     * ----- 》》》 添加系统文本消息 》》》》 ----
     */
    public HelpChatBean addSysTxt(long time, String value, String msg) {
        HelpChatBean chatBean = new HelpChatBean();
        // System rows (type 13) keep value in the name field beside the message text.
        chatBean.setType(13);
        chatBean.setTime(time);
        chatBean.setName(value);
        chatBean.setMsg(msg);
        return chatBean;
    }

    /**
     * ----- 》》》 添加广告消息 》》》》 ----
     */
    public HelpChatBean addAD() {
        HelpChatBean chatBean = new HelpChatBean();
        // An ad row carries only its type, 10; getLayout maps it to the ad layout.
        chatBean.setType(10);
        return chatBean;
    }

    private void setRightPic(String pic, HelpChatBean chatBean) {
        // Right-side picture types: horizontal 12, vertical 8, default 7. setLeftPic below uses
        // 11, 4 and 3 for the same statuses.
        switch (cUtils.getPicStatus(pic)) {

            case "pic_horizontal":
                chatBean.setType(12);
                break;
            case "chat_vertical":
                chatBean.setType(8);
                break;
            case "chat_default":
                chatBean.setType(7);
                break;
        }
    }

    private void setLeftPic(String pic, HelpChatBean chatBean) {
        switch (cUtils.getPicStatus(pic)) {

            case "pic_horizontal":
                chatBean.setType(11);
                break;
            case "chat_vertical":
                chatBean.setType(4);
                break;
            case "chat_default":
                chatBean.setType(3);
                break;
        }
    }

    /**
     * ----- 获取头像 ------
     */
    public String getAvatar(String id) {
        if (null == avatarMap) return "http://";
        return (!TextUtils.isEmpty(avatarMap.get(id))) ? avatarMap.get(id) : "http://";
    }

    /**
     * ----- 获取姓名 ------
     */
    public String getName(String id) {
        if (null == nameMap) return "";
        // Like the getters below, a missing member yields a neutral default instead of null: ""
        // for names and numbers, 0 for role, false for forbid.
        return (!TextUtils.isEmpty(nameMap.get(id))) ? nameMap.get(id) : "";
    }

    /**
     * ----- 获取身份 ------- 1 管理员
     */
    public int getRole(String id) {
        if (null == roleMap) return 0;
        return (roleMap.get(id) != null) ? roleMap.get(id) : 0;
    }

    /**
     * ----- 获取号码 -------
     */
    public String getNum(String id) {
        if (null == numMap) return "";
        // The stored Integer is turned into text by prefixing an empty string.
        return (numMap.get(id) != null) ? "" + numMap.get(id) : "";
    }

    /**
     * ----- 获取VIP -------
     */
    public VipBean getVip(String id) {
        if (null == vipMap) return null;
        // Unlike the other getters this returns null for an unknown id, so callers must check it.
        return (vipMap.get(id) != null) ? vipMap.get(id) : null;
    }

    /**
     * ------ 获取禁言状态 -------
     */
    public boolean isForbid(String id) {
        if (null == forbidMap) return false;
        return (forbidMap.get(id) != null) ? forbidMap.get(id) : false;
    }

    public void setForbid(String id, boolean isForbid) {
        // Changes only the local map; the next getUserData rebuild replaces it with the server's
        // value.
        forbidMap.put(id, isForbid);
    }

    /**
     * 设置角色
     */
    public void setRole(String id, TextView tv_role) {
        // Only role-1 members show the label, and its text is the member's name from nameMap.
        if (getRole(id) == 1) {
            tv_role.setVisibility(View.VISIBLE);
            tv_role.setText(getName(id));
        } else {
            tv_role.setVisibility(View.GONE);
        }
    }

    /**
     * --------------------- 标记消息已读 --------------------
     */
    public void onSetMsgUnreadStatus(String targetId) {
        if (StringUtils.isEmpty(targetId)) return;
        // Both methods skip empty ids and hand off to ChatHelper; this one is for one-to-one chats
        // and the next for the chat room.
        ChatHelper.getInstance().onSetMsgUnreadStatus(targetId);
    }

    public void onSetRoomMsgUnreadStatus(String targetId) {
        if (StringUtils.isEmpty(targetId)) return;
        ChatHelper.getInstance().onSetRoomMsgUnreadStatus(targetId);
    }

    /**
     * --------------------- 退出聊天室 --------------------
     */
    public void quitChatRoom(String targetId) {
        // Leaves the room through ChatManager; both outcomes are only logged.
        ChatManager.getInstance().quitChatRoom(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                JLog.d("退出成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                JLog.d(errorCode.getMessage());
            }
        });
    }

    /**
     * --------------------- 判断是否滑动到底部 --------------------
     */
    public boolean isVisBottom(RecyclerView recyclerView) {
        // Assumes the RecyclerView uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        // True only when items are laid out, the last visible position is the second- or
        // third-last item, and scrolling is idle. With 20 items, positions 18 or 17 give true,
        // while position 19, the very last, gives false.
        if (visibleItemCount > 0
                && (lastVisibleItemPosition == totalItemCount - 2 || lastVisibleItemPosition == totalItemCount - 3)
                && state == recyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        return false;
    }

    private void dismissProgressDialog() {
        // Both dialog helpers do nothing when no activity is attached.
        if (null != act) act.dismissProgressDialog();

    }

    private void showProgressDialog() {
        if (null != act) act.showProgressDialog();
    }

    /**
     * --------------------- 聊天类型 --------------------
     */
    public int getLayout(int type) {
        // Unknown types fall back to the left text layout, so a row never lacks a layout.
        int resId = R.layout.item_help_chat_left_txt;
        switch (type) {
            case 1: //  左边文本类型
                resId = R.layout.item_help_chat_left_txt;
                break;
            case 2: // 语音
                resId = R.layout.item_help_chat_left_voice;
                break;
            case 3: // 默认图片
                resId = R.layout.item_help_chat_left_pic;
                break;
            case 4: // 竖向图片
                resId = R.layout.item_help_chat_left_pic_vertical;
                break;
            case 5: // 右边文本类型
                resId = R.layout.item_help_chat_right_txt;
                break;
            case 6: // 语音
                resId = R.layout.item_help_chat_right_voice;
                break;
            case 7: // 默认图片
                resId = R.layout.item_help_chat_right_pic;
                break;
            case 8: // 竖向图片
                resId = R.layout.item_help_chat_right_pic_vertical;
                break;
            case 9: // 时间戳
                resId = R.layout.item_help_chat_time;
                break;
            case 10: // 广告
                resId = R.layout.item_help_chat_ad;
                break;
            case 11: // 横向图片
                resId = R.layout.item_help_chat_left_pic_horizontal;
                break;
            case 12: // 横向图片
                resId = R.layout.item_help_chat_right_pic_horizontal;
                break;
            case 13: // 系统消息
                resId = R.layout.item_help_sys_txt;
                break;
        }
        return resId;
    }
}
