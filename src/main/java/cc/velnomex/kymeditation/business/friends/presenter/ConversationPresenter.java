/*
 * Runs the chat screen of one private conversation for the ConversationActivity it is built with.
 * It turns the screen's requests into RongIM sends and local message edits, REST calls through
 * ApiTransformer, and image uploads through UploadImgHelper to an OSS service. Results come back
 * as callbacks on the activity, most of them behind a null check on the activity reference. Images
 * first pass a blacklist check, then upload with the OSS service that initOssService creates on a
 * background thread, and only then go out as image messages. Blacklist changes go to the server
 * first and reach RongIM only after the server call succeeds, while bottom-menu show and hide
 * state is kept in view tags on the menu layout.
 */
package cc.velnomex.kymeditation.business.friends.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.friends.QuestionPage;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.bottomsheets.CheckQuestionDialogFragment;
import cc.velnomex.kymeditation.business.consult.helper.JsonHelper;
import cc.velnomex.kymeditation.business.friends.ui.ConversationActivity;
import cc.velnomex.kymeditation.business.helper.AnimHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.business.profile.other.PersonalDialogHelper;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.Base64Util;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Built only through newInstance, since the constructor is private; the activity reference is set
 * once and not reassigned anywhere in this class.
 */
public class ConversationPresenter {

    /**
     * Set by initOssService; onUploadImages returns without doing anything while it is null.
     */
    private UploadImgHelper uploadImgHelper;
    /**
     * Written from the executor thread in initOssService and read in onUploadImages on the
     * caller's thread; it stays null until that background task has finished.
     */
    private KyOssService ossService;
    private ConversationActivity conversationActivity;
    /**
     * Single-thread executor whose only job here is building the OSS service away from the calling
     * thread.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    private ConversationPresenter(ConversationActivity activity){
        this.conversationActivity = activity;
    }

    /**
     * init oss service
     */
    public void initOssService(){
        // The upload helper singleton is taken at once, so it is ready as soon as this method
        // returns.
        uploadImgHelper = UploadImgHelper.getInstance();
        // OSS setup is queued on executorService, so this method returns before ossService is
        // assigned; an image upload started before the task ends hits the null check in
        // onUploadImages and stops there.
        executorService.execute(() -> ossService = OssUploadHelper.getInstance().init(conversationActivity.getApplicationContext()).initOSS("http://oss-cn-shanghai.aliyuncs.com", "kypublic"));
    }

    public static ConversationPresenter newInstance(ConversationActivity actvy){
       return new ConversationPresenter(actvy);
    }

    /**
     * request user info
     * @param targetId target id
     */
    public void onRequestUserInfo(String targetId) {
        // A null or empty id returns without a request and without any callback to the activity.
        if (StringUtils.isEmpty(targetId)) return;
        ApiTransformer.getBaseUserInfo(targetId, PubUser.class).subscribe(new KYBaseObserver<BaseEntity<PubUser>>() {
            @Override
            public void onNext(BaseEntity<PubUser> result) {
                // Whatever getEntity returns, null included, is passed to the activity unchanged;
                // only a null wrapper is skipped.
                if(result != null){
                    PubUser pubUser = result.getEntity();
                    if(conversationActivity != null){
                        conversationActivity.onRequestUserInfoSuccess(pubUser);
                    }
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // Failures are only logged, and only when the observer's callback flag is true;
                // the activity receives no failure callback.
                if(callback){
                    LogUtils.e(""+throwable.getMessage());
                }
            }
        });
    }

    /**
     * get history msg
     * @param targetId
     * @param count
     */
    public void onGetHistoryMsg(String targetId, int count){
        // The count goes to ChatHelper unchanged; the loaded list reaches the activity through
        // onGetHistoryMsgSucc, and a failure shows its message as a toast when the callback flag
        // is true.
        ChatHelper.getInstance().onQueryHistoryMessage(targetId, count).subscribe(new KYBaseObserver<List<Message>>() {
            @Override
            public void onNext(List<Message> messages) {
                onGetHistoryMsgSucc(messages);
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if(callback){
                    ToastUtils.showShort(""+throwable.getMessage());
                }
            }
        });
    }

    /**
     * get history msg success
     * @param list msg list
     */
    private void onGetHistoryMsgSucc(List<Message> list){
        // Results that arrive after the activity reference is null are dropped.
        if(conversationActivity == null) return;
        conversationActivity.onGetHistoryMsgSuccess(list);
    }

    /**
     * set all msg is read
     * @param targetId targetid
     */
    public void onSetMsgUnreadStatus(String targetId){
        if (StringUtils.isEmpty(targetId)) return;
        // Marks the conversation read through ChatHelper, then announces it.
        ChatHelper.getInstance().onSetMsgUnreadStatus(targetId);
        // The refresh event is posted on the default EventBus right after the read status is set,
        // for any subscriber to reload; an empty targetId skips both steps.
        EventBus.getDefault().post(new Event.RefreshSysEvent());
    }

    /**
     * insert msg locally as an incoming msg instead of sending it
     * @param targetId  targetId
     * @param content   msg content
     */
    public void onSendTextMsgNotInsert(String targetId, String content){
        LogUtils.e("发送消息 ： "+content);
        TextMessage textMessage = TextMessage.obtain(content);
        Message rongMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        // The wrapper message gets RECEIVE direction, but only its content is used by the insert
        // call below.
        rongMessage.setMessageDirection(Message.MessageDirection.RECEIVE);
        rongMessage.setSentTime(System.currentTimeMillis());
        // Received status is built from the literal flag value 1 and stored with the inserted
        // message.
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
        // Stores the text locally with targetId as both the conversation target and the sender, so
        // it appears as written by the other user and is not sent over the network. Success and
        // error both call onSendFirstMatchMsg, so the activity moves on whether or not the insert
        // worked.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, receivedStatus, rongMessage.getContent(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if(conversationActivity != null){
                    conversationActivity.onSendFirstMatchMsg();
                }
                LogUtils.e("message.getTargetId() >> "+message.getTargetId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if(conversationActivity != null){
                    conversationActivity.onSendFirstMatchMsg();
                }
                LogUtils.e("errorCode >> "+errorCode.getMessage());
            }
        });
    }

    /**
     * send msg to other
     * @param targetId 目标Id
     * @param content  发送的消息
     */
    public void onSendTextMsgToOther(String targetId, String content) {
        LogUtils.e("发送消息 ： "+content);
        TextMessage textMessage = TextMessage.obtain(content);
        // The content carries the match-first JSON from JsonHelper as its extra, and the message
        // itself gets the separate extra value set below.
        textMessage.setExtra(JsonHelper.getMatchFirstMsgJson());
        Message rongMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        rongMessage.setMessageDirection(Message.MessageDirection.SEND);
        rongMessage.setExtra("system");
        rongMessage.setSentTime(System.currentTimeMillis());
        // Sent with null push content and null push data.
        RongIMClient.getInstance().sendMessage(rongMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.e("onAttached   message >> "+message.getContent());
                // The local record is deleted by its id as soon as it is stored, and again on
                // success; the message is never passed to the activity's list, so it is not kept
                // in this device's shown history.
                removeMessage( message);
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("onSuccess   message >> "+message.getContent());
                removeMessage( message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("onSuccess   message >> "+message.getContent());
            }
        });
    }

    /**
     * delete msg
     * @param message rongyun Msg
     */
    private void removeMessage(Message message){
        // Deletes by local message id only; the outcome is just logged, so callers carry on
        // whether or not the deletion worked.
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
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
     * check is in black list
     */
    public Observable<Boolean> onCheckBlackStatus(String targetId){
        // The filter passes only true values. A false value shows a toast and dismisses the
        // progress dialog, then is dropped, so the subscriber's onNext never runs for it.
        return ChatHelper.getInstance().onCheckIsInWhiteList(targetId).filter(bol -> {
            if(!bol){
                ToastUtils.showShort("你已经把对方拉黑，不能发送消息");
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
            }
            return bol;
        });
    }

    /**
     * send audio msg
     * @param targetId  target id
     * @param file  audio file
     * @param duration audio duration
     */
    public void onSendAudioMsg(String targetId, File file, long duration){
        if(StringUtils.isEmpty(targetId)){
            return;
        }
        // Milliseconds are rounded half-up to whole seconds: 1499 ms gives 1.999, cast to 1; 499
        // ms gives 0.999, cast to 0 and rejected; 60499 ms gives 60; 60500 ms gives exactly 61.0
        // and is rejected.
        int s = (int)(duration*1.0/1000.0+0.5);
        LogUtils.e("seconds >> "+s);
        // Accepted lengths are 1 to 60 seconds inclusive; either rejection shows a toast, deletes
        // the recorded file and sends nothing.
        if(s < 1){
            ToastUtils.showShort("您的语音时长太短～");
            onDeleteFle(file);
            return;
        }else if(s > 60){
            ToastUtils.showShort("允许发送的语音时长不能超过1分钟");
            onDeleteFle(file);
            return;
        }
        // The progress dialog opens only after the id and length checks pass, and closes in
        // onSuccess or onError of the send.
        if(conversationActivity != null) conversationActivity.showProgressDialog();
        VoiceMessage audioMessage = VoiceMessage.obtain(Uri.fromFile(file), s);
        try {
            // If Base64 encoding throws, the exception is printed and the message is still sent,
            // without the Base64 data.
            audioMessage.setBase64(Base64Util.encodeBase64File(file.getAbsolutePath()));
        }catch (Exception e){
            e.printStackTrace();
        }
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, audioMessage);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageDirection(Message.MessageDirection.SEND);
        // Sent with empty strings for push content and push data.
        RongIMClient.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.e("onAttached >> "+message.getTargetId());
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("onSuccess >> "+message.getTargetId());
                // Only a successful send adds the message to the activity's list; attach just
                // logs.
                addMsg2List(message);
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
                LogUtils.e("onError >> "+errorCode.getMessage());
            }
        });
    }

    /**
     * dele file when times littler than 1s and gettter 60s
     * @param file  audio files
     */
    private void onDeleteFle(File file){
        // Deletion runs through RxUtil; success is logged and an error shows its message when the
        // callback flag is true.
        RxUtil.deleteFile(file).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean deleted) {
                LogUtils.e("删除音频文件成功");
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if(callback){
                    ToastUtils.showShort(""+throwable.getMessage());
                }
            }
        });
    }

    /**
     * upload single or multiple img
     * @param targetId  target
     * @param imgUrls  img list
     */
    private void onUploadImages(final String targetId, List<String> imgUrls){
        // Needs both helpers set by initOssService; if the background OSS setup has not finished,
        // this returns before the progress dialog opens.
        if(uploadImgHelper == null || ossService == null) return;
        if(conversationActivity != null) conversationActivity.showProgressDialog();
        // Collects the uploaded object keys in callback order; an empty key is left out, so this
        // list can end shorter than imgUrls.
        final List<String> realImgUrls = new ArrayList<>();
        uploadImgHelper.setImgList(imgUrls);
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {

            @Override
            public void onSingleSucc(String objectKey, String localPath, boolean isLast) {
                if (StringUtils.isEmpty(objectKey)) return;
                JLog.e("objectKey >> " + objectKey);
                realImgUrls.add(objectKey);
            }

            @Override
            public void onComplete() {
                JLog.e("上传图片 onComplete ");
                // Sends whatever keys were collected; with none, onSendImageMessageWithUrl returns
                // at its empty check.
                onSendImageMessageWithUrl(targetId, realImgUrls);
            }

            @Override
            public void onError(String msg) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
                // A null or empty error message falls back to a fixed toast text.
                ToastUtils.showShort(StringUtils.isEmpty(msg)?"上传失败,请重新发布":msg);
            }
        });
        // Called last, after the image list and the listener have been handed to the helper.
        uploadImgHelper.doImgUpload(conversationActivity);

    }

    public void onSendImageMessageWithUrl(String targetId, List<String> imgUrls){
        // A null or empty list returns at once, with no callbacks to the activity.
        if(CollectionUtil.isEmpty(imgUrls)) return;
        ChatHelper.getInstance().onSendImageMsgWithUrl(targetId, imgUrls, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                // Each message ChatHelper reports through onSuccess is added to the activity's
                // list on its own.
                if(conversationActivity != null) conversationActivity.onAddSingleMsg(message);
            }

            @Override
            public void onComplete(Message message) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
                if(errorCode != null){
                    switch (errorCode){
                        // PARAMETER_ERROR falls through into the blacklist branch, so both codes
                        // show the same toast and delete the message locally; other codes only
                        // dismiss the dialog.
                        case PARAMETER_ERROR:
                            //黑名单
                        case REJECTED_BY_BLACKLIST:
                            ToastUtils.showShort("消息发送失败，你已被对方加入黑名单");
                            removeMessage(message);
                            break;
                    }
                }
            }
        });
    }

    /**
     * send msg to other
     * @param targetId  target id for other
     * @param content   content for text
     */
    public void onSendTextMsg(String targetId, String content) {
        LogUtils.e("发送消息 ： "+content);
        // Success notifies the activity and appends the message; onComplete is empty, so only the
        // error path here dismisses the progress dialog.
        ChatHelper.getInstance().onSendTextMsg(targetId, content, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                if(conversationActivity != null){
                    conversationActivity.onSengMsgSuccess(message);
                }
                addMsg2List(message);
            }

            @Override
            public void onError(Message message ,RongIMClient.ErrorCode errorCode) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
                // Only REJECTED_BY_BLACKLIST deletes the failed message locally; every other code
                // only closes the dialog.
                switch (errorCode){
                    //黑名单
                    case REJECTED_BY_BLACKLIST:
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

    public void onSendHeartTextMsg(String targetId, String content) {
        LogUtils.e("发送消息 ： "+content);
        ChatHelper.getInstance().onSendHeartTextMsg(targetId, content, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                if(conversationActivity != null){
                    conversationActivity.onSengMsgSuccess(message);
                }

                // The activity is notified before this check, so it also receives a null message.
                if(message == null) return ;
                String extra = CUtils.getExtraStr(message);
                // The extra is split on every # from its start: "KY_HEART#2#hi" gives ["KY_HEART",
                // "2", "hi"], length 3, so type is "2" and extraMsg is "hi". Fewer than three
                // parts skips the praise step.
                if(!TextUtils.isEmpty(extra) && extra.contains("KY_HEART#")) {
                    String[] extraArr = extra.split("#");
                    if (extraArr.length > 2) {
                        String type = extraArr[1];
                        String extraMsg = extraArr[2];
                        if(!TextUtils.isEmpty(type)){
                        // Records the praise on the conversation through CUtils using the type,
                        // the message and the trailing text.
                        CUtils.setConversationPraise(type, message, extraMsg);
                        int[] ids = new int[]{message.getMessageId()};
                        // The sent message is then deleted by id with no callback, and the adapter
                        // refresh is posted on the RecyclerView 100 ms later, so it runs on the
                        // main thread after this callback returns.
                        RongIMClient.getInstance().deleteMessages(ids, null);
                        conversationActivity.mRecyclerView.postDelayed(()->{ conversationActivity.mAdapter.notifyDataSetChanged(); },100);
                        }
                    }
                }
            }

            @Override
            public void onError(Message message ,RongIMClient.ErrorCode errorCode) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
                // Same error handling as onSendTextMsg: only the blacklist code deletes the
                // message locally.
                switch (errorCode){
                    //黑名单
                    case REJECTED_BY_BLACKLIST:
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
     * add msg 2 list
     * @param message
     */
    private void addMsg2List(Message message){
        // Appending is skipped when the activity reference is null.
        if(conversationActivity != null){
            conversationActivity.onAddSingleMsg(message);
        }
    }

    /**
     * send img msgs
     * @param targetId targetId
     * @param imgUrls  img list
     */
    public void onSendImageMsg(final String targetId, List<String> imgUrls){
       if(CollectionUtil.isEmpty(imgUrls)) return;
       // Uploading starts only after the blacklist check emits true; a false result is filtered
       // out upstream, so no upload happens, and an error only dismisses the progress dialog.
       onCheckBlackStatus(targetId).subscribe(new KYBaseObserver<Boolean>() {
           @Override
           public void onNext(Boolean isInWhiteList) {
               onUploadImages(targetId, imgUrls);
           }

           @Override
           public void onHandleError(Throwable throwable, boolean callback) {
               if(conversationActivity != null) conversationActivity.dismissProgressDialog();
           }
       });
    }

    /**
     * toggle show bottom menus
     * @param menus bottom menus
     * @param view  img views
     */
    public void onToggleBottomMenus(ConstraintLayout menus, AppCompatImageView view){
        // Both tags must be set to Boolean values before the first call; an unset tag is null and
        // unboxing it throws. While an animation runs, the tap is ignored.
        boolean isAnim = (boolean)menus.getTag(R.id.ky_tag_anim_running);
        if(isAnim) return;
        boolean isVisible = (boolean) menus.getTag(R.id.ky_tag_visible);
        // The visible tag describes the state reached by the last finished animation, not the one
        // in progress.
        if(!isVisible) {
            onShowBottomMenus(menus, view);
        }else {
            onDismissBottomMenus(menus, view);
        }
    }

    /**
     * hind  bottom menus
     * @param mLayMenus    bottom menus
     * @param view         img views
     */
    public void onDismissBottomMenus(ConstraintLayout mLayMenus,AppCompatImageView view){
        if(mLayMenus == null || view == null) return;
        // The icon rotation uses the reverse arguments of onShowBottomMenus and is started from
        // the scale animation's start callback, so both run together.
        ObjectAnimator rotateAnim = AnimHelper.getInsatance().getRotateAnim(view, 45, 0, 350);
        AnimHelper.getInsatance().doScaleAnim(mLayMenus,1f, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rotateAnim.start();
                // The running flag is raised at start and cleared at end, and the visible flag is
                // flipped only at end, which is what makes onToggleBottomMenus ignore taps
                // mid-animation.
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
     * show bottom menus
     * @param mLayMenus bottom menus
     * @param view      img views
     */
    public void onShowBottomMenus(ConstraintLayout mLayMenus, AppCompatImageView view){
        // Unlike onDismissBottomMenus, this does not check its arguments for null.
        ObjectAnimator rotateAnim = AnimHelper.getInsatance().getRotateAnim(view, 0, 45, 350);
        AnimHelper.getInsatance().doScaleAnim(mLayMenus,0, 1f, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rotateAnim.start();
                mLayMenus.setTag(R.id.ky_tag_anim_running, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLayMenus.setTag(R.id.ky_tag_anim_running, false);
                // Marks the menus visible only once the scale-up has finished.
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
     *  show match Question Dialog
     * @param targetId target id
     */
    public void onShowQuestionDialog(final String targetId) {
        // Opens the question dialog with answering enabled; a submitted answer is sent as a match
        // message that carries the question id.
        CheckQuestionDialogFragment.newInstance(targetId)
                .isAnswerEnable(true)
                .setOnAnswerSendCallback((questionId, content) -> {
                    onSendTextMatchMsg(targetId, questionId, content);
                })
                .show(conversationActivity.getSupportFragmentManager(), CheckQuestionDialogFragment.class.getSimpleName());
    }

    /**
     * show confirm dialog
     */
    public void showConfirmDialog(final String targetId, boolean isInBlack){
        PersonalDialogHelper.onShowAddBlackConfirmDialog(conversationActivity, new PersonalDialogHelper.OnConfrimCallback() {
            @Override
            public void onConfirm() {
                // isInBlack true maps to type 2, which removes the block; false maps to type 1,
                // which adds it.
                int type = isInBlack?2:1;
                onAddOrCancelBlackServer(targetId, type);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     *  remove black list confirm dialog
     * @param targetId target id
     * @param isInBlack  is in black list
     */
    public void showRemoveBlackCOnfirmDialog(final String targetId, boolean isInBlack){
        PersonalDialogHelper.onShowRemoveBlackConfirmDialog(conversationActivity, new PersonalDialogHelper.OnConfrimCallback() {
            @Override
            public void onConfirm() {
                // Same type mapping as showConfirmDialog; only the helper dialog shown differs.
                int type = isInBlack?2:1;
                onAddOrCancelBlackServer(targetId, type);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * add or cancel black list to server
     * @param targetId
     * @param type Type
     */
    private void onAddOrCancelBlackServer(final String targetId, final int type){
        final  Map<String, Object> map = new HashMap<>();
        // Request body holds the target user id and the numeric type, 1 to block and 2 to unblock,
        // as read by onAddOrCancelBlackRongYun.
        map.put("user_id", targetId);
        map.put("type", type);
        ApiTransformer.onAddOrCancelBlack(map, Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> result) {
                // The chat-level blacklist is changed only after the server call succeeds. On a
                // server error the user sees a toast, and the chat list stays unchanged.
                onAddOrCancelBlackRongYun(targetId, type);
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // Every failure shows the same fixed toast, whatever the callback flag is.
                ToastUtils.showShort("操作失败，请重试");
            }
        });
    }

    /**
     *  add or remove rongyun black list
     * @param targetId
     * @param type
     */
    private void onAddOrCancelBlackRongYun(final String targetId, final int type) {
        // Type 1 blocks and type 2 unblocks in RongIM; any other value does nothing. The filter
        // drops false results, so a failed RongIM change reaches neither onNext nor the activity.
        switch (type){
            case 1:
                ChatHelper.getInstance().onSetBlackRongYun(targetId).filter(bol->bol).subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if(conversationActivity != null) conversationActivity.onBlackStatusChangeSuccess(true);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        ToastUtils.showShort(""+throwable.getMessage());
                    }
                });
                break;
            case 2:
                ChatHelper.getInstance().onRemoveBlackRongYun(targetId).filter(bol->bol).subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Unblocking shows a success toast, while blocking reports to the activity
                        // only.
                        ToastUtils.showShort("移除黑名单成功");
                        if(conversationActivity != null) conversationActivity.onBlackStatusChangeSuccess(false);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        ToastUtils.showShort(""+throwable.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * Send Text Msg
     * @param targetId
     * @param questionId
     * @param content
     */
    public void onSendTextMatchMsg(String targetId, String questionId, String content){
        LogUtils.e("发送消息 ： "+content);
        TextMessage textMessage = TextMessage.obtain(content);
        // The question id is packed into the text message's extra through JsonHelper, so the
        // content travels with the id of the question it answers.
        textMessage.setExtra(JsonHelper.getMatchQuestionJson(questionId));
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        // Success notifies the activity and appends the message; the blacklist error deletes it
        // locally, and any other error only closes the dialog.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.e("onAttached   message >> "+message.getContent());
            }

            @Override
            public void onSuccess(Message message) {
                if(conversationActivity != null) conversationActivity.onSengMsgSuccess(message);
                addMsg2List(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if(conversationActivity != null) conversationActivity.dismissProgressDialog();
                switch (errorCode){
                    //黑名单
                    case REJECTED_BY_BLACKLIST:
                        ToastUtils.showShort("消息发送失败，你已被对方加入黑名单");
                        removeMessage(message);
                        break;
                }
            }
        });
    }

    /**
     * has set match  template question
     * @param targetId
     * @return
     */
    public Observable<Boolean> hasSetQuestion(String targetId){
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // An empty targetId leaves the map empty, so the template request goes out without
                // a user_id.
                Map<String, String> map = new HashMap<>();
                if(!StringUtils.isEmpty(targetId)) {
                    map.put("user_id", targetId);
                }
                ApiTransformer.getMatchTemplate(map, QuestionPage.class).observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).subscribe(new KYBaseObserver<BaseEntity<QuestionPage>>() {
                    @Override
                    public void onNext(BaseEntity<QuestionPage> questionPageBaseEntity) {
                        // A null entity reaches onLoadSuccess as null and yields false.
                        final QuestionPage questionPage = questionPageBaseEntity.getEntity();
                        // Both this path and the error path emit one Boolean and then complete,
                        // and neither calls onError, so a subscriber always gets a single value.
                        emitter.onNext(onLoadSuccess(questionPage));
                        emitter.onComplete();
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        ToastUtils.showShort(throwable.getMessage()+"");
                        // A failed request shows its message as a toast and counts as no question
                        // set.
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
            }
        });
    }


    /**
     * load choosen question success
     * @param questionPage
     */
    final boolean onLoadSuccess(QuestionPage questionPage){
        if(questionPage == null) return false;
        List<Question> list = questionPage.getList();
        // True when the count is positive or the list has items: count 0 with one question gives
        // true, count 3 with an empty list gives true, count 0 with an empty or null list gives
        // false.
        return (questionPage.getCount() > 0 || !CollectionUtil.isEmpty(list));
    }

}
