/*
 * Shows each String in datas as the text of one view_refresh_layout row. The holder's mTvRefresh
 * field is filled by Butter Knife when the holder is constructed.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;

public class SmartRefreshAdapter extends KYBaseRecyclerAdapter<String, SmartRefreshAdapter.SmartViewHolder> {

    public SmartRefreshAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    public static class SmartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_refresh)
        public TextView mTvRefresh;
        public SmartViewHolder(View view) {
            super(view);
            // The @BindView field is assigned here, so it is usable as soon as the constructor
            // returns.
            ButterKnife.bind(this, view);
        }


    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout's root layout_* attributes are not resolved
        // against the RecyclerView.
        return new SmartViewHolder(mInflater.inflate(R.layout.view_refresh_layout, null));
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        // The base bind runs before the text is set from datas at this position.
        super.onBindViewHolder(holder, position);
        String s = datas.get(position);
        holder.mTvRefresh.setText(s);
    }
}
