/*
 * Lists the channels the user has not picked, in a RecyclerView. A tap on a row reports that row's
 * adapter position to an OnChannelOtherListener for adding and logs the action. The adapter keeps
 * the caller's list reference, so whoever handles the add must change that list and notify.
 * getItemsId returns the ids in list order and skips any that are null.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.bean.NavData;

import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChannelOtherAdapter extends RecyclerView.Adapter<ChannelOtherAdapter.ViewHolder> {

    private List<NavData> items;
    private OnChannelOtherListener onChannelOtherListener;

    public ChannelOtherAdapter(Context cxt, List<NavData> items, OnChannelOtherListener onChannelOtherListener) {
        this.items = items;
        this.onChannelOtherListener = onChannelOtherListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_home_channel_other, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind sets the label and also replaces the row's click listener.
        holder.bindItem(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Integer> getItemsId() {
        // An empty list gives a new empty result, and ids that are null are left out.
        if(!CollectionUtil.isEmpty(items)){
            ArrayList<Integer> navDataList = new ArrayList<>();
            for (NavData navData : items) {
                if(navData.getId() != null){
                    navDataList.add(navData.getId());
                }
            }
            return navDataList;
        }
        return new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChannel;
        private LinearLayout ll;
        private AppCompatImageView ivAdd;

        ViewHolder(View itemView) {
            super(itemView);
            tvChannel = itemView.findViewById(R.id.tvChannel);
            ll = itemView.findViewById(R.id.ll);
            ivAdd = itemView.findViewById(R.id.ivAdd);
        }

        void bindItem(String title) {
            tvChannel.setText(title);
            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after items move.
            ll.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // NO_POSITION occurs when the holder was removed or is awaiting layout; such
                // taps are only tracked.
                if (pos != RecyclerView.NO_POSITION) {
                    onChannelOtherListener.onItemAdd(pos);
                    // Logs the channel's label together with the add action name.
                    UMUtils.event(new RecordUtils.CommunityNavEditTabClick(tvChannel.getText().toString(), "添加"));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
