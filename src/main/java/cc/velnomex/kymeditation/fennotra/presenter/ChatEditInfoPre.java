/*
 * Presenter for a paid question screen: it checks that the entered text is long enough and asks
 * the user to confirm. It then sends an order-creation request and a price request together, and
 * shows a price dialog once both replies have arrived. The dialog's pay button pays the created
 * order. On success it tells the view and finishes the activity half a second later, also posting
 * an event. The order, price and text fields are shared state filled by createOrder and read later
 * by updateDialog and the pay click.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IChatEditInfoView;
import cc.velnomex.kymeditation.fennotra.model.ChatEditInfoModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CreateOrderBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DotBean;
import cc.velnomex.kymeditation.fennotra.model.body.CreateOrderBody;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CChatPriceDialog;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.Utils;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChatEditInfoPre extends BasePresenter<IChatEditInfoView> {
    private final ChatEditInfoModel model = new ChatEditInfoModel();
    private final CBaseAct act;
    private NetControl.TaskListener listener;
    private CChatPriceDialog dialog;
    private CreateOrderBody createOrderBody;
    private CreateOrderBean createOrderBean;
    private DotBean dotBean;
    /**
     * dot is the price text from the price request; title and sub come from the created order's
     * context.
     */
    private String dot, title, sub;//价格，标题，内容
    /**
     * Price of the created order, passed to the view's buySuccess after payment.
     */
    private int orderDot;
    private CreateOrderBean.ResultBean resultBean;

    public ChatEditInfoPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * Counts characters in the field: 49 characters shows the warning and returns, 50 goes on to
     * confirmation. aShake is only handed to the price dialog builder.
     */
    public void createOrder(EditText et, String type, AntiShake aShake) {
        int count = et.getText().length();
        if (count < 50) {
            FriendsDialogHelper.showDialog(act, "少于50字无法提交哦！", "更多信息能让月食君更好地了解你的情况，再补充些具体内容吧~", "我再改改");
            return;
        }
        // The left button only closes the dialog; the right button builds and sends the order.
        FriendsDialogHelper.showDialog(act, "本次内容即将提交给月食君，提交后将无法修改或补充，确定提交吗", "我再改改", "确定", new FriendsDialogHelper.OnListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                UMUtils.onEvent(act, UMParams.v1_clk_confirm_submission);
                CUtils.hideKeyboard(et, act);
                // Clearing the previous results makes the check below wait for both replies of
                // this submission instead of reusing stale ones.
                createOrderBean = null;
                resultBean = null;
                dotBean = null;
                createOrderBody = new CreateOrderBody();
                createOrderBody.setProduct_id("1");
                createOrderBody.setProduct_type("2");
                CreateOrderBody.BizContent bizContent = new CreateOrderBody.BizContent();
                bizContent.setContent(et.getText().toString());
                bizContent.setType(type);
                createOrderBody.setBiz_content(bizContent);
                // merge emits each reply on its own, in whatever order they arrive, so onComplete
                // runs once per reply and tests the type to route it.
                Observable.merge(model.postCreateOrder(createOrderBody), model.postDot())
                        .compose(CUtils.schedulersTransformer)
                        .subscribe(new NetObserver(listener) {
                            @Override
                            public void onComplete(Object o) {
                                super.onComplete(o);
                                // Built once on the first reply and reused by later submissions,
                                // updateDialog and the pay click.
                                if (dialog == null)
                                    dialog = new CChatPriceDialog(act, aShake).builder();
                                if (o instanceof CreateOrderBean) {
                                    createOrderBean = (CreateOrderBean) o;
                                    if (createOrderBean != null && createOrderBean.getResult() != null) {
                                        resultBean = createOrderBean.getResult();
                                        orderDot = resultBean.getDot();
                                    }
                                }
                                if (o instanceof DotBean) {
                                    dotBean = (DotBean) o;
                                    // Reset so a price reply without a result shows an empty price
                                    // string.
                                    dot = "";
                                    if (dotBean != null && dotBean.getResult() != null)
                                        dot = dotBean.getResult().getDot_show();
                                }
                                // Whichever reply arrives second opens the dialog. For example,
                                // the order arrives first, so dotBean is still null and nothing
                                // happens; then the price arrives, both are set, and the dialog is
                                // shown.
                                if (resultBean != null && dotBean != null) {
                                    title = resultBean.getContext().getTitle();
                                    sub = resultBean.getContext().getDesc();
                                    // Opened 100 ms later through the field's message queue, with
                                    // the order's price text, the price-request text, and the
                                    // title and description.
                                    et.postDelayed(() -> dialog.show(resultBean.getDot_show(), dot, title, sub, payOrderClick, ""), 100);
                                }
                            }
                        });
            }
        });

    }

    /**
     * Re-shows the dialog with a new second price string; it reads the dialog, order and text
     * stored by a completed createOrder.
     */
    public void updateDialog(String dot) {
        dialog.show(createOrderBean.getResult().getDot_show(), dot, title, sub, payOrderClick, "");
    }

    /**
     * Records an analytics event for the stored SKU first, then hides the dialog and pays the
     * order.
     */
    private final View.OnClickListener payOrderClick = v -> {
        String PTSku = SPUtils.INSTANCE.getString("PTSku");
        if (!TextUtils.isEmpty(PTSku)) {
            RecordUtils.ViewCharge viewcharge = GsonUtils.getInstance().gson().fromJson(PTSku, RecordUtils.ViewCharge.class);
            if (viewcharge != null && viewcharge.getHashMap() != null) {
                String chargename = "";
                // If reading chargename throws, for example when that entry is absent, the
                // sku_type entry is used instead.
                try {
                    chargename = viewcharge.getHashMap().get("chargename").toString();
                } catch (Exception e) {
                    chargename = viewcharge.getHashMap().get("sku_type").toString();
                    e.printStackTrace();
                }
                Records.PTSkuType s_PTNameType = new Utils().getPTSkuType(chargename);
                UMUtils.event(new RecordUtils.ClkChargeBuynowBuy(s_PTNameType, viewcharge.getHashMap().get("sku_id").toString()));
            }
        }
        dialog.dismiss();
        // Pays by the created order's numeric id, sent as a string.
        model.payOrder(resultBean.getId() + "")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the price dialog is shown again so the user can retry.
                        dialog.show();
                    }

                    @Override
                    public void onComplete(BaseBean baseBean) {
                        super.onComplete(baseBean);
                        pre.get().buySuccess(orderDot);
                        // Waits 500 ms after reporting success, then closes this screen and posts
                        // FinishChatQuestionEvent to any subscribers.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .compose(CUtils.schedulersTransformer)
                                .subscribe(u -> {
                                    act.finish();
                                    EventBus.getDefault().post(new Event.FinishChatQuestionEvent());
                                });
                    }
                });
        // Reports the click to view tracking after the payment request has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };
}
