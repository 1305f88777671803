/*
 * Runs coin payment for a product. showPaymentDialog opens a confirm dialog whose recharge
 * callback starts RechargeAct with the dialog's dot value under Params.PRICE, and whose pay
 * callback submits the order. A successful pay request is followed by an order-status request, and
 * only that second success reports the order id to Back. postMeditationOrderCreate is a separate
 * route that creates an order through OrderModel and reports success with an empty id. The
 * ClickListener and Back fields are read when the callbacks fire, so set them before the user
 * acts; either may be left null.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Intent;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.exam.ExamOrder;
import cc.velnomex.kymeditation.bean.exam.OrderStatus;
import cc.velnomex.kymeditation.business.exams.dialog.OrderDialog;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct;
import cc.velnomex.kymeditation.enmus.Pay;
import cc.velnomex.kymeditation.enmus.ProductType;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    /**
     * Set on each showPaymentDialog call. The recharge callback reads it at click time, after show
     * has returned, so it refers to the most recently shown dialog.
     */
    private OrderDialog paymentDialog;
    private final CBaseAct act;
    /**
     * Used only by postMeditationOrderCreate; showPaymentDialog hands its own listener parameter
     * to the dialog instead.
     */
    private final NetControl.TaskListener listener;
    private final OrderModel orderModel = new OrderModel();
    private ClickListener mClickListener;
    /**
     * When null, both payment routes finish without telling anyone of success.
     */
    private Back back;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public Back getBack() {
        return back;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public interface Back{
        void paySuccess(String orderId);
    }
        public PayUtils(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void showPaymentDialog(int orderType, String price, NetControl.TaskListener listener, String id , ProductType productType,String goodsId)
    {
        paymentDialog = OrderDialog.create(act.getSupportFragmentManager())
                .setData(orderType, price, listener, goodsId)
                .setLayoutRes(R.layout.dialog_pay_confirm)
                .setOnPayRechargeListener(new OrderDialog.OnPayRechargeListener()
                {
                    @Override
                    public void onRecharge() {
                        Intent intent = new Intent(act, RechargeAct.class);
                        // The price extra comes from the dialog's current dot value at the moment
                        // of the click, not from the price argument.
                        intent.putExtra(Params.PRICE, paymentDialog.getDot());
                        ToActUtils.toAct(act, intent);

                        if (mClickListener != null){
                            mClickListener.onClickRecharge();
                        }
                    }

                    @Override
                    public void onPay(ExamOrder order) {

                        // This only starts the payment request; the click listener below is told
                        // at once, before any server reply.
                        onPayOrder(order);

                        if (mClickListener != null){
                            mClickListener.onClickPay();
                        }
                    }
                })
                .setTag("PaymentDialog")
                .setProductId(id)
                .setProductType(productType)
                .show();

    }

    private void onPayOrder(ExamOrder orderInfo)
    {
        // A null order sends nothing and Back is never called, though onPay still notifies the
        // click listener.
        if (orderInfo == null) return;

        Map<String, Object> params = new HashMap<>();
        String orderId = orderInfo.getId();
        params.put("order_id", orderId);
        // Always pays with coins. The reply body is not inspected; any successful response just
        // triggers the status lookup.
        params.put("pay_method", Pay.COIN.getKey());

        ApiTransformer.doPayOrder(params, String.class).subscribe(new KYBaseObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> responseBody) {
                onGetOrderStatus(orderId);
            }

            @Override
            public void onHandleError(Throwable e, boolean show) {
                if (show) ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void onGetOrderStatus(String orderId) {
        ApiTransformer.getOrderStatus(orderId, OrderStatus.class).subscribe(new KYBaseObserver<BaseEntity<OrderStatus>>() {
            @Override
            public void onNext(BaseEntity<OrderStatus> responseBody) {
                // The id passed on comes from the status response, not the orderId that was sent.
                // As in the pay request, errors produce a toast only when the observer's show flag
                // is set.
                OrderStatus orderStatus = responseBody.getEntity();

                if(back!=null){
                    back.paySuccess(orderStatus.getOrder_id());
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean show) {
                if (show) ToastUtils.showShort(e.getMessage());
            }
        });
    }
    public void postMeditationOrderCreate(String lessId,int type){
        this.orderModel.postOrderCreate(lessId,type)
                .subscribe(new NetObserver<OrderBean>(listener) {
                    @Override
                    public void onComplete(OrderBean resultBean) {
                        // Runs the base observer handling, which gets the field listener, before
                        // reporting success.
                        super.onComplete(resultBean);
                        // Reports an empty string instead of an order id, so a Back shared with
                        // the dialog route must accept an empty id.
                        if(back!=null)
                        back.paySuccess("");
                    }
                });
        }
    public interface ClickListener{
        void onClickRecharge();
        void onClickPay();
    }

}
