/*
 * Shows visitor rows, each with a nickname, a relative time and a round avatar, and passes row
 * taps to one optional listener. The view holder looks up its views once when it is created, so
 * binding only sets content. Binding reads the backing list from the base adapter by position. It
 * also attaches a fresh tap handler to each row it binds.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class VisitorsAdapter extends KYBaseRecyclerAdapter<UserBean, VisitorsAdapter.FansViewHolder> {
    /**
     * May stay null. It is checked at tap time, so it can be set or replaced after rows are
     * already bound.
     */
    private OnClickItemListener listener;

    public VisitorsAdapter(Context context) {
        super(context);
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.view_item_visitors, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final UserBean userBean = datas.get(position);
        holder.tvName.setText(userBean.getNickname());
        // update_time is passed to a helper that takes a value in seconds, which turns it into a
        // span relative to now.
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(userBean.getUpdate_time()));
        final String url = KYStringUtils.getAvatarUrl(userBean.getAvatar());
        // The avatar is drawn as a circle, with the placeholder mipmap given for rows with no
        // usable image.
        ImageLoaderV4.getInstance().displayCircleImage(mContext, url, holder.rivAvatar, R.mipmap.icon_avatar_null);

        // A new handler is set on every bind. A recycled holder therefore drops the handler of its
        // earlier row and reports the bean and position captured here.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (null != listener) {
                    listener.onClickItem(userBean, position);
                }
            }
        });
    }

    public void setOnClickStarListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onClickItem(UserBean userBean, int position);
    }

    public class FansViewHolder extends BaseViewHolder {
        public LinearLayout mLayItem;
        public TextView tvName;
        public TextView tvTime;
        public RoundedImageView rivAvatar;

        public FansViewHolder(View view) {
            super(view);
            this.mLayItem = view.findViewById(R.id.lay_item);
            this.tvName = view.findViewById(R.id.tv_name);
            this.tvTime = view.findViewById(R.id.tv_time);
            this.rivAvatar = view.findViewById(R.id.riv_avatar);
        }
    }
}
