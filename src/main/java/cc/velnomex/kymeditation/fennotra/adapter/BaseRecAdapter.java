/*
 * Base RecyclerView adapter that holds a generic item list and pairs each list edit with the
 * matching notify call. Subclasses supply view creation and binding. A list passed to replaceList
 * or setData(List) is kept by reference, so later changes the caller makes to it show up here.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecAdapter<T> extends RecyclerView.Adapter {

    protected List<T> mList;
    protected Context mContext;


    public BaseRecAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    @Override public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Null items are ignored. The index must be between 0 and the list size, or add throws.
     */
    public void addData(T data, int index) {
        if (data != null) {
            mList.add(index, data);
            notifyItemInserted(index);
        }
    }

    public void removeData(int index) {
        // Only the upper bound is checked, so a negative index still throws.
        if (mList.size() > index) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setData(T data, int index) {
        if (data != null) {
            mList.set(index, data);
            notifyItemChanged(index);
        }
    }

    public void replaceList(List<T> mlist) {
        if (mlist != null) {
            mList = mlist;
        } else {
            // A null list empties the current list in place. If that list came from a caller, the
            // caller's list is emptied too.
            mList.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Unlike replaceList, this does not notify, so the caller must refresh the view.
     */
    public void setData(List<T> mlist) {
        if (mlist != null) {
            mList = mlist;
        } else {
            mList.clear();
        }
    }

    public void addListAtEndAndNotify(List<T> mlist) {
        if (mlist == null || mlist.isEmpty()) {
            return;
        }
        mList.addAll(mlist);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // Both bounds are checked, so an out-of-range position is ignored instead of throwing.
        if (pos >= 0 && pos < mList.size()) {
            if (mList != null) {
                mList.remove(pos);
                notifyItemRemoved(pos);
            }
        }
    }
}
