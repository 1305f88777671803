/*
 * Binds a list of SkillArticle items to rows that show a title, a thumbnail and a line with
 * comment and read counts. Taps on a row are reported to an optional OnItemClickListener.
 * onCreateViewHolder inflates the same layout for every position. onBindViewHolder fills the
 * ArticleViewHolder fields and installs a click handler that passes the bound article to the
 * listener.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.SkillArticle;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class SkillArticleAdapter extends KYBaseRecyclerAdapter<SkillArticle, SkillArticleAdapter.ArticleViewHolder> {

    private OnItemClickListener listener;

    public SkillArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(mInflater.inflate(R.layout.view_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        SkillArticle article = datas.get(position);
        holder.mTvTitle.setText(article.getTitle());
        // The reply count fills the first placeholder and the read count the second; both getters
        // must return integer types, or %d throws at format time.
        holder.mTvDesc.setText(String.format("%d评论 · %d人已读", article.getReply_count(), article.getRead_count()));

        // Loading the thumbnail into the rounded image view is handed to the shared ImageLoaderV4
        // instance.
        ImageLoaderV4.getInstance().displayImage(mContext, article.getThumb_url(), holder.mIvArticle);
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The listener is read when the row is tapped, so a listener set after binding
                // still receives taps; with none set, the tap is ignored.
                if (null != listener) {
                    listener.onItemClick(article);
                }
            }
        });
    }

    /**
     * Caches the views from view_item_article, so binding does no lookups.
     */
    public static class ArticleViewHolder extends BaseViewHolder {
        public ConstraintLayout mLayItem;
        public RoundedImageView mIvArticle;
        public AppCompatTextView mTvTitle, mTvDesc;

        public ArticleViewHolder(View v) {
            super(v);
            mLayItem = v.findViewById(R.id.cl_item);
            mIvArticle = v.findViewById(R.id.riv_article);
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvDesc = v.findViewById(R.id.tv_desc);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(SkillArticle article);
    }
}
