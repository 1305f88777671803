/*
 * Sends a reply to a topic or to another reply. reply builds the request body, shows a progress
 * dialog, optionally uploads one local image, and then apiSend posts the body through
 * CommunityModel. The outcome goes back through MoodCallback together with the reply id, and a
 * completed send stores the reply text under Params.SEND_STR. reply must run before apiSend,
 * because apiSend takes its callback from the static field that reply sets.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.mood;

import android.text.TextUtils;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyPublishBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.UploadImageUtil;
import cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener;
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;

import java.util.ArrayList;

public class MoodUtil {
    /**
     * Static and replaced on every reply call; apiSend reads it when a send starts, so each
     * result reaches the callback of its own reply.
     */
    static MoodCallback callback;

    /**
     * 回复评论
     * <p>
     * replyId    回复ID
     */
    public static void reply(String topicId, String replyId, boolean isForward, String atUserId, String desc, String
            path, MoodDetailActivity act, NetControl.TaskListener taskListener, MoodCallback moodCallback) {
        // Set before any other work, so the no-image path, which calls apiSend at once, reads this
        // call's callback.
        callback = moodCallback;
        UploadImageUtil uploadImageUtil = UploadImageUtil.getInstance(act);
        uploadImageUtil.init();
        ReplyPublishBody replyPublishBody = new ReplyPublishBody();
        replyPublishBody.setDesc(desc);
        replyPublishBody.setTopic_id(topicId);
        replyPublishBody.setReply_id(replyId);
        replyPublishBody.setIs_forward(isForward);
        // at_user_id stays unset when atUserId is null or empty.
        if (!TextUtils.isEmpty(atUserId)) {
            replyPublishBody.setAt_user_id(atUserId);
        }
        act.showProgressDialog();

        // An empty list goes to the shared image uploader. Its onError dismisses the progress
        // dialog and shows a toast, and its onComplete writes the returned string into the body's
        // image.
        ArrayList<String> list = new ArrayList<>();

        ImageSelectorUtils.getInstance().getUpload().uploadImage(list, act, new BaseUploadImageListener() {

            @Override
            public void onError(String error) {
                act.dismissProgressDialog();
                ToastUtils.showShort("上传失败,请重新发布");
            }

            @Override
            public void onComplete(String list) {
                BaseUploadImageListener.super.onComplete(list);
                replyPublishBody.setImage(list);
            }
        });

        // With a path, the send waits for the single upload and carries the returned image string;
        // without one, the body is sent at once.
        if (!TextUtils.isEmpty(path)) {
            uploadImageUtil.onUploadImageSingle(path, null).setBack(s -> {
                replyPublishBody.setImage(s);
                // Set again before sending because another reply call during the upload may have
                // replaced the static field.
                callback = moodCallback;
                MoodUtil.apiSend(replyPublishBody, replyId, taskListener);
            });
        } else {
            apiSend(replyPublishBody, replyId, taskListener);
        }
    }

    static void apiSend(ReplyPublishBody replyPublishBody, String replyId, NetControl.TaskListener taskListener) {

        // Captured once, so the observer below keeps this send's callback even if the static field
        // changes before the response arrives.
        final MoodCallback sendCallback = callback;
        CommunityModel communityModel = new CommunityModel();
        communityModel.replyPublish(replyPublishBody)
                .subscribe(new NetObserver<ReplyPublishBean>(taskListener) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request reports false along with the replyId that was passed
                        // in.
                        sendCallback.succee(false, replyId);
                    }

                    @Override
                    public void onComplete(ReplyPublishBean o) {
                        super.onComplete(o);
                        SPUtils.INSTANCE.putString(Params.SEND_STR, replyPublishBody.getDesc());
                        // Success is reported only when the response carries a result; a null
                        // result produces no callback at all.
                        if (o.getResult() != null) {
                            sendCallback.succee(true, replyId);
                        }
                    }
                });
    }

    /**
     * Receives the outcome of one send together with the replyId it belongs to.
     */
    public interface MoodCallback {
        void succee(Boolean isSuccess, String replyId);
    }
}
