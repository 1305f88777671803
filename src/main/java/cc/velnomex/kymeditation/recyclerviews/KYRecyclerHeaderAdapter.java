package cc.velnomex.kymeditation.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose first positions are header views and whose later positions are the
 * items of datas, so item i sits at position getHeaderViewCount() + i. Subclasses create and bind
 * both kinds of rows.
 */
public abstract class KYRecyclerHeaderAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context mContext;

    protected final LayoutInflater mInflater;

    /**
     * The list given to setData is kept by reference, so changes to it show on the next notify.
     */
    protected List<T> datas = new ArrayList<>();

    protected final List<View> mHeaderView = new ArrayList<>();

    public KYRecyclerHeaderAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        datas = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return datas;
    }

        public void addHeaderView(View headerView) {
        mHeaderView.add(headerView);
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return mHeaderView.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderView.size() + datas.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }
}
