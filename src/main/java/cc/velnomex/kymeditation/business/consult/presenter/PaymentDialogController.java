/*
 * Feeds a payment dialog with two independent server results: the product info and the user's coin
 * balance. Each method starts its own request, so the results can reach the dialog in either
 * order.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.ProductInfo;
import cc.velnomex.kymeditation.business.consult.dialog.PaymentDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class PaymentDialogController {
    /**
     * Package-private and not final, unlike the dialog fields of the other controllers.
     */
    PaymentDialog mDialog;

    public static PaymentDialogController newInstance(PaymentDialog dialog) {
        return new PaymentDialogController(dialog);
    }

    private PaymentDialogController(PaymentDialog mDialog) {
        this.mDialog = mDialog;
    }

    public void getProductInfo() {
        // Shows errors as toasts only when the callback flag is set.
        ApiTransformer.getProtectInfo(ProductInfo.class)
                .subscribe(new KYBaseObserver<BaseEntity<ProductInfo>>() {
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<ProductInfo> entity) {
                        if (entity != null) {
                            // The product info is forwarded even when null, as long as the
                            // response itself is present.
                            ProductInfo model = entity.getEntity();
                            if (mDialog != null)
                                mDialog.onGetProductSuccess(model);
                        }
                    }
                });
    }

    public void getMyCurrency() {
        ApiTransformer.getCoinRemain(Coin.class)
                .subscribe(new KYBaseObserver<BaseEntity<Coin>>() {
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<Coin> entity) {
                        // Unlike the product info, the balance is forwarded only when the Coin is
                        // non-null.
                        Coin coin = entity.getEntity();
                        if (coin != null) {
                            mDialog.onGetCoinRemainSuccess(coin);
                        }
                    }
                });
    }
}
