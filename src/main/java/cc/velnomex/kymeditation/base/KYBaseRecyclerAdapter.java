/*
 * Generic RecyclerView adapter that keeps the caller's list and reports its size; subclasses
 * supply view holder creation and binding.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class KYBaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> datas;
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected String TAG;

    public KYBaseRecyclerAdapter(Context context) {
        // The two-argument constructor runs first with a null inflater and sets the context and
        // TAG; this one then creates an inflater from the context, unless the context is null.
        this(context, null);
        if (context == null)
            return;
        this.mInflater = LayoutInflater.from(context);
    }

    public KYBaseRecyclerAdapter(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        // On a new object mInflater is still null here, so the passed inflater is taken as is.
        if (this.mInflater == null)
            this.mInflater = layoutInflater;
        this.TAG = getClass().getSimpleName();
    }

    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Appends to the list given to setData, so that list must be non-null and modifiable; the
        // whole data set is then reported changed.
        this.datas.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.datas;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Position as id; RecyclerView uses ids only when stable ids are enabled.
        return position;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }
}
