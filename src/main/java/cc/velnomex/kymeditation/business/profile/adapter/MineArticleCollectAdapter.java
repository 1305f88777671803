/*
 * Lists articles the user has collected as swipeable rows, each with a text preview, a read count,
 * an optional image and a delete action. Each bind logs an exposure event for the row and shows or
 * hides the image depending on whether the bean has an image URL. It takes the preview text from
 * the bean's business content and falls back to the title. Taps on the content area and on the
 * delete area go to one optional listener with the bean and its position, and each tap is also
 * passed to the Sensors Data click tracker.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleCollectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.widgets.swipemenu.EasySwipeMenuLayout;

import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MineArticleCollectAdapter extends KYBaseRecyclerAdapter<ArticleCollectBean.ResultBean.ItemsBean, MineArticleCollectAdapter.ViewHolder> {
    private final Context cxt;
    private OnItemClickListener listener;

    public MineArticleCollectAdapter(Context context) {
        super(context);
        cxt = context;
    }

    @Override
    public MineArticleCollectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineArticleCollectAdapter.ViewHolder(mInflater.inflate(R.layout.view_mine_aricle_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(MineArticleCollectAdapter.ViewHolder holder, int position) {
        ArticleCollectBean.ResultBean.ItemsBean bean = datas.get(position);
        holder.tv.setText(bean.getTitle());

        // %s accepts any value, so the read count is printed in its string form in front of the
        // 人读过 suffix.
        holder.tvCount.setText(String.format("%s人读过", bean.getRead_count()));
        // The type label is set to GONE on every bind, so it never shows in this list.
        holder.tvType.setVisibility(View.GONE);
        String content = "";
        // The exposure event fires on every bind, so a row that scrolls out and back in is logged
        // again; the id is sent as a string.
        UMUtils.event(new RecordUtils.ExpoComCollectpageCell(CUtils.getCommunityType(bean.getTopic_type()),  bean.getId()+""));

        // Visibility is set in both branches, so a recycled row never keeps the image or the
        // hidden state of a previous bean.
        if (!TextUtils.isEmpty(bean.getImage())) {
            holder.iv.setVisibility(View.VISIBLE);
            ImageLoader.load(cxt, bean.getImage(), holder.iv, 1);
        } else {
            holder.iv.setVisibility(View.GONE);
        }
        List<ArticleCollectBean.ResultBean.ItemsBean.BizContentBean> biz_content = bean.getBiz_content();

        // The data of the first business content entry is used; with no entries or empty data the
        // title is used instead, and this choice replaces the text set above.
        if (!CollectionUtil.isEmpty(biz_content)){
            content =  biz_content.get(0).getData();
        }
        if (TextUtils.isEmpty(content)) content = bean.getTitle();
        holder.tv.setText(content);

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
                // Tracking runs after the listener, and it runs even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteItem(bean, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public class ViewHolder extends BaseViewHolder {
        public TextView tv, tvCount, tvType;
        public AppCompatImageView iv;
        public EasySwipeMenuLayout esMenu;
        public LinearLayout mLayItem;
        public LinearLayout llDel,content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvType = itemView.findViewById(R.id.tvType);
            iv = itemView.findViewById(R.id.iv);
            llDel = itemView.findViewById(R.id.llDel);
            content = itemView.findViewById(R.id.content);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ArticleCollectBean.ResultBean.ItemsBean item, int index);

        void onDeleteItem(ArticleCollectBean.ResultBean.ItemsBean item, int index);
    }
}
