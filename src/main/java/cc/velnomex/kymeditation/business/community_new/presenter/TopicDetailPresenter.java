/*
 * Drives a topic or news detail screen for TopicDetailActivity: it loads the detail, publishes
 * comments and replies (uploading any images to OSS first), toggles praise and favorite, and runs
 * admin actions such as pinning, deleting and banning. Each request goes through ApiTransformer,
 * and each result is reported back by calling a method on the activity passed to init, so init is
 * expected to run before anything else. The loaded TopicDetailModel is cached in mTopicDetail, and
 * praise and favorite results change its counts in place, so those actions expect a detail request
 * to have succeeded first. Publishing a comment spreads its state over mContent, mCommentModel,
 * mReplyPosition, mImagesList and mUploadKeys: onPublishReply resets and fills them, and the
 * upload callbacks and publishComment read them later. Favorite, praise and the top menu first
 * chain a login check and a group-membership check as observables, and the event is dropped unless
 * the user has joined.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.GroupDetail;
import cc.velnomex.kymeditation.bean.community.Reply;
import cc.velnomex.kymeditation.bean.community.ReplyInfo;
import cc.velnomex.kymeditation.bean.community.ReplyListModel;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.community_new.CommunityHelper;
import cc.velnomex.kymeditation.business.community_new.TopicDetailActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.KYImageHelper;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc: 关于社区的帖子详情处理
 *      >> 帖子详情的请求
 *      >> 收藏，点赞的请求
 *      >> 评论的发表
 * </pre>
 */
public class TopicDetailPresenter {

    /**
     * Screen that every result and error is reported to; it is set only in init, and several
     * callbacks call it without a null check.
     */
    private TopicDetailActivity topicDetailActivity;

    /**
     * Last detail delivered by requestTopic or requestNews. publishComment reads its id, and the
     * praise and favorite callbacks adjust its counts and flags in place.
     */
    private TopicDetailModel mTopicDetail;

    /**
     * Passed in by init and used by doShare and shareWx to send share entities; doShare returns
     * early while it is null.
     */
    private SocialHelper socialHelper;

    /**
     * Fixed pool of three threads; in this class it is only used in init, to build the OSS service
     * off the calling thread.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Assigned asynchronously by the pool task in init, so onUploadImages relies on that task
     * having finished before the first upload.
     */
    private KyOssService ossService;

    /**
     * Number of images in the current batch whose upload has been confirmed; it is compared with
     * mImagesList.size() to detect that the whole batch is done.
     */
    private int mSuccessNum = 0;
    /**
     * Object keys of uploaded images, in the order the uploads completed; publishComment sends
     * only the first one.
     */
    private final List<String> mUploadKeys = new ArrayList<>();
    /**
     * Text of the comment being published, kept in a field because the image path finishes inside
     * upload callbacks.
     */
    private String mContent;
    /**
     * Comment being replied to, or null when the new comment goes directly on the topic; this
     * choice decides which success path doPublishReply takes.
     */
    private CommentModel mCommentModel;
    /**
     * Id of the topic or news item on screen. Praise and star requests target it, and they return
     * early while it is empty.
     */
    private String mOperationId;
    /**
     * List position handed back to the activity after a reply to an existing comment; a new
     * top-level comment resets it to -1.
     */
    private int mReplyPosition;

    /**
     * Binds the screen, the share helper and the group id; the other methods assume this has
     * already run.
     */
    public void init(TopicDetailActivity topicDetailActivity, SocialHelper socialHelper, String groupId) {
        this.topicDetailActivity = topicDetailActivity;
        this.socialHelper = socialHelper;
        this.mGroupId = groupId;

        // The OSS service is built on the pool, so init returns before ossService is set.
        executorService.execute(() -> {
            //初始化阿里云 OSS
            ossService = OssUploadHelper.getInstance().init(topicDetailActivity.getApplicationContext())
                    .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
        });

    }

    /**
     * 帖子详情
     */
    public void onRequestTopic(boolean isFirst, String operationId) {
        // Storing the id before the request means later praise and favorite calls target the same
        // item.
        mOperationId = operationId;
        requestTopic(isFirst);
    }

    private void requestTopic(final boolean isFirst) {
        // With no id the request is skipped, and the activity is not told anything.
        if (StringUtils.isEmpty(mOperationId)) {
            return;
        }
        ApiTransformer.getTopicDetail(mOperationId, TopicDetailModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicDetailModel>>() {
                    @Override
                    public void onNext(BaseEntity<TopicDetailModel> topicModelBaseEntity) {
                        // A null envelope ends here without notifying the activity, so the screen
                        // keeps its previous state.
                        if (topicModelBaseEntity == null) {
                            return;
                        }
                        // Cached so that comments, praise and favorite can read and update this
                        // detail later.
                        mTopicDetail = topicModelBaseEntity.getEntity();
                        LogUtils.e("请求成功>>>> " + mTopicDetail.toString());
                        topicDetailActivity.onRequestTopicFinish(isFirst, mTopicDetail);
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        // Errors reach the activity only when the observer marks them as showable;
                        // otherwise they end silently.
                        if (showErrorCode && topicDetailActivity != null) {
                            topicDetailActivity.onRequestTopicError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 新闻详情
     */
    public void onRequestNews(boolean isFirst, String operationId) {
        mOperationId = operationId;
        requestNews(isFirst);
    }

    /**
     * Same flow as requestTopic, but it calls the news endpoint, stores the result as a
     * TopicDetailModel and dismisses the progress dialog on completion.
     */
    private void requestNews(final boolean isFirst) {
        ApiTransformer.getNewsDetail(mOperationId, TopicDetailModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicDetailModel>>() {
                    @Override
                    public void onNext(BaseEntity<TopicDetailModel> topicModelBaseEntity) {
                        if (topicModelBaseEntity == null) {
                            return;
                        }
                        mTopicDetail = topicModelBaseEntity.getEntity();
                        LogUtils.e("请求成功>>>> " + mTopicDetail.toString());
                        topicDetailActivity.onRequestTopicFinish(isFirst, mTopicDetail);
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode && topicDetailActivity != null) {
                            topicDetailActivity.onRequestTopicError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The progress dialog is dismissed only on completion, so it stays up
                        // after an error.
                        if (topicDetailActivity != null) {
                            topicDetailActivity.dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * 发表评论
     * <p>
     * 1、图片本地路径 上传发表
     * 2、不带图片的 直接发表
     */
    public void onPublishReply(Activity activity, List<String> imageList, CommentModel commentModel, String content, int replyPosition) {
        // A comment needs text or at least one image; when both are empty nothing happens and no
        // dialog is shown.
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(imageList)) {
            return;
        }
        if (topicDetailActivity != null) {
            // This dialog is dismissed by an upload failure or a publish error.
            topicDetailActivity.showProgressDialog();
        }
        // The inputs are stored in fields because, when images are involved, publishing finishes
        // inside upload callbacks.
        mContent = content;
        mCommentModel = commentModel;
        this.mReplyPosition = replyPosition;

        // Clearing both lists makes each publish start from an empty batch, so keys from an
        // earlier comment are not sent again.
        mImagesList.clear();
        mUploadKeys.clear();

        // With images, the comment is sent only after every upload succeeds; without images, it is
        // sent immediately.
        if (imageList.size() > 0) {
            onUploadImages(activity, imageList);
        } else {
            publishComment();
        }

    }

    /**
     * Local paths of the current upload batch; its size is the number of successes needed before
     * publishing.
     */
    ArrayList<String> mImagesList = new ArrayList<>();

    /**
     * Starts one asynchronous OSS upload per path and publishes once every upload has reported
     * success.
     */
    private void onUploadImages(Activity activity, List<String> imageList) {
        mSuccessNum = 0;
        mImagesList.addAll(imageList);

        // All uploads run at once. For example, three paths start three asyncPutImage calls, and
        // the third onSuccess raises mSuccessNum to 3, which equals the list size and triggers
        // publishing.
        for (int i = 0; i < mImagesList.size(); i++) {
            // Each image gets its own fresh object key from OssUploadHelper.
            String uploadFileKey = OssUploadHelper.getUploadFileKey();
            LogUtils.e("上传图片 uploadFileKey ： " + uploadFileKey);
            ossService.asyncPutImage(activity, uploadFileKey, mImagesList.get(i),
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            mSuccessNum++;

                            // The key is read back from the request, so mUploadKeys follows
                            // completion order rather than the order of the paths.
                            mUploadKeys.add(request.getObjectKey());

                            // Only the success that brings the count up to the batch size
                            // publishes; earlier successes only record their key.
                            if (mSuccessNum == mImagesList.size()) {
                                onImagesUploadSuccess();
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // A client-side failure is only printed, while a service-side failure
                            // also shows a toast; in both cases the dialog is dismissed and
                            // nothing is published.
                            if (clientException != null) {
                                clientException.printStackTrace();
                                clientException.toString();
                            }
                            if (topicDetailActivity != null) {
                                topicDetailActivity.dismissProgressDialog();
                            }
                            if (serviceException != null) {
                                ToastUtils.showShort("上传失败，请重新上传");
                            }
                        }
                    });
        }
    }

    private void onImagesUploadSuccess() {
        publishComment();
    }


    /**
     * Builds the request fields from the stored publish state and hands them to doPublishReply.
     */
    private void publishComment() {
        String desc = mContent;
        // The numeric id is turned into text, which requires mTopicDetail to have been loaded.
        String topicId = "" + mTopicDetail.getId();
        // "0" marks a comment on the topic itself; otherwise the id of the comment being replied
        // to is sent.
        String replyId = (mCommentModel != null) ? "" + mCommentModel.getId() : "0";

        String key = "";
        // Only the first uploaded key is attached. For example, if three uploads finish in the
        // order k2, k1, k3, the image sent is k2.
        if (mUploadKeys != null && mUploadKeys.size() > 0) {
            key = mUploadKeys.get(0);
        }
        // Nothing to send at this point means a toast and no request.
        if (StringUtils.isEmpty(desc) && StringUtils.isEmpty(key)) {
            ToastUtils.showShort("评论发表失败～");
            return;
        }

        //mCommentModel == null 则表示回复的评论，而非回复的回复
        doPublishReply(desc, topicId, replyId, key, mCommentModel == null);
    }

    /**
     * Posts the comment and then updates the list locally through the top-level or nested success
     * path, without reloading the topic.
     */
    private void doPublishReply(final String desc, final String topicId, final String replyId,
                                final String key, final boolean isReplyTop) {
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("reply_id", replyId);
        params.put("desc", desc);

        // The image field is always present and is an empty string when no image was uploaded.
        params.put("image", key);

        ApiTransformer.publishComment(params, Reply.class).subscribe(new KYBaseObserver<BaseEntity<Reply>>() {
            @Override
            public void onNext(BaseEntity<Reply> baseEntity) {
                if (baseEntity == null) {
                    return;
                }

                // The server-assigned id of the new comment, which becomes the id of the locally
                // built top-level comment.
                int replyTopId = baseEntity.getEntity().getReply_id();

                // A top-level comment is built as a new CommentModel; a nested reply is appended
                // to mCommentModel's reply list.
                if (isReplyTop) {
                    onPublishReplyTopSuccess(desc, topicId, replyTopId, key);
                } else {
                    onPublishReplySuccess(desc, topicId, key);
                }

                // Tracking receives the replyId that was sent, which is "0" for a top-level
                // comment.
                topicDetailActivity.onTrackReply(isReplyTop,topicId, replyId,desc, key);

            }

            @Override
            public void onHandleError(Throwable t, boolean showErrorCode) {
                // The dialog is dismissed only for showable errors, so a silent error leaves it
                // open.
                if (showErrorCode) {
                    if (topicDetailActivity != null) {
                        topicDetailActivity.dismissProgressDialog();
                    }
                    ToastUtils.showShort(t.getMessage() + "");
                }
            }
        });

    }

    /**
     * 评论帖子成功
     */
    private void onPublishReplyTopSuccess(String desc, String topicId, int replyTopId, String key) {
        // Builds a local CommentModel for a new top-level comment so the activity can insert it
        // without refetching.
        if (topicDetailActivity == null) {
            return;
        }
        // -1 because this comment is not attached to any existing row.
        mReplyPosition = -1;

        CommentModel commentModel = new CommentModel();
        // topicId came from "" + an int id, so it parses back to that number.
        commentModel.setTopic_id(Integer.parseInt(topicId));
        UserBean user = CommunityHelper.getUser();
        commentModel.setUser_id(user.getId());
        // Milliseconds divided by 1000 give whole seconds; for example, 5,999 ms becomes 5.
        commentModel.setCreate_time(System.currentTimeMillis() / 1000);

        commentModel.setId(replyTopId);
        commentModel.setDesc(desc);
        commentModel.setUser(user);

        //初始化该评论下的回复集合
        ReplyListModel replys = new ReplyListModel();
        // An empty reply list means a later reply to this comment can be appended by
        // onPublishReplySuccess.
        replys.setItems(new ArrayList<ReplyInfo>());

        commentModel.setReplys(replys);

        //处理图片
        if (!StringUtils.isEmpty(key)) {
            // The object key is converted into a displayable image URL.
            String imageUrl = KYStringUtils.getImageByObjectKey(key);
            commentModel.setImage(imageUrl);
        }

        topicDetailActivity.onDoReplyTopSuccess(commentModel);
    }

    /**
     * 回复评论成功
     */
    private void onPublishReplySuccess(String desc, String topicId, String key) {
        // Changes mCommentModel in place by appending the new reply and raising its count, then
        // asks the activity to refresh the row at mReplyPosition.
        if (topicDetailActivity == null) {
            return;
        }
        if (mCommentModel != null) {
            ReplyListModel replys = mCommentModel.getReplys();
            ArrayList<ReplyInfo> items = replys.getItems();
            // The list is created when missing, so the append below has somewhere to go.
            if (items == null) {
                items = new ArrayList<>();
                replys.setItems(items);
            }

            ReplyInfo replyInfo = new ReplyInfo();
            replyInfo.setDesc(desc);
            // NumberUtils.toLong yields 0 when the text does not parse.
            replyInfo.setTopic_id(NumberUtils.toLong(topicId));
            replyInfo.setUser(CommunityHelper.getUser());

            if (!StringUtils.isEmpty(key)) {
                String imageUrl = KYStringUtils.getImageByObjectKey(key);
                replyInfo.setImage(imageUrl);
            }

            items.add(replyInfo);
            // The count is kept separately from the list size and is raised by one; for example, 3
            // becomes 4.
            replys.setCount(replys.getCount() + 1);
            topicDetailActivity.onDoReplySuccess(mReplyPosition);
        }
    }


    /**
     * 点赞帖子&评论
     */
    public void doTopicPraise() {
        // After the server accepts, the cached count is raised and the praised flag is set; for
        // example, 7 becomes 8 with is_praise 1.
        if (StringUtils.isEmpty(mOperationId)) {
            return;
        }
        ApiTransformer.doTopicPraise(mOperationId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // Only a non-null envelope updates the cached detail and the screen.
                        if (stringBaseEntity != null) {
                            int praiseCount = mTopicDetail.getPraise_count();
                            mTopicDetail.setPraise_count(praiseCount + 1);
                            mTopicDetail.setIs_praise(1);
                            topicDetailActivity.updatePraise(true);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 取消点赞帖子&评论
     */
    public void doTopicUnPraise() {
        // Mirror of doTopicPraise: for example, a count of 8 becomes 7, and is_praise becomes 0.
        if (StringUtils.isEmpty(mOperationId)) {
            return;
        }
        ApiTransformer.doTopicUnPraise(mOperationId, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        if (baseEntity != null) {
                            int praiseCount = mTopicDetail.getPraise_count();
                            mTopicDetail.setPraise_count(praiseCount - 1);
                            mTopicDetail.setIs_praise(0);
                            topicDetailActivity.updatePraise(false);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 查看对方主页
     */
    public void onToMineActivity(TopicDetailModel mTopicDetail) {
        // The parameter shadows the field, so the user page opened is that of the model passed in.
        if (topicDetailActivity == null || mTopicDetail == null) {
            return;
        }
        ActivityBridge.toPersonalActivity(topicDetailActivity, mTopicDetail.getUser_id());
    }


    /**
     * 请求是否是管理员
     */
    public void requestIsAdmin(String groupId) {
        // Asks the server whether the current user administers the group, and reports the result
        // only when one is returned.
        if (StringUtils.isEmpty(groupId)) {
            return;
        }

        ApiTransformer.isGroupAdmin(groupId, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        if (baseEntity == null) {
                            return;
                        }
                        Result result = baseEntity.getEntity();
                        if (result != null) {
                            topicDetailActivity.onRequestAdminSuccess(result);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }


    /**
     * 置为顶部帖子
     */
    public void onSetTop(final TopicDetailModel mTopicDetail) {
        // Sends the opposite of the current pin state: "0" when the topic is already pinned, "1"
        // when it is not.
        if (mTopicDetail == null) {
            return;
        }
        String topicId = "" + mTopicDetail.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("status", mTopicDetail.isTop() ? "0" : "1");

        ApiTransformer.setTop(topicId, map, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity == null) {
                            return;
                        }
                        if (topicDetailActivity != null) {
                            // The activity receives the model it passed in; this class does not
                            // change its pinned flag.
                            topicDetailActivity.onSetTopSuccess(mTopicDetail);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the topic by id and tells the activity once the server answers with a non-null
     * envelope.
     */
    public void onTopicDelete(TopicDetailModel mTopicDetail) {
        if (mTopicDetail == null) {
            return;
        }
        final String topicId = "" + mTopicDetail.getId();
        ApiTransformer.doTopicDelete(topicId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity == null) {
                            return;
                        }
                        LogUtils.e("content >> " + stringBaseEntity.getContent());
                        if (topicDetailActivity != null) {
                            topicDetailActivity.onTopicDeleteSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 封禁用户
     */
    public void onForbid(final TopicDetailModel mTopicDetail, final boolean isUserBan) {
        // Sends "0" when isUserBan is true and "1" when it is false, then reports the same flag to
        // onBanSuccess.
        if (mTopicDetail == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", String.valueOf(mTopicDetail.getUser_id()));
        hashMap.put("status", isUserBan ? "0" : "1");

        ApiTransformer.onForbid(hashMap, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // Unlike most handlers here, this one does not check the envelope for null
                        // before reporting success.
                        if (topicDetailActivity != null) {
                            topicDetailActivity.onBanSuccess(isUserBan);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }


    /**
     * 请求用户状态
     */
    public void onRequestUserStatus(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // The status is fetched and read, but nothing is reported to the activity.
        ApiTransformer.getUserStatus(userId, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        if (baseEntity == null) {
                            return;
                        }
                        Result entity = baseEntity.getEntity();
                        TopicDetailActivity mActivity = topicDetailActivity;
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }


    /**
     * Group id stored by init.
     */
    private String mGroupId;

    /**
     * 评论前，检查是否加入讨论组
     */
    public void checkJoinGroup(String groupId, CommentModel mCommentModel, int position) {

        // The filter opens the join dialog for non-members and drops the event, so the comment
        // dialog opens only for members of the group.
        Observable<BaseEntity<GroupDetail>> observable = ApiTransformer.getGroupDetail(groupId, GroupDetail.class)
                .filter(new Predicate<BaseEntity<GroupDetail>>() {
                    @Override
                    public boolean test(BaseEntity<GroupDetail> baseEntity) throws Exception {
                        GroupDetail entity = baseEntity.getEntity();
                        //未加入 则提示加入该讨论组
                        if (!entity.isFollow()) {
                            showJoinGroupDialog(groupId, mCommentModel);
                        }
                        // true lets the event through to onNext, and false stops it after the
                        // dialog has been shown.
                        return entity.isFollow();
                    }
                });

        observable.subscribe(new KYBaseObserver<BaseEntity<GroupDetail>>() {
            @Override
            public void onNext(BaseEntity<GroupDetail> baseEntity) {
                if (topicDetailActivity != null) {
                    // The comment target and position are passed on so the dialog can reply to the
                    // right row.
                    topicDetailActivity.showCommentDialog(mCommentModel, position);
                }
            }

            @Override
            public void onHandleError(Throwable t, boolean showErrorCode) {
                if (showErrorCode) {
                    ToastUtils.showShort(t.getMessage() + "");

                }
            }
        });


    }


    public void onRequestForbid(final TopicDetailModel mTopicDetail) {
        if (mTopicDetail == null) {
            return;
        }
        // The user id is turned into text for the status request.
        String userId = mTopicDetail.getUser_id() + "";
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        ApiTransformer.getUserStatus(userId, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        if (baseEntity == null) {
                            return;
                        }
                        Result entity = baseEntity.getEntity();
                        if (topicDetailActivity != null) {
                            // The ban flag and the shield flag from the status are both handed to
                            // the activity together with the model.
                            boolean isUserBan = entity.isBan();
                            topicDetailActivity.onRequestStatusSuccess(mTopicDetail, isUserBan, entity.isIs_shield());
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }


    /**
     * 未加入讨论组弹窗
     */
    public void showJoinGroupDialog(String groupId, CommentModel mCommentModel) {

        // Without a screen or a group id there is nothing to show.
        if (topicDetailActivity == null || StringUtils.isEmpty(groupId)) {
            return;
        }
        CommentDialogHelper.showJoinGroup(topicDetailActivity, new CommentDialogHelper.OnGroupOpeaCallback() {
            @Override
            public void onJoinGroup() {
                // Only the join choice acts; the quit and think-more callbacks do nothing.
                doJoinGroup(groupId, mCommentModel);
            }

            @Override
            public void onQuitGroup() {
            }

            @Override
            public void onThinkMore() {
            }
        });

    }

    /**
     * 点击了对话框的 加入群组
     */
    public void doJoinGroup(final String groupId, final CommentModel mCommentModel) {
        // Joins the group, then hands the pending comment target back so the activity can continue
        // commenting.
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        ApiTransformer.joinGroup(groupId, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        if (baseEntity == null) {
                            return;
                        }
                        topicDetailActivity.onJoinGroupSucc(mCommentModel);
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Each share option logs an event and then calls doShare, with false for a single chat and
     * true for the timeline.
     */
    public void onShowShareDialog(final TopicDetailModel mTopicDetail) {
        if (topicDetailActivity == null) {
            return;
        }
        //分享弹窗
        ShareDialog.create(topicDetailActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        UMUtils.onEvent(topicDetailActivity, UMParams.v1_clk_com_topicdetail_wechat
                                , UMUtils.getMap(UMParams.from, "分享"));
                        doShare(false, mTopicDetail);
                    }

                    @Override
                    public void onShareTimeLine() {
                        UMUtils.onEvent(topicDetailActivity, UMParams.v1_clk_com_topicdetail_wechatcircle
                                , UMUtils.getMap(UMParams.from, "分享"));
                        doShare(true, mTopicDetail);
                    }
                })
                .show();
    }


    /**
     * 分享至微信好友或朋友圈
     */
    public void doShare(boolean isTimeline, final TopicDetailModel mTopicDetail) {
        // Sharing needs the model, the screen and the share helper.
        if (mTopicDetail == null || topicDetailActivity == null || socialHelper == null) {
            return;
        }

        String image = mTopicDetail.getImage();

        // Without a cover image, the app icon resource is used as the thumbnail; with one, the
        // image is downloaded first and shared from a local file.
        if (StringUtils.isEmpty(image)) {

            String shareUrl = KYStringUtils.getArticleShareUrl(mTopicDetail.isNews(), mTopicDetail.getId() + "");
            // News items get a fixed description, and other topics derive one from their own text.
            String shareDescription = mTopicDetail.isNews() ? "月食的这篇文章已经引发热烈讨论，赶快来看看吧。" : KYStringUtils.getShareDescription(mTopicDetail.getDesc());

            ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isTimeline, shareUrl, R.mipmap.icon_ky,
                    KYStringUtils.getShareTitle(mTopicDetail.getTitle()), shareDescription);

            socialHelper.shareWX(topicDetailActivity, shareEntity, new SocialShareCallback() {
                @Override
                public void socialError(String error) {
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void shareSuccess(int socalPlatform) {

                }
            });
        } else {
            downloadImage(isTimeline, mTopicDetail, image);
        }
    }

    /**
     * 下载图片
     */
    public void downloadImage(final boolean isTimeline, final TopicDetailModel topicModel, final String url) {
        // Downloads the cover image to a file and shares it. Both listener methods return false,
        // so the library's normal handling continues.
        if (topicDetailActivity == null) {
            return;
        }
        KYImageHelper.getInstance().downloadImage(topicDetailActivity, url, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // On a failed download nothing is shared and no message is shown.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    try {
                        // Any exception while building or sending the share is printed and then
                        // swallowed.
                        shareWx(resource.getAbsolutePath(), topicModel, isTimeline);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Same share as the no-image path in doShare, but with the downloaded file path as the
     * thumbnail.
     */
    private void shareWx(String path, final TopicDetailModel topicModel, boolean isTimeline) {

        String shareUrl = KYStringUtils.getArticleShareUrl(topicModel.isNews(), topicModel.getId() + "");
        String shareDescription = topicModel.isNews() ? "月食的这篇文章已经引发热烈讨论，赶快来看看吧。" : KYStringUtils.getShareDescription(topicModel.getDesc());
        String shareTitle = KYStringUtils.getShareTitle(topicModel.getTitle());

        // When the topic has no title, the title is derived from its description instead.
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isTimeline, shareUrl, path,
                StringUtils.isEmpty(topicModel.getTitle()) ? KYStringUtils.getShareTitle(topicModel.getDesc()) : shareTitle,
                shareDescription);

        socialHelper.shareWX(topicDetailActivity, shareEntity, new SocialShareCallback() {
            @Override
            public void socialError(String error) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void shareSuccess(int socalPlatform) {

            }
        });

    }


    /**
     * 处理收藏
     */
    public void onClickFavorite(final TopicDetailModel topicDetail) {
        // Checks login and group membership before toggling the star; a non-member produces no
        // event.
        if (topicDetail == null) {
            return;
        }

        //判断用户是否加入了讨论组  强制加入讨论组
        final Observable<Boolean> joinObservable = RxCommunityHelper.hasLogin(topicDetailActivity)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean hasLogin) throws Exception {

                        final Group group = topicDetail.getGroup();

                        // The topic's group is checked with a false flag; the result is a Boolean
                        // stream.
                        return RxCommunityHelper.hasJoinGroupNew(topicDetailActivity, group, false);
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean hasJoined) throws Exception {
                        LogUtils.e("hasJoin >> " + hasJoined);
                        // Only true passes the filter, so onNext only ever sees joined users.
                        return hasJoined;
                    }
                });

        // Subscription happens on the main thread, where the checks may show UI.
        joinObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasJoinGroup) {
                        LogUtils.e("hasJoinGroup >> " + hasJoinGroup);
                        if (hasJoinGroup) {
                            // The star state of the model passed in decides whether the topic is
                            // unstarred or starred.
                            if (topicDetail.isStar()) {
                                UMUtils.onEvent(topicDetailActivity, UMParams.v1_clk_com_topicdetail_collect
                                        , UMUtils.getMap(UMParams.status, "取消"));

                                onUnFavorite();
                            } else {
                                UMUtils.onEvent(topicDetailActivity, UMParams.v1_clk_com_topicdetail_collect
                                        , UMUtils.getMap(UMParams.status, "收藏"));

                                onFavorite();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * 点击点赞
     */
    public void onClickPraise(final TopicDetailModel topicDetail) {
        // Same gating as onClickFavorite, after which the praise state is toggled.
        if (topicDetail == null) {
            return;
        }
        //判断用户是否加入了讨论组  强制加入讨论组
        final Observable<Boolean> joinObservable = RxCommunityHelper.hasLogin(topicDetailActivity)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean hasLogin) throws Exception {
                        Group group = topicDetail.getGroup();
                        return RxCommunityHelper.hasJoinGroupNew(topicDetailActivity, group, false);
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean hasJoined) throws Exception {
                        LogUtils.e("hasJoin >> " + hasJoined);
                        return hasJoined;
                    }
                });

        joinObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasJoined) {
                        LogUtils.e("hasJoinGroup >> " + hasJoined);
                        // The decision reads the model passed in, while the request callbacks
                        // update mTopicDetail.
                        if (topicDetail.isPraise()) {
                            doTopicUnPraise();
                        } else {
                            doTopicPraise();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage() + "");
                        }
                    }
                });

    }

    /**
     * 处理点击右上角的三个点
     */
    public void onClickTopMenu(final TopicDetailModel topicDetail) {

        //判断用户是否加入了讨论组  强制加入讨论组
        final Observable<Boolean> joinObservable = RxCommunityHelper.hasLogin(topicDetailActivity)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean hasLogin) throws Exception {

                        // No null check is made here, so topicDetail must be non-null.
                        final Group group = topicDetail.getGroup();

                        return RxCommunityHelper.hasJoinGroupNew(topicDetailActivity, group, false);
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean hasJoined) throws Exception {
                        LogUtils.e("hasJoin >> " + hasJoined);
                        return hasJoined;
                    }
                });

        joinObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasJoinGroup) {
                        // The menu opens only after the login and membership checks pass.
                        if (topicDetailActivity != null) {
                            topicDetailActivity.onClickTopMenu();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage() + "");
                        }
                    }
                });

    }

    /**
     * 收藏帖子
     */
    public void onFavorite() {
        // On success the cached star count rises by one, for example from 4 to 5, and the new
        // count is passed to the activity.
        if (StringUtils.isEmpty(mOperationId)) {
            return;
        }
        ApiTransformer.doTopicStar(mOperationId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {

                        if (baseEntity != null) {
                            int be_star_count = mTopicDetail.getStar_count();
                            LogUtils.e("更新前 >> star_count " + be_star_count);
                            mTopicDetail.setStar_count(be_star_count + 1);
                            mTopicDetail.setIs_star(1);
                            topicDetailActivity.updateFavorite(true, mOperationId, mTopicDetail.getStar_count());

                            ToastUtils.showShort("收藏成功");
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 取消收藏帖子
     */
    public void onUnFavorite() {
        if (StringUtils.isEmpty(mOperationId)) {
            return;
        }

        // On success the star count drops by one, for example from 5 to 4, and an UnStarEvent with
        // the id is posted on EventBus so that other subscribers can react.
        ApiTransformer.doTopicUnStar(mOperationId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            int be_star_count = mTopicDetail.getStar_count();
                            mTopicDetail.setStar_count(be_star_count - 1);
                            mTopicDetail.setIs_star(0);
                            // be_star_count - 1 is computed from the value before the update, so
                            // it equals the newly stored count.
                            topicDetailActivity.updateFavorite(false, mOperationId, be_star_count - 1);

                            EventBus.getDefault().post(new Event.UnStarEvent(mOperationId));
                        }
                    }

                    @Override
                    public void onHandleError(Throwable t, boolean showErrorCode) {
                        if (showErrorCode) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

}
