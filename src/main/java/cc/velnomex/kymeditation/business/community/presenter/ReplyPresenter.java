/*
 * Sends the network requests behind a comment's reply screen and reports each result back to the
 * ReplyActivity stored by init. The requests load the comment, load its replies, publish, delete,
 * praise and unpraise, ban and unban, check admin rights and join a group. Publishing has two
 * stages: when images are given, each is uploaded to OSS, and the reply is posted only after every
 * upload has succeeded. The reply text, target and upload keys are kept in shared fields between
 * those stages. initData must run before publishing, because publishReply reads the topic and page
 * reply ids from fields. The praise toggles first pass an Rx chain that checks login and group
 * membership.
 */
package cc.velnomex.kymeditation.business.community.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.adapter.ReplyRecyclerAdapter;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Reply;
import cc.velnomex.kymeditation.bean.community.ReplyInfo;
import cc.velnomex.kymeditation.bean.community.ReplyListModel;
import cc.velnomex.kymeditation.bean.community.TargetReply;
import cc.velnomex.kymeditation.business.community.ReplyActivity;
import cc.velnomex.kymeditation.business.community.helpr.CommentHelper;
import cc.velnomex.kymeditation.business.community_new.CommunityHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Publish state lives in instance fields that every onPublishReply call clears, so overlapping
 * publishes would share and reset the same lists.
 */
public class ReplyPresenter {

    private ReplyActivity replyActivity;
    private ReplyRecyclerAdapter mAdapter;

    /**
     * The presenter does nothing until init attaches the activity and starts building the OSS
     * service.
     */
    public ReplyPresenter() {

    }

    /**
     * Stores the activity and builds the OSS service on a pool thread, so ossService is assigned
     * asynchronously and may still be null right after init returns.
     */
    public void init(ReplyActivity activity) {
        this.replyActivity = activity;
        // The OSS helper receives the application context, not the activity itself.
        executorService.execute(() -> {
            ossService = OssUploadHelper.getInstance()
                    .init(activity.getApplicationContext())
                    .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
        });
        // shutdown lets the already submitted OSS setup task finish but refuses new tasks, so any
        // later execute on this pool would be rejected.
        executorService.shutdown();
    }

    /**
     * Assigned by the task started in init; onUploadImages calls it directly, so uploads depend on
     * that task having completed.
     */
    private KyOssService ossService;
    /**
     * Three threads, but only the single OSS setup task is ever submitted before the pool is shut
     * down.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);


    /**
     * Both ids are only stored here; publishReply sends topicId unchanged and replaces an empty
     * pageReplyId with "0".
     */
    public void initData(String topicId, String pageReplyId) {
        mTopicId = topicId;
        mPageReplyId = pageReplyId;
    }

    /**
     * A null or empty id sends no request. Errors reach the activity only when not handled
     * centrally.
     */
    public void getReplyInfo(String replyID) {
        if (StringUtils.isEmpty(replyID)) return;

        Map<String,String> params = new HashMap<>();
        params.put("reply_id", replyID);
        ApiTransformer.getReplyInfo(params, CommentModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<CommentModel>>() {
                    @Override
                    public void onNext(BaseEntity<CommentModel> entity) {
                        // The model is handed over only while an activity is attached; otherwise
                        // the response is dropped.
                        if (replyActivity != null){
                            CommentModel model = entity.getEntity();
                            replyActivity.onGetReplyInfoSuccess(model);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback && replyActivity != null){
                            replyActivity.onGetReplyError(e);
                        }
                    }
                });
    }


    // ------------- 数据请求 --------------

    public void requestData(String topicID,String replyID,String sort, boolean isRefresh,int offset){
        // All values go out as strings, e.g. an offset of 20 becomes "20"; isRefresh is not sent
        // and only travels through to onRequestReplyFinish.
        Map<String, String> params = new HashMap<>();
        params.put("topic_id",topicID);
        params.put("reply_id",replyID);
        params.put("offset",String.valueOf(offset));
        params.put("sort",sort);

        ApiTransformer.getCommentReplyList(params, ReplyListModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<ReplyListModel>>() {
                    @Override
                    public void onNext(BaseEntity<ReplyListModel> entity) {
                        // A null entity is ignored, so the activity gets no callback for it.
                        if (entity != null){
                            LogUtils.e("请求成功");
                            onObtainReplyLIstSuccess(entity,isRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Errors only show a toast, and only when callback is true; the activity
                        // receives no error callback from this request.
                        if (callback){
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Unwraps the list model and forwards it with the refresh flag; replyActivity is used directly
     * here, so init must have run first.
     */
    private void onObtainReplyLIstSuccess(BaseEntity<ReplyListModel> entity, boolean isRefresh) {
        ReplyListModel replyListModel = entity.getEntity();
        replyActivity.onRequestReplyFinish(replyListModel,isRefresh);
    }


    // ------- 评论 ----------
    /**
     * 发送评论，如果图片不为空，需要先上传图片，得到URL 再进行评论
     * */

    public void onPublishReply(Activity activity, List<String> imgs, TargetReply targetReply, String content){

        // With neither text nor images there is nothing to send: the activity's progress dialog is
        // dismissed and no request is made.
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(imgs)){
            if (replyActivity != null){
                replyActivity.dismissProgressDialog();
            }
            return;
        }

        // The draft is kept in fields because publishReply runs later, from an upload callback,
        // and takes no arguments.
        mContent = content;
        mTargetReply = targetReply;
        // Clearing both lists drops paths and keys left from an earlier attempt, so a retry counts
        // and sends only its own uploads.
        mImagesList.clear();
        mUploadKeys.clear();

        // With at least one path, posting waits for the uploads to finish; with none, the reply is
        // posted at once.
        if (imgs.size()>0){
            mImagesList.addAll(imgs);
            onUploadImages(activity,mImagesList);
        }else {
            publishReply();
        }
    }

    /**
     * Counts successful uploads in the current batch and is reset at the start of each batch;
     * publishing fires when it equals the batch size.
     */
    private int mSuccessNum = 0;
    /**
     * Paths of the current batch; the upload loop and the completion check both read this list,
     * not the method parameter.
     */
    private final ArrayList<String> mImagesList = new ArrayList<>();
    /**
     * Object keys of uploads that succeeded, in the order they completed; publishReply sends only
     * the first entry.
     */
    private final List<String> mUploadKeys = new ArrayList<String>();
    /**
     * Starts one asynchronous upload per path, each under a freshly generated key. Every success
     * raises the count and records its key. When the count reaches the list size, publishing
     * continues once. For example, with three paths only the third success calls
     * onImagesUploadSuccess.
     */
    private void onUploadImages(Activity activity, List<String> images) {
        mSuccessNum = 0;
        for (int i = 0; i < mImagesList.size(); i++) {
            // Each image gets its own key from OssUploadHelper, and a successful upload is
            // recorded under the key reported in its request.
            String uploadFileKey = OssUploadHelper.getUploadFileKey();
            LogUtils.e("上传图片 uploadFileKey ： " + uploadFileKey);
            ossService.asyncPutImage(activity,
                    uploadFileKey,
                    mImagesList.get(i),
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogUtils.e("\n"+ "Object: " + request.getObjectKey() + "\n"
                                    + "ETag: " + result.getETag() + "\n"
                                    + "RequestId: " + result.getRequestId() + "\nCallback: "
                                    + result.getServerCallbackReturnBody());

                            mSuccessNum ++ ;
                            mUploadKeys.add(request.getObjectKey());

                            // With two images, the first success brings the count to 1 and waits;
                            // the second brings it to 2 and publishes.
                            if (mSuccessNum == mImagesList.size()){
                                onImagesUploadSuccess();
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // Client-side errors are only printed to the log.
                            if (clientExcepion != null) {
                                clientExcepion.printStackTrace();
                                String info = clientExcepion.toString();
                            }

                            // Any failed upload tells the activity. The count then stays below the
                            // list size, so publishReply is not reached for this batch.
                            if (replyActivity !=null){
                                replyActivity.onPublishError();
                            }

                            // The retry toast appears only when the failure carries a service
                            // exception.
                            if (serviceException != null) {
                                ToastUtils.showShort("上传失败，请重新上传");
                            }
                        }
                    });
        }
    }

    /**
     * Reached once per batch, after all uploads succeed, and simply continues to the publish
     * request.
     */
    private void onImagesUploadSuccess() {
        LogUtils.e("onImagesUploadSuccess >> ");
        // 拿到图片路径之后，请求网络
        publishReply();
    }

    /**
     * Comes from initData and is sent as topic_id.
     */
    private String mTopicId;
    /**
     * Comes from initData; sent as reply_id and falls back to "0" when empty.
     */
    private String mPageReplyId;
    /**
     * Draft text from onPublishReply, sent as desc.
     */
    private String mContent;
    /**
     * The reply being answered, if any; getAtId and onPublishReplySuccess use it to decide the
     * mentioned user.
     */
    private TargetReply mTargetReply;

    /**
     * Builds the publish request from the fields set by initData and onPublishReply. On success it
     * hands the sent values to onPublishReplySuccess.
     */
    private void publishReply(){
        String contentAuditored = mContent;
        String topicId = mTopicId;
        // A null or empty id becomes "0"; any other id is sent unchanged.
        String pageReplyId = StringUtils.isEmpty(mPageReplyId) ? "0" : mPageReplyId + "";
        String atUserId = getAtId();

        // The image value is empty when nothing was uploaded; otherwise it is the first recorded
        // key, e.g. keys [k1, k2] give "k1".
        String image = "";
        if (mUploadKeys != null){
            if (mUploadKeys.size() > 0){
                image = mUploadKeys.get(0);
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("topic_id",topicId);
        params.put("reply_id",pageReplyId);
        params.put("desc",contentAuditored);
        params.put("image",image);

        // getAtId returns either "0" or an id string, so at_user_id is added to the params in
        // practice.
        if (!StringUtils.isEmpty(atUserId)){
            params.put("at_user_id",atUserId);
        }

        // image is assigned twice and so cannot be captured by the anonymous observer; this final
        // copy is passed on instead.
        final String finalImage = image;

        ApiTransformer.publishComment(params, Reply.class)
                .subscribe(new KYBaseObserver<BaseEntity<Reply>>() {
                    @Override
                    public void onNext(BaseEntity<Reply> entity) {
                        // A success with an attached activity passes the values that were sent to
                        // onPublishReplySuccess.
                        if (entity != null){
                            Reply reply = entity.getEntity();

                            if (replyActivity != null){
                                onPublishReplySuccess(reply,  contentAuditored,  topicId,  pageReplyId, finalImage);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // When callback is true, the activity gets a toast and onPublishError;
                        // otherwise the activity is not notified.
                        if (callback){
                            ToastUtils.showShort(e.getMessage() + "");

                            if (replyActivity != null){
                                replyActivity.onPublishError();
                            }
                        }
                    }
                });

    }


    /**
     * Returns "0" unless there is a target reply that has a user and is not a top reply; in that
     * case it returns that user's id. For example, a non-top target by user 42 gives "42", and a
     * top target gives "0".
     */
    private String getAtId(){
        String atUserId = "0";
        if (mTargetReply != null){
            UserBean user = mTargetReply.getUser();
            if (user != null){
                if (!mTargetReply.isTop()){
                    atUserId = user.getId() + "";
                }
            }
        }
        return atUserId;
    }


    /**
     * Builds the new ReplyInfo locally from the values that were sent and the reply id returned by
     * the server, then passes it to the activity.
     */
    private void onPublishReplySuccess(Reply reply,
                                       String contentAuditored,
                                       String topicId,
                                       String pageReplyId, String image) {
        ReplyInfo replyInfo = new ReplyInfo();
        replyInfo.setDesc(contentAuditored);
        // NumberUtils.toLong turns "0", or any text that is not a number, into 0.
        replyInfo.setReply_id(NumberUtils.toLong(pageReplyId));
        replyInfo.setId(reply.getReply_id());

        // The author is the current user from CommunityHelper, and its id is read directly.
        UserBean user = CommunityHelper.getUser();
        replyInfo.setUser(user);
        // The current time in whole seconds since the epoch, narrowed to an int.
        replyInfo.setCreate_time((int) (System.currentTimeMillis() / 1000));
        replyInfo.setUser_id(user.getId());

        // Follows the same rule as getAtId: a user is mentioned only for a target that is not a
        // top reply.
        if (mTargetReply != null && !mTargetReply.isTop()) {
            replyInfo.setAt_user(mTargetReply.getUser());
        }
        if (!StringUtils.isEmpty(image)) {
            // The stored object key is turned into the image value by
            // KYStringUtils.getImageByObjectKey.
            replyInfo.setImage(KYStringUtils.getImageByObjectKey(image));
        }

        replyActivity.onPublishReplySuccess(replyInfo);

        String atId = getAtId();
    }



    // ------ 评论的点赞 ---------
    public void doReplyPraise(CommentModel cmtContentModel) {
        // A null model sends nothing. The local count and flag change only after the server
        // confirms, and errors only show a toast.
        if (cmtContentModel == null) return;
        ApiTransformer.doReplyPraise(cmtContentModel.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null){
                            Result result = entity.getEntity();
                            int praiseCount = cmtContentModel.getPraise_count();
                            // Adds one to the local count and sets the flag to 1 to match the
                            // server, then the activity refreshes and records the praise.
                            cmtContentModel.setPraise_count(praiseCount+1);
                            cmtContentModel.setIs_praise(1);

                            replyActivity.updatePraise(cmtContentModel);
                            replyActivity.trackPraise(cmtContentModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }


    public void doReplyUnPraise(CommentModel cmtContentModel) {
        // Mirrors doReplyPraise, but reverses the count and flag, and does not call trackPraise.
        if (cmtContentModel == null) return;

        ApiTransformer.doReplyUnPraise(cmtContentModel.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity == null) return;

                        Result result = entity.getEntity();

                        int praiseCount = cmtContentModel.getPraise_count();
                        // The count is lowered but never below zero: 3 becomes 2, and 0 stays 0.
                        praiseCount = (praiseCount - 1)>=0?praiseCount - 1:praiseCount;

                        cmtContentModel.setPraise_count(praiseCount);
                        cmtContentModel.setIs_praise(0);

                        replyActivity.updatePraise(cmtContentModel);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback){
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }


    // ------------- 加入小组 ---------------------

    public void showJoinGroupDialog(final String groupID, boolean isSend){

        // Needs both a group id and an attached activity, since the dialog is shown on the
        // activity.
        if (StringUtils.isEmpty(groupID)) return;
        if (replyActivity == null) return;

        CommentDialogHelper.showJoinGroup(replyActivity, new CommentDialogHelper.OnGroupOpeaCallback() {
            @Override
            public void onJoinGroup() {

                // When the user is not logged in, the join choice stops here and no request is
                // sent.
                boolean isLogin = LoginHelper.isLogin(replyActivity);
                if (!isLogin) return;

                // isSend is not sent to the server; it comes back through onJoinGroupSucc.
                doJoinGroup(groupID, isSend);
            }

            @Override
            public void onQuitGroup() {
                // 退出小组 暂时不加
            }

            @Override
            public void onThinkMore() {
                // 不加入小组 / 思考再三 就不加了
            }
        });
    }



    /**
     * Sends the join request directly, without a dialog; a non-null response tells the activity,
     * with isSend passed through.
     */
    public void doJoinGroup(String groupID, boolean isSend){
        if (StringUtils.isEmpty(groupID)) return;
        ApiTransformer.joinGroup(groupID,Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if(entity == null) return;
                        replyActivity.onJoinGroupSucc(isSend);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback){
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }


    public void onDeleteReply(ReplyInfo replyInfo, int position){
        // Deletes the reply by its id; position comes back with the item so the activity can
        // update that row.
        if (replyInfo == null) return;

        ApiTransformer.doReplyDelete(String.valueOf(replyInfo.getId()), String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity != null && replyActivity != null){
                            ToastUtils.showShort("删除成功~");
                            replyActivity.onDeleteReplyItemSuccess(replyInfo,position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 底部评论内容禁言
     * */
    public void onReplyForbid(ReplyInfo replyInfo, int position){
        // Runs the forbid check for the reply's author, whose id is sent as a string. The result
        // goes back with the item and its position.
        if (replyInfo == null) return;

        CommentHelper.onPreForbid( replyInfo.getUser_id()+"",is_forbid -> {
            if (replyActivity != null){
                replyActivity.onReplyInfoForbidSuccess(is_forbid, replyInfo , position);
            }
        });
    }


    public void doReplyPraise(ReplyInfo replyInfo, int position) {
        // Same flow as the CommentModel version, but it reports through onPriaseOperationSuccess
        // with the position and does no tracking.
        if (replyInfo == null) return;

        ApiTransformer.doReplyPraise(replyInfo.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null){
                            Result result = entity.getEntity();
                            int praiseCount = replyInfo.getPraise_count();
                            replyInfo.setPraise_count(praiseCount+1);
                            replyInfo.setIs_praise(1);

                            if (replyActivity != null){
                                replyActivity.onPriaseOperationSuccess(replyInfo, position);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }


    public void doReplyUnPraise(ReplyInfo replyInfo, int position) {
        if (replyInfo == null) return;

        ApiTransformer.doReplyUnPraise(replyInfo.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null){
                            Result result = entity.getEntity();

                            int praiseCount = replyInfo.getPraise_count();
                            // Decrements first, then clamps at zero: 0 becomes -1 and then 0,
                            // while 5 becomes 4.
                            praiseCount = (--praiseCount)>=0?praiseCount:0;

                            replyInfo.setPraise_count(praiseCount);
                            replyInfo.setIs_praise(0);

                            if (replyActivity != null){
                                replyActivity.onPriaseOperationSuccess(replyInfo, position);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback){
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                });
    }


    public void onToMineActivity(ReplyInfo replyInfo){
        // Opens the personal page of the reply's author, passing the user id as a string.
        if (replyActivity == null ) return;
        long userId = replyInfo.getUser_id();
        ActivityBridge.toPersonalActivity(replyActivity,String.valueOf(userId));
    }

    /**
     * 推荐评论 删除
     * */

    public void onDeleteReplyTop(CommentModel model){
        // Deletes the featured comment by id; the activity is told through onDeleteReplySuccess,
        // with no position involved.
        if (model == null) return ;

        ApiTransformer.doReplyDelete(model.getId()+"",String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity != null && replyActivity != null){
                            replyActivity.onDeleteReplySuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    public void requestIsAdmin(String groupID){
        // Only a non-null Result is forwarded; an empty response produces no callback.
        if (StringUtils.isEmpty(groupID)) return;

        ApiTransformer.isGroupAdmin(groupID, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null){
                            Result result = entity.getEntity();
                            if (result != null){
                                replyActivity.onRequestAdminSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    public void onForbid(CommentModel commentModel){
        // Same forbid check as onReplyForbid, but for the featured comment's author, with no
        // position.
        if (commentModel == null) return;

        CommentHelper.onPreForbid(commentModel.getUser_id()+"", is_forbid -> {
            if (replyActivity != null){
                replyActivity.onRequestForbidSuccess(is_forbid,commentModel);
            }
        });

    }

    /***
     * 对用户 进行封禁 / 解封
     *
     * */
    public void doTopUserBan(boolean isUnBanUser, String userID) {
        // An empty user id sends nothing; status "0" is sent when unbanning and "1" when banning.
        if (StringUtils.isEmpty(userID)) return;

        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id",userID);
        param.put("status", isUnBanUser?"0":"1");

        ApiTransformer.onForbid(param, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        // The response body is not inspected; any onNext counts as success for the
                        // requested action.
                        if (replyActivity != null){
                            replyActivity.onBanSuccess(isUnBanUser);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback){
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 点赞模块函数
     * */

    public void onReplyPraise(CommentModel model) {
        // Toggles praise on the featured comment, but only after the login and group membership
        // checks pass.
        if (model == null){
            return;
        }

        if (replyActivity != null){

            RxCommunityHelper.hasLogin(replyActivity)
                    .flatMap(isLogin -> {
                        Group group = replyActivity.getGroup();
                        return RxCommunityHelper.hasJoinGroupNew(replyActivity,group,false);
                    })
                    .filter(hasJoin -> {
                        LogUtils.e("hasJoin >> " + hasJoin);
                        return hasJoin;
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isJoined) {
                            LogUtils.e("hasJoinGroup >> " + isJoined );
                            if (isJoined){
                                // The model's current praise state decides whether the tap
                                // unpraises or praises, which makes the tap a toggle.
                                boolean praised = model.isPraise();
                                if (praised){
                                    doReplyUnPraise(model);
                                }else {
                                    doReplyPraise(model);
                                }
                            }
                        }
                        @Override
                        public void onHandleError(Throwable e, boolean callback) {
                            if (callback){
                                ToastUtils.showShort(e.getMessage() + "");
                            }
                        }
                    });
        }
    }

    /**
     * 点赞 回复
     * */
    public void onReplyInfoPraise(ReplyInfo replyInfo, int position) {
        // Toggles praise on a list reply through the same checks; the error handler below only
        // logs and shows no toast.
        if (replyInfo == null){
            return;
        }

        if (replyActivity != null){

            RxCommunityHelper.hasLogin(replyActivity)
                    .flatMap(isLogin -> {
                        Group group = replyActivity.getGroup();
                        return RxCommunityHelper.hasJoinGroupNew(replyActivity,group,false);
                    })
                    .filter(hasJoin -> {
                        LogUtils.e("hasJoin >> " + hasJoin);
                        return hasJoin;
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean isJoined) {
                            LogUtils.e("hasJoinGroup >> " + isJoined );
                            if (isJoined){
                                boolean praised = replyInfo.isPraised();
                                if (praised){
                                    doReplyUnPraise(replyInfo,position);
                                }else {
                                    doReplyPraise(replyInfo,position);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e !=null){
                                LogUtils.e("加入小组失败:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }







}
