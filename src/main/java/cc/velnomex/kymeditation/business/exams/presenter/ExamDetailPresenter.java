/*
 * Drives the exam detail screen: loads the detail and, for unpaid exams, the current promotion;
 * handles starring, sharing to WeChat, order creation with coin payment, order status, a help
 * order for the promotion and comment likes. Results go back through ExamDetailActivity callbacks.
 * The loaded detail and promotion are kept in fields, so getOrderInfoAct needs onRequestExamDetail
 * and actEffective to have completed first, and init must supply the SocialHelper before sharing.
 * ApiTransformer calls toast errors when the callback flag is set, while NetObserver calls are
 * given the TaskListener.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import android.app.Activity;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.exam.ExamOrder;
import cc.velnomex.kymeditation.bean.exam.OrderStatus;
import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.business.exams.ExamDetailActivity;
import cc.velnomex.kymeditation.business.helper.KYImageHelper;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.enmus.Pay;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.commom.enums.EOrderProduceType;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 试题详情
 *
 */
public class ExamDetailPresenter {

    /**
     * planModel sends comment likes, and orderModel the promotion and help requests; both are
     * created with the presenter.
     */
    private final PlanModel planModel = new PlanModel();
    private final ExamDetailActivity examDetailActivity;
    private final OrderModel orderModel = new OrderModel();

    private SocialHelper socialHelper;
    /**
     * Last detail stored by onRequestExamDetail; getOrderInfoAct reads its id, so it stays null
     * until a detail response arrives. It is separate from the ExamDetail parameters taken by the
     * star and share methods.
     */
    private ExamDetail examDetail;

    /**
     * Handed to every NetObserver this presenter creates.
     */
    private final NetControl.TaskListener listener;


    /**
     * Promotion result stored by actEffective; its id and activity_shop_id feed getOrderInfoAct,
     * and its id also goes into the web page link.
     */
    private ActEffectiveBean.ResultBean actEResultBean;


    private ExamDetailPresenter(ExamDetailActivity examDetailActivity, NetControl.TaskListener listener) {
        this.examDetailActivity = examDetailActivity;
        this.listener = listener;
    }

    public static ExamDetailPresenter newInstance(ExamDetailActivity activity, NetControl.TaskListener listener) {
        return new ExamDetailPresenter(activity, listener);
    }

    /**
     * Must run before sharing, since doShare returns early while this is unset.
     */
    public void init(SocialHelper socialHelper) {
        this.socialHelper = socialHelper;
    }


    /**
     * 获取精选详情
     */
    public void onRequestExamDetail(
            final boolean isRefresh,
            final String id,
            String type,
            final boolean isLoading) {
        // The detail request itself does not use isLoading; it is only passed on to the follow-up
        // promotion request's NetObserver.
        ApiTransformer.getExamDetail(id, type, ExamDetail.class)
                .subscribe(new KYBaseObserver<BaseEntity<ExamDetail>>() {
                    @Override
                    public void onNext(BaseEntity<ExamDetail> entity) {
                        if (examDetailActivity == null) {
                            return;
                        }
                        // Stored before the activity callback so later calls such as
                        // getOrderInfoAct see the same detail; entity is assumed non-null here.
                        examDetail = entity.getEntity();
                        examDetailActivity.onRequestDetailFinish(isRefresh, examDetail);

                        // The promotion is fetched only after the detail arrives, and only when
                        // the order is unpaid and CUtils.isCompanyFree(33) is false, so a paid
                        // exam never queries it.
                        if(examDetail != null && !examDetail.isOrderPay()
                                && !CUtils.isCompanyFree(33)) {
                            actEffective(id,isLoading);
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


    private void actEffective(String id,boolean isLoading) {

        // Queries the promotion for this exam id with the exam product type key; the result both
        // updates the activity and is kept for getOrderInfoAct.
        orderModel.actEffective(id, EOrderProduceType.EXAM.getKey())
                .subscribe(new NetObserver<ActEffectiveBean>(listener, isLoading) {
                    @Override
                    public void onComplete(ActEffectiveBean actEffectiveBean) {
                        // super.onComplete runs first so the NetObserver's own handling happens
                        // before the UI update.
                        super.onComplete(actEffectiveBean);
                        if (examDetailActivity == null || actEffectiveBean == null)return;
                        // A null result is still stored and passed to setActUI, replacing any
                        // earlier promotion.
                        actEResultBean = actEffectiveBean.getResult();
                        examDetailActivity.setActUI(actEffectiveBean.getResult());
                    }
                });

    }


    /**
     * 点击顶部菜单
     */
    public void onClickTopMenu() {
        // The activity's menu opens whenever hasLogin emits, whether the value is true or false.
        RxCommunityHelper
                .hasLogin(examDetailActivity)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isLogin) {
                        if (examDetailActivity != null) {
                            examDetailActivity.onClickTopMenu();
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
     * 点击收藏
     */
    public void onClickStar(ExamDetail examDetail) {
        if (examDetail == null) {
            return;
        }
        // Star and unstar call separate endpoints and report true or false to
        // onExamOperateSuccess; the response body is ignored.
        ApiTransformer.onExamtStar(examDetail.getId(), String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (examDetailActivity != null) {
                            examDetailActivity.onExamOperateSuccess(true);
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

    public void onClickUnStar(ExamDetail examDetail) {
        if (examDetail == null) {
            return;
        }
        // Mirrors onClickStar and reports false on success.
        ApiTransformer.onExamtUnStar(examDetail.getId(), String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (examDetailActivity != null) {
                            examDetailActivity.onExamOperateSuccess(false);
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
     * 分享
     */
    public void doShare(Activity activity, final boolean isTime, ExamDetail examDetail) {
        // Needs the detail, the activity and a SocialHelper from init; if any one is missing, the
        // share is cancelled without feedback.
        if (examDetail == null || examDetailActivity == null || socialHelper == null) {
            return;
        }

        String imageUrl = examDetail.getCommend_img_show();
        String title = KYStringUtils.getShareTitle(examDetail.getTitle());
        String des = KYStringUtils.getShareDescription(examDetail.getSummary());
        String shareUrl = KYStringUtils.getExamShareUrl(examDetail.getId() + "");
        JLog.d("share:" + shareUrl);
        // Without a getCommend_img_show image, the web page share uses the app logo resource as
        // its thumbnail through SocialHelper. With one, ShareUtils shares using the image URL and
        // the Activity passed in rather than the detail activity.
        if (StringUtils.isEmpty(imageUrl)) {
            ShareEntity thumb = WXShareEntity.createWebPageInfo(isTime, shareUrl, R.mipmap.logo, title, des);
            socialHelper.shareWX(examDetailActivity, thumb, new SocialShareCallback() {
                // A successful share is not reported.
                @Override
                public void shareSuccess(int shareType) {

                }

                @Override
                public void socialError(String error) {
                    ToastUtils.showShort("分享失败");
                }
            });
        } else {
            ShareUtils.doShare(activity, isTime,title,des,imageUrl,shareUrl);
        }


    }

    /**
     * 下载图片
     */
    public void downloadImage(final boolean isTime,
                              final ExamDetail topicDetailModel,
                              final String imageUrl) {
        // Downloads the image through Glide into a file and, once it is ready, shares the local
        // file path as the WeChat thumbnail through shareWx.
        if (examDetailActivity == null) {
            return;
        }
        KYImageHelper.getInstance().downloadImage(examDetailActivity, imageUrl, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false leaves Glide's default handling in place; a failed download
                // simply shares nothing.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    try {
                        // Exceptions from the share are caught and printed so they do not
                        // propagate into Glide's callback.
                        shareWx(resource.getAbsolutePath(), topicDetailModel, isTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    private void shareWx(String filePath,
                         ExamDetail topicDetailModel,
                         final boolean isTime) {
        // getId() + "" turns a null id into the text "null".
        String id = topicDetailModel.getId() + "";
        String shareUrl = KYStringUtils.getExamShareUrl(id);
        String des = KYStringUtils.getShareDescription(topicDetailModel.getSummary());
        String show = KYStringUtils.getShareTitle(topicDetailModel.getTitle());
        // An empty title falls back to the summary run through getShareTitle; otherwise the title
        // run through getShareTitle is used. E.g. title "" and summary "Breathing" gives
        // getShareTitle("Breathing").
        String title = topicDetailModel.getTitle();
        if (StringUtils.isEmpty(title)) {
            title = KYStringUtils.getShareTitle(topicDetailModel.getSummary());
        } else {
            title = show;
        }

        ShareEntity mediaThumb = WXShareEntity.createWebPageInfo(isTime,
                shareUrl, filePath,
                title, des);
        socialHelper.shareWX(examDetailActivity, mediaThumb, new SocialShareCallback() {
            @Override
            public void shareSuccess(int shareType) {

            }

            @Override
            public void socialError(String error) {
                ToastUtils.showShort("分享失败");
            }
        });
    }

    /**
     * 请求订单
     */
    public void getOrderInfo(String productId, int type) {
        // Creates an order for the product and, on success, pays it at once with coins through
        // onPayOrder, so payment starts only after the order request succeeds.
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("product_type", type);
        ApiTransformer.doCreateOrder(params, ExamOrder.class)
                .subscribe(new KYBaseObserver<BaseEntity<ExamOrder>>() {
                    @Override
                    public void onNext(BaseEntity<ExamOrder> entity) {
                        if (examDetailActivity == null) {
                            return;
                        }

                        // entity is assumed non-null; a null order body is ignored by onPayOrder.
                        ExamOrder model = entity.getEntity();
                        onPayOrder(model);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    public void getOrderInfoAct() {
        // product_type is the exam key as a string and product_id the stored detail's id, while
        // the activity ids come from the stored promotion. Both fields must have been set by
        // earlier responses.
        HelpActBean actBean=new HelpActBean();
        actBean.setProduct_type(""+ EOrderProduceType.EXAM.getKey());
        actBean.setProduct_id(examDetail.getId());
        actBean.setActivity_id(actEResultBean.getId());
        actBean.setActivity_shop_id(actEResultBean.getActivity_shop_id());
        orderModel.actHelp(actBean)
                .subscribe(new NetObserver<MResultBean>(listener){

            @Override
            public void onComplete(MResultBean baseBean) {
                super.onComplete(baseBean);
                if (baseBean != null) {
                    try {
                        // Opens WebViewAct at NetApi.SALE followed by the URL-encoded share key
                        // and an id parameter holding the promotion id. Encoding as utf-8 keeps
                        // characters such as & or spaces in the key from breaking the query.
                        ToActUtils.toWebAct(examDetailActivity, WebViewAct.class, NetApi.SALE +
                                URLEncoder.encode(baseBean.getResult().getShare_key(), "utf-8") + "&id=" + actEResultBean.getId());
                    } catch (UnsupportedEncodingException e) {
                        // utf-8 is a charset every Java platform must support, so this branch is
                        // not expected to run.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 支付订单
     */
    public void onPayOrder(ExamOrder examOrderModel) {
        if (examOrderModel == null) {
            return;
        }

        // Pays the given order with the coin method; the order id is captured so the success
        // callback can hand it to onPaySuccess.
        Map<String, Object> params = new HashMap<>();
        final String orderId = examOrderModel.getId();
        params.put("order_id", orderId);
        params.put("pay_method", Pay.COIN.getKey());
        ApiTransformer.doPayOrder(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (examDetailActivity != null) {
                           examDetailActivity.onPaySuccess(orderId);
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
     * 获取订单状态
     */
    public void onGetOrderStatus(String orderId) {
        ApiTransformer.getOrderStatus(orderId, OrderStatus.class)
                .subscribe(new KYBaseObserver<BaseEntity<OrderStatus>>() {
                    @Override
                    public void onNext(BaseEntity<OrderStatus> entity) {
                        if (examDetailActivity == null) {
                            return;
                        }
                        // Only the order id from the status response is passed to the activity.
                        OrderStatus orderStatusModel = entity.getEntity();
                        examDetailActivity.onGetOrderStatusSuccess(orderStatusModel.getOrder_id());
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
     * 评论点赞
     */
    public void commentStar(final View view, final String commentId, final boolean isPraised, final int pos) {
        // The like view stays disabled while the request runs so repeated taps cannot send
        // overlapping toggles; both completion and error enable it again.
        view.setEnabled(false);
        // Sends the inverse of the current state: isPraised true sends false, and false sends
        // true.
        planModel.postExamCommentStar(!isPraised, commentId)
                .subscribe(new NetObserver<BaseBean>(listener) {

                    @Override
                    public void onComplete(BaseBean o) {
                        super.onComplete(o);
                        view.setEnabled(true);
                        // On success the row at pos is set to !isPraised; on error the row is
                        // instead refreshed by comment id through adapterNotifyItemChanged.
                        examDetailActivity.setListPraiseUI(pos, !isPraised);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setEnabled(true);
                        examDetailActivity.adapterNotifyItemChanged(commentId);
                    }
                });
    }
}
