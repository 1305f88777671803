/*
 * Connects the article reply screen to the network layer and to OSS storage. It loads one reply's
 * detail and pages of its sub-replies, publishes new replies, toggles praise, deletes replies, and
 * checks or changes a user's ban, then reports each result to the bound activity or adapter. Call
 * init first to bind the activity and start building the upload service, then call initData to set
 * the article sn, parent reply id and adapter that later requests read. Publishing carries its
 * state in fields: onPublishReply stores the content, target reply and image paths, the upload
 * callbacks collect object keys, and publishReply reads all of these. Server results arrive
 * through KYBaseObserver callbacks, and each callback checks the activity reference before most
 * activity calls.
 */
package cc.velnomex.kymeditation.business.article.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyPage;
import cc.velnomex.kymeditation.bean.community.Reply;
import cc.velnomex.kymeditation.bean.community.TargetReply;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.article.ArticleReplyActivity;
import cc.velnomex.kymeditation.business.article.adapter.ArticleReplyRecyclerAdapter;
import cc.velnomex.kymeditation.business.community.helpr.CommentHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class ArticleReplyPresenter {
    /**
     * Used only by init, so the upload service is built off the calling thread.
     */
    ExecutorService executorService = Executors.newCachedThreadPool();
    private String mArticleSn;
    /**
     * Starts at "0", the same value publishReply sends when the id is null or empty.
     */
    private String mReplyId = "0";
    private ArticleReplyActivity articleReplyActivity;
    /**
     * Assigned on a pool thread by init, so it holds a value only after that task has run;
     * onUploadImages reads it.
     */
    private KyOssService ossService;
    /**
     * mTargetReply and mContent keep the pending reply between onPublishReply and publishReply,
     * because image uploads finish asynchronously before publishing.
     */
    private TargetReply mTargetReply;
    private String mContent;
    private ArticleReplyRecyclerAdapter mAdapter;

    public void init(ArticleReplyActivity activity) {
        articleReplyActivity = activity;
        // Uses the application context, which outlives the activity.
        executorService.execute(() -> ossService = OssUploadHelper.getInstance().init(activity.getApplicationContext()).initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic"));
    }

    /**
     * Stores the values that requestData and publishReply read from fields rather than from
     * parameters.
     */
    public void initData(String sn, String replyId, ArticleReplyRecyclerAdapter adapter) {
        mArticleSn = sn;
        mReplyId = replyId;
        mAdapter = adapter;
    }


    /**
     * Sends only reply_id and passes the returned model, which may be null, to
     * onGetReplyDetailSuccess.
     */
    public void onRequestArticleDetail(String sn, String replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("reply_id", replyId);
        ApiTransformer.getArticleReplyDetail(params, ArticleReplyModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<ArticleReplyModel>>() {
                    @Override
                    public void onNext(BaseEntity<ArticleReplyModel> entity) {
                        ArticleReplyModel articleReplyPage = entity.getEntity();
                        //回调
                        if (articleReplyActivity != null) articleReplyActivity.onGetReplyDetailSuccess(articleReplyPage);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally reach the activity; other failures end
                        // silently.
                        if (callback) {
                            if (articleReplyActivity != null) articleReplyActivity.onRequestArticleReplyError(e);
                            return;
                        }
                    }
                });
    }

    /**
     * 请求评论列表
     *
     * @param isRefresh
     * @param sn        sort
     * @param pageIndex offset
     */
    public void requestData(boolean isRefresh, String sn, int pageIndex) {
        // Builds the request from the sn and reply id set by initData, plus the caller's sort and
        // offset; for example, pageIndex 2 is sent as offset "2".
        Map<String, String> params = new HashMap<>();
        params.put("sn", mArticleSn);
        params.put("reply_id", mReplyId);
        params.put("offset", String.valueOf(pageIndex));
        params.put("sort", sn);
        ApiTransformer.getArticleReplyList(params, ArticleReplyPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<ArticleReplyPage>>() {

                    @Override
                    public void onNext(BaseEntity<ArticleReplyPage> entity) {
                        // A null entity delivers nothing; otherwise the items, the whole page and
                        // the unchanged isRefresh flag go to the activity together.
                        if (entity != null) {
                            ArticleReplyPage articleReplyPage = entity.getEntity();
                            List<ArticleReplyModel> items = articleReplyPage.getItems();
                            articleReplyActivity.onRequestReplyFinish(items, articleReplyPage, isRefresh);
                        }

                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Every error is forwarded whatever the callback flag says, unlike
                        // onRequestArticleDetail, which forwards only when the flag is true.
                        if (articleReplyActivity != null) articleReplyActivity.onRequestReplyError(e);
                    }
                });
    }

    /**
     * Counts successful uploads in the current batch; onUploadImages resets it, and publishing
     * starts when it equals the number of images.
     */
    private int mSuccessNum = 0;
    /**
     * mImagesList holds a copy of the caller's image paths, and mUploadKeys holds the uploaded
     * object keys in the order the uploads completed.
     */
    private final ArrayList<String> mImagesList = new ArrayList<>();
    private final List<String> mUploadKeys = new ArrayList<>();

    public void onPublishReply(Activity activity, List<String> imageList, TargetReply replyInfo, String content) {
        // Nothing to send: dismisses the progress dialog and returns without any request.
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(imageList)) {
            if (articleReplyActivity != null) articleReplyActivity.dismissProgressDialog();
            return;
        }
        this.mContent = content;

        this.mTargetReply = replyInfo;

        // Clears both lists so paths and keys from an earlier publish do not carry into this one.
        mImagesList.clear();
        mUploadKeys.clear();

        // With images, the reply is published only after every upload succeeds; without images, it
        // is published at once.
        if (imageList.size() > 0) { //图片列表不为空 先上传图片 再执行发表操作
            mImagesList.addAll(imageList);
            onUploadImages(activity, mImagesList);
        } else {
            publishReply();
        }

    }

    /**
     * 上传图片
     */
    private void onUploadImages(Activity activity, List<String> mImagesList) {
        // The parameter shadows the field, and the only caller passes the field itself, so both
        // names refer to the same list.
        mSuccessNum = 0;
        for (int i = 0; i < this.mImagesList.size(); i++) {
            // Each image gets its own object key, so the uploads in one batch run in parallel
            // under separate keys.
            String objectKey = OssUploadHelper.getUploadFileKey();
            LogUtils.e("上传图片 uploadFileKey ： " + objectKey);
            ossService.asyncPutImage(activity, objectKey, this.mImagesList.get(i), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // For example, with 3 images the third successful callback brings the count to
                    // 3 and triggers publishing, whatever order the uploads finished in.
                    mSuccessNum++;
                    mUploadKeys.add(request.getObjectKey());
                    if (mSuccessNum == mImagesList.size()) {   //所有图片上传成功
                        onImagesUploadSuccess();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                        String s = clientException.toString();
                    }
                    if (articleReplyActivity != null) articleReplyActivity.onPublishError();
                    if (serviceException != null) {
                        // 服务异常
                        ToastUtils.showShort("上传失败，请重新上传");
                    }
                }
            });
        }
    }

    /**
     * 图片上传完成
     */
    private void onImagesUploadSuccess() {
        this.publishReply();
    }


    /**
     * Reads the fields set by onPublishReply and the upload callbacks, so it must run after they
     * have been stored.
     */
    private void publishReply() {
        String content = mContent;
        String sn = mArticleSn;
        // If mReplyId is null, this line gives "null", but the check below tests mReplyId itself,
        // so both null and "" end up as "0".
        String replyId = "" + mReplyId;

        if (StringUtils.isEmpty(mReplyId)) {
            replyId = "0";
        }

        // at_user_id is the target user's id only when the target is not the top reply and has a
        // user; otherwise it stays "0".
        UserBean user = mTargetReply.getUser();
        String uid = "0";
        if (user != null && !mTargetReply.isTop()) {
            uid = "" + user.getId();
        }
        if (StringUtils.isEmpty(uid)) uid = "0";
        String image = "";

        // Only the first key in completion order is sent, even when several images were uploaded.
        if (mUploadKeys != null && mUploadKeys.size() > 0)
            image = mUploadKeys.get(0);
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("reply_id", replyId);
        params.put("content", content);
        params.put("image", image);
        if (!StringUtils.isEmpty(uid))
            params.put("at_user_id", uid);

        // A copy is needed because image is reassigned above, and the anonymous observer can
        // capture only effectively final locals.
        String finalImage = image;
        ApiTransformer.publishArticleReply(params, Reply.class)
                .subscribe(new KYBaseObserver<BaseEntity<Reply>>() {
                    @Override
                    public void onNext(BaseEntity<Reply> entity) {
                        if (entity != null) {
                            Reply momentReply = entity.getEntity();
                            if (articleReplyActivity != null) {
                                // The local model is built only when the activity is still bound
                                // and the server returned a reply, whose id is then used for that
                                // model.
                                if (momentReply != null) {
                                    long replyId = momentReply.getId();
                                    onPublishReplySuccess(content, sn, replyId, finalImage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // The message toast depends on the callback flag, but onPublishError is
                        // always reported so the activity can end its publishing state.
                        LogUtils.e("发表回复失败 entity  >>>  ");
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                        if (articleReplyActivity != null) articleReplyActivity.onPublishError();
                    }
                });
    }

    /**
     * Builds the new reply locally from the cached user profile and shows it without requesting
     * the list again.
     */
    private void onPublishReplySuccess(String content, String sn, long replyId, String source) {
        ToastUtils.showShort("回复成功～");

        // The new model is inserted at index 0 of this list below, so the newest reply appears
        // first.
        List<ArticleReplyModel> mReplyList = articleReplyActivity.getReplyList();

        ArticleReplyModel replyModel = new ArticleReplyModel();
        UserBean user = new UserBean();
        PubUser cacheUserInfo = UserCache.getInstance().getCacheUserInfo();
        long user_id = cacheUserInfo.getId();
        replyModel.setUser_id(user_id);
        user.setNickname(cacheUserInfo.getNickname());
        user.setId(cacheUserInfo.getId());
        user.setName(cacheUserInfo.getNickname());
        user.setAvatar(cacheUserInfo.getAvatar());
        user.setPicture_frame(cacheUserInfo.getPicture_frame());
        replyModel.setUser(user);
        replyModel.setUser_id(cacheUserInfo.getId());
        replyModel.setContent(content);
        // Stored in seconds: for example, 12345678 ms becomes 12345.
        replyModel.setCreate_time(System.currentTimeMillis() / 1000);
        replyModel.setId("" + replyId);
        // toLong returns 0 for null or non-numeric text: "42" gives 42, and "abc" gives 0.
        replyModel.setReply_id(NumberUtils.toLong(mReplyId));
        replyModel.setSn(sn);

        // Uses the same top-reply rule as at_user_id in publishReply, so the local model mentions
        // the same user the server was sent.
        if (mTargetReply != null && !mTargetReply.isTop()) {
            UserBean hf = mTargetReply.getUser();
            if (hf != null)
                replyModel.setAt_user(hf);
        }

        String image = source;
        if (!StringUtils.isEmpty(image)) {
            // Turns the stored object key into the image value the model displays.
            replyModel.setImage(KYStringUtils.getImageByObjectKey(image));
        }

        mReplyList.add(0, replyModel);

        articleReplyActivity.onPublishReplySuccess();
    }


    /**
     * On success, updates the local model (count plus one, is_zan set to 1) instead of using a
     * count from the server, then asks the activity to redraw it.
     */
    public void doReplyPraise(ArticleReplyModel replyInfo) {
        if (replyInfo == null) return;
        ApiTransformer.doArticleReplyPraise("" + replyInfo.getId(), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity == null) {
                            return;
                        }
                        Result result = entity.getEntity();
                        long zan_count = replyInfo.getZan_count();
                        replyInfo.setZan_count(zan_count + 1);
                        replyInfo.setIs_zan(1);
                        articleReplyActivity.updatePraise(replyInfo);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            LogUtils.e("点赞失败  ");
                            ToastUtils.showShort("" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Lowers the count by one but leaves it unchanged when that would go negative: 5 becomes 4,
     * and 0 stays 0.
     */
    public void doReplyUnPraise(ArticleReplyModel replyInfo) {
        if (replyInfo == null) return;
        ApiTransformer.doArticleReplyUnPraise("" + replyInfo.getId(), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity == null) {
                            return;
                        }
                        Result result = entity.getEntity();
                        long zan_count = replyInfo.getZan_count();
                        long decreasedCount = zan_count - 1;
                        replyInfo.setZan_count(decreasedCount >= 0 ? decreasedCount : zan_count);
                        replyInfo.setIs_zan(0);
                        articleReplyActivity.updatePraise(replyInfo);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            LogUtils.e("点赞失败  ");
                            ToastUtils.showShort("" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On success, sends the same model and position back so the activity can remove that row.
     */
    public void onDeleteReply(ArticleReplyModel replyInfo, int position) {
        if (replyInfo == null) return;
        ApiTransformer.doArticleReplyDelete(String.valueOf(replyInfo.getId()), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null) {
                            Result entity1 = entity.getEntity();
                            LogUtils.e("删除回复成功 entity  >>>  " + entity1.toString());
                            if (articleReplyActivity != null)
                                articleReplyActivity.onDeleteReplyInfoSuccess(replyInfo, position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) ToastUtils.showShort("" + e.getMessage());
                    }
                });
    }


    /**
     * onPreForbid looks up the user's current ban status, and the result goes to the activity
     * along with the row position.
     */
    public void onReplyForbid(ArticleReplyModel replyInfo, int position) {
        if (replyInfo == null) return;
        CommentHelper.onPreForbid("" + replyInfo.getUser_id(), new CommentHelper.OnGetUserStatusCallBack() {
            @Override
            public void onResult(boolean banStatus) {
                if (articleReplyActivity != null) articleReplyActivity.onReplyInfoForbidSuccess(banStatus, replyInfo, position);
            }
        });
    }

    /**
     * Unlike the single-argument overload, this one refreshes only the given adapter row, so
     * initData must have set the adapter.
     */
    public void doReplyPraise(ArticleReplyModel replyInfo, int position) {
        if (replyInfo == null) return;
        ApiTransformer.doArticleReplyPraise("" + replyInfo.getId(), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity == null) {
                            return;
                        }
                        Result result = entity.getEntity();
                        long zan_count = replyInfo.getZan_count();
                        replyInfo.setZan_count(zan_count + 1);
                        replyInfo.setIs_zan(1);
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Clamps at zero: 5 becomes 4, and 0 or any negative count becomes 0.
     */
    public void doReplyUnPraise(ArticleReplyModel replyInfo, int position) {
        if (replyInfo == null) return;
        ApiTransformer.doArticleReplyUnPraise("" + replyInfo.getId(), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity == null) {
                            return;
                        }
                        Result result = entity.getEntity();
                        long zan_count = replyInfo.getZan_count();
                        long decreasedCount = zan_count - 1;
                        // Gives the same result as the activity variant for counts of 0 and above,
                        // but a negative stored count is reset to 0 here instead of kept.
                        replyInfo.setZan_count(decreasedCount < 0 ? 0 : decreasedCount);
                        replyInfo.setIs_zan(0);
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            LogUtils.e("点赞失败  ");
                            ToastUtils.showShort("" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the replier's personal page by user id; item must not be null, since it is not
     * checked.
     */
    public void onToMineActivity(ArticleReplyModel item) {
        if (articleReplyActivity == null) return;
        long user_id = item.getUser_id();
        ActivityBridge.toPersonalActivity(articleReplyActivity, String.valueOf(user_id));
    }


    /**
     * Uses the same delete endpoint as onDeleteReply but reports a success without arguments, as
     * used for the top reply.
     */
    public void onDeleteReplyTop(ArticleReplyModel replyInfo) {
        if (replyInfo == null) return;
        ApiTransformer.doArticleReplyDelete("" + replyInfo.getId(), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null) {
                            Result entity1 = entity.getEntity();
                            if (articleReplyActivity != null) articleReplyActivity.onDeleteReplySuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) ToastUtils.showShort("" + e.getMessage());
                    }
                });
    }

    /**
     * Like onReplyForbid, but reports through onRequestForbidSuccess without a row position.
     */
    public void onForbid(ArticleReplyModel replyInfo) {
        if (replyInfo == null) return;
        CommentHelper.onPreForbid("" + replyInfo.getUser_id(), new CommentHelper.OnGetUserStatusCallBack() {
            @Override
            public void onResult(boolean banStatus) {
                if (articleReplyActivity != null) articleReplyActivity.onRequestForbidSuccess(banStatus, replyInfo);
            }
        });
    }

    /**
     * 1禁言
     * 0解除禁言
     *
     * @param banStatus
     * @param user_id
     */
    public void doTopUserBan(boolean banStatus, String user_id) {
        // An empty or null user id sends nothing.
        if (StringUtils.isEmpty(user_id)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        // The flag is inverted: true sends "0" and false sends "1", so under the codes documented
        // above, true lifts a ban and false imposes one. onBanSuccess receives the original flag.
        params.put("status", banStatus ? "0" : "1");
        ApiTransformer.onForbid(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (articleReplyActivity != null) articleReplyActivity.onBanSuccess(banStatus);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback)
                            ToastUtils.showShort("" + e.getMessage());
                    }
                });
    }
}
