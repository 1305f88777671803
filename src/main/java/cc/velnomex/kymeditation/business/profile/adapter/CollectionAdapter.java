/*
 * Lists Course items as cards showing a title, summary, cover image, progress label, learn button
 * and an optional favorite control. onCreateViewHolder sets up the favorite icon once per holder.
 * onBindViewHolder sets the card's top margin from its position, fills in the text and image,
 * applies the page type set through setPageType, and connects the two taps to an
 * OnItemOperationListener. setPageType should be called before items are bound, because pageType
 * is only read during binding.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.kotlin.ui.widget.roundview.RoundTextView;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.fonts.KYFont;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class CollectionAdapter extends KYBaseRecyclerAdapter<Course, CollectionAdapter.MineCourseViewHolder> {

    private int pageType;
    private OnItemOperationListener listener;

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public MineCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.view_item_mine_course, parent, false);
        MineCourseViewHolder viewHolder = new MineCourseViewHolder(itemView);
        // The favorite icon does not depend on the item, so it is sized to 12 by 12 dp and given
        // its glyph just once, when the holder is created.
        viewHolder.fontFavorite.setSizeDp(12, 12).setFontIcon(KYFont.Icon.ky_mine_collect).update();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MineCourseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Course item = datas.get(position);

        // The first card gets an extra 15 dp top margin. Every other position gets the margin
        // captured from the layout, so a recycled holder that once sat at position 0 goes back to
        // the normal spacing.
        if (position == 0) {
            ((LinearLayout.LayoutParams) holder.mCardNotification.getLayoutParams()).topMargin = SizeUtils.dp2px(15);
        } else {
            ((LinearLayout.LayoutParams) holder.mCardNotification.getLayoutParams()).topMargin = holder.defaultTopMargin;
        }

        holder.tvCourseTitle.setText(item.getTitle());
        // The control is made visible before the page-type switch, so a holder that was hidden for
        // type 19 is shown again for any other type.
        holder.llFavorite.setVisibility(View.VISIBLE);
        holder.tvDesc.setText(item.getSummary());
        ImageLoaderV4.getInstance().displayImage(mContext, item.getCommend_img_show(), holder.rivImg);

        // Only 19 hides the favorite control; 20 and every other value leave it visible as set on
        // the line above.
        switch (pageType) {
            case 19:
                holder.llFavorite.setVisibility(View.GONE);
                break;
            case 20:
                holder.llFavorite.setVisibility(View.VISIBLE);
            default:
                break;
        }

        // Progress values 1 to 3 choose the label text. Only 3 puts the label in the selected
        // state, so 1 and 2 share the unselected style.
        if (item.getProgress() == 1) {
            holder.tvLearning.setText("未开始");
            holder.tvLearning.setSelected(false);
        } else if (item.getProgress() == 2) {
            holder.tvLearning.setText("进行中");
            holder.tvLearning.setSelected(false);
        } else if (item.getProgress() == 3) {
            holder.tvLearning.setSelected(true);
            holder.tvLearning.setText("已完成");
        }

        holder.rtvLearn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickLearn(item);
                }
            }
        });
        holder.llFavorite.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    // Reports the course together with the position it was bound at.
                    listener.onClickUnFavor(item, position);
                }
            }
        });

    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setOnItemOperationListener(OnItemOperationListener listener) {
        this.listener = listener;
    }

    public class MineCourseViewHolder extends BaseViewHolder {
        public TextView tvCourseTitle;
        public TextView tvDesc;
        public RelativeLayout rlResult;
        public CardView mCardNotification;
        public FontImageView fontFavorite;
        public LinearLayout llFavorite;
        public LinearLayout llItem;
        public RoundedImageView rivImg;
        public RoundTextView rtvLearn;
        public TextView tvLearning;
        private final int defaultTopMargin;

        public MineCourseViewHolder(View view) {
            super(view);
            tvCourseTitle = view.findViewById(R.id.tv_course_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            rlResult = view.findViewById(R.id.rl_check_result);
            mCardNotification = view.findViewById(R.id.card_mine_course_item);
            // This is read right after the lookup, before any bind changes it, so it holds the
            // layout's own top margin for restoring later.
            defaultTopMargin = ((LinearLayout.LayoutParams) mCardNotification.getLayoutParams()).topMargin;
            fontFavorite = view.findViewById(R.id.font_favorite);
            llFavorite = view.findViewById(R.id.ll_favorite);
            llItem = view.findViewById(R.id.lay_item);
            rtvLearn = view.findViewById(R.id.rtv_to_learn);
            rivImg = view.findViewById(R.id.riv_avatar);
            tvLearning = view.findViewById(R.id.rtv_learning);
        }

    }

    public interface OnItemOperationListener {
        void onClickLearn(Course course);

        void onClickUnFavor(Course course, int position);
    }

}
