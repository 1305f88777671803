/*
 * Abstract RecyclerView base that shows two data items per row. Subclasses create and bind the
 * holders using datas and mContext.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class VerticalAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> datas;
    protected List<T> getDatas() {
        return datas;
    }

    /**
     * The list reference is replaced without notifying the adapter, so the caller has to trigger a
     * refresh for the change to show.
     */
    public void setData(List<T> datas){
        this.datas = datas;
    }

    protected Context mContext;

    public VerticalAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The ternary applies before the division, so a null list gives 0 / 2 = 0.
     */
    @Override
    public int getItemCount() {
        // Example: 5 items give (5 + 1) / 2 = 3; 0 items give 0, 1 item gives 1.
        int size = (datas == null ? 0 : datas.size() + 1) / 2;
        //每两条数据为一项，奇数时最后一项只有一条
        return size;
    }
}
