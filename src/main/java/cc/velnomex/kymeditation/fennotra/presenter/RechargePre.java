/*
 * Loads the list of recharge payment options and passes it to the recharge view. The constructor
 * creates the two payment helpers for the hosting activity, and getData fetches the option list
 * through the model, reporting network state to the given task listener.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IRechargeView;
import cc.velnomex.kymeditation.fennotra.model.ChatEditInfoModel;
import cc.velnomex.kymeditation.fennotra.model.RechargeModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderPayListBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.pay.AliPayHelper;
import cc.velnomex.kymeditation.pay.WeChatPayHelper;

import java.util.List;

/**
 * Presenter for the recharge screen. It holds the activity, the network task listener and one
 * model instance for its whole life.
 */
public class RechargePre extends BasePresenter<IRechargeView> {
    private final RechargeModel model = new RechargeModel();
    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    private final AliPayHelper aliPayHelper;
    private final WeChatPayHelper weChatPayHelper;
    private ChatEditInfoModel modelDot;

    public RechargePre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        aliPayHelper = AliPayHelper.newInstance(act);
        weChatPayHelper = WeChatPayHelper.newInstance(act);
    }

    public void getData() {
        model.getOrderPayList()
                .subscribe(new NetObserver<OrderPayListBean>(listener) {
                    @Override
                    public void onComplete(OrderPayListBean orderPayListBean) {
                        super.onComplete(orderPayListBean);
                        List<OrderPayListBean.ResultBean> result = orderPayListBean.getResult();
                        // A null result list is not forwarded, so the view keeps whatever it
                        // showed before. An empty list is still passed on.
                        if (result != null) {
                            pre.get().getData(result);
                        }
                    }
                });
    }
}
