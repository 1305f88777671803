/*
 * Shows a bottom-sheet order dialog that loads a product's price and the user's coin balance, then
 * lets the user either pay or go to recharge. A caller builds it through `create` and the chained
 * setters, then calls `show`. The base dialog then calls `bindView`, `initListener` and
 * `doBusiness`, and `doBusiness` asks `OrderController` for currency and order info. The
 * controller's results come back through `onGetCoinRemainSuccess` and `onGetProductSuccess`. The
 * second callback fetches the wallet balance from `CashierUtil` and rewires the buy button
 * according to whether the balance covers the price.
 */
package cc.velnomex.kymeditation.business.exams.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.ProductDesc;
import cc.velnomex.kymeditation.bean.exam.ExamOrder;
import cc.velnomex.kymeditation.business.exams.presenter.OrderController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderBean;
import cc.velnomex.kymeditation.enmus.ProductType;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.pay.bean.YLBInfo;
import cc.velnomex.pay.cashier.CashierUtil;
import cc.velnomex.pay.listener.YLBInfoListener;
import cc.velnomex.pay.utils.MoneyUtils;

import com.dalnotra.kotlin.commom.Utils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OrderDialog extends BaseBottomDialog {

    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private FragmentManager mFragmentManager;
    protected int mLayoutRes;

    /**
     * These four fields start from the base dialog's defaults, and the overridden getters below
     * return them instead, so each setter changes what the base dialog applies.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    private AppCompatTextView mTvTitle;
    private FontImageView mIvClose;
    private AppCompatTextView mTvPackage;
    private AppCompatTextView mTvByCoin;
    private AppCompatTextView mTvCoinRemain;
    private AppCompatTextView mTvCoinNum;
    private AppCompatTextView mTvPrice;
    private AppCompatTextView mTvBuyButton;
    private AppCompatImageView mIvCoin;


    private ViewListener mViewListener;
    private OnPayRechargeListener onPayRechargeListener;

    private OrderController orderController;
    private FrameLayout fl;
    private LinearLayout ll;
    private String productId;
    private ProductType mProductType;

    private int type;
    private String value;
    private NetControl.TaskListener listener;
    /**
     * Holds the last shown coin value as text and starts empty, so `getDot` returns "" until
     * `onGetCoinRemainSuccess` runs with a non-null coin.
     */
    private String dot = "";
    private String original;
    private TextView tvOrigin;

    /**
     * The fragment manager is kept on the instance because the no-argument `show()` needs it, so
     * dialogs built without `create` need `setFragmentManager` before `show()`.
     */
    public static OrderDialog create(FragmentManager fm) {
        OrderDialog orderDialog = new OrderDialog();
        orderDialog.setFragmentManager(fm);
        return orderDialog;
    }

    /**
     * `position` is stored as `value` and passed to the order request in `doBusiness`. A non-empty
     * `old` other than "0" is later shown as a struck-through original price.
     */
    public OrderDialog setData(int type, String position, NetControl.TaskListener listener, String old) {
        this.type = type;
        this.value = position;
        this.listener = listener;
        this.original = old;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only layout resource, height, dim amount and cancel-outside are written in
        // `onSaveInstanceState`, so these four are the values restored after recreation.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    private RecordUtils.ViewCharge viewCharge;

    private String typePay;

    /**
     * Reads the JSON stored under "PTSku" and extracts a pay-type label into `typePay`. It does
     * nothing when that preference is empty or has no hash map.
     */
    private void getType() {
        String stringData = SPUtils.INSTANCE.getString("PTSku");
        if (!TextUtils.isEmpty(stringData)) {
            viewCharge = GsonUtils.getInstance().gson().fromJson(stringData, RecordUtils.ViewCharge.class);
            if (viewCharge != null && viewCharge.getHashMap() != null) {
                // falls back to the sku type when no charge name is recorded
                try {
                    typePay = viewCharge.getHashMap().get("chargename").toString();
                } catch (Exception e) {
                    typePay = viewCharge.getHashMap().get("sku_type").toString();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        // The four values are written to `outState` before the super call, and `onCreate` reads
        // them back under the same keys.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        // The controller takes this dialog as its view, and it reports results back through the
        // public `onGet...Success` methods.
        orderController = OrderController.newInstance(this);
        fl = view.findViewById(R.id.fl);
        ll = view.findViewById(R.id.ll);
        mTvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
        mIvClose = view.findViewById(R.id.iv_close);
        mTvPackage = (AppCompatTextView) view.findViewById(R.id.tv_package);
        mTvByCoin = (AppCompatTextView) view.findViewById(R.id.tv_buy_coin);
        mTvCoinRemain = (AppCompatTextView) view.findViewById(R.id.tv_coin_remain);
        mTvCoinNum = (AppCompatTextView) view.findViewById(R.id.tv_coin_num);
        mTvPrice = (AppCompatTextView) view.findViewById(R.id.tv_price);
        mTvBuyButton = (AppCompatTextView) view.findViewById(R.id.tv_buy);
        mIvCoin = (AppCompatImageView) view.findViewById(R.id.iv_coin);
        tvOrigin = (TextView) view.findViewById(R.id.tvOrigin);
        // `mContext` is used here, so this runs after the base dialog has attached a context.
        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close).setSizeDp(13, 13).setFontColor(mContext.getResources().getColor(R.color.cD8D8D8)).update();
    }

    @Override
    protected void initListener() {
        mIvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The close icon and the dimmed outer frame behave the same way: they parse the
                // stored "PTSku" data, then dismiss.
                getType();
                dismiss();
            }
        });

        fl.setOnClickListener(v -> {
            getType();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // This handler only applies until the wallet balance arrives, because
        // `onGetProductSuccess` replaces it with a pay or recharge handler.
        mTvBuyButton.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toAccountActivity(getLifecycleActivity());
                dismiss();
            }
        });

        // In Android, setting even a null click listener marks the view clickable, so taps inside
        // the content panel are consumed and never reach the outer frame that dismisses.
        ll.setOnClickListener(null);
    }


    @Override
    public void doBusiness() {
        // `setProductType` and `setProductId` must have been called before `show`, because
        // `mProductType.getKey()` is dereferenced here.
        orderController.getMyCurrency();
        orderController.getOrderInfo(productId, mProductType.getKey(), type, value, listener);
    }

    public void onGetCoinRemainSuccess(Coin coin) {
        if (mTvCoinNum == null || coin == null) {
            return;
        }
        // The shown coin value is also cached, and `onResume` reads it back to refresh the coin
        // label.
        UserCache.getInstance().setCoin(coin.getDot_show());
        dot = "" + coin.getDot_show();
        mTvCoinNum.setText(dot);
    }

    public String getDot() {
        return dot;
    }

    /**
     * A null bean returns early, but a non-null bean is expected to carry a non-null result,
     * because `resultBean` is used without a check.
     */
    public void onGetProductSuccess(OrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        final ExamOrder resultBean = orderBean.getResult();
        ProductDesc context = resultBean.getContext();
        if (context != null) {
            mTvPackage.setText(context.getDesc());
            mTvTitle.setText(context.getTitle());
        }
        mTvPrice.setText(String.valueOf(resultBean.getDot_show()));

        // An original price of "" or "0" leaves `tvOrigin` untouched. For example, "30" shows "30"
        // followed by the coin unit, drawn with strike-through.
        if (!TextUtils.isEmpty(original) && !TextUtils.equals(original, "0")) {
            tvOrigin.setText(original + "月亮币");
            tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        CashierUtil.INSTANCE.getYLBInfo(new YLBInfoListener() {
            @Override
            public void onGetYLBInfo(@Nullable YLBInfo ylbInfo) {
                // A missing wallet info object counts as a zero balance. Otherwise the balance
                // string is normalized by `parseMoney`, then parsed to a float.
                float balance = 0;
                if (ylbInfo == null) {
                    balance = 0;
                } else {
                    balance = Float.parseFloat(MoneyUtils.INSTANCE.parseMoney(ylbInfo.getBalance()));
                }
                mTvCoinNum.setText(String.valueOf(balance));
                // The price is compared in units of 100, so a `getDot()` of 1500 needs a balance
                // of at least 15.0. A balance of 12.5 would take the recharge branch.
                if (balance >= resultBean.getDot() / 100f) {
                    mTvBuyButton.setText("确认购买");
                    mTvBuyButton.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            // The purchase is handed to the listener first. After that, the stored
                            // "PTSku" record is consumed and replaced with a buy-click event built
                            // from its sku fields.
                            if (onPayRechargeListener != null) {
                                onPayRechargeListener.onPay(resultBean);
                                String stringData = SPUtils.INSTANCE.getString("PTSku");
                                if (TextUtils.isEmpty(stringData)) return;
                                // The old record is cleared before parsing. The parsed event is
                                // then saved back under the same key, so the next read sees the
                                // buy-click event instead of the view record.
                                SPUtils.INSTANCE.clear("PTSku");
                                RecordUtils.ViewCharge viewCharge = GsonUtils.getInstance().gson().fromJson(stringData, RecordUtils.ViewCharge.class);
                                if (viewCharge != null && viewCharge.getHashMap() != null) {
                                    String typePay;
                                    try {
                                        typePay = viewCharge.getHashMap().get("chargename").toString();
                                    } catch (Exception e) {
                                        typePay = viewCharge.getHashMap().get("sku_type").toString();
                                        e.printStackTrace();
                                    }
                                    final String objCanViewTypeId = typePay;
                                    // "sku_id" must be present in the map, because `toString()` is
                                    // called on the lookup directly without a fallback.
                                    final String objCanViewId = viewCharge.getHashMap().get("sku_id").toString();
                                    RecordUtils.ClkChargeBuynowBuy clkChargeBuynowBuy = new RecordUtils.ClkChargeBuynowBuy(new Utils().getPTSkuType(objCanViewTypeId), objCanViewId);
                                    UMUtils.event(clkChargeBuynowBuy);
                                    SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(clkChargeBuynowBuy));
                                }
                            }
                            // This dismiss is outside the listener check, so the dialog closes
                            // even when no pay listener was registered.
                            dismiss();
                        }
                    });
                } else {
                    // When the balance is short, the button instead asks the listener to start a
                    // recharge, then dismisses.
                    mTvBuyButton.setText("立即充值");
                    mTvBuyButton.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (onPayRechargeListener != null) {
                                onPayRechargeListener.onRecharge();
                            }
                            dismiss();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The coin label is refreshed from the cache on each resume, for example after returning
        // from a recharge screen. The null check skips this when `bindView` has not yet run.
        if (mTvCoinNum != null) {
            float coin = UserCache.getInstance().getCoin();
            LogUtils.e("onResume coin :" + coin);
            mTvCoinNum.setText(String.valueOf(coin));
        }
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public OrderDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public OrderDialog setViewListener(ViewListener dialogViewListener) {
        mViewListener = dialogViewListener;
        return this;
    }

    public OrderDialog setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public OrderDialog setProductType(ProductType productType) {
        mProductType = productType;
        return this;
    }

    public OrderDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public OrderDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public OrderDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public OrderDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public OrderDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    /**
     * Delegates to the base `show` with the manager passed to `create` or `setFragmentManager`,
     * and returns this dialog so calls can be chained.
     */
    public OrderDialog show() {
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }

    public OrderDialog setOnPayRechargeListener(OnPayRechargeListener listener) {
        this.onPayRechargeListener = listener;
        return this;
    }

    /**
     * `onPay` receives the loaded order result and runs only from the pay branch. `onRecharge`
     * runs only from the recharge branch, and both run before the dialog dismisses.
     */
    public interface OnPayRechargeListener {
        void onPay(ExamOrder orderBean);

        void onRecharge();
    }

}
