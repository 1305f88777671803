/*
 * Binds ThemeArticle items to fixed-width cards that show a title, summary, image and a line with
 * news and user counts, and forwards card taps to an optional OnItemClickListener. The constructor
 * reads the screen width once. Each bind then sizes the card from that width and applies fixed
 * side margins. The listener field is read only when a card is tapped, so it can be set before or
 * after the list is shown.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.ThemeArticle;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ThemeArticleAdapter extends KYBaseRecyclerAdapter<ThemeArticle, ThemeArticleAdapter.ArticleViewHolder> {
    /**
     * Captured once in the constructor; a later change in screen width is not seen unless a new
     * adapter is created.
     */
    private final int mScreenWidth;
    private OnItemClickListener listener;

    public ThemeArticleAdapter(Context context) {
        super(context);
        mScreenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(mInflater.inflate(R.layout.view_item_theme_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        ThemeArticle article = datas.get(position);
        holder.mTvTitle.setText(article.getTitle());
        holder.mTvDesc.setText(article.getSummary());

        // The cast assumes cl_item is the root of the inflated layout, because only the root view
        // receives RecyclerView.LayoutParams from the list.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayItem.getLayoutParams();
        // The card width is the screen width minus 90dp; for example, a 1080px-wide screen at
        // density 3 gives 1080 - 270 = 810px.
        layoutParams.width = mScreenWidth - SizeUtils.dp2px(90);
        if (position == 0) {
            // Margins are written on every bind, so a recycled card never keeps another position's
            // values.
            layoutParams.leftMargin = SizeUtils.dp2px(10);
            layoutParams.rightMargin = SizeUtils.dp2px(8);
        } else {
            layoutParams.leftMargin = SizeUtils.dp2px(10);
            layoutParams.rightMargin = SizeUtils.dp2px(8);
        }

        ImageLoaderV4.getInstance().displayImage(mContext, article.getImage_show(), holder.mIvArticle);
        // The string resource takes the news count first and the user count second, matching the
        // argument order here.
        holder.mTvArticleInfo.setText(String.format(mContext.getString(R.string.news_num_user_num_formatter), article.getNews_count(), article.getUser_count()));
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // With no listener set, the tap does nothing; a listener set later is picked up on
                // the next tap.
                if (null != listener) {
                    listener.onItemClick(article);
                }
            }
        });
    }

    /**
     * Caches the card's views from view_item_theme_article; mLayItem is both the view that
     * receives taps and the view whose width is set on bind.
     */
    public static class ArticleViewHolder extends BaseViewHolder {
        public ConstraintLayout mLayItem;
        public RoundedImageView mIvArticle;
        public AppCompatTextView mTvTitle, mTvDesc, mTvArticleInfo;

        public ArticleViewHolder(View v) {
            super(v);
            mLayItem = v.findViewById(R.id.cl_item);
            mIvArticle = v.findViewById(R.id.riv_article);
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvDesc = v.findViewById(R.id.tv_desc);
            mTvArticleInfo = v.findViewById(R.id.tv_article_info);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ThemeArticle article);
    }
}
