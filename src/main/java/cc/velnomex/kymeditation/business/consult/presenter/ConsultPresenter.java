/*
 * Connects a consultation chat screen to the network API, the chat library and image upload
 * storage, and pushes each result back into the activity through its callback methods. Text sends
 * go through onSendTextMsg, which inserts a local chat message and then posts the text to the
 * server. Image sends go through onUploadImages, which uploads the files, inserts an image message
 * built from the collected object keys and then posts those keys. Order checks gate sending and
 * photo picking, and fall back to the payment dialog when no usable order is found. setTargetId
 * must be called before the send paths that read mTargetId, and the bottom menu methods keep their
 * animation state in view tags.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.ConsultRes;
import cc.velnomex.kymeditation.bean.consult.Order;
import cc.velnomex.kymeditation.bean.consult.OrderInfoModel;
import cc.velnomex.kymeditation.bean.consult.ProductInfo;
import cc.velnomex.kymeditation.bean.consult.PsyInfo;
import cc.velnomex.kymeditation.bean.consult.PsyUser;
import cc.velnomex.kymeditation.business.consult.helper.ConsultHelper;
import cc.velnomex.kymeditation.business.consult.helper.JsonHelper;
import cc.velnomex.kymeditation.business.consult.ui.ConsultActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.AnimHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class ConsultPresenter {
    /**
     * Receiver of every result. The callbacks run after asynchronous work, and most of them check
     * it for null before use.
     */
    private final ConsultActivity consultActivity;
    /**
     * Stays null until the background task queued by initOssService assigns it, and onUploadImages
     * refuses to upload while it is null.
     */
    private KyOssService ossService;
    private UploadImgHelper uploadImgHelper;
    /**
     * Conversation id read by onSendTxtMsg and onSendImageMessageWithUrl. It is null until
     * setTargetId runs.
     */
    private String mTargetId;

    /**
     * Private, so instances come only from newInstance. Field initializers, including
     * executorService, run before this body, so initOssService can already queue work here.
     */
    private ConsultPresenter(ConsultActivity consultActivity) {
        this.consultActivity = consultActivity;
        initOssService();
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    /**
     * Runs the storage client setup off the calling thread. A single thread means queued tasks run
     * one at a time, in order.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Takes the upload helper singleton at once, but builds the storage client on the executor, so
     * ossService is assigned later on the background thread. Calling this again queues another
     * setup that replaces ossService when it finishes.
     */
    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ossService = OssUploadHelper.getInstance().
                        init(consultActivity.getApplicationContext()).
                        initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
    }

    /**
     * Each call builds a new presenter with its own executor and starts a fresh storage setup.
     */
    public static ConsultPresenter newInstance(ConsultActivity consultActivity) {
        return new ConsultPresenter(consultActivity);
    }

    /**
     * isFirst is not used here. It is carried unchanged through onGetConsultInfoSuccess to the
     * activity.
     */
    public void getConsultDetail(boolean isFirst) {
        ApiTransformer.getConsultDetail(PsyInfo.class)
                .subscribe(new KYBaseObserver<BaseEntity<PsyInfo>>() {
                    @Override
                    public void onNext(BaseEntity<PsyInfo> baseEntity) {
                        LogUtils.e("请求成功～");
                        // A null response is dropped here, so the activity gets neither a success
                        // call nor onRequestError for it.
                        if (null != baseEntity) {
                            onGetConsultInfoSuccess(baseEntity, isFirst);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally show a toast. Every error still reaches
                        // onRequestError so the activity can leave its loading state.
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                        if (null != consultActivity) {
                            consultActivity.onRequestError();
                        }
                    }
                });
    }

    /**
     * Reports onGetPsyConsultError for a null entity. Otherwise it unwraps the PsyInfo and
     * forwards it with the same isFirst flag, passing on a null payload as it is.
     */
    private void onGetConsultInfoSuccess(BaseEntity<PsyInfo> entity, boolean isFirst) {
        if (null == entity) {
            if (null != consultActivity) {
                consultActivity.onGetPsyConsultError();
            }
            return;
        }
        PsyInfo xzInfo = entity.getEntity();
        consultActivity.onGetConsultInfoSuccess(xzInfo, isFirst);
    }

    /**
     * Any non-null response is reported as onAgreeProtocolSuccess without looking at its payload.
     * Errors only show a toast when callback is true and do not notify the activity.
     */
    public void onAgreeConsultProtocol() {
        ApiTransformer.onProtocolAgree(Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> entity) {
                if (null != entity) {
                    Result resultData = entity.getEntity();
                    if (null != consultActivity) {
                        consultActivity.onAgreeProtocolSuccess();
                    }
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) {
                    ToastUtils.showShort("" + e.getMessage());
                }
            }
        });
    }

    /**
     * Passes id and count to ChatHelper's history query and hands the resulting list to
     * onGetHistoryMsgSucc with isFirst unchanged.
     */
    public void getHistoryMsg(String id, int count, boolean isFirst) {
        ChatHelper.getInstance().onQueryHistoryMessage(id, count).subscribe(new KYBaseObserver<List<Message>>() {
            @Override
            public void onNext(List<Message> messages) {
                onGetHistoryMsgSucc(messages, isFirst);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) {
                    ToastUtils.showShort("" + e.getMessage());
                }
            }
        });
    }

    /**
     * Empty or null text is ignored. Otherwise the message goes to the conversation set by
     * setTargetId.
     */
    public void onSendTxtMsg(String msg) {
        if (StringUtils.isEmpty(msg)) return;
        onSendTextMsg(mTargetId, msg);
    }

    /**
     * Empty or null path lists are ignored. Otherwise uploads start, and the image chat message is
     * inserted only after the uploads complete.
     */
    public void onSendImageMsg(List<String> imgPaths) {
        if (CollectionUtil.isEmpty(imgPaths)) return;
        onUploadImages("", imgPaths);
    }

    /**
     * Posts the message to the server. Content is added only when non-empty and images only when
     * the list has entries, and any image makes the send count as an image message. For example,
     * onSendMsg("hi", null) posts {content=hi} as a text message, while onSendMsg("", keys) posts
     * only {images=keys} as an image message.
     */
    public void onSendMsg(String content, List<String> imgList) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(content)) {
            params.put("content", content);
        }
        boolean isTextMsg = true;
        if (null != imgList && imgList.size() > 0) {
            params.put("images", imgList);
            isTextMsg = false;
        }
        // Copied into a final local so the anonymous observer below can capture it.
        final boolean finalIsTextMsg = isTextMsg;
        ApiTransformer.onSendMessage(params, ConsultRes.class)
                .subscribe(new KYBaseObserver<BaseEntity<ConsultRes>>() {
                    @Override
                    public void onNext(BaseEntity<ConsultRes> entity) {
                        ConsultRes res = entity.getEntity();
                        if (null != consultActivity) {
                            consultActivity.onSendMsgSuccess(finalIsTextMsg, res);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Every failure reaches the activity with the message kind, whatever
                        // callback says, unlike the other observers in this class.
                        onSendMsgError(finalIsTextMsg, e);
                    }
                });
    }

    private void onSendMsgError(boolean isTextMsg, Throwable e) {
        if (null == consultActivity) return;
        consultActivity.onSendMsgErrors(isTextMsg, e);
    }

    /**
     * 上传图片
     */
    private void onUploadImages(String contentId, List<String> imgList) {
        // While either helper is unset, dismisses the dialog, shows the retry prompt and returns.
        // That includes the time before the background OSS setup has assigned ossService.
        if (null == uploadImgHelper || null == ossService) {
            if (null != consultActivity) {
                consultActivity.dismissProgressDialog();
            }
            ToastUtils.showShort("上传失败,请重新发布");
            return;
        }
        // Collects the object keys of uploads that succeed. An upload that reports an empty key is
        // left out, so this list can be shorter than imgList.
        final List<String> uploadImages = new ArrayList<>();
        // setImgList and init must run before doImgUpload, so the upload works on this list and
        // reports to this listener.
        uploadImgHelper.setImgList(imgList);
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String objectKey, String objectUrl, boolean isFinal) {
                if (StringUtils.isEmpty(objectKey)) return;
                LogUtils.e("objectKey >> " + objectKey);
                uploadImages.add(objectKey);
            }

            @Override
            public void onComplete() {
                LogUtils.e("上传图片 onComplete ");
                // Sends the image message with whatever keys were collected. If none were
                // collected, onSendImageMessageWithUrl returns without sending.
                onSendImageMessageWithUrl(uploadImages);
            }

            @Override
            public void onError(String error) {
                if (null != consultActivity) {
                    consultActivity.dismissProgressDialog();
                }
                ToastUtils.showShort(StringUtils.isEmpty(error) ? "上传失败,请重新发布" : error);
            }
        });
        uploadImgHelper.doImgUpload(consultActivity);
    }

    /**
     * Inserts the text as a local chat message first. Only when that succeeds is it added to the
     * list and posted to the server as a text message. On failure only the progress dialog is
     * dismissed, and the text is neither shown nor posted.
     */
    public void onSendTextMsg(String targetId, String msg) {
        LogUtils.e("发送消息 ： " + msg);
        ChatHelper.getInstance().onInsertTextMsg(targetId, msg, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                addMsg2List(message);
                onSendMsg(msg, null);
            }

            @Override
            public void onComplete(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (null != consultActivity) {
                    consultActivity.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Empty or null key lists are ignored. onSuccess and onComplete each pass the message to the
     * activity's list, and onComplete also posts the keys to the server and dismisses the progress
     * dialog.
     */
    public void onSendImageMessageWithUrl(List<String> images) {
        if (CollectionUtil.isEmpty(images)) return;
        ChatHelper.getInstance().onInsertImageMsgWithUrl(mTargetId, images, new ChatHelper.OnPreSendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                addMsg2List(message);
            }

            @Override
            public void onComplete(Message message) {
                onSendMsg("", images);
                addMsg2List(message);
                if (null != consultActivity) {
                    consultActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (null != consultActivity) {
                    consultActivity.dismissProgressDialog();
                }
                // Only a blacklist rejection gets its own toast. Every other error code only
                // dismisses the dialog.
                if (null != errorCode) {
                    switch (errorCode) {
                        case REJECTED_BY_BLACKLIST:
                            ToastUtils.showShort("消息发送失败，你已被对方加入黑名单");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shared by both send paths to append one message to the activity's list. It does nothing when
     * there is no activity.
     */
    private void addMsg2List(Message message) {
        if (null != consultActivity) {
            consultActivity.onAddSingleMsg(message);
        }
    }

    private void onGetHistoryMsgSucc(List<Message> messages, boolean isFirst) {
        if (null == consultActivity) return;
        consultActivity.onGetHistoryMsgSuccess(messages, isFirst);
    }

    /**
     * Skips an empty or null page id. Otherwise ChatHelper applies the unread status change.
     */
    public void onSetMsgUnreadStatus(String currentPage) {
        if (StringUtils.isEmpty(currentPage)) return;
        ChatHelper.getInstance().onSetMsgUnreadStatus(currentPage);
    }

    /**
     * A null product is ignored. On a non-null response, the same productInfo object that was
     * passed in is reported back through onBuyProductSuccess.
     */
    public void onBuyProduct(ProductInfo productInfo) {
        if (null == productInfo) return;
        ApiTransformer.onProductPay(String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (null != entity) {
                            entity.getContent();
                            if (null != consultActivity) {
                                consultActivity.onBuyProductSuccess(productInfo);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the remaining coin balance and passes the Coin, which may be null, to the activity.
     */
    public void getMyCurrency() {
        ApiTransformer.getCoinRemain(Coin.class).subscribe(new KYBaseObserver<BaseEntity<Coin>>() {
            @Override
            public void onNext(BaseEntity<Coin> coinBaseEntity) {
                Coin coin = coinBaseEntity.getEntity();
                if (null != consultActivity) {
                    consultActivity.onGetCoinRemainSuccess(coin);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) {
                    ToastUtils.showShort("" + e.getMessage());
                }
            }
        });
    }


    /**
     * Gate for sending. When no usable order exists, the filter shows the payment dialog and drops
     * the value, so doSendMsg runs only when the check emits true. For example, an emitted false
     * shows the dialog and ends with no onNext.
     */
    public void checkOrderValid(PsyUser psyUser) {
        ConsultHelper.getInstance().checkOrderValid(psyUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(aBoolean -> {
                    LogUtils.e("是否还有可用的订单：" + aBoolean);
                    if (!aBoolean) {
                        onShowPaymentDialog();
                    }
                    return aBoolean;
                })
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (null != consultActivity) {
                            consultActivity.doSendMsg();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same gate as checkOrderValid, but for picking photos. true opens the picker with a limit of
     * 9. false does not show the payment dialog yet and hands over to dealOrderValid for a second
     * check.
     */
    public void checkOrderValidChooseImage(PsyUser psyUser) {
        ConsultHelper.getInstance().checkOrderValid(psyUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(aBoolean -> {
                    LogUtils.e("是否还有可用的订单：" + aBoolean);
                    if (!aBoolean) {
                        // 没有可用订单时再检查是否还有其他订单
                        dealOrderValid(psyUser);
                    }
                    return aBoolean;
                })
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (null != consultActivity) {
                            MatisseHelper.onChoosePhoto(consultActivity, 9);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Second check after no valid order was found. checkHasMoreOrder runs on the io scheduler and
     * its result is handled on the main thread. true opens the photo picker with the same limit of
     * 9, and false shows the payment dialog and stops.
     */
    private void dealOrderValid(PsyUser psyUser) {
        ConsultHelper.getInstance().checkHasMoreOrder(psyUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(hasMore -> {
                    LogUtils.e("hasMoreOrder : " + hasMore);
                    if (!hasMore) {
                        onShowPaymentDialog();
                    }
                    return hasMore;
                })
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasMore) {
                        if (null != consultActivity) {
                            MatisseHelper.onChoosePhoto(consultActivity, 9);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Reached from the false branches of checkOrderValid and dealOrderValid, and always passes
     * false to showPaymentDialog.
     */
    private void onShowPaymentDialog() {
        if (null != consultActivity) {
            consultActivity.showPaymentDialog(false);
        }
    }

    /**
     * An empty or null id only dismisses the progress dialog. Otherwise the id is sent under the
     * key id, and the activity is notified only when both the activity and the returned model are
     * non-null. Errors only show a toast.
     */
    public void onGetOrderDetail(String orderId) {
        if (StringUtils.isEmpty(orderId)) {
            consultActivity.dismissProgressDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        ApiTransformer.getOrderInfo(params, OrderInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<OrderInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<OrderInfoModel> baseEntity) {
                        OrderInfoModel infoModel = baseEntity.getEntity();
                        if (null != consultActivity && null != infoModel) {
                            consultActivity.onGetOrderInfoSuccess(infoModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Reads two Boolean view tags, which must both be set before the first call, because casting a
     * missing tag to boolean throws NullPointerException. Taps are ignored while the running tag
     * is true, and the visible tag picks show or dismiss.
     */
    public void onToggleBottomMenus(ConstraintLayout mLayMenus, FontImageView mBtnPublish) {
        if ((boolean) mLayMenus.getTag(R.id.ky_tag_anim_running)) {
            return;
        }
        boolean isVisible = (boolean) mLayMenus.getTag(R.id.ky_tag_visible);
        if (!isVisible) {
            onShowBottomMenus(mLayMenus, mBtnPublish);
        } else {
            onDismissBottomMenus(mLayMenus, mBtnPublish);
        }
    }

    /**
     * Rotates the publish button from 45 back to 0 and scales the menu from 1 to 0, with 350
     * passed as the rotation's last argument. The running tag is set when the scale starts, and at
     * the end it is cleared and visible is set to false.
     */
    public void onDismissBottomMenus(ConstraintLayout mLayMenus, FontImageView mBtnPublish) {
        if (null == mLayMenus || null == mBtnPublish) {
            return;
        }
        ObjectAnimator rotateAnim = AnimHelper.getInsatance().getRotateAnim(mBtnPublish, 45, 0, 350);
        AnimHelper.getInsatance().doScaleAnim(mLayMenus, 1f, 0f, new Animator.AnimatorListener() {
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
     * Mirror of onDismissBottomMenus: the button rotates from 0 to 45, the menu scales from 0 to
     * 1, and visible becomes true at the end. Unlike the dismiss path, it does not check its views
     * for null.
     */
    public void onShowBottomMenus(ConstraintLayout mLayMenus, FontImageView mBtnPublish) {
        ObjectAnimator rotateAnim = AnimHelper.getInsatance().getRotateAnim(mBtnPublish, 0, 45, 350);
        AnimHelper.getInsatance().doScaleAnim(mLayMenus, 0f, 1f, new Animator.AnimatorListener() {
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
     * 评价状态判断
     */
    public void onPreEvaluate(Context activity, String orderId) {
        // Fetches the order, then opens the evaluation detail page when comment_status is 1, and
        // otherwise the evaluation form, passing the order's desc value as psyId.
        ConsultHelper.getInstance().hasOrderComment(orderId)
                .subscribe(new KYBaseObserver<OrderInfoModel>() {
                    @Override
                    public void onNext(OrderInfoModel orderInfoModel) {
                        Order order = orderInfoModel.getOrder();
                        // Only the exact value 1 counts as evaluated. A status of 0 or any other
                        // value leads to the evaluation form.
                        boolean hasComment = order.getComment_status() == 1;//是否已评价
                        String psyId = order.getDesc();

                        if (hasComment) {
                            ActivityBridge.toEvaluateDetailActivity(activity, orderId);
                        } else {
                            ActivityBridge.toEvaluateActivity(activity, orderId, psyId);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Emits one value and completes. The value is true only when psyUser is non-null and
     * isAgreement() returns true. It is built on the io scheduler and delivered on the main
     * thread.
     */
    public Observable<Boolean> checkProtocolAgree(PsyUser psyUser) {
        return Observable.<Boolean>create(emitter -> {
            emitter.onNext(null != psyUser && psyUser.isAgreement());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Returns at once when the input or the user is null. The filter lets through only users who
     * consulted before, because first-time users get their hint from the side effect inside
     * hasConsultBefore.
     */
    public void setHintText(AppCompatEditText mEdtInput, PsyUser psyUser, Order order) {
        if (null == mEdtInput || null == psyUser) {
            return;
        }
        hasConsultBefore(psyUser).filter(consultedBefore -> consultedBefore)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean consultedBefore) {
                        LogUtils.e("psyUser.isOrder_valid():" + psyUser.isOrder_valid() + "\n" + "(null != order && order.isOnGoing())" + (null != order && order.isOnGoing()));
                        // && binds tighter than ||, so this reads as isOrder_valid() || (order !=
                        // null && order.isOnGoing()). For example, an invalid order flag with an
                        // ongoing order still picks the question hint, and both false picks the
                        // begin hint.
                        if (psyUser.isOrder_valid() || null != order && order.isOnGoing()) {
                            mEdtInput.setHint(consultActivity.getResources().getString(R.string.ky_consult_question_hint));
                        } else {
                            mEdtInput.setHint(consultActivity.getResources().getString(R.string.ky_consult_begin_hint));
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * psyUser must be non-null, because the emitter calls it directly. When the user has not
     * consulted before, the first-consult hint is set on the activity before the flag is emitted,
     * and everything runs and is delivered on the main thread.
     */
    public Observable<Boolean> hasConsultBefore(PsyUser psyUser) {

        return Observable.<Boolean>create(emitter -> {
            if (!psyUser.hasConsultBefore()) {
                if (null != consultActivity) {
                    consultActivity.setMsgHint(consultActivity.getResources().getString(R.string.ky_first_consult_begin_hint));
                }
            }
            LogUtils.e("hasConsultBefore : " + psyUser.hasConsultBefore());
            emitter.onNext(psyUser.hasConsultBefore());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the extra field from text or image content, while other content types keep the initial
     * value. When JsonHelper.isConsultFinish accepts the extra, the activity is told that the
     * order finished.
     */
    public void onCheckFinish(Message message) {
        if (null == message) return;
        MessageContent content = message.getContent();
        String extra = "";
        if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        } else if (content instanceof ImageMessage) {
            extra = ((ImageMessage) content).getExtra();
        }
        LogUtils.e("extra >> " + extra);
        if (JsonHelper.isConsultFinish(extra)) {
            if (null != consultActivity) {
                consultActivity.onOrderFinish();
            }
        }
    }
}
