/*
 * Backs OrderDialog with two independent requests: the user's coin balance, fetched through
 * ApiTransformer, and the creation of an order, posted through the OrderModel. Each request
 * delivers its result to the dialog on success. The balance request shows failures as a toast,
 * while the order request reports through the TaskListener that the caller supplies.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.business.exams.dialog.OrderDialog;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class OrderController {
    private final OrderDialog orderDialog;

    /**
     * There is one OrderModel per controller, reused for every order created through it.
     */
    private final OrderModel orderModel = new OrderModel();

    private OrderController(OrderDialog orderDialog) {
        this.orderDialog = orderDialog;
    }

    public static OrderController newInstance(OrderDialog orderDialog) {
        return new OrderController(orderDialog);
    }

    public void getMyCurrency() {
        ApiTransformer.getCoinRemain(Coin.class)
                .subscribe(new KYBaseObserver<BaseEntity<Coin>>() {
                    @Override
                    public void onNext(BaseEntity<Coin> data) {
                        Coin coinModel = data.getEntity();
                        // A reply without a coin entity is ignored, so the dialog's shown balance
                        // stays as it was.
                        if (coinModel != null) {
                            orderDialog.onGetCoinRemainSuccess(coinModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }
                });
    }

    public void getOrderInfo(String type, int id, int goodsNum, String goodsName, NetControl.TaskListener listener) {
        orderModel.postOrderCreate(type, id, goodsNum, goodsName).subscribe(new NetObserver<OrderBean>(listener) {
            @Override
            public void onComplete(OrderBean orderModelBean) {
                // The base NetObserver completion runs first, with the caller's listener, before
                // the dialog receives the order.
                super.onComplete(orderModelBean);
                if (orderDialog != null) {
                    orderDialog.onGetProductSuccess(orderModelBean);
                }
            }
        });
    }
}
