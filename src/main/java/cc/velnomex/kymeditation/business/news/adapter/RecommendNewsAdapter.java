/*
 * Feeds a recommended-article list that mixes two kinds of rows, chosen by each TopicNews item's
 * type: type 0 rows show one article card, and type 3 rows show a horizontal strip of themes
 * backed by a nested RecommendThemeAdapter. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all switch on the same getType value, so the holder class created for a row
 * matches the cast used when binding it. Article taps and "more themes" taps go to two optional
 * listeners set from outside. A tap on a theme card opens that theme's article list directly
 * through ActivityBridge.
 */
package cc.velnomex.kymeditation.business.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.news.NewsTheme;
import cc.velnomex.kymeditation.bean.news.TopicNews;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

/**
 * 推荐好文页面适配器
 */
public class RecommendNewsAdapter extends KYBaseRecyclerAdapter<TopicNews, BaseViewHolder>{

    private OnMoreThemeClickListener onMoreThemeClickListener;
    OnItemClickListener onItemClickListener;

    public RecommendNewsAdapter(Context context) {
        super(context);
    }

    /**
     * The item's own type code doubles as the RecyclerView view type, so article rows and theme
     * rows are never recycled into each other's holders.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the article card layout and type 3 the theme container layout; no other
        // type is handled here.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new NewsViewHolder(mInflater.inflate(R.layout.view_item_recommend_news, parent, false));
                break;
            case 3:
                holder = new ThemeItemViewHolder(mInflater.inflate(R.layout.view_item_news_theme_container, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Reads the type from the item again rather than from the holder. This works because
        // getItemViewType used the same value to pick the holder class, which keeps both casts
        // below valid.
        TopicNews topicNews = datas.get(position);
        int type = topicNews.getType();
        switch (type) {
            case 0:
                onSetNewsData((NewsViewHolder) holder, topicNews, position);
                break;
            case 3:
                onSetThemeData((ThemeItemViewHolder) holder, topicNews, position);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every bind of a theme row. A fresh horizontal layout manager and a fresh
     * RecommendThemeAdapter are created each time, so the nested list always shows the themes of
     * the item currently bound, taken from getNewsThemePage().getList().
     */
    private void onSetThemeData(ThemeItemViewHolder holder, TopicNews topicNews, int position) {
        List<NewsTheme> themeList = topicNews.getNewsThemePage().getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        RecommendThemeAdapter themeAdapter = new RecommendThemeAdapter(mContext);
        // Passing false keeps the nested adapter's default card width of screen width minus 60dp
        // instead of the full screen width.
        themeAdapter.isItemMatch(false);
        themeAdapter.setData(themeList);
        holder.recyclerView.setAdapter(themeAdapter);
        // The "more" text and the icon next to it trigger the same callback; nothing happens when
        // no listener is set.
        holder.tvMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(onMoreThemeClickListener != null) {
                    onMoreThemeClickListener.onMoreThemeNews();
                }
            }
        });
        holder.fontMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(onMoreThemeClickListener != null) {
                    onMoreThemeClickListener.onMoreThemeNews();
                }
            }
        });
        // A theme tap bypasses the outer listeners and opens the article list for that theme,
        // passing only its id.
        themeAdapter.setOnItemClickListener((newsTheme, position1) -> {
            String newsThemeId = newsTheme.getId();
            ActivityBridge.toNewsListActivity(mContext, newsThemeId);
        });
    }

    /**
     * Title, counts and image are filled only when the item has a topic, but the click handler is
     * attached either way.
     */
    private void onSetNewsData(NewsViewHolder holder, TopicNews topicNews, int position) {
        Topic topic = topicNews.getTopic();
        if (topic != null) {
            holder.tvTitle.setText(topic.getTitle());
            // Builds "N reads · M comments", with each count first passed through
            // KYStringUtils.getSubjectScanNum.
            String str = String.format("%s阅读 · %s评论", KYStringUtils.getSubjectScanNum(topic.getRead_count()), KYStringUtils.getSubjectScanNum(topic.getReply_count()));
            holder.tvReadNum.setText(str);
            ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.rivImage);
        }
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(onItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(topicNews, position);
                }
            }
        });
    }

    /**
     * Holder for type 0 rows. Its fields are private but still readable by onSetNewsData, because
     * it is nested in the adapter.
     */
    public class NewsViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final RoundedImageView rivImage;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvReadNum;

        public NewsViewHolder(View view) {
            super(view);
            mLayItem = view.findViewById(R.id.cl_item);
            rivImage = view.findViewById(R.id.riv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvReadNum = view.findViewById(R.id.tv_read_reply_num);
        }

    }

    /**
     * Holder for type 3 rows. The "more" icon's glyph, fixed colour and 14x14dp size are set once
     * here, so later binds only attach listeners.
     */
    public static class ThemeItemViewHolder extends BaseViewHolder {

        private final RecyclerView recyclerView;
        private final AppCompatTextView tvMore;
        private final FontImageView fontMore;

        public ThemeItemViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_view);
            tvMore = view.findViewById(R.id.tv_more);
            fontMore = view.findViewById(R.id.font_more);
            fontMore.setFontIcon(KYFontEclipse.Icon.ky_icon_more)
                    .setFontColor(Color.parseColor("#B5BCCA"))
                    .setSizeDp(14,14)
                    .update();
        }

    }

    /**
     * Fired when the user asks for more themes from a theme row.
     */
    public interface OnMoreThemeClickListener {
        void onMoreThemeNews();
    }

    public void setOnMoreThemeClickListener(OnMoreThemeClickListener onMoreThemeClickListener) {
        this.onMoreThemeClickListener = onMoreThemeClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped article item and the position it had when bound.
     */
    public interface OnItemClickListener {
        void onItemClick(TopicNews topicNews, int position);
    }
}
