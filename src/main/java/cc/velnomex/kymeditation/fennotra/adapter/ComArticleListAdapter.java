/*
 * Community article list with two row types. A row whose model has a non-null news-theme list
 * shows a horizontal carousel (type 1). Any other row uses the plain article layout, drawn by
 * ListUI with listSum and sel. Each carousel RecyclerView builds its inner adapter once and caches
 * it in a view tag. setSel redraws every row.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleMoreListAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ComArticleListAdapter extends BaseRecyclerAdapter<TopicDetailModel> {
    private final AppCompatActivity act;
    /**
     * Scratch fields that getItemViewType and onBindViewHolder overwrite each call. They only
     * reflect the row touched last.
     */
    private TopicDetailModel bean;
    private final ListUI listUI;
    private List<NewsThemeBean.ResultBean.ListBean> newsThemeBean;
    /**
     * Reassigned on each carousel bind to that row's cached inner adapter.
     */
    private BaseRecyclerAdapter newsThemeAdapter;
    /**
     * Passed to ListUI for plain rows. Changing it through setSel redraws every row.
     */
    private int sel = 0;
    private int listSum = 0;

    public ComArticleListAdapter(AppCompatActivity cxt, NetControl.TaskListener listener) {
        super(cxt);
        this.act = cxt;
        listUI = new ListUI(cxt, listener);
    }

    public void setListSum(int listSum) {
        this.listSum = listSum;
    }

    public void setSel(int sel) {
        this.sel = sel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder sets these fields again from the row at its own position before it
        // reads them.
        bean = mList.get(position);
        newsThemeBean = bean.getNewsThemeBean();
        if (newsThemeBean != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bean = mList.get(position);
        newsThemeBean = bean.getNewsThemeBean();
        if (newsThemeBean != null) {
           // Reads newsThemeBean, which the line above just set for this position.
           topicListHorizontalUI(holder);
        } else {
            listUI.topicListUI(holder, position, mList, listSum, sel);
        }
    }

    public void topicListHorizontalUI(BaseViewHolder holder) {
        ImageLoader.load(act, R.drawable.svg_into_98c2cc,(ImageView) holder.get(R.id.ivInto));
        holder.get(R.id.llMore).setOnClickListener(v -> {
            // "More" opens the article list screen with a series title.
            ToActUtils.toActTitle(act, ArticleMoreListAct.class,"系列专题");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MRecyclerView recyclerView = (MRecyclerView) holder.get(R.id.rv);
        // Each carousel RecyclerView gets its own inner adapter, kept as a tag on that view. Later
        // binds of the same view only swap its data.
        newsThemeAdapter = (BaseRecyclerAdapter) recyclerView.getTag(R.id.rv);
        // Only the first bind of a given RecyclerView builds and attaches an adapter.
        if (newsThemeAdapter == null) {
            newsThemeAdapter = new BaseRecyclerAdapter<NewsThemeBean.ResultBean.ListBean>(act) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {

                    // mList here is the inner adapter's theme list, not the outer topic list.
                    NewsThemeBean.ResultBean.ListBean newBean = mList.get(position);
                    holder.setText(R.id.tvTitle, newBean.getTitle());
                    holder.setText(R.id.tvDec, newBean.getSummary());
                    // A topic_count of 12 renders as "共 12 篇文章  •  ".
                    holder.setText(R.id.tvTxt, String.format("共 %s 篇文章  •  ", newBean.getTopic_count()));
                    holder.setText(R.id.tvPreview, String.format("%s 人已学习", newBean.getUser_count()));

                    ImageLoader.load(act, newBean.getImage(),(ImageView) holder.get(R.id.iv),10);

                    // The id is stored as a string tag. The listener reads it back from the
                    // clicked view, so a click always opens the id from the latest bind.
                    holder.setTag(R.id.ll, "" + newBean.getId());
                    holder.get(R.id.ll).setOnClickListener((v) -> {
                        ActivityBridge.toNewsListActivity(act, "" + v.getTag());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_community_article_horizontal;
                }
            };
            recyclerView.setAdapter(newsThemeAdapter);
            recyclerView.setTag(R.id.rv, newsThemeAdapter);
        }

        // Runs on every bind, including the first, so a reused carousel always shows the current
        // row's themes.
        newsThemeAdapter.replaceList(newsThemeBean);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Type 1 comes from getItemViewType for rows that carry news themes.
        if (viewType == 1) {
            return R.layout.layout_community_article_horizontal;
        } else {
            return R.layout.item_community_article;
        }
    }
}
