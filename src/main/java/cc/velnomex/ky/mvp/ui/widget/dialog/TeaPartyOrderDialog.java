/*
 * Shows an order in a bottom sheet with its price, title, description and the user's amount, and
 * changes the buy button label depending on whether that amount covers the order's dot cost.
 * Callers either use create, setData and show in a chain, or call showDialog on the shared
 * instance from get, which copies that instance's order and amount into a new dialog. bindView
 * reads orderBean, so setData must come before the dialog is shown. The buy button calls onBuy and
 * then dismisses. Every dismissal reports onDissmiss to the listener. Order, amount and layout
 * settings go through the saved-state Bundle so a recreated dialog can bind again.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.ky.R;
import cc.velnomex.pay.utils.MoneyUtils;

import com.dalnotra.kotlin.base.BaseActivity;
import com.dalnotra.kotlin.entity.bean.Context;
import com.dalnotra.kotlin.entity.bean.OrderBean;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.dalnotra.kotlin.widget.img.ImageLoader;

public class TeaPartyOrderDialog extends BaseBottomDialog {

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private static final String KEY_ORDER = "bottom_order";
    private static final String KEY_USER_DOT = "bottom_user_dot";
    private FragmentManager mFragmentManager;
    protected int mLayoutRes;
    //是否点击外围取消
    private boolean mIsCancelOutside = super.getCancelOutside();
    //背景昏暗度  1为全黑
    private float mDimAmount = super.getDimAmount();
    /**
     * These three fields start from the base class values at construction time, and onCreate
     * overwrites them from the Bundle on restore.
     */
    private int mHeight = super.getHeight();

    private LinearLayout ll;
    private TextView tvPrice;
    private TextView tvOverage;
    private TextView tvTitle;
    private TextView tvBuy;
    private FrameLayout fl;
    private AppCompatImageView ivClose;
    private OnListener onListener;
    private OrderBean orderBean;
    private AppCompatImageView ivPrice;
    private TextView tvSub;
    /**
     * The user's amount, shown through MoneyUtils and compared in bindView against
     * orderBean.getDot() to choose the button label.
     */
    private long userDot;

    /**
     * The holder idiom creates the shared instance on first access, and JVM class initialization
     * makes that creation happen once.
     */
    public static TeaPartyOrderDialog get(){
        return SingletonHolder.instance;
    }

    /**
     * Builds and shows a new dialog rather than this one, passing this instance's orderBean and
     * userDot, so setData must have been called on this instance first.
     */
    public void showDialog(BaseActivity baseActivity){
        mFragmentManager = baseActivity.getSupportFragmentManager();
        // The listener only calls the empty default onBuy, so a purchase here just dismisses the
        // dialog.
        TeaPartyOrderDialog teaPartyOrderDialog = TeaPartyOrderDialog.create(mFragmentManager).setData(orderBean, userDot).setCancelOutside(true).setOnListener(new OnListener() {
            @Override
            public void onBuy() {
                super.onBuy();
            }
        });
        teaPartyOrderDialog.show();
    }

    private static class SingletonHolder{
        private static TeaPartyOrderDialog instance = new TeaPartyOrderDialog();
    }

    /**
     * Stores the manager on the new dialog so the no-argument show() can use it later.
     */
    public static TeaPartyOrderDialog create(FragmentManager fragmentManager) {
        TeaPartyOrderDialog teaPartyOrderDialog = new TeaPartyOrderDialog();
        teaPartyOrderDialog.setFragmentManager(fragmentManager);
        return teaPartyOrderDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tea_party_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is non-null only when the dialog is recreated. orderBean is rebuilt from the
        // JSON that onSaveInstanceState wrote with the same Gson instance.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            orderBean = GsonUtils.getInstance().gson().fromJson(savedInstanceState.getString(KEY_ORDER), OrderBean.class);
            userDot = savedInstanceState.getLong(KEY_USER_DOT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The order and balance from setData are saved too, so a restored dialog binds them; the
        // listener is not.
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        outState.putString(KEY_ORDER, GsonUtils.getInstance().gson().toJson(orderBean));
        outState.putLong(KEY_USER_DOT, userDot);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns false whatever setCancelOutside stored in mIsCancelOutside.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }


    @Override
    public void bindView(View v) {
        ll = (LinearLayout) v.findViewById(R.id.ll);
        tvPrice = (TextView) v.findViewById(R.id.tvPrice);
        tvOverage = (TextView) v.findViewById(R.id.tvOverage);
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvBuy = (TextView) v.findViewById(R.id.tvBuy);
        fl = (FrameLayout) v.findViewById(R.id.fl);
        ivClose = (AppCompatImageView) v.findViewById(R.id.ivClose);
        ivPrice = (AppCompatImageView) v.findViewById(R.id.ivPrice);
        tvSub = (TextView) v.findViewById(R.id.tvSub);
        // Context is the app's bean type that holds the order title and description, not
        // android.content.Context.
        Context context = orderBean.getContext();
        // Appending "" turns the value into a String, so setText shows it as text and never treats
        // it as a resource id.
        tvPrice.setText(orderBean.getDot_show()+"");
        tvTitle.setText(context.getTitle());
        tvSub.setText(context.getDesc());
        tvOverage.setText(MoneyUtils.INSTANCE.parseMoney(userDot));
        ImageLoader.INSTANCE.load(ll.getContext(), R.drawable.svg_close_1a1a1a, ivClose);
        ImageLoader.INSTANCE.load(ll.getContext(), R.mipmap.yueliangbi, ivPrice);
        // Example: userDot 50 and dot 80 gives 50 < 80, so the label is 立即充值. userDot 80 is not
        // less than 80, so the label is 确认购买. Only the label changes and the click handler stays
        // the same.
        if (userDot<orderBean.getDot()){
            tvBuy.setText("立即充值");
        }else {
            tvBuy.setText("确认购买");
        }

    }

    /**
     * Stores the order and amount that bindView reads, and returns this so calls can be chained.
     */
    public TeaPartyOrderDialog setData(OrderBean orderBean,long userDot) {
        this.orderBean = orderBean;
        this.userDot = userDot;
        return this;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });
        // onBuy runs before dismiss, so the listener sees it before the onDissmiss callback from
        // onDismiss.
        tvBuy.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onListener!=null){
                    onListener.onBuy();
                }
                dismiss();
            }
        });

    }

    public TeaPartyOrderDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public TeaPartyOrderDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }



    public TeaPartyOrderDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }



    public TeaPartyOrderDialog setHeight(int height) {
        mHeight = height;
        return this;
    }



    /**
     * Shows the dialog on the manager set through create, setFragmentManager or showDialog, and
     * returns this for chaining.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public OnListener getOnListener() {
        return onListener;
    }

    public TeaPartyOrderDialog setOnListener(OnListener onListener) {
        this.onListener = onListener;
        return this;
    }

    /**
     * This fires for every dismissal, whether it comes from the close button, the buy button or
     * elsewhere.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onListener!=null){
            onListener.onDissmiss();
        }
    }

    /**
     * An abstract class with empty default bodies, so a caller overrides only the callbacks it
     * needs.
     */
    public abstract static class OnListener{
        public void onBuy() {}
        public void onDissmiss(){}
    }
}
