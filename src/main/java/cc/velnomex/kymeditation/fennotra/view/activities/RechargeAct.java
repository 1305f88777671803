/*
 * Runs the recharge screen: a list of coin packages loaded from CashierUtil, the current coin
 * balance, and Alipay and WeChat buttons that buy the selected package. A purchase reports back
 * through chargeYLBListener, which re-queries the order every 3000 ms on mainHandler until its
 * status is 1, then hides the loading dialog and reloads the balance. The CashierControlListener
 * is registered in initData and removed in onDestroy; on cancel or error it clears pending
 * re-checks. Row taps store mSelctedData and pos, which the pay buttons and the adapter read, and
 * several handlers send analytics events parsed from the JSON string stored under "PTSku".
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.iview.IRechargeView;
import cc.velnomex.kymeditation.fennotra.presenter.RechargePre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ChatDetailItemDecoration;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHintDialog;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.pay.PayResult;
import cc.velnomex.pay.bean.YLBInfo;
import cc.velnomex.pay.bean.YLBOrderDetailInfo;
import cc.velnomex.pay.bean.YLBProductItemBean;
import cc.velnomex.pay.cashier.CashierUtil;
import cc.velnomex.pay.listener.CashierControlListener;
import cc.velnomex.pay.listener.ChargeYLBListener;
import cc.velnomex.pay.listener.YLBInfoListener;
import cc.velnomex.pay.listener.YLBProductListener;
import cc.velnomex.pay.param.YLBOrderParam;
import cc.velnomex.pay.utils.MoneyUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.Utils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.velnomex.bridge.router.Router;
import com.bralevex.biz_kit.pay.KYPayModule;
import com.kotlin.net.NetToast;
import com.kotlin.net.loading.Loading;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@Router(path = "mine/wallte")
public class RechargeAct extends CBaseAct<IRechargeView, RechargePre> implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    MRecyclerView recyclerView;

    @BindView(R.id.numberViewMoonCoin)
    KYNumberView numberViewMoonCoin;

    @BindView(R.id.tvZFB)
    TextView tvZFB;
    @BindView(R.id.tvWX)
    TextView tvWX;

    private BaseRecyclerAdapter adapter;
    /**
     * Index of the highlighted row; -1 means no row is selected, because onBindViewHolder compares
     * each position against it.
     */
    private int pos = -1;

    /**
     * Stays null until a row is tapped; both pay buttons check it and show a toast instead of
     * starting a payment.
     */
    private YLBProductItemBean mSelctedData;

    /**
     * Created lazily by showLoading and reused for every later charge.
     */
    private Dialog loading;

    /**
     * Order re-checks are posted here, so onPayCancel, onPayError and onDestroy can drop every
     * pending retry with one removeCallbacksAndMessages(null) call.
     */
    private final Handler mainHandler = new Handler();

    @Override
    protected int bindLayout() {
        return R.layout.act_recharge;
    }

    @Override
    protected void initView() {

        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cffffff), 1f);

        // Adds 5 dp of spacing, converted to pixels, between package rows.
        recyclerView.addItemDecoration(new ChatDetailItemDecoration(CUtils.dip2px(this, 5)));
        initAdapter();

        // The exchange entry is wired here rather than in initListener, so it works as soon as the
        // layout is set up.
        findViewById(R.id.layoutExchange).setOnClickListener(v -> {
            KYPayModule.INSTANCE.gotoExchangeCenter(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //获取充值选项数据
        CashierUtil.INSTANCE.getYLBProductList(new YLBProductListener() {
            @Override
            public void onGetYLBProductList(List<YLBProductItemBean> datas) {
                // The whole list is replaced, but pos is left unchanged, so the highlight follows
                // the index, not the item.
                adapter.replaceList(datas);
            }
        });

    }

    /**
     * 充值结果回调
     */
    private final ChargeYLBListener chargeYLBListener = new ChargeYLBListener() {
        // A failed check is retried after 3000 ms without showing the loading dialog; each retry
        // can land here again, so polling only stops on status 1, a cancelled or failed payment, or
        // destroy.
        @Override
        public void onChargedError(final String orderId) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestYLBOrder(orderId);
                }
            }, 3000);
        }

        @Override
        public void onCharged(final String orderId) {
            // The dialog is shown before the first check, and it stays up through every retry
            // until status 1, a cancel, an error or destroy dismisses it.
            showLoading();
            requestYLBOrder(orderId);
        }

        @Override
        public void onChargedSuccess(final String orderId, YLBOrderDetailInfo info) {

            // A null info or any status other than 1 schedules another check; for example, status
            // 0 leads to a re-query 3 s later, repeating until status 1 arrives.
            if (null == info || info.getOrderInfo().getStatus() != 1) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestYLBOrder(orderId);
                    }
                }, 3000);
            } else {
                // Status 1 ends polling: no new Runnable is posted, and the balance is re-fetched
                // so numberViewMoonCoin shows the new amount.
                dismissLoading();
                requestYLBNum();
            }
        }
    };
    /**
     * 查询订单
     * @param orderId 订单号
     */
    private void requestYLBOrder(String orderId) {
        // Results go back to chargeYLBListener, whose callbacks may post another call to this
        // method, which is what forms the polling loop.
        CashierUtil.INSTANCE.checkYLBOrder(orderId, chargeYLBListener);
    }

    /**
     * 显示loading框
     */
    private void showLoading() {
        // Built once and made non-cancelable, so a back press cannot hide it mid-poll; only
        // dismissLoading closes it.
        if (loading == null) {
            loading = new Loading(this);
            loading.setCancelable(false);
        }
        loading.show();
    }

    /**
     * 隐藏loading
     */
    private void dismissLoading() {
        // The null check is needed because cancel, error and destroy can call this before any
        // charge has created the dialog.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pairs with removeCashierControlListener in onDestroy, so cancel and error callbacks only
        // reach this screen while it exists.
        CashierUtil.INSTANCE.addCashierControlListener(listener);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        tvZFB.setOnClickListener(this);
        tvWX.setOnClickListener(this);


        findViewById(R.id.ivBack).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                finish();
            }
        });

        findViewById(R.id.ivHelp).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toWebActivity(act, NetApi.CHAT_FAQ);
                UMUtils.event(new RecordUtils.ViewChargeProblem());
            }
        });
        findViewById(R.id.ivMyOrder).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ToActUtils.toAct(act, BillAct.class);
                UMUtils.event(new RecordUtils.ViewChargeMybills());
            }
        });

        findViewById(R.id.tvReChargeIntro).setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View view) {
                // The hint dialog is built on the first tap and reused after that.
                if (cHintDialog == null) {
                    cHintDialog = new CHintDialog(cxt, shake).builder();
                }
                cHintDialog.show();
                UMUtils.event(new RecordUtils.ViewChargeInstruction());
            }
        });
    }

    /**
     * Stays null until the recharge intro text is first tapped.
     */
    private CHintDialog cHintDialog;

    @Override
    protected RechargePre createPresenter() {
        return new RechargePre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through RechargeAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

        // Both pay buttons build the same order param from the selected item, with null as the
        // second argument, and differ only in the payment channel; with nothing selected, a toast
        // asks the user to pick an amount and nothing is charged.
        switch (v.getId()) {
            case R.id.tvZFB:
                if (null != mSelctedData) {
                    YLBOrderParam param = new YLBOrderParam(this.mSelctedData, null);

                    CashierUtil.INSTANCE.aLiPayBuyYLB(param, this, chargeYLBListener);

                    toClkChargeChargenow();
                } else {
                    NetToast.Companion.showToast("请选择要充值的月亮币");
                }
                break;
            case R.id.tvWX:
                if (null != mSelctedData) {
                    YLBOrderParam param = new YLBOrderParam(this.mSelctedData, null);

                    CashierUtil.INSTANCE.weChatBuyYLB(param, this, chargeYLBListener);
                    toClkChargeChargenow();
                } else {
                    NetToast.Companion.showToast("请选择要充值的月亮币");
                }
                break;
        }
        // Click tracking runs for both ids, including the path where only the toast is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads the "PTSku" JSON, takes "chargename" and falls back to "sku_type", then sends the
     * charge-now event with dotShow; if both lookups fail, sku_type stays empty and no event is
     * sent.
     */
    private void toClkChargeChargenow() {
        String ptSkuInfo = SPUtils.INSTANCE.getString("PTSku");
        if (TextUtils.isEmpty(ptSkuInfo)) return;
        RecordUtils.ViewCharge bean = GsonUtils.getInstance().gson().fromJson(ptSkuInfo, RecordUtils.ViewCharge.class);
        if (bean == null || bean.getHashMap() == null) return;
        String sku_type = "";
        // Any exception, such as a missing key making toString fail, triggers the fallback; for
        // example, a map holding only sku_type "x" and sku_id gives sku_type "x".
        try {
            sku_type = bean.getHashMap().get("chargename").toString();
        } catch (Exception e) {
            try {
                sku_type = bean.getHashMap().get("sku_type").toString();
            } catch (Exception ex) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
        // dotShow is always set here, because this method only runs when mSelctedData is non-null,
        // and the row tap that sets mSelctedData sets dotShow first.
        if (!TextUtils.isEmpty(sku_type))
            UMUtils.event(new RecordUtils.ClkChargeChargenow(
                    new Utils().getPTSkuType(sku_type), bean.getHashMap().get("sku_id").toString() , dotShow));
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<YLBProductItemBean>(act) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final YLBProductItemBean slbProductItemBean = mList.get(position);
                // The display name is cut at the coin word, and the part before it becomes the
                // number; for example, "60月亮币" gives arr[0] "60".
                String[] arr = slbProductItemBean.getProductShowName().split("月亮币");
                KYNumberView priceNumberView = holder.get(R.id.priceNumberView);
                priceNumberView.setNumValue(arr[0]);
                // Shows the package price with a yuan sign before the amount formatted by
                // parseMoney.
                holder.setText(R.id.tvPrice, String.format("¥ %s",MoneyUtils.INSTANCE.parseMoney(slbProductItemBean.getMoney())));

                // The lambda captures the position and item from this bind, and passes them to the
                // private onClick overload.
                holder.get(R.id.ll).setOnClickListener(v -> {
                    RechargeAct.this.onClick(position, slbProductItemBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Recycled holders may still carry an old highlight, so selection is cleared
                // before only the row at pos is re-marked.
                holder.get(R.id.ll).setSelected(false);

                if (position == pos) {
                    holder.get(R.id.ll).setSelected(true);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.view_item_recharge;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * This overload, separate from View.OnClickListener.onClick, stores the selection, records the
     * formatted price in dotShow, and sends the cost-click event using the same PTSku parsing as
     * toClkChargeChargenow.
     */
    private void onClick(int postion, YLBProductItemBean item) {
        mSelctedData = item;
        pos = postion;
        // Rebinding every row clears the previous highlight and sets the new one through pos.
        adapter.notifyDataSetChanged();

        dotShow = MoneyUtils.INSTANCE.parseMoney(item.getMoney());
        String ptSkuInfo = SPUtils.INSTANCE.getString("PTSku");
        if (TextUtils.isEmpty(ptSkuInfo)) return;
        RecordUtils.ViewCharge bean = GsonUtils.getInstance().gson().fromJson(ptSkuInfo, RecordUtils.ViewCharge.class);
        if (bean == null || bean.getHashMap() == null) return;

        String sku_type = "";
        try {
            sku_type = bean.getHashMap().get("chargename").toString();
        } catch (Exception e) {
            try {
                sku_type = bean.getHashMap().get("sku_type").toString();
            } catch (Exception ex) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(sku_type))
            UMUtils.event(new RecordUtils.ClkChargeCost(
                    new Utils().getPTSkuType(sku_type), bean.getHashMap().get("sku_id").toString(), dotShow));
    }

    private final CashierControlListener listener = new CashierControlListener() {

        @Override
        public void onPaySuccess() {
            // Success only shows a toast; the dialog and polling are ended by chargeYLBListener
            // when it sees status 1.
            NetToast.Companion.showToast("支付成功");
        }

        @Override
        public void onPayCancel() {
            NetToast.Companion.showToast("取消支付");
            // Drops every queued re-check, so no posted Runnable queries the order after the user
            // cancels.
            mainHandler.removeCallbacksAndMessages(null);
            dismissLoading();
        }

        @Override
        public void onPayError(PayResult result) {
            NetToast.Companion.showToast("支付失败");
            // A failed payment ends the order re-checks and hides the dialog, as cancelling does.
            mainHandler.removeCallbacksAndMessages(null);
            dismissLoading();
        }
    };

    /**
     * Formatted price of the last tapped package; null until the first tap.
     */
    private String dotShow;

    @Override
    public void onResume() {
        super.onResume();
        // The balance is re-fetched on every resume, so it updates after returning from the
        // exchange center or the bill screen.
        requestYLBNum();
        UMUtils.onPageStart(UMParams.v1_pv_mine_myaccount);
    }

    /**
     * 查询月亮币数量
     */
    private void requestYLBNum() {
        CashierUtil.INSTANCE.getYLBInfo(new YLBInfoListener() {
            @Override
            public void onGetYLBInfo(YLBInfo slbInfo) {
                if (null == slbInfo) {
                    // A null info is shown as a zero balance rather than leaving the old value.
                    numberViewMoonCoin.setNumValue("0");
                } else {
                    numberViewMoonCoin.setNumValue(MoneyUtils.INSTANCE.parseMoney(slbInfo.getBalance()));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_mine_myaccount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is closed and retries are removed, so no delayed Runnable calls checkYLBOrder
        // after the screen is gone.
        dismissLoading();
        mainHandler.removeCallbacksAndMessages(null);

        // Unregistering here undoes the registration in initData, so cancel and error callbacks
        // stop reaching this screen.
        CashierUtil.INSTANCE.removeCashierControlListener(listener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back-click event runs after super.onBackPressed, with the same PTSku parsing, but it
        // carries no price.
        String ptSkuInfo = SPUtils.INSTANCE.getString("PTSku");
        if (TextUtils.isEmpty(ptSkuInfo)) return;
        RecordUtils.ViewCharge bean = GsonUtils.getInstance().gson().fromJson(ptSkuInfo, RecordUtils.ViewCharge.class);
        if (bean == null || bean.getHashMap() == null) return;
        String sku_type = "";
        try {
            sku_type = bean.getHashMap().get("chargename").toString();
        } catch (Exception e) {
            try {
                sku_type = bean.getHashMap().get("sku_type").toString();
            } catch (Exception ex) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(sku_type))
            UMUtils.event(new RecordUtils.ClkChargeBack(new Utils().getPTSkuType(sku_type), bean.getHashMap().get("sku_id").toString()));
    }
}
