/*
 * Drives a one-to-one chat screen for the PrivateChatActivity it is given. It pages stored history
 * out of the local chat database into MessageChat rows, and it builds and sends text, voice, image
 * and image-text messages. Local media is uploaded to object storage before the message goes out.
 * Ten seconds after a media send, a check marks the message as timed out in the database if it
 * still isn't recorded as sent, then refreshes that row. Shared state ties these together: `time`
 * is the history paging cursor, and `uidMap` links a file path or URL to the uuid of its message.
 * initOssService must run before any upload, because the two storage services are assigned later
 * on a background thread. The class also handles the blacklist dialog and its server call, and
 * toggles the bottom menu with animations whose state lives in view tags.
 */
package cc.velnomex.kymeditation.business.friends.presenter;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.bottomsheets.CheckQuestionDialogFragment;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.friends.ui.PrivateChatActivity;
import cc.velnomex.kymeditation.business.helper.AnimHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.UploadAudioHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssFileService;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadFileHelper;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.dao.db.ChatMsgDB;
import com.dalnotra.kotlin.utils.ChatMsgUtils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.PermissionUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.chat.MessageChat;
import com.dalnotra.kotlin.websocket.bean.base.BaseMessage;
import com.dalnotra.kotlin.websocket.bean.chat.ChatBaseMessage;
import com.dalnotra.kotlin.websocket.bean.chat.ChatRetryBaseMessage;
import com.dalnotra.kotlin.websocket.bean.chat.ImageMessage;
import com.dalnotra.kotlin.websocket.bean.chat.ImageTextMessage;
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendBean;
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData;
import com.dalnotra.kotlin.websocket.bean.chat.TextMessage;
import com.dalnotra.kotlin.websocket.bean.chat.VoiceMessage;
import com.dalnotra.kotlin.websocket.util.MessageSendUtil;
import com.xuexiang.rxutil2.subsciber.SimpleSubscriber;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PrivateChatPresenter {
    /**
     * Runs the two storage-service setups one after the other, off the calling thread. Until each
     * task finishes, its field stays null, so uploads started right after initOssService can find
     * it unset.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private UploadImgHelper uploadImgHelper;
    private UploadAudioHelper uploadAudioHelper;
    /**
     * History cursor: 0 means no page has been read yet. After each page it holds the time of that
     * page's last row, so the next call continues from there. setTime lets the activity move or
     * reset it.
     */
    private Long time = 0L;
    private KyOssService ossService;
    private KyOssFileService ossFileService;
    private final PrivateChatActivity conversationActivity;

    public void setTime(Long time) {
        this.time = time;
    }

    public PrivateChatPresenter(PrivateChatActivity conversationActivity) {
        this.conversationActivity = conversationActivity;

    }

    /**
     * Fetches the two upload helper singletons at once. The image service goes to ossService,
     * which the image uploads need, and the file service goes to ossFileService, which the voice
     * upload uses.
     */
    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        uploadAudioHelper = UploadAudioHelper.getInstance();
        executorService.execute(() -> ossService = OssUploadHelper.getInstance()
                .init(conversationActivity.getApplicationContext())
                .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic"));
        executorService.execute(() -> ossFileService = OssUploadFileHelper.getInstance()
                .init(conversationActivity.getApplicationContext())
                .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic"));
    }

    public static PrivateChatPresenter newInstance(PrivateChatActivity conversationActivity) {
        return new PrivateChatPresenter(conversationActivity);
    }

    /**
     * An empty id returns without a request. A null response entity is ignored, so the activity is
     * told only when a response body exists, though the user inside it may still be null.
     */
    public void onRequestUserInfo(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        ApiTransformer.getBaseUserInfo(userId, PubUser.class)
                .subscribe(new KYBaseObserver<BaseEntity<PubUser>>() {
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Errors are logged only when the observer reports the callback flag as
                        // true; otherwise they are dropped silently.
                        if (callback) {
                            LogUtils.e("" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<PubUser> baseEntity) {
                        if (baseEntity != null) {
                            PubUser creator = baseEntity.getEntity();
                            if (conversationActivity != null) {
                                conversationActivity.onRequestUserInfoSuccess(creator);
                            }
                        }
                    }
                });
    }

    /**
     * Buffer for one history page. It is cleared when each load subscribes and then handed whole
     * to the activity.
     */
    private final List<MessageChat> messageChats = new ArrayList<>();
    /**
     * Maps a local path or uploaded URL to the uuid of the message it belongs to. Upload listeners
     * look up the uuid by the key the helper reports, so they find one only when that key matches
     * what was stored here.
     */
    private final HashMap<String, String> uidMap = new HashMap<>();

    /**
     * Reads one page from the database below `time`, maps each row to a MessageChat, and hands the
     * page to the activity. The null-to-empty step for userId happens only on the first page, when
     * `time` is 0. An empty page reaches the activity as null, not as an empty list.
     */
    public void onGetHistoryMsg(String userId, final int lastMessageId, final boolean isChat) {
        if (time == 0) {
            if (userId == null) {
                userId = "";
            }
            time = DbUtils.getChatMsgTime(userId);
        }
        List<ChatMsgDB> chatMsgDBList = DbUtils.getChatMsg(userId, 0, time, isChat);
        if (!CollectionUtil.isEmpty(chatMsgDBList)) {
            // Advances the cursor before the rows are mapped. For example, if the page's last row
            // has time 700, the next call asks for rows relative to 700.
            time = chatMsgDBList.get(chatMsgDBList.size() - 1).getTime();
            Observable.fromIterable(chatMsgDBList)
                    .compose(CUtils.applySchedulers())
                    .subscribe(new SimpleObserver<ChatMsgDB>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            messageChats.clear();
                        }

                        @Override
                        public void onNext(ChatMsgDB chatMsgDB) {
                            // A throw from onNext does not reach onError, so a record that fails
                            // to parse or map is logged and skipped here.
                            try {
                                MessageSendBean sendBean = GsonUtils.getInstance().gson().fromJson(chatMsgDB.getStr(), MessageSendBean.class);
                                MessageSendData msgData = sendBean.getData();
                                // The stored type decides direction: only a value equal to SEND's
                                // value gives SEND, and any other value is shown as RECEIVE.
                                MessageChat messageChat = new ChatMsgUtils().setMsgBean(sendBean.getData(), chatMsgDB.getType() == MessageChat.MessageDirection.SEND.getValue() ? MessageChat.MessageDirection.SEND : MessageChat.MessageDirection.RECEIVE, msgData.getType());
                                // Each loaded row's uuid is passed to chatMsgSendTimeOut before
                                // the row joins the page.
                                DbUtils.chatMsgSendTimeOut(chatMsgDB.getUuid());
                                messageChat.setSentTime(chatMsgDB.getTime());
                                messageChats.add(messageChat);
                            } catch (Exception e) {
                                LogUtils.e("" + e.getMessage());
                            }
                        }

                        // An error here ends the stream before onComplete, so the rows mapped so
                        // far are handed to the activity from here.
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("" + e.getMessage());
                            onGetHistoryMsgSucc(messageChats);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            onGetHistoryMsgSucc(messageChats);
                        }
                    });
        } else {
            onGetHistoryMsgSucc(null);
        }
    }

    /**
     * Always reports with the flag true; this is skipped only when there is no activity.
     */
    private void onGetHistoryMsgSucc(List<MessageChat> messageChats) {
        if (conversationActivity == null) {
            return;
        }
        conversationActivity.onGetHistoryMsgSuccess(messageChats, true);
    }

    /**
     * Posts a refresh event only; userId is checked for emptiness but not used beyond that.
     */
    public void onSetMsgUnreadStatus(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        EventBus.getDefault().post(new Event.RefreshSysEvent());
    }

    /**
     * Keeps only true values, so subscribers downstream continue only when the peer is on the
     * white list. On false it shows the blocked toast and dismisses the progress dialog, and
     * nothing reaches the subscriber.
     */
    public Observable<Boolean> onCheckBlackStatus(String message) {
        return ChatHelper.getInstance().onCheckIsInWhiteList(message).filter(isInWhiteList -> {
            if (!isInWhiteList) {
                ToastUtils.showShort("你已经把对方拉黑，不能发送消息");
                if (conversationActivity != null) {
                    conversationActivity.dismissProgressDialog();
                }
            }
            return isInWhiteList;
        });
    }

    /**
     * Rounds the duration in milliseconds to whole seconds and sends only values from 1 to 60. For
     * example, 499 ms gives 0.999 and so 0, which is rejected; 500 ms gives 1; 60499 ms gives 60,
     * which is accepted; 60500 ms gives 61, which is rejected. Rejected recordings are deleted.
     */
    public void onSendAudioMsg(String userId, File audioFile, long duration) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        final int seconds = (int) (duration * 1.0 / 1000 + 0.5);
        LogUtils.e("seconds >> " + seconds);
        if (seconds < 1) {
            ToastUtils.showShort("您的语音时长太短～");
            onDeleteFle(audioFile);
            return;
        }
        if (seconds > 60) {
            ToastUtils.showShort("允许发送的语音时长不能超过1分钟");
            onDeleteFle(audioFile);
            return;
        }
        // The row is added only after the upload succeeds, so a voice message appears in the list
        // after its file is stored, not before.
        uploadAudioHelper
                .init(ossFileService, new UploadAudioHelper.OnUploadListener() {
                    @Override
                    public void onSingleSucc(String filePath, String key, boolean result) {
                        final String url = KYStringUtils.getImageByObjectKey(filePath);

                        // The message is built and sent with the uploaded URL. userId must parse
                        // as a long; the check above rules out only an empty value.
                        BaseMessage<ChatBaseMessage<VoiceMessage>> textMessage = MessageSendUtil.INSTANCE.sendSingleVoiceMessage(Long.parseLong(userId), url, "", seconds);
                        // Keyed by the uploaded URL here, whereas the image paths key by the local
                        // path.
                        uidMap.put(url, textMessage.getData().getUuid());

                        MessageChat messageChat = new ChatMsgUtils().setVoiceMsgSendBean(textMessage, url, seconds);
                        conversationActivity.onAddSingleMsg(messageChat);

                        List<String> imagePaths = new ArrayList<>();
                        imagePaths.clear();

                        // Ten seconds after sending, if the database still doesn't record the uuid
                        // as sent, it is marked timed out, and after a further 200 ms its row is
                        // notified through timeOutRefreshList.
                        Observable.just(textMessage.getData().getUuid())
                                .delay(10, TimeUnit.SECONDS)
                                .compose(CUtils.applySchedulers())
                                .subscribe(new SimpleSubscriber<String>() {
                                    @Override
                                    public void onSuccess(String uuid) {
                                        if (!DbUtils.getChatMsgSendSuc(uuid)) {
                                            DbUtils.chatMsgSendTimeOut(uuid);
                                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                                    .compose(CUtils.applySchedulers())
                                                    .subscribe(tick -> timeOutRefreshList(uuid));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {
                        // Because the row is added only on success, a failed upload leaves nothing
                        // in the list, only this toast.
                        ToastUtils.showShort("语音发送失败");
                    }
                });
        uploadAudioHelper.doImgUploadSingle(audioFile.getPath());
    }

    /**
     * Deletes the rejected recording through RxUtil. A failure shows its message only when the
     * callback flag is true; success is just logged.
     */
    private void onDeleteFle(File file) {
        RxUtil.deleteFile(file).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if (callback) {
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }

            @Override
            public void onNext(Boolean deleted) {
                LogUtils.e("删除音频文件成功");
            }
        });
    }

    /**
     * Sends an image-text message. It returns silently until both the upload helper and the image
     * service exist. The row is added first, under the local path, and the uuid is stored under
     * imagePath so the upload listener can reuse it.
     */
    public void onUploadImages(String userId, String imgUrl, String endTime, String imagePath) {
        if (uploadImgHelper == null || ossService == null) {
            return;
        }
        BaseMessage<ChatBaseMessage<ImageTextMessage>> textMessage = MessageSendUtil.INSTANCE.getSingleImageTextMessage(Long.parseLong(userId), imagePath, "", imgUrl, endTime);
        String uuid = textMessage.getData().getUuid();
        uidMap.put(imagePath, uuid);

        MessageChat messageChat = new ChatMsgUtils().setImgTxtMsgSendBean(textMessage);
        conversationActivity.onAddSingleMsg(messageChat);

        // Any path that contains an http or https prefix anywhere counts as already remote and is
        // sent at once with the row's uuid, skipping the upload.
        if (imagePath.contains("https://") || imagePath.contains("http://")) {
            MessageSendUtil.INSTANCE.sendSingleImageTextMessage(Long.parseLong(userId), imagePath, uuid, imgUrl, endTime);
        } else {
            // A one-item list, so the helper uploads just this image. Its callback sends the
            // message with the uploaded URL and the uuid looked up by the returned key.
            uploadImgHelper.setImgList(Arrays.asList(imagePath));
            uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
                @Override
                public void onSingleSucc(String filePath, String key, boolean result) {
                    // An empty upload path means no usable result, so nothing is sent for it.
                    if (StringUtils.isEmpty(filePath)) {
                        return;
                    }
                    final String url = KYStringUtils.getImageByObjectKey(filePath);
                    MessageSendUtil.INSTANCE.sendSingleImageTextMessage(Long.parseLong(userId), url, uidMap.get(key), imgUrl, endTime);
                }

                @Override
                public void onComplete() {
                    JLog.e("上传图片 onComplete ");
                }

                @Override
                public void onError(String msg) {
                    JLog.d("图片上传失败：" + msg);
                }
            });
            uploadImgHelper.doImgUpload(conversationActivity);
        }
    }

    /**
     * Collects the storage paths of the images uploaded by the last list send; it is cleared at
     * the start of each one.
     */
    private final List<String> uploadImages = new ArrayList<>();

    /**
     * Sends a plain image message. Only the first path gets a row, and doImgUploadSingle is called
     * with only that path, although setImgList receives the whole list. The row starts with the
     * local path and is pointed at the uploaded URL once the upload succeeds.
     */
    private void onUploadImages(String userId, List<String> imagePaths) {
        if (uploadImgHelper == null || ossService == null) {
            return;
        }
        if (CollectionUtil.isEmpty(imagePaths)) {
            return;
        }
        BaseMessage<ChatBaseMessage<ImageMessage>> textMessage = MessageSendUtil.INSTANCE.getSingleImageMessage(Long.parseLong(userId), "");
        String path = imagePaths.get(0);
        uidMap.put(path, textMessage.getData().getUuid());

        MessageChat messageChat = new ChatMsgUtils().setImgMsgSendBean(textMessage, path);
        conversationActivity.onAddSingleMsg(messageChat);

        uploadImages.clear();
        uploadImgHelper.setImgList(imagePaths);
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String filePath, String key, boolean result) {
                if (StringUtils.isEmpty(filePath)) {
                    return;
                }
                uploadImages.add(filePath);
                final String url = KYStringUtils.getImageByObjectKey(filePath);
                // Sends with the uuid stored under the helper's key. The returned message's uuid
                // is the one watched for the timeout check below.
                BaseMessage<ChatBaseMessage<ImageMessage>> textMessage = MessageSendUtil.INSTANCE.sendSingleImageMessage(Long.parseLong(userId), url, uidMap.get(key));
                ((com.dalnotra.kotlin.utils.chat.ImageMessage) messageChat.getContent()).setThumUri(Uri.parse(url));
                Observable.just(textMessage.getData().getUuid())
                        .delay(10, TimeUnit.SECONDS)
                        .compose(CUtils.applySchedulers())
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onSuccess(String uuid) {
                                if (!DbUtils.getChatMsgSendSuc(uuid)) {
                                    DbUtils.chatMsgSendTimeOut(uuid);
                                    Observable.timer(200, TimeUnit.MILLISECONDS)
                                            .compose(CUtils.applySchedulers())
                                            .subscribe(tick -> timeOutRefreshList(uuid));
                                }
                            }
                        });
            }

            @Override
            public void onComplete() {
                JLog.e("上传图片 onComplete ");
            }

            @Override
            public void onError(String msg) {
                JLog.d("图片上传失败：" + msg);
            }
        });
        uploadImgHelper.doImgUploadSingle(path);
    }

    /**
     * Resends an image under an existing uuid, using imagePath as is, with no upload. A row is
     * added only if the database has no message with that uuid, so retrying an earlier message
     * reuses its row. The timeout check here refreshes at once, with no 200 ms wait.
     */
    public void onUploadImages(String userId, String imagePath, String uuid) {
        BaseMessage<ChatRetryBaseMessage<ImageMessage>> textMessage = MessageSendUtil.INSTANCE.getSingleImageRetryMessage(Long.parseLong(userId), imagePath, uuid);
        if (!DbUtils.chatMsgExist(uuid)) {
            uidMap.put(imagePath, uuid);

            MessageChat messageChat = new ChatMsgUtils().setImgRetryMsgSendBean(textMessage, imagePath);
            conversationActivity.onAddSingleMsg(messageChat);
        }
        MessageSendUtil.INSTANCE.sendSingleImageMessage(Long.parseLong(userId), imagePath, uuid);
        Observable.just(uuid)
                .delay(10, TimeUnit.SECONDS)
                .compose(CUtils.applySchedulers())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String uuid) {
                        if (!DbUtils.getChatMsgSendSuc(uuid)) {
                            DbUtils.chatMsgSendTimeOut(uuid);
                            timeOutRefreshList(uuid);
                        }
                    }
                });
    }

    /**
     * Resends a voice message with its seconds under an existing uuid. Here the path is mapped to
     * the uuid even when the row already exists, unlike the image retry. The follow-up is the same
     * ten-second check.
     */
    public void onUploadVideo(String userId, String imagePath, int seconds, String uuid) {
        BaseMessage<ChatRetryBaseMessage<VoiceMessage>> textMessage = MessageSendUtil.INSTANCE.getSingleVoiceRetryMessage(Long.parseLong(userId), imagePath, seconds, uuid);
        uidMap.put(imagePath, uuid);
        if (!DbUtils.chatMsgExist(uuid)) {
            MessageChat messageChat = new ChatMsgUtils().setVoiceRetryMsgSendBean(textMessage, imagePath, seconds);
            conversationActivity.onAddSingleMsg(messageChat);
        }
        MessageSendUtil.INSTANCE.sendSingleVoiceMessage(Long.parseLong(userId), imagePath, uuid, seconds);
        Observable.just(uuid)
                .delay(10, TimeUnit.SECONDS)
                .compose(CUtils.applySchedulers())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String uuid) {
                        if (!DbUtils.getChatMsgSendSuc(uuid)) {
                            DbUtils.chatMsgSendTimeOut(uuid);
                            timeOutRefreshList(uuid);
                        }
                    }
                });
    }

    /**
     * The message is sent and the activity is given its row right away. Text messages get no
     * ten-second timeout check here.
     */
    public void onSendTextMsg(String userId, String message) {
        BaseMessage<ChatBaseMessage<TextMessage>> textMessage = MessageSendUtil.INSTANCE.sendTextMessage(Long.parseLong(userId), message);
        if (conversationActivity != null) {
            conversationActivity.onSengMsgSuccess(new ChatMsgUtils().setTextMsgSendBean(textMessage));
        }
    }

    /**
     * Same as onSendTextMsg, but it reuses the given uuid through the retry message builder.
     */
    public void onRetrySendTextMsg(String userId, String message, String uuid) {
        BaseMessage<ChatRetryBaseMessage<TextMessage>> textMessage = MessageSendUtil.INSTANCE.sendTextRetryMessage(Long.parseLong(userId), message, uuid);
        if (conversationActivity != null) {
            conversationActivity.onSengMsgSuccess(new ChatMsgUtils().setTextMsgRetrySendBean(textMessage));
        }
    }

    /**
     * Finds the first row whose uid equals sendUid, records that uuid as sent in the database, and
     * redraws only that row. If no row matches, the database is left unchanged.
     */
    public void refreshList(String sendUid) {
        List<MessageChat> mData = conversationActivity.mAdapter.getData();
        if (!CollectionUtil.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getUId().equals(sendUid)) {
                    DbUtils.chatMsgSendSuc(sendUid);
                    conversationActivity.mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Same search as refreshList, but it only redraws the row. Callers write the timeout to the
     * database before calling this.
     */
    public void timeOutRefreshList(String sendUid) {
        List<MessageChat> mData = conversationActivity.mAdapter.getData();
        if (!CollectionUtil.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getUId().equals(sendUid)) {
                    conversationActivity.mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Stores the praise through CUtils. After 100 ms it redraws the whole list through the
     * RecyclerView's handler, instead of a single row.
     */
    public void onSendHeartTextMsg(String toUserId, String msg, String contentId) {
        if (TextUtils.isEmpty(toUserId)) {
            return;
        }
        CUtils.setConversationPraise(toUserId, contentId, msg);
        conversationActivity.mRecyclerView.postDelayed(() -> conversationActivity.mAdapter.notifyDataSetChanged(), 100);
    }


    /**
     * Public entry for picking images; an empty list returns before the helpers are checked.
     */
    public void onSendImageMsg(String userId, List<String> imagePaths) {
        if (CollectionUtil.isEmpty(imagePaths)) {
            return;
        }
        onUploadImages(userId, imagePaths);
    }

    /**
     * Both tags must already hold Booleans; a missing tag makes the unboxing cast throw. Taps are
     * ignored while an animation is marked as running, and otherwise the visible tag picks show or
     * dismiss.
     */
    public void onToggleBottomMenus(ConstraintLayout mLayMenus, AppCompatImageView view) {
        boolean isRunning = (boolean) mLayMenus.getTag(R.id.ky_tag_anim_running);
        if (isRunning) {
            return;
        }
        boolean isVisible = (boolean) mLayMenus.getTag(R.id.ky_tag_visible);
        if (!isVisible) {
            onShowBottomMenus(mLayMenus, view);
        } else {
            onDismissBottomMenus(mLayMenus, view);
        }
    }

    /**
     * Scales the menu from 1 to 0 and turns the icon back from 45 to 0 degrees over 350 ms. The
     * running tag is set when the scale starts. It is cleared, and visible is set to false, only
     * when the scale ends.
     */
    public void onDismissBottomMenus(ConstraintLayout mLayMenus, AppCompatImageView view) {
        if (mLayMenus == null || view == null) {
            return;
        }
        ObjectAnimator rotateAnim = AnimHelper.getInsatance().getRotateAnim(view, 45f, 0f, 350);
        AnimHelper.getInsatance().doScaleAnim(mLayMenus, 1.0f, 0.0f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rotateAnim.start();
                mLayMenus.setTag(R.id.ky_tag_anim_running, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLayMenus.setTag(R.id.ky_tag_anim_running, false);
                mLayMenus.setTag(R.id.ky_tag_visible, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Mirror of onDismissBottomMenus: it scales from 0 to 1, turns the icon from 0 to 45 degrees,
     * and marks the menu visible at the end.
     */
    public void onShowBottomMenus(ConstraintLayout mLayMenus, AppCompatImageView view) {
        ObjectAnimator rotateAnim = AnimHelper.getInsatance().getRotateAnim(view, 0f, 45f, 350);
        AnimHelper.getInsatance().doScaleAnim(mLayMenus, 0.0f, 1.0f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rotateAnim.start();
                mLayMenus.setTag(R.id.ky_tag_anim_running, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLayMenus.setTag(R.id.ky_tag_anim_running, false);
                mLayMenus.setTag(R.id.ky_tag_visible, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Shows the question dialog for this user with answering enabled. The string is the fragment
     * manager tag; the answer callback does nothing here.
     */
    public void onShowQuestionDialog(String userId) {
        CheckQuestionDialogFragment
                .newInstance(userId)
                .isAnswerEnable(true)
                .setOnAnswerSendCallback((single, content) -> {

                })
                .show(conversationActivity.getSupportFragmentManager(), "CheckQuestionDialogFragment");
    }

    /**
     * The title follows the current state, and the long explanation is shown only when adding to
     * the blacklist. Confirming maps the state to the server type: already blacklisted gives 2,
     * which removes, and not blacklisted gives 1, which adds. Cancel does nothing.
     */
    public void showBlackDialog(String userId, boolean isInBlack) {
        FriendsDialogHelper.showDialog(conversationActivity, isInBlack ? "确定要将此用户移出黑名单" : "确定加入黑名单?",
                isInBlack ? "" : "拉黑后将解除关注关系并禁止对方关注你，你将不会在首页刷到对方发布的内容，且对方不能评论点赞及私信你。", "取消", "确定", new FriendsDialogHelper.OnListener() {
                    @Override
                    public void onClickRight() {
                        int type = isInBlack ? 2 : 1;
                        onAddOrCancelBlackServer(userId, type);
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
    }

    /**
     * Sends user_id and type to the server. Any error shows a retry toast, whatever the callback
     * flag.
     */
    private void onAddOrCancelBlackServer(String userId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("type", type);
        ApiTransformer.onAddOrCancelBlack(params, Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                ToastUtils.showShort("操作失败，请重试");
            }

            @Override
            public void onNext(BaseEntity<Result> baseEntity) {
                // The activity is updated only after the server call succeeds. On error the user
                // sees a toast, and the local state stays as it was.
                onAddOrCancelBlackRongYun(userId, type);
            }
        });
    }

    /**
     * Type 1 reports the user as blacklisted and type 2 as removed. Any other type changes
     * nothing.
     */
    private void onAddOrCancelBlackRongYun(String userId, int type) {
        switch (type) {
            case 1:
                if (conversationActivity != null) {
                    conversationActivity.onBlackStatusChangeSuccess(true);
                }
                break;
            case 2:
                if (conversationActivity != null) {
                    conversationActivity.onBlackStatusChangeSuccess(false);
                }
                break;
        }
    }

    public Observable<Boolean> hasSetQuestion(String userId) {
        return Observable.create(emitter -> {
            Map<String, Object> params = new HashMap<>();
            if (!StringUtils.isEmpty(userId)) {
                params.put("user_id", userId);
            }
        });
    }

    /**
     * If RECORD_AUDIO is not granted, the user is sent to the settings screen with a notice that
     * the call feature needs the microphone.
     */
    public void call(Activity activity) {
        if (!PermissionUtils.INSTANCE.checkPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            cc.velnomex.share.PermissionUtils.openSettingActivity(activity, "通话功能需要麦克风权限");
        }
    }
}
