/*
 * Backs the article web screen: it loads article details, toggles star and praise flags through
 * API calls, publishes comments with optional images, and opens a share dialog. Each network
 * result goes back to the WebArticleActivity given at construction, and local model counters are
 * adjusted after a successful call rather than refetched. Publishing runs in steps:
 * onPublishComment stores the content, target reply and list position in fields and uploads any
 * images; publishComment then builds the request, doPublishReply sends it, and
 * onPublishReplySuccess builds a local reply for the activity. Those fields are shared by every
 * step, so one publish should finish before the next starts. publishComment reads
 * articleInfoModel, so article details must be loaded before a comment is published.
 */
package cc.velnomex.kymeditation.business.article.presenter;

import android.app.Activity;
import android.util.Log;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.article.ArticleInfoModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyItem;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ReplyItemListModel;
import cc.velnomex.kymeditation.bean.article.StarResult;
import cc.velnomex.kymeditation.bean.community.Reply;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.article.WebArticleActivity;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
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

public class WebArticlePresenter {

    /**
     * Set when the detail request succeeds; publishComment reads its sn, so it must be non-null by
     * the time a comment is published.
     */
    ArticleInfoModel articleInfoModel;

    /**
     * Only the constructor submits work to this pool, a single task that sets up the upload
     * service.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Local image paths for the comment being published; the upload loop walks this list and
     * compares the success count against its size.
     */
    ArrayList<String> mImagesList = new ArrayList<>();

    private String mContent;
    /**
     * Position of the target comment in the activity's list, handed to onDoReplySuccess; -1 marks
     * a top-level comment.
     */
    private int mReplyPosition = -1;

    private final SocialHelper socialHelper;
    private final WebArticleActivity articleActivity;
    /**
     * Assigned by the background task started in the constructor, not by the constructor itself,
     * so it is set some time after construction returns.
     */
    private KyOssService ossService;

    /**
     * The comment being replied to; null means a top-level comment, which decides both reply_id
     * and isTopReply.
     */
    private ArticleReplyModel articleReplyModel;
    /**
     * Uploads that have reported success in the current batch; reset before each batch starts.
     */
    private int mSuccessNum = 0;

    /**
     * Object keys of uploaded images in the order their callbacks arrive; publishComment sends
     * only the first one.
     */
    private final List<String> mUploadKeys = new ArrayList<>();

    /**
     * Private; callers obtain instances through getInstance.
     */
    private WebArticlePresenter(WebArticleActivity articleActivity, SocialHelper socialHelper) {
        this.articleActivity = articleActivity;
        this.socialHelper = socialHelper;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Builds the upload service from the application context with a fixed endpoint and
                // bucket name, off the calling thread.
                ossService = OssUploadHelper.getInstance()
                        .init(articleActivity.getApplicationContext())
                        .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
        // shutdown does not cancel the task already submitted; it still runs to completion, and
        // the pool accepts nothing afterward.
        executorService.shutdown();
    }

    /**
     * Each call returns a new presenter; no instance is cached or shared between calls.
     */
    public static WebArticlePresenter getInstance(WebArticleActivity activity, SocialHelper helper) {
        return new WebArticlePresenter(activity, helper);
    }

    public void onRequestArticleDetail(String newsId) {
        // A null or empty id returns without sending any request.
        if (StringUtils.isEmpty(newsId)) {
            return;
        }
        ApiTransformer.getNewsInfo(newsId, ArticleInfoModel.class).subscribe(new KYBaseObserver<BaseEntity<ArticleInfoModel>>() {
            @Override
            public void onNext(BaseEntity<ArticleInfoModel> model) {
                if (model == null) {
                    return;
                }
                // Kept in a field because publishComment later needs its sn.
                articleInfoModel = model.getEntity();
                if (articleActivity != null) {
                    articleActivity.onRequestArticleInfoSuccess(articleInfoModel);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // The message is shown and the dialog closed only when callback is true.
                if (callback) {
                    ToastUtils.showShort(e.getMessage());
                    if (articleActivity != null) {
                        articleActivity.dismissProgressDialog();
                    }
                }
            }
        });
    }


    /**
     * 收藏文章
     */
    public void onArticleStar(final ArticleInfoModel mArticleModel) {
        // A null model returns without a request; the article's sn is the only query parameter
        // sent.
        if (mArticleModel == null) {
            return;
        }
        Map<String, Object> querys = new HashMap<>();
        querys.put("sn", mArticleModel.getSn());
        ApiTransformer.doArticleStar(querys, StarResult.class).subscribe(new KYBaseObserver<BaseEntity<StarResult>>() {
            @Override
            public void onNext(BaseEntity<StarResult> model) {
                if (model == null) {
                    return;
                }
                model.getEntity();
                // After the server accepts, the passed model is updated in place: is_star becomes
                // 1 and a star_count of 5 becomes 6.
                mArticleModel.setIs_star(1);
                int num = mArticleModel.getStar_count();
                mArticleModel.setStar_count(++num);
                if (articleActivity != null) {
                    // The activity gets the same model object it passed in, now carrying the
                    // changed flag and count.
                    articleActivity.onArticleStarSuccess(mArticleModel);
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
     * 取消收藏文章
     */
    public void onArticleUnStar(final ArticleInfoModel mArticleInfo) {
        if (mArticleInfo == null) {
            return;
        }
        Map<String, Object> querys = new HashMap<>();
        querys.put("sn", mArticleInfo.getSn());
        ApiTransformer.doArticleUnStar(querys, StarResult.class).subscribe(new KYBaseObserver<BaseEntity<StarResult>>() {
            @Override
            public void onNext(BaseEntity<StarResult> model) {
                if (model == null) {
                    return;
                }
                model.getEntity();
                // Mirrors starring: is_star becomes 0 and a star_count of 5 becomes 4, reported
                // through the same star callback.
                mArticleInfo.setIs_star(0);
                int num = mArticleInfo.getStar_count();
                mArticleInfo.setStar_count(--num);
                if (articleActivity != null) {
                    articleActivity.onArticleStarSuccess(mArticleInfo);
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
     * 点赞文章
     */
    public void onArticlePraise(final ArticleInfoModel mArticleInfo) {
        if (mArticleInfo == null) {
            return;
        }
        Map<String, Object> querys = new HashMap<>();
        querys.put("sn", mArticleInfo.getSn());
        ApiTransformer.doArticlePraise(querys, StarResult.class).subscribe(new KYBaseObserver<BaseEntity<StarResult>>() {
            @Override
            public void onNext(BaseEntity<StarResult> model) {
                if (model == null) {
                    return;
                }
                model.getEntity();
                // The model is changed only while an activity is attached; otherwise the success
                // result leaves it untouched.
                if (null != articleActivity) {
                    mArticleInfo.setIs_zan(1);
                    // Praise count rises by one, e.g. 3 becomes 4, alongside is_zan set to 1.
                    mArticleInfo.setZan_count(mArticleInfo.getZan_count() + 1);
                    if (articleActivity != null) {
                        articleActivity.onArticlePraiseSuccess(mArticleInfo);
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

    /**
     * 取消点赞文章
     */
    public void onArticleUnPraise(final ArticleInfoModel mArticleInfo) {
        if (mArticleInfo == null) {
            return;
        }
        Map<String, Object> querys = new HashMap<>();
        querys.put("sn", mArticleInfo.getSn());
        ApiTransformer.doArticleUnPraise(querys, StarResult.class).subscribe(new KYBaseObserver<BaseEntity<StarResult>>() {
            @Override
            public void onNext(BaseEntity<StarResult> model) {
                if (model == null) {
                    return;
                }
                model.getEntity();
                if (null != articleActivity) {
                    mArticleInfo.setIs_zan(0);
                    // Praise count falls by one, e.g. 4 becomes 3, alongside is_zan set to 0.
                    mArticleInfo.setZan_count(mArticleInfo.getZan_count() - 1);
                    if (articleActivity != null) {
                        articleActivity.onArticlePraiseSuccess(mArticleInfo);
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

    /**
     * Reached only once every image in the batch has reported success.
     */
    private void onImagesUploadSuccess() {
        LogUtils.e("onImagesUploadSuccess >> ");
        publishComment();
    }

    /**
     * 发布评论，有图片时先上传图片
     *
     * @param list 评论的图片列表
     */
    public void onPublishComment(Activity context, List<String> list,
                                 ArticleReplyModel replyModel, String content, int position) {

        // Returns without doing anything only when both the text and the image list are empty;
        // either one alone is enough to publish.
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(list)) {
            return;
        }
        if (null != articleActivity) {
            articleActivity.showProgressDialog("\u53d1\u5e03\u4e2d\uff5e");
        }
        // These values are stored in fields because the later steps run in asynchronous callbacks
        // and read them from there.
        mReplyPosition = position;
        mContent = content;
        articleReplyModel = replyModel;
        mImagesList.clear();
        // Clearing both lists drops any keys or paths left over from an earlier publish.
        mUploadKeys.clear();
        // With images, publishing waits for the uploads; without images, it goes straight to the
        // request.
        if (list != null && list.size() > 0) {
            mImagesList.addAll(list);
            onUploadImages(context, mImagesList);
        } else {
            publishComment();
        }
    }

    /**
     * 上传图片至阿里云OSS
     *
     * @param list 文件列表
     */
    private void onUploadImages(Activity context, List<String> list) {
        // The counter restarts at zero so a new batch is not measured against an earlier one.
        mSuccessNum = 0;
        for (int i = 0; i < mImagesList.size(); i++) {
            // Each image gets its own fresh object key from the helper.
            String uploadFileKey = OssUploadHelper.getUploadFileKey();
            LogUtils.e("\u4e0a\u4f20\u56fe\u7247 uploadFileKey \uff1a " + uploadFileKey);
            // The loop reads the mImagesList field, which onPublishComment filled just before
            // calling this method.
            ossService.asyncPutImage(context, uploadFileKey, mImagesList.get(i), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.e("\nObject: " + request.getObjectKey() +
                            "\nETag: " + result.getETag() +
                            "\nRequestId: " + result.getRequestId() +
                            "\nCallback: " + result.getServerCallbackReturnBody()
                    );
                    mSuccessNum++;
                    mUploadKeys.add(request.getObjectKey());
                    //判断是否上传完成
                    if (mSuccessNum == mImagesList.size()) {
                        onImagesUploadSuccess();
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request,
                                      ClientException clientExcepion,
                                      ServiceException serviceException) {

                    // A local failure and a service failure are checked separately, so both toasts
                    // can show when both exceptions are present.
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        clientExcepion.toString();
                        ToastUtils.showShort("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
                    }
                    // Any failure closes the progress dialog and shows the retry toast.
                    if (articleActivity != null) {
                        articleActivity.dismissProgressDialog();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        serviceException.toString();

                        ToastUtils.showShort("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
                    }
                }
            });
        }
    }

    //发布评论
    private void publishComment() {

        // Stays empty when no image was uploaded.
        String image = "";
        String content = mContent;

        // Depends on onRequestArticleDetail having already stored the article.
        String sn = articleInfoModel.getSn() + "";
        String at_user_id = ""; // TODO 子评论（子回复）

        // "0" marks a direct comment on the article; replying to a comment replaces it with that
        // comment's id.
        String reply_id = "0"; // 直接评论

        if (null != articleReplyModel) {
            reply_id = articleReplyModel.getId() + ""; //  回复评论评论ID <子评论>
        }

        // Only the first uploaded key is sent, even when several images were uploaded.
        if (null != mUploadKeys && mUploadKeys.size() > 0) {
            image = mUploadKeys.get(0);
        }

        // Checked again here because the image key only becomes known after uploading finishes.
        if (StringUtils.isEmpty(content) && StringUtils.isEmpty(image)) {
            ToastUtils.showShort("\u8bc4\u8bba\u53d1\u8868\u5931\u8d25\uff5e");
            return;
        }

        // A null target comment means the new reply is top-level, which picks the branch in
        // onPublishReplySuccess.
        boolean isTopReply = articleReplyModel == null;
        doPublishReply(content, sn, reply_id, at_user_id, image, isTopReply);
    }

    private void doPublishReply(final String content, final String sn,
                                final String reply_id, final String at_user_id,
                                final String image, final boolean isTopReply) {

        // image is always sent, as an empty string when there is none; at_user_id is added only
        // when it is non-empty.
        Map<String, Object> query = new HashMap<>();
        query.put("sn", sn);
        query.put("reply_id", reply_id); // 0直接评论，否则回复评论id
        query.put("content", content);
        query.put("image", image);
        if (!StringUtils.isEmpty(at_user_id)) {
            query.put("at_user_id", at_user_id);
        }

        ApiTransformer.publishArticleReply(query, Reply.class).subscribe(new KYBaseObserver<BaseEntity<Reply>>() {
            @Override
            public void onNext(BaseEntity<Reply> model) {
                // When the entity is null, neither the success path nor the error handler runs, so
                // no further callback follows.
                Reply replyData = model.getEntity();
                if (replyData != null) {
                    // This is the id the server assigned to the new reply; inside this callback it
                    // hides the reply_id string parameter.
                    long reply_id = replyData.getId();
                    onPublishReplySuccess(content, sn, reply_id, at_user_id, image, isTopReply);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) {
                    // A failed request closes the progress dialog and shows the error message.
                    if (articleActivity != null) {
                        articleActivity.dismissProgressDialog();
                    }
                    ToastUtils.showShort(e.getMessage() + "");
                }
            }
        });
    }

    /**
     * Builds local objects matching the new reply from the cached user profile, so the activity
     * can show the reply without reloading the list.
     */
    private void onPublishReplySuccess(String content, String sn,
                                       long replyId, String at_user_id,
                                       String image, boolean isTopReply) {

        if (isTopReply) {
            // Reset to -1 because a top-level reply has no position in the list.
            mReplyPosition = -1;
            // 更新回复
            PubUser userInfo = UserCache.getInstance().getCacheUserInfo();
            ArticleReplyModel replyModel = new ArticleReplyModel();

            // The 0 set here is later overwritten with the new reply's id, which ends up in both
            // id and reply_id.
            replyModel.setReply_id(0);
            replyModel.setContent(content);
            replyModel.setSn(sn);
            // Creation time is in seconds since the epoch, e.g. 1700000000123 ms becomes
            // 1700000000.
            replyModel.setCreate_time(System.currentTimeMillis() / 1000);
            UserBean userBean = new UserBean();
            userBean.setNickname(userInfo.getNickname());
            replyModel.setUser_id(userInfo.getId());
            replyModel.setId(replyId + "");
            replyModel.setReply_id(replyId);
            userBean.setId(userInfo.getId());
            userBean.setName(userInfo.getNickname());
            userBean.setAvatar(userInfo.getAvatar());
            userBean.setPicture_frame(userInfo.getPicture_frame());
            replyModel.setUser(userBean);
            // An empty reply list is attached so the new comment can later receive nested replies.
            replyModel.setReplys(new ReplyItemListModel());
            if (!StringUtils.isEmpty(image)) {
                // The upload key is turned into a displayable image value by KYStringUtils.
                replyModel.setImage(KYStringUtils.getImageByObjectKey(image));
            }
            articleActivity.onDoReplyTopSuccess(replyModel);
        } else {
            // For a nested reply, the new item is added to the target comment's reply list; when
            // that list object is null, nothing is added and the activity is not notified, but the
            // success toast below still shows.
            ReplyItemListModel mReplyList = articleReplyModel.getReplys();
            if (mReplyList != null) {
                List<ArticleReplyItem> list = mReplyList.getItems();
                // Creates and attaches a list when the target has none yet, so the first nested
                // reply has somewhere to go.
                if (list == null) {
                    list = new ArrayList<>();
                    mReplyList.setItems(list);
                }

                ArticleReplyItem replyItem = new ArticleReplyItem();
                replyItem.setContent(content);
                UserBean userBean = new UserBean();
                PubUser userInfo = UserCache.getInstance().getCacheUserInfo();

                userBean.setNickname(userInfo.getNickname());

                userBean.setId(userInfo.getId());
                userBean.setName(userInfo.getNickname());
                userBean.setAvatar(userInfo.getAvatar());
                userBean.setPicture_frame(userInfo.getPicture_frame());
                replyItem.setUser(userBean);

                if (!StringUtils.isEmpty(at_user_id)) {
                    UserBean atUserBean = new UserBean();
                    // NumberUtils.toLong gives 0 for text it cannot parse.
                    atUserBean.setId(NumberUtils.toLong(at_user_id));
                    replyItem.setAt_user(atUserBean);
                }
                if (!StringUtils.isEmpty(image)) {
                    replyItem.setImage(KYStringUtils.getImageByObjectKey(image));
                }

                list.add(replyItem);
                // The count is stored as text; NumberUtils.toInt treats null or unparseable text
                // as 0, so "4" becomes "5" and null becomes "1".
                int c = NumberUtils.toInt(mReplyList.getCount()) + 1;
                mReplyList.setCount(c + "");
                // The activity is told which row changed, using the position saved in
                // onPublishComment.
                articleActivity.onDoReplySuccess(mReplyPosition);
            }
        }
        // Shown after both the top-level and the nested branch.
        ToastUtils.showShort("\u56de\u590d\u6210\u529f~");
    }

    /**
     * 分享到朋友圈、微信好友
     */
    public void onShowShareDialog(final String articleObjectKey) {
        // The dialog is attached to the activity's fragment manager and closes when the user
        // touches outside it.
        if (articleActivity == null) {
            return;
        }
        ShareDialog.create(articleActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        // false shares to a single chat, while true shares to the timeline.
                        doShare(false);
                    }

                    @Override
                    public void onShareTimeLine() {
                        doShare(true);
                    }
                }).show();
    }

    @SuppressWarnings("ConstantConditions")
    private void doShare(boolean isTimeLine) {
        // Returns silently when the activity or the social helper is missing.
        if (articleActivity == null || socialHelper == null) {
            return;
        }
        String desc = articleActivity.getResources().getString(R.string.txt_common_share_desc);

        // The entity is a web page share built from the common share URL, the app icon and the
        // title and description string resources.
        ShareEntity entity = WXShareEntity.createWebPageInfo(isTimeLine,
                NetApi.getInstance().SHARE_COMMON_URL,
                R.mipmap.icon_ky,
                articleActivity.getResources().getString(R.string.txt_common_share_title),
                desc);

        // Only failures are reported, as a toast; the success callback does nothing.
        socialHelper.shareWX(articleActivity, entity, new SocialShareCallback() {

            @Override
            public void socialError(String errorInfo) {
                ToastUtils.showShort("\u5206\u4eab\u5931\u8d25");
            }

            @Override
            public void shareSuccess(int type) {
            }
        });
    }

}
