/*
 * Drives the reply/forward topic screen. It loads the subject title, the topic detail and a linked
 * business item for display, lets the user choose public or private access, and publishes the
 * topic. Publishing goes through send: the topic is posted at once, or the first image is first
 * compressed if large, uploaded, and its local path in the rich-text body rewritten to the remote
 * one before posting. The body is kept in a field between send and the upload callback. The upload
 * uses an OSS service that a single background thread creates during construction. A successful
 * post clears a stored entry, gives the view the new topic id and broadcasts a refresh event one
 * second later.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IReplyTopicView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ReplyTopicAct;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ReplyTopicPre extends BasePresenter<IReplyTopicView> {
    /**
     * Single-thread executor. Here it only runs the OSS setup task.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final ReplyTopicAct act;
    private final NetControl.TaskListener listener;
    private final CommunityModel communityModel;
    /**
     * Stays null until the background setup task assigns it. uploadImage reads it at call time and
     * hands it to the upload helper.
     */
    private KyOssService ossService;
    private UploadImgHelper uploadImgHelper;
    /**
     * OSS path of the most recent successful upload. It is the text replaced inside the rich-text
     * item.
     */
    private String lPath;
    /**
     * Topic passed to send, kept so the asynchronous upload callback can rewrite and post the same
     * object.
     */
    private SendTopicBody body;
    private ListSelDialog selDialog;

    public ReplyTopicPre(ReplyTopicAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        communityModel = new CommunityModel();
        // Started at construction so the OSS setup runs in the background while the screen is in
        // use. Image uploads depend on it having finished.
        initOssService();
    }

    /**
     * 初始化OSS
     */
    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        // The service is built and assigned on the executor thread, not on the caller's thread.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ossService = OssUploadHelper.getInstance().init(act)
                        .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
    }

    public void onGetSubjectDetail(String subject_id) {
        communityModel.onGetSubjectDetail(subject_id)
                .subscribe(new NetObserver<SubjectBean>(listener, false) {
                    @Override
                    public void onComplete(SubjectBean subjectBean) {
                        super.onComplete(subjectBean);
                        // The view gets the title only when both the response and its result are
                        // present. Otherwise it is not called at all.
                        if (subjectBean != null && subjectBean.getResult() != null) {
                            String title = subjectBean.getResult().getTitle();
                            pre.get().getSubjectName(title);
                        }
                    }
                });
    }

    /**
     * 获取话题详情
     */
    public void getTopicDetail(String topic_id) {
        communityModel.getDynamicDetail(topic_id)
                .subscribe(new NetObserver<DynamicDetailBean>(listener) {
                    @Override
                    public void onComplete(DynamicDetailBean bean) {
                        super.onComplete(bean);
                        // A null response is skipped, but a null result inside a response is still
                        // handed to setUI.
                        if (bean == null) return;
                        pre.get().setUI(bean.getResult());
                    }
                });
    }


    public void showSelDialog() {
        // The dialog is built once, on first use, and reused. Later calls only show it again.
        if (selDialog == null) {

            List<String> strings = Arrays.asList("公开", "私密");
            selDialog = new ListSelDialog(act);
            selDialog.builder()
                    .setData(strings, (position, content) -> {
                        // Maps the list position to an access flag. Position 0 ("公开", public)
                        // gives 1 and position 1 ("私密", private) gives 0. The chosen label is
                        // passed back with it.
                        int cAccessFlag = position == 0 ? 1 : 0;
                        pre.get().listSelDialogBack(cAccessFlag, content);
                    });
        }
        selDialog.show();

    }

    public void send(SendTopicBody stb) {
        // Stored before branching, because uploadImage reads the body from this field rather than
        // from a parameter.
        this.body = stb;
        List<String> imgs = stb.getImages();
        if (CollectionUtil.isEmpty(imgs)) {
            sendTopic(stb);
        } else {
            // Only the first image path is uploaded. Any further entries in the image list are not
            // read here.
            String imgPath = imgs.get(0);
            onUploadImageSingle(imgPath);
        }
    }

    public void sendTopic(SendTopicBody bean) {
        communityModel.sendTopic(bean)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver<SendTopicSuccessBean>(listener) {
                    @Override
                    public void onComplete(SendTopicSuccessBean success) {
                        super.onComplete(success);
                        ToastUtils.showShort("转发成功");
                        // The stored SEND_REPLY_ADD_DATA entry is cleared on every successful
                        // completion, before the result is checked.
                        SPUtils.INSTANCE.clear("SEND_REPLY_ADD_DATA");
                        try {
                            // A missing result still reports success to the view with a null id.
                            // It then returns before the refresh event below is scheduled.
                            if (success == null || success.getResult() == null) {
                                pre.get().sendSuccess(null);
                                return;
                            }
                            String topic_id = success.getResult().getTopic_id();
                            pre.get().sendSuccess(topic_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Broadcasts RefreshTopic on the default event bus after a 1000 ms delay.
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .compose(CUtils.schedulersTransformer)
                                .subscribe(tick -> EventBus.getDefault().post(new Event.RefreshTopic()));
                    }
                });
    }


    /**
     * 单张图片 用过滤器 - 压缩
     */
    public void onUploadImageSingle(String filePath) {
        // Wraps the path in an Observable so the size check and compression run under
        // CUtils.schedulersTransformer. Any error ends in the handler below, which dismisses the
        // progress dialog and shows a toast.
        Observable.just(filePath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String filePath) throws Exception {
                        File file = new File(filePath);
                        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A 12 MB file is
                        // re-saved through ImageUtils.saveBitmap with the same limit, and the
                        // returned path is uploaded. A 3 MB file passes through unchanged.
                        if (file.length() > 10 * 1024 * 1024) {//压缩图片
                            filePath = ImageUtils.saveBitmap(act, filePath, 10L * 1024 * 1024);//保存压缩后的图片
                        }

                        return filePath;
                    }
                })
                .compose(CUtils.schedulersTransformer)
                .subscribe(path -> uploadImage((String) path), e -> {
                    ((Throwable) e).printStackTrace();
                    act.dismissProgressDialog();
                    ToastUtils.showShort("图片获取失败，请换其他图片");
                });
    }

    /**
     * Uploads one image. On success it rewrites the image reference in the stored body and posts
     * the topic through sendTopic.
     */
    private void uploadImage(String filePath) {
        // 得到话题内富本文本内容
        List<SendTopicBody.BizContent> bizContents = body.getBiz_content();//富文本信息
        String uploadFilePath = filePath;
        //上传图片
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String remoteFileName, String OSSFilePath, boolean sucFlag) {
                // An empty remote name returns at once, without dismissing the progress dialog and
                // without posting.
                if (StringUtils.isEmpty(remoteFileName)) {
                    return;
                }
                lPath = OSSFilePath;
                // 替换本地地址为远程地址
                if (CollectionUtil.isEmpty(bizContents)) {
                    act.dismissProgressDialog();
                    return;
                }
                int size = bizContents.size();
                for (int i = 0; i < size; i++) {
                    SendTopicBody.BizContent bizContent = bizContents.get(i);
                    // Only items of type 0 are rewritten. The first one found has every occurrence
                    // of lPath replaced by Params.PIC_API plus the remote name, and the topic is
                    // posted at once. Any later type-0 items are left unchanged.
                    if (bizContent.getType() != 0) continue;
                    String data = bizContent.getData();
                    JLog.d("data>>>" + data);
                    data = data.replace(lPath, Params.PIC_API + remoteFileName);
                    JLog.d("data>>>" + data);
                    bizContent.setData(data);
                    // 如果有图片 进行图片的相关处理
                    body.setImages(null);
                    body.setBiz_content(bizContents);
                    sendTopic(body);
                    return;
                }
                // Reached only when no item has type 0. The dialog is dismissed and nothing is
                // posted.
                act.dismissProgressDialog();
            }

            @Override
            public void onError(String errorMsg) {
                if (act != null)
                    act.dismissProgressDialog();
                // Shows the helper's own message when it has one. Otherwise it shows a generic
                // "upload failed, please publish again" toast.
                ToastUtils.showShort(StringUtils.isEmpty(errorMsg) ? "上传失败,请重新发布" : errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });

        try {
            //创建异步上传任务
            JLog.d("imagePath>>>" + filePath);
            // Only exceptions thrown while starting the upload are caught here. Failures reported
            // later arrive through onError.
            uploadImgHelper.doImgUploadSingle(uploadFilePath);
        } catch (Exception e) {
            JLog.d("Exception>>>" + e.getMessage());
            ToastUtils.showShort("图片获取失败，请换其他图片");
            e.printStackTrace();
        }
    }

    public void getBiz(String bizId, int bizType) {
        communityModel.getBiz(bizId, bizType)
                .subscribe(new NetObserver<BizResultBean>(listener) {
                    @Override
                    public void onComplete(BizResultBean bizResultBean) {
                        super.onComplete(bizResultBean);
                        // The response is read without a null check. The result, possibly null, is
                        // handed straight to setBiz.
                        BizBean result = bizResultBean.getResult();
                        pre.get().setBiz(result);
                    }
                });
    }


}
