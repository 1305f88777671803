/*
 * Binds NewsTheme items into cards that show a title, summary, image and a line of article and
 * learner counts, and reports taps to an optional listener. Every card's width is forced to
 * mItemWidth. That width defaults to the screen width minus 60dp, and isItemMatch(true) switches
 * it to the full screen width for cards bound afterwards.
 */
package cc.velnomex.kymeditation.business.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.news.NewsTheme;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class RecommendThemeAdapter extends KYBaseRecyclerAdapter<NewsTheme, RecommendThemeAdapter.ThemeViewHolder> {

    private OnItemClickListener onItemClickListener;
    private boolean isMatch = false;
    /**
     * The screen width is read once, when the adapter is constructed.
     */
    private final int mScreenWidth = ScreenUtils.getScreenWidth();
    /**
     * Sets the default card width. For example, with a 1080px screen and dp2px(60f) returning 180,
     * cards are 900px wide.
     */
    private int mItemWidth = mScreenWidth - SizeUtils.dp2px(60f);

    public RecommendThemeAdapter(Context context) {
        super(context);
    }

    /**
     * Passing true sets the card width to the whole screen width. Passing false keeps the current
     * width, so it does not restore the default after an earlier true. The width is applied in
     * onBindViewHolder, so only cards bound after this call see it.
     */
    public void isItemMatch(boolean isMatch) {
        this.isMatch = isMatch;
        this.mItemWidth = isMatch ? mScreenWidth : mItemWidth;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(mInflater.inflate(R.layout.view_item_recommend_theme_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NewsTheme newsTheme = datas.get(position);
        holder.tvTitle.setText(newsTheme.getTitle());
        holder.tvDesc.setText(newsTheme.getSummary());
        ImageLoaderV4.getInstance().displayImage(mContext, newsTheme.getImage(), holder.rivImage);
        // Builds "N articles in total · M people have studied", with each count formatted by
        // KYStringUtils.getSubjectScanNum.
        holder.tvReadNum.setText(String.format("共%s篇文章 · %s人已学习",
                KYStringUtils.getSubjectScanNum(newsTheme.getTopic_count()),
                KYStringUtils.getSubjectScanNum(newsTheme.getUser_count())));

        // Writes mItemWidth into the card's existing layout params on every bind, overriding the
        // width the layout file declares.
        ViewGroup.LayoutParams layoutParams = holder.clItem.getLayoutParams();
        layoutParams.width = mItemWidth;
        holder.clItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time.
                    onItemClickListener.onItemClick(newsTheme, position);
                }
            }
        });
    }

    public static class ThemeViewHolder extends BaseViewHolder {

        private final ConstraintLayout clItem;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvDesc;
        private final AppCompatTextView tvReadNum;
        private final RoundedImageView rivImage;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            clItem = itemView.findViewById(R.id.cl_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvReadNum = itemView.findViewById(R.id.tv_read_reply_num);
            rivImage = itemView.findViewById(R.id.riv_image);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(NewsTheme newsTheme, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
