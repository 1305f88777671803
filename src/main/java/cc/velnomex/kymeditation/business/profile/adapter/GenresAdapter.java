/*
 * Shows a list of article genres as rows of title text and reports the genre of a tapped row to
 * one optional listener. The base adapter supplies the inflater and the backing list, which
 * binding indexes by position. Each bind reads the genre at that position, writes its title and
 * attaches a fresh click handler that forwards that same genre.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.article.ArticleGenre;

import com.dalnotra.kotlin.utils.KYClickListener;

public class GenresAdapter extends KYBaseRecyclerAdapter<ArticleGenre, GenresAdapter.ArticleGenreViewHolder> {
    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding still
     * receives taps; while it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public GenresAdapter(Context context) {
        super(context);
    }

    @Override
    public ArticleGenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleGenreViewHolder(mInflater.inflate(R.layout.view_item_genres,parent,false));
    }

    @Override
    public void onBindViewHolder(ArticleGenreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArticleGenre articleGenre = datas.get(position);
        holder.mTvGenre.setText(articleGenre.getTitle());
        // A new handler is made on each bind and captures this row's genre, so a recycled holder
        // reports the genre it now shows, not the one it showed before.
        holder.mLayGenreItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if(listener != null){
                    listener.onItemClick(articleGenre);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(ArticleGenre topicInfo);
    }

    public class ArticleGenreViewHolder extends BaseViewHolder{

        public LinearLayout mLayGenreItem;
        public FrameLayout mLayGenre;
        public TextView mTvGenre;

        public ArticleGenreViewHolder(View itemView) {
            super(itemView);
            mLayGenreItem = itemView.findViewById(R.id.lay_genre_item);
            mLayGenre = itemView.findViewById(R.id.fl_genre);
            mTvGenre = itemView.findViewById(R.id.tv_genre);
        }
    }
}
