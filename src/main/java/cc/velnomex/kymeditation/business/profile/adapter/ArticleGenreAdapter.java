/*
 * Renders a list of ArticleModel entries as article rows, each showing a title, digest, formatted
 * read count, relative creation time and thumbnail. Each holder is inflated once and caches its
 * child views. onBindViewHolder then fills those views from the adapter's datas list, after the
 * base class has done its own binding.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.article.ArticleModel;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;

public class ArticleGenreAdapter extends KYBaseRecyclerAdapter<ArticleModel, ArticleGenreAdapter.ArticleGenreViewHolder> {

    public ArticleGenreAdapter(Context context) {
        super(context);
    }

    @Override
    public ArticleGenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.view_item_article_genre, parent, false);
        return new ArticleGenreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ArticleGenreViewHolder holder, int position) {
        // The base-class binding runs before the row-specific fields are filled in.
        super.onBindViewHolder(holder, position);

        ArticleModel item = datas.get(position);
        holder.tvContentTitle.setText(item.getTitle());
        holder.tvSummary.setText(item.getDigest());
        // The count is turned into a String before formatting, so read_count_formatter must take a
        // string placeholder; a count of 12 is passed as "12".
        holder.tvReadCount.setText(String.format(mContext.getString(R.string.read_count_formatter), item.getRead_count() + ""));
        // create_time is handed to TimeUtils, which renders it as a span relative to the current
        // time.
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(item.getCreate_time()));
        ImageLoaderV4.getInstance().displayImage(mContext, item.getThumb_url(), holder.rivAvatar);
    }

    public class ArticleGenreViewHolder extends BaseViewHolder {
        public TextView tvReadCount;
        public TextView tvContentTitle;
        public TextView tvTime;
        public TextView tvSummary;
        public RoundedImageView rivAvatar;

        /**
         * Child views are looked up once here, so each bind reuses them without calling
         * findViewById again.
         */
        public ArticleGenreViewHolder(View view) {
            super(view);
            tvReadCount = view.findViewById(R.id.tv_read_num);
            tvContentTitle = view.findViewById(R.id.tv_content_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvSummary = view.findViewById(R.id.tv_summary);
            rivAvatar = view.findViewById(R.id.riv_avatar);
        }
    }
}
