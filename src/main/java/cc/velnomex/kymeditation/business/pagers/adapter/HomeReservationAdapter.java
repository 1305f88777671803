/*
 * Renders rows from ky_item_home_reservation for a list of Therapist items. Each bind only paints
 * the rounded image's background with a color from RandomUtils. No Therapist field is read and no
 * click handling is set.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.business.pagers.model.Therapist;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.RandomUtils;

public class HomeReservationAdapter extends KYBaseRecyclerAdapter<Therapist, HomeReservationAdapter.HomeReservationViewHolder> {

    public HomeReservationAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeReservationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HomeReservationViewHolder(mInflater.inflate(R.layout.ky_item_home_reservation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeReservationViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // A new color is drawn on every bind, so the same position can show a different color
        // after it scrolls away and is rebound, or after a data refresh.
        viewHolder.mImgReservation.setBackgroundColor(RandomUtils.getRandomColor());
    }

    public static class HomeReservationViewHolder extends BaseViewHolder {

        public RoundedImageView mImgReservation;

        public HomeReservationViewHolder(View view) {
            super(view);
            // The cast must match the view type declared for riv_reservation, or construction
            // throws ClassCastException.
            mImgReservation = (RoundedImageView) view.findViewById(R.id.riv_reservation);
        }

    }
}
