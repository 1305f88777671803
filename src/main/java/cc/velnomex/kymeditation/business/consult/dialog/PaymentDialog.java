/*
 * A bottom-sheet purchase dialog that shows a product's title, description and price next to the
 * user's coin balance. It turns its buy button into a pay or a recharge action, depending on
 * whether the balance covers the price. bindView creates the controller and finds the views;
 * doBusiness then asks the controller for the balance and the product. The replies come back
 * through onGetCoinRemainSuccess and onGetProductSuccess in either order, and the balance is kept
 * in the UserCache singleton, which both replies and onResume read. Display settings follow the
 * same seeded-field, setter and getter pattern, with four of them saved across recreation.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.ProductDesc;
import cc.velnomex.kymeditation.bean.consult.ProductInfo;
import cc.velnomex.kymeditation.business.consult.presenter.PaymentDialogController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;

public class PaymentDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";


    protected int mLayoutRes;

    /**
     * The explicit super calls read the base defaults, since the overridden getters would return
     * these not-yet-initialized fields.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;

    /**
     * Created in bindView with this dialog, so doBusiness fails if it runs before bindView.
     */
    private PaymentDialogController paymentDialogController;
    private FontImageView mIvClose;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvPackage;
    private AppCompatTextView mTvByCoin;
    private AppCompatTextView mTvCoinRemain;
    private AppCompatTextView mTvCoinNum;
    private AppCompatTextView mTvPrice;
    private AppCompatTextView mTvBuyButton;
    private AppCompatImageView mIvCoin;
    private OnPayRechargeListener onPayRechargeListener;
    /**
     * The last product received, kept so that a later balance reply can recompute the buy button.
     */
    private ProductInfo mProductInfo;

    public static PaymentDialog create(FragmentManager manager) {
        PaymentDialog dialog = new PaymentDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the four saved values replace the setter values. mTag is not saved and
        // keeps its initializer value.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        paymentDialogController = PaymentDialogController.newInstance(this);

        mTvTitle = v.findViewById(R.id.tv_title);
        mIvClose = v.findViewById(R.id.iv_close);
        mTvPackage = v.findViewById(R.id.tv_package);
        mTvByCoin = v.findViewById(R.id.tv_buy_coin);
        mTvCoinRemain = v.findViewById(R.id.tv_coin_remain);
        mTvCoinNum = v.findViewById(R.id.tv_coin_num);
        mTvPrice = v.findViewById(R.id.tv_price);
        mTvBuyButton = v.findViewById(R.id.tv_buy);
        mIvCoin = v.findViewById(R.id.iv_coin);

        mIvClose.setFontIcon(KYCommunityFont.Icon.ky_icon_close).setSizeDp(13, 13).setFontColor(mContext.getResources().getColor(R.color.c_78849E)).update();

    }

    @Override
    protected void initListener() {

        mIvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                PaymentDialog.this.dismiss();
            }
        });

        // This is the starting action, used until a product reply arrives: it opens the account
        // screen and dismisses the dialog.
        mTvBuyButton.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toAccountActivity(getLifecycleActivity());
                PaymentDialog.this.dismiss();
            }
        });

    }

    @Override
    public void doBusiness() {
        // Both requests go out together, and each callback copes whether or not the other reply
        // has already arrived.
        paymentDialogController.getMyCurrency();
        paymentDialogController.getProductInfo();
    }

    //获取我的金币
    public void onGetCoinRemainSuccess(Coin coin) {
        // Ignored before bindView has found the views, or when the reply is null.
        if (mTvCoinNum == null || coin == null) {
            return;
        }

        UserCache.getInstance().setCoin(coin.getDot_show());
        mTvCoinNum.setText(String.valueOf(coin.getDot_show()));
        // Re-runs the product step so the buy button uses the new balance. For example, a product
        // priced 30 that was first seen with a cached balance of 0 took the recharge branch; a
        // balance of 50 arriving now switches it to pay.
        if (mProductInfo != null) {
            onGetProductSuccess(mProductInfo);
        }
    }

    //获取产品信息
    public void onGetProductSuccess(ProductInfo productInfo) {
        // A null reply leaves the current product and views unchanged.
        if (productInfo == null) {
            return;
        }
        mProductInfo = productInfo;

        // Without a description object, the title view is left as it was and the package line
        // shows the product's own title.
        ProductDesc productDesc = productInfo.getContext();
        if (productDesc != null) {
            mTvTitle.setText(productDesc.getTitle());
            mTvPackage.setText(productDesc.getDesc());
        } else {
            mTvPackage.setText(productInfo.getTitle());
        }

        mTvPrice.setText(String.valueOf(productInfo.getDot_show()));

        float coin = UserCache.getInstance().getCoin();
        // The balance is a float, so String.valueOf prints a decimal: a balance of 50 shows as
        // 50.0.
        mTvCoinNum.setText(String.valueOf(coin));
        // An equal balance counts as enough: a balance of 30 against a price of 30 takes the pay
        // branch. Either branch replaces the account-screen listener set in initListener.
        if(coin >= productInfo.getDot_show()){
            mTvBuyButton.setText("确认购买");
            mTvBuyButton.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // With no listener set, the tap only dismisses the dialog.
                    if(onPayRechargeListener!=null){
                        onPayRechargeListener.onPay(productInfo);
                    }
                    PaymentDialog.this.dismiss();
                }
            });
        }else{
            mTvBuyButton.setText("立即充值");
            mTvBuyButton.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if(onPayRechargeListener!=null){
                        onPayRechargeListener.onRecharge();
                    }
                    PaymentDialog.this.dismiss();
                }
            });
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips when the view has not been found yet.
        if (mTvCoinNum == null) {
            return;
        }
        // Only the balance text is refreshed from the cache; the buy button keeps the branch last
        // chosen in onGetProductSuccess.
        float coin = UserCache.getInstance().getCoin();
        LogUtils.e("onResume coin :" + coin);
        mTvCoinNum.setText(String.valueOf(coin));
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public PaymentDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public PaymentDialog setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }

    public PaymentDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public PaymentDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public PaymentDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public PaymentDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public PaymentDialog setHeight(int height) {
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

    public PaymentDialog show() {
        // Uses the manager given to create or setFragmentManager.
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {

        void bindView(View v);
    }
    /**
     * 充值或支付
     *
     */
    public PaymentDialog setOnPayRechargeListener(OnPayRechargeListener onPayRechargeListener){
        this.onPayRechargeListener = onPayRechargeListener;
        return this;
    }
    /**
     * onPay receives the product whose price the cached balance covered, and onRecharge is called
     * when it did not. The dialog dismisses itself after either call.
     */
    public interface OnPayRechargeListener {
        void onPay(ProductInfo productInfo);
        void onRecharge();
    }

}
