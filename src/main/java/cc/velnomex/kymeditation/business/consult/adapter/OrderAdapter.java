/*
 * Binds Order records to item_view_order cards. Each order falls into one of three states:
 * finished, ongoing, or neither. The state sets the icon, the tag text and colour, the start and
 * end time text, and whether the evaluate button shows. Copy and evaluate taps are passed to
 * listeners installed through the two setters, and a tap does nothing while its listener is null.
 * The last card also gets a 16dp bottom margin.
 */
package cc.velnomex.kymeditation.business.consult.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.consult.Order;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.interfaces.OnCopyToClipListener;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class OrderAdapter extends KYBaseRecyclerAdapter<Order, OrderAdapter.OrderViewHolder> {

    /**
     * Read at click time rather than bind time, so it may be set or replaced after rows are bound.
     */
    private OnCopyToClipListener onCopyToClipListener;
    private OnEvaluateListener onEvaluateListener;

    /**
     * Shared by every row for the begin and end times, which are formatted as year, month, day,
     * hour and minute.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public OrderAdapter(Context context) {
        super(context);
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(mInflater.inflate(R.layout.item_view_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final Order order = datas.get(position);


        setItemData(holder, order, position);
    }

    /**
     * Writes every view that varies by state on every call, so a recycled holder keeps nothing
     * from the order it showed before.
     */
    private void setItemData(OrderViewHolder holder, final Order order, final int position) {
        // The cast relies on the card's layout params being RecyclerView.LayoutParams. The margin
        // is set in both branches so that a holder that was once last loses its 16dp margin when
        // reused.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayItem.getLayoutParams();
        if (position == datas.size() - 1) {
            layoutParams.bottomMargin = SizeUtils.dp2px(16f);
        } else {
            layoutParams.bottomMargin = 0;
        }

        // Server status text. The finished and ongoing branches overwrite it, so it stays only in
        // the final else branch.
        holder.mTvTag.setText(order.getStatus_show());
        holder.mTvTitle.setText(String.format("订单内容：%s", order.getDesc()));
        holder.mTvPriceNum.setText(order.getDot_app_show());
        holder.mTvOrderNO.setText(String.format("订单号：%s", order.getId()));

        // A new listener is attached on each bind so it captures this row's order, and the copy
        // callback receives that order's id.
        holder.mTvCopy.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onCopyToClipListener != null) {
                    onCopyToClipListener.onCopy(order.getId());
                }
            }
        });

        // hasFinish is tested before isOnGoing, so an order reporting both is shown as finished.
        if (order.hasFinish()) {//已完成
            holder.mFontTag.setFontIcon(KYFontEclipse.Icon.ky_icon_done)
                    .setFontColor(Color.parseColor("#B5BCCA"))
                    .update();
            // Begin and end times are in seconds and are converted to milliseconds with long
            // arithmetic before formatting.
            holder.mTvStartTime.setText(String.format("开始时间：%s", KYTimeUtils.getTimeFormat(order.getBegin_time() * 1000L, dateFormat)));
            holder.mTvEndTime.setText(String.format("结束时间：%s", KYTimeUtils.getTimeFormat(order.getEnd_time() * 1000L, dateFormat)));
            holder.mTvTag.setText("已完成");
            holder.mTvTag.setTextColor(Color.parseColor("#8D97AD"));

            // The evaluate button appears only for finished orders. Its selected state is set from
            // hasEvaluate.
            holder.mTvEvaluate.setVisibility(View.VISIBLE);
            holder.mTvEvaluate.setSelected(order.hasEvaluate());

            // Already evaluated orders route to onCheckEvaluate, the rest to onEvaluate. The click
            // listener is replaced each time, so a reused holder never calls the wrong callback.
            if (order.hasEvaluate()) {
                holder.mTvEvaluate.setText("查看评价");
                holder.mTvEvaluate.setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        if (onEvaluateListener != null) {
                            // The position passed is the one captured when this row was bound.
                            onEvaluateListener.onCheckEvaluate(order, position);
                        }
                    }
                });
            } else {
                holder.mTvEvaluate.setText("评价");
                holder.mTvEvaluate.setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        if (onEvaluateListener != null) {
                            onEvaluateListener.onEvaluate(order, position);
                        }
                    }
                });
            }

        } else if (order.isOnGoing()) {//进行中
            holder.mFontTag.setFontIcon(KYFontEclipse.Icon.ky_icon_ongoing)
                    .setFontColor(Color.parseColor("#FF915E"))
                    .update();
            holder.mTvStartTime.setText(String.format("开始时间：%s", KYTimeUtils.getTimeFormat(order.getBegin_time() * 1000L, dateFormat)));
            holder.mTvEndTime.setText(String.format("结束时间：%s", KYTimeUtils.getTimeFormat(order.getEnd_time() * 1000L, dateFormat)));

            holder.mTvTag.setText("进行中");
            holder.mTvTag.setTextColor(Color.parseColor("#FF915E"));

            // Hidden explicitly because a recycled holder may have shown it for a finished order.
            holder.mTvEvaluate.setVisibility(View.GONE);
        } else {
            // Orders in neither state are shown as not started and not ended. They keep the server
            // status text, coloured c_4C7FFF.
            holder.mTvStartTime.setText("开始时间：未开始");
            holder.mTvEndTime.setText("结束时间：未结束");

            holder.mFontTag.setFontIcon(KYFontEclipse.Icon.ky_on_going)
                    .setFontColor(mContext.getResources().getColor(R.color.c_4C7FFF))
                    .update();
            holder.mTvTag.setTextColor(mContext.getResources().getColor(R.color.c_4C7FFF));

            holder.mTvEvaluate.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces any earlier copy listener. Passing null makes copy taps do nothing.
     */
    public void setOnCopyListener(OnCopyToClipListener listener) {
        onCopyToClipListener = listener;
    }

    /**
     * Replaces any earlier evaluate listener. Passing null makes evaluate taps do nothing.
     */
    public void setOnEvaluateListener(OnEvaluateListener listener) {
        onEvaluateListener = listener;
    }

    /**
     * Callbacks for finished orders. Each gets the bound order and its adapter position.
     */
    public interface OnEvaluateListener {

        void onEvaluate(Order order, int pos);

        void onCheckEvaluate(Order order, int pos);
    }

    /**
     * Holds the card's views, looked up once when the card is inflated.
     */
    public static class OrderViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final FontImageView mFontTag;
        private final AppCompatTextView mTvTag;
        private final AppCompatTextView mTvTitle;
        private final AppCompatTextView mTvPriceNum;
        private final AppCompatTextView mTvOrderNO;
        private final AppCompatTextView mTvStartTime;
        private final AppCompatTextView mTvEndTime;
        private final AppCompatTextView mTvCopy;
        private final AppCompatTextView mTvEvaluate;


        public OrderViewHolder(View view) {
            super(view);
            this.mLayItem = view.findViewById(R.id.cl_order_item);
            this.mFontTag = view.findViewById(R.id.font_order_tag);
            this.mTvTag = view.findViewById(R.id.tv_order_tag);
            this.mTvTitle = view.findViewById(R.id.tv_order_title);
            this.mTvPriceNum = view.findViewById(R.id.tv_price_num);
            this.mTvOrderNO = view.findViewById(R.id.tv_order_number);
            this.mTvStartTime = view.findViewById(R.id.tv_start_time);
            this.mTvEndTime = view.findViewById(R.id.tv_end_time);
            this.mTvCopy = view.findViewById(R.id.tv_copy);
            this.mTvEvaluate = view.findViewById(R.id.tv_evaluate);
        }
    }

}
