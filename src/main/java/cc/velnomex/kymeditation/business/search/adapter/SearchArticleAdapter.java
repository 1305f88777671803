/*
 * Turns a list of ArticleModel items into search result rows. onCreateViewHolder inflates
 * view_item_search_article, and the holder looks up its views once. onBindViewHolder then fills
 * the title, digest, relative time, read count and thumbnail for the item at the given position.
 * Clicking a row hands that item to the listener registered through setOnItemClickListener, and
 * with no listener set a click does nothing.
 */
package cc.velnomex.kymeditation.business.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.article.ArticleModel;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYNumerUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.utils.UiUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class SearchArticleAdapter extends KYBaseRecyclerAdapter<ArticleModel, SearchArticleAdapter.ArticleViewHolder> {

    /**
     * Computed once per adapter as the screen width minus 108dp, then applied to the left column
     * of every bound row; for example, if dp2px(108f) returns 324 on a 1080-pixel-wide screen, the
     * column gets 756 pixels.
     */
    private final int mLeftWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(108f);
    /**
     * May be null or replaced at any time; the click handler reads it when the click happens, not
     * when the row is bound, so a listener set after binding still receives clicks.
     */
    private  OnItemClickListener listener;

    public SearchArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ArticleViewHolder(mInflater.inflate(R.layout.view_item_search_article, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, int position) {
        // Reapplied on every bind so recycled rows keep the same width.
        UiUtils.setLayoutWidth(holder.mLayLeft, mLeftWidth);

        final ArticleModel article = datas.get(position);

        holder.mTvTitle.setText(article.getTitle());
        holder.mTvDesc.setText(article.getDigest());
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(article.getCreate_time()));
        // The count is first shortened by KYNumerUtils.getFormatCount, then placed into the
        // read_count_formatter string resource.
        holder.mTvReadNum.setText(String.format(mContext.getString(R.string.read_count_formatter), KYNumerUtils.getFormatCount(article.getRead_count())));
        ImageLoaderV4.getInstance().displayImage(mContext, article.getThumb_url(), holder.mImgArticle);
        // A new click handler replaces the previous one on each bind and captures this article, so
        // a recycled row reports the item it currently shows.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onItemClick(article);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public static class ArticleViewHolder extends BaseViewHolder {
        public LinearLayout mLayLeft;
        public RelativeLayout mLayItem;

        public RoundedImageView mImgArticle;
        public TextView mTvTime;
        public TextView mTvReadNum;
        public TextView mTvTitle;
        public TextView mTvDesc;

        public ArticleViewHolder(View itemView) {
            super(itemView);

            mLayLeft = itemView.findViewById(R.id.ll_article_left);
            mLayItem = itemView.findViewById(R.id.lay_item);

            mImgArticle = itemView.findViewById(R.id.riv_article);
            mTvTime = itemView.findViewById(R.id.tv_create_time);
            mTvReadNum = itemView.findViewById(R.id.tv_read_num);
            mTvTitle = itemView.findViewById(R.id.tv_item_article_title);
            mTvDesc = itemView.findViewById(R.id.tv_item_article_desc);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ArticleModel article);
    }
}
