/*
 * Turns a list of CityInfoBean into rows that show each name, with an arrow when type is 1. Row
 * taps go to an optional listener along with the row's current position. The caller owns the list:
 * the adapter keeps the reference it was given and reads it on every bind.
 */
package cc.velnomex.kymeditation.citythreelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;

import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.List;

/**
 * One row per province or city, by name. Type 1 lists provinces, whose rows show an arrow to the
 * next list.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<CityInfoBean> mCityList;
    /**
     * 0 by default, so rows show no arrow until setType(1) is called.
     */
    private int type;
    /**
     * May stay null; taps then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public CityAdapter(Context context, List<CityInfoBean> cityList) {
        this.mContext = context;
        this.mCityList = cityList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_three_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mCityList.get(position).getName());
        holder.ivArrow.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than bind time, so a row that moved
                // since binding reports where it is now; it is RecyclerView.NO_POSITION, -1, once
                // the row has left the adapter.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCityList == null ? 0 : mCityList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivArrow;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_city_name);
            ivArrow = itemView.findViewById(R.id.iv_city_arrow);
        }
    }
}
