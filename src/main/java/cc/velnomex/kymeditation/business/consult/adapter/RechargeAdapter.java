/*
 * Lists recharge packages as item_coin_menus entries, each showing a coin amount and a price with
 * a "¥ " prefix. Tapping the price button or the whole item hands that package to the
 * OnRechargeListener set through setOnRechargeListener. If no listener is set, taps are ignored.
 */
package cc.velnomex.kymeditation.business.consult.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.business.consult.helper.CurrencyHelper;

import com.dalnotra.kotlin.utils.KYClickListener;

public class RechargeAdapter extends KYBaseRecyclerAdapter<RechargeModel, RechargeAdapter.RechargeViewHolder> {

    /**
     * Checked when a tap happens, so it may be set after binding and the new listener takes effect
     * without a rebind.
     */
    private OnRechargeListener onRechargeListener;

    public RechargeAdapter(Context context) {
        super(context);
    }


    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeViewHolder(mInflater.inflate(R.layout.item_coin_menus, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final RechargeModel rechargeModel = datas.get(position);
        // String.valueOf turns the dot amount, whatever its primitive type, into plain text.
        holder.mTvPriceShow.setText(String.valueOf(rechargeModel.getDot_show()));

        // total_fee is passed through CurrencyHelper.getCurrency before display. The "¥ " prefix
        // and the space are added here.
        holder.mTvPrice.setText(String.format("¥ %s", CurrencyHelper.getCurrency(rechargeModel.getTotal_fee())));
        // The price button and the surrounding item both call onRechargeCoin with the same
        // package, so either tap starts the same recharge.
        holder.mTvPrice.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onRechargeListener != null) {
                    onRechargeListener.onRechargeCoin(rechargeModel);
                }
            }
        });

        // Listeners are created on each bind so they capture this row's rechargeModel rather than
        // one from an earlier bind.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onRechargeListener != null) {
                    onRechargeListener.onRechargeCoin(rechargeModel);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null makes both tap targets do nothing.
     */
    public void setOnRechargeListener(OnRechargeListener listener) {
        onRechargeListener = listener;
    }

    /**
     * One callback for the selected package.
     */
    public interface OnRechargeListener {

        void onRechargeCoin(RechargeModel model);
    }

    /**
     * Caches the item's views from the inflated layout so binding does not look them up again.
     */
    public static class RechargeViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final AppCompatImageView mIvCoin;
        private final AppCompatTextView mTvPriceShow;
        private final AppCompatTextView mTvPrice;

        public RechargeViewHolder(View view) {
            super(view);
            this.mLayItem = view.findViewById(R.id.cl_coin_item);
            this.mIvCoin = view.findViewById(R.id.iv_coin);
            this.mTvPriceShow = view.findViewById(R.id.tv_price_show);
            this.mTvPrice = view.findViewById(R.id.tv_price_btn);
        }
    }
}
