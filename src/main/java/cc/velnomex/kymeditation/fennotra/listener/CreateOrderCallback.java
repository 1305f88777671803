/*
 * A one-method callback that receives the PayModel when order creation succeeds; it declares no
 * failure method.
 */
package cc.velnomex.kymeditation.fennotra.listener;

import cc.velnomex.kymeditation.pay.model.PayModel;

public interface CreateOrderCallback {

    void success(PayModel payModel);

}
