/*
 * Renders a list of Bill records as item_bill rows, each showing a description, a signed point
 * change and a creation time. Rows come from the inherited datas list and are inflated with the
 * inherited mInflater. Both constructors build the same date pattern, so every row formats its
 * time the same way. The last row additionally shows nullView.
 */
package cc.velnomex.kymeditation.business.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.consult.Bill;
import cc.velnomex.kymeditation.utils.KYTimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class BillAdapter extends KYBaseRecyclerAdapter<Bill, BillAdapter.BillViewHolder> {

    /**
     * One formatter is kept for the adapter and reused on every bind, so a new one is not created
     * per row.
     */
    private DateFormat dateFormat;

    /**
     * Both constructors must set dateFormat, because onBindViewHolder uses it without a null
     * check.
     */
    public BillAdapter(Context context) {
        super(context);
        dateFormat = new SimpleDateFormat("yyyy年MM月dd HH:mm");
    }

    public BillAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
        dateFormat = new SimpleDateFormat("yyyy年MM月dd HH:mm");
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(mInflater.inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final Bill model = datas.get(position);
        holder.mTvDesc.setText(model.getType_show());
        // The value is read once to choose the sign prefix. The text itself comes from a second
        // call.
        float dotTotal = model.getDot_update_show();

        // Only positive values get an explicit "+". For example, 5 shows as "+5…", -3 keeps its
        // own minus sign, and 0 shows with no sign at all.
        holder.mTvBill.setText((dotTotal > 0 ? "+" + model.getDot_update_show() : model.getDot_update_show() + ""));
        // create_time is in seconds. Multiplying by the long literal 1000L turns it into
        // milliseconds in long arithmetic, so large timestamps cannot overflow int.
        holder.mTvTime.setText(KYTimeUtils.getTimeFormat(model.getCreate_time() * 1000L, dateFormat));

        // Hide nullView first, because holders are recycled and one that was last in the list may
        // now be bound to a middle row.
        holder.nullView.setVisibility(View.GONE);
        if (position == datas.size() - 1) {
            holder.nullView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    public static class BillViewHolder extends BaseViewHolder {

        private final AppCompatTextView mTvDesc;
        private final AppCompatTextView mTvBill;
        private final AppCompatTextView mTvTime;
        private final AppCompatTextView mTvCoinType;
        private final View nullView;


        public BillViewHolder(View view) {
            super(view);
            this.mTvDesc = view.findViewById(R.id.tv_desc);
            this.mTvBill = view.findViewById(R.id.tv_bill);
            this.mTvTime = view.findViewById(R.id.tv_time);
            this.mTvCoinType = view.findViewById(R.id.tv_coin_type);
            this.nullView = view.findViewById(R.id.nullView);
        }
    }
}
