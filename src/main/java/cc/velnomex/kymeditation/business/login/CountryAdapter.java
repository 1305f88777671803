/*
 * Shows a list of Country items in a RecyclerView, one row per entry of the inherited datas list,
 * with each row's text built from the country's description and code. Tapping a row hands that
 * Country to the single registered OnItemClickListener, if one has been set.
 */
package cc.velnomex.kymeditation.business.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.profile.Country;

public class CountryAdapter extends KYBaseRecyclerAdapter<Country, CountryAdapter.CountryViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public CountryAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(mInflater.inflate(R.layout.view_item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country country = datas.get(position);
        // The format string receives the description first and the code second, so its
        // placeholders must follow that order.
        holder.tvCountry.setText(String.format(mContext.getString(R.string.countyr_code_formatter), country.getDesc(), country.getCode()));

        // A fresh listener is attached on every bind, so a click reports the country now at this
        // row's position; with no listener registered the tap does nothing.
        holder.llCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(country);
                }
            }
        });
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llCountry;
        public TextView tvCountry;

        public CountryViewHolder(View itemView) {
            super(itemView);
            tvCountry = itemView.findViewById(R.id.tv_country_item);
            llCountry = itemView.findViewById(R.id.ll_item_country);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Country country);
    }
}
