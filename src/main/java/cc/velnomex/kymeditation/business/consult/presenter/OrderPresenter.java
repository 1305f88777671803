/*
 * Loads pages of consultation orders for the order screen. getOrderList sends an integer offset,
 * and each non-empty reply is split into the order list and the total count. Both are passed to
 * the activity together with the caller's refresh flag.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.Order;
import cc.velnomex.kymeditation.bean.consult.OrderPageModel;
import cc.velnomex.kymeditation.business.consult.ui.OrderActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咨询订单
 */
public class OrderPresenter {

    private final OrderActivity orderActivity;

    public static OrderPresenter newInstance(OrderActivity orderActivity) {
        return new OrderPresenter(orderActivity);
    }

    private OrderPresenter(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    public void getOrderList(final boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>();
        // The integer offset is converted to text because the parameter map holds strings only.
        params.put("offset", String.valueOf(offset));
        ApiTransformer.getOrderList(params, OrderPageModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<OrderPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<OrderPageModel> entity) {
                        // 获取订单
                        if (entity != null) {
                            OrderPageModel pageModel = entity.getEntity();
                            if (pageModel != null) {
                                onGetOrderListSuccess(isRefresh, pageModel);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            // Appending an empty string makes a null message show as "null".
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * 获取到订单列表
     *
     * @param model 表
     */
    private void onGetOrderListSuccess(boolean isRefresh, OrderPageModel model) {
        int count = model.getCount();
        List<Order> list = model.getList();   // 订单列表
        // The activity is checked here, so with no screen the result is simply dropped.
        if (orderActivity != null) {
            orderActivity.onGetOrderSuccess(isRefresh, list, count);
        }
    }
}
