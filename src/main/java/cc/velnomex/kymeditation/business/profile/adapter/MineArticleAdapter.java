/*
 * Lists the user's own articles, and each row shows a title, a thumbnail and a subtitle that joins
 * a time text from TimeUtils with a read count. Binding takes the model at the row position from
 * the base adapter's list and wires the row container for both tap and long press. Both go to one
 * optional listener, which gets the model and, for a long press, the row position captured when
 * the row was bound.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.article.ArticleModel;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MineArticleAdapter extends KYBaseRecyclerAdapter<ArticleModel, MineArticleAdapter.MineArticleViewHolder> {

    /**
     * Checked at event time, so it can be set or replaced after rows are bound; while it is null,
     * taps and long presses are ignored.
     */
    private OnItemClickListener listener;

    public MineArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public MineArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineArticleViewHolder(mInflater.inflate(R.layout.view_item_mine_article_new,parent,false));
    }

    @Override
    public void onBindViewHolder(MineArticleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArticleModel articleModel = datas.get(position);
        holder.tvContentTitle.setText(articleModel.getTitle());
        // The subtitle puts the TimeUtils text and the read count around a middle dot: a time text
        // T and 120 reads give "T · 120人阅读".
        holder.tvReadCount.setText(String.format("%s · %d人阅读",
                TimeUtils.getFriendlyTimeSpanByNowSeconds(articleModel.getCreate_time()),
                articleModel.getRead_count()));
        ImageLoaderV4.getInstance().displayImage(mContext, articleModel.getThumb_url(),holder.rivImage);
        holder.layItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if(listener != null){
                    listener.onItemClick(articleModel);
                }
            }
        });
        // Returning true marks the long press as handled, so Android does not also deliver a click
        // to the tap handler above; it returns true even when no listener is set.
        holder.layItem.setOnLongClickListener(v -> {

            if(listener != null){
                listener.onItemLongClick(articleModel,position);
            }
            return true;
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(ArticleModel item);
        void onItemLongClick(ArticleModel item,int position);
    }

    public class MineArticleViewHolder extends BaseViewHolder{

        public AppCompatTextView tvReadCount, tvContentTitle;
        public RoundedImageView rivImage;
        public ConstraintLayout layItem;

        public MineArticleViewHolder(View itemView) {
            super(itemView);
            tvReadCount = itemView.findViewById(R.id.tv_read_num);
            tvContentTitle = itemView.findViewById(R.id.tv_content_title);
            rivImage = itemView.findViewById(R.id.riv_image);
            layItem = itemView.findViewById(R.id.cl_item);
        }
    }

}
