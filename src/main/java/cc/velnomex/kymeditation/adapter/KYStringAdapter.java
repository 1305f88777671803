/*
 * Shows a list of strings, one text row per item, using the item_ky_string layout. The holder
 * finds its text view by the tv_question_num id, and binding runs the base class bind before it
 * sets the string.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;

public class KYStringAdapter extends KYBaseRecyclerAdapter<String, KYStringAdapter.StringViewHolder> {

    /**
     * Takes only a context and leaves the inflater to the base class constructor.
     */
    public KYStringAdapter(Context context) {
        super(context);
    }

    public KYStringAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StringViewHolder(mInflater.inflate(R.layout.item_ky_string,parent,false));
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String item = datas.get(position);
        holder.mTvItem.setText(item);
    }


    public static class StringViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvItem;

        public StringViewHolder(View itemView) {
            super(itemView);
            mTvItem = itemView.findViewById(R.id.tv_question_num);
        }
    }
}
