/*
 * Shows the user's own channels in a RecyclerView and reports taps and deletions to an
 * OnChannelMyListener by adapter position. The first three positions are locked: they use a
 * different style, hide the delete button and cannot be removed. The adapter keeps the caller's
 * list reference, so move reorders that same list in place, and any other change to it needs a
 * matching notify call. getItemsId collects the channel ids in their current order.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.bean.NavData;

import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelMyAdapter extends RecyclerView.Adapter<ChannelMyAdapter.ViewHolder> {

    private List<NavData> items;
    private OnChannelMyListener onChannelMyListener;
    private Context cxt;

    /**
     * The list is stored as given, so changes the caller makes to it show up here as well.
     */
    public ChannelMyAdapter(Context cxt, List<NavData> items, OnChannelMyListener onChannelMyListener) {
        this.items = items;
        this.onChannelMyListener = onChannelMyListener;
        this.cxt = cxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_home_channel_my, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(items.get(position).getName());

        // The unlocked style is set again on every bind because holders are recycled; without
        // this, a holder last used for one of the first three rows would keep its delete button
        // hidden.
        holder.llChannel.setBackgroundResource(R.drawable.rect_r1_8_646ed9);
        holder.tvChannel.setTextColor(ContextCompat.getColor(cxt, R.color.c000000));
        holder.llDel.setVisibility(View.VISIBLE);
        // Positions 0 to 2 are the fixed channels, so they get the locked style and no delete
        // button.
        if (position < 3) {
            holder.llDel.setVisibility(View.GONE);
            holder.llChannel.setBackgroundResource(R.drawable.rect_r1_70_f2f3f6);
            holder.tvChannel.setTextColor(ContextCompat.getColor(cxt, R.color.c60));
        }
    }

    /**
     * 双向交换
     *
     * @param fromPosition
     * @param toPosition
     */
    public void move(int fromPosition, int toPosition) {
        // Adjacent swaps move one item and shift the items between by one place; for example,
        // move(1,4) on A,B,C,D,E gives A,C,D,B,E after two swaps and A,C,D,E,B at the end.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        }

        if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        // This matches the shift done by the swaps; when the two positions are equal, no swaps
        // happen but the move is still reported.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChannel;
        private LinearLayout llDel;
        private LinearLayout llChannel;
        private FrameLayout fl;

        ViewHolder(View itemView) {
            super(itemView);
            tvChannel = itemView.findViewById(R.id.tvChannel);
            llDel = itemView.findViewById(R.id.llDel);
            llChannel = itemView.findViewById(R.id.llChannel);
            fl = itemView.findViewById(R.id.fl);

            llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // Only positions after the locked three can be removed; NO_POSITION, which is
                    // -1, also fails this check.
                    if (pos > 2) {
                        onChannelMyListener.onItemRemoved(pos);

                        // Logs the channel's label together with the delete action name.
                        UMUtils.event(new RecordUtils.CommunityNavEditTabClick(tvChannel.getText().toString(), "删除"));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            llChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    onChannelMyListener.onSel(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        void bindItem(String title) {
            tvChannel.setText(title);
        }
    }

    /**
     * 获取所有item 的id
     *
     * @return id集合
     */
    public ArrayList<Integer> getItemsId() {
        // Ids that are null are skipped, so the result can be shorter than the list; an empty list
        // gives a new empty result.
        if (!CollectionUtil.isEmpty(items)) {
            ArrayList<Integer> navDataList = new ArrayList<>();
            for (NavData navData : items) {
                if (navData.getId() != null) {
                    navDataList.add(navData.getId());
                }
            }
            return navDataList;
        }
        return new ArrayList<>();
    }

    public List<Integer> getItemsId(int id) {
        if (!CollectionUtil.isEmpty(items)) {
            ArrayList<Integer> navDataList = new ArrayList<>();
            for (NavData navData : items) {
                // id is an int, so the Integer is unboxed and compared by value; for example, ids
                // 3, null, 7 with id 7 give [3].
                if (navData.getId() != null && navData.getId() != id) {
                    navDataList.add(navData.getId());
                }
            }
            return navDataList;
        }
        return new ArrayList<>();
    }
}
