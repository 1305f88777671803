/*
 * Lists topics as cards with an image, a title, read and reply counts and a star toggle, and
 * reports taps on a card to a listener. Binding passes each row to onSetNewsData, which draws the
 * topic and installs the click handlers. The star handler sends a star or unstar request through
 * CommunityModel and, when the NetObserver completes, flips the topic's is_star flag locally and
 * redraws all rows. The TaskListener given to the constructor is handed to each of those
 * observers.
 */
package cc.velnomex.kymeditation.business.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NewsCollectionAdapter extends KYBaseRecyclerAdapter<Topic, NewsCollectionAdapter.NewsCollectionViewHolder> {

    OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Passed to the NetObserver of every star request.
     */
    private final NetControl.TaskListener listener;

    /**
     * One model instance serves the star requests of all rows.
     */
    private final CommunityModel communityModel = new CommunityModel();

    public NewsCollectionAdapter(Context context, NetControl.TaskListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public NewsCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsCollectionViewHolder(mInflater.inflate(R.layout.view_item_recommend_news, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsCollectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Topic topic = datas.get(position);
        onSetNewsData(holder, topic, position);

    }

    private void onSetNewsData(NewsCollectionViewHolder holder, final Topic topic, int position) {

        // A null topic leaves the row's text, image and star untouched, but the card click is
        // still set and passes null to the listener.
        if (topic != null) {

            holder.tvTitle.setText(topic.getTitle());

            // Both counts go through KYStringUtils.getSubjectScanNum before they are put into the
            // read and comment label.
            holder.tvReadNum.setText(String.format("%s阅读 · %s评论",
                    KYStringUtils.getSubjectScanNum(topic.getRead_count())
                    , KYStringUtils.getSubjectScanNum(topic.getReply_count()))
            );
            ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.rivImage);

            holder.llCollect.setVisibility(View.VISIBLE);
            // is_star 1 means starred and draws the collected icon; any other value draws the
            // uncollected one.
            if (topic.getIs_star() == 1) {
                ImageLoader.load(mContext, R.drawable.svg_collected, holder.ivCollect);
            } else {
                ImageLoader.load(mContext, R.drawable.svg_collection_000102, holder.ivCollect);
            }
            holder.llCollect.setOnClickListener(v -> {
                // The action is chosen from the current flag: a starred topic sends "unstar", any
                // other sends "star".
                communityModel.doTopicStar(topic.getId() + "",
                        topic.getIs_star() == 1 ? "unstar" : "star").
                        subscribe(new NetObserver<MResultBean>(listener) {
                            @Override
                            public void onComplete(MResultBean returnResult) {
                                super.onComplete(returnResult);
                                // The flag is flipped in onComplete rather than on tap, and then
                                // the whole list is redrawn so the icon matches the new value.
                                if (topic.getIs_star() == 1) {
                                    topic.setIs_star(0);
                                } else {
                                    topic.setIs_star(1);
                                }
                                NewsCollectionAdapter.this.notifyDataSetChanged();
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // position is captured at bind time, so the listener receives the index this row had when
        // it was last bound.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(Topic topic, int position);
    }

    /**
     * Holds the views of view_item_recommend_news, looked up once per holder so that later binds
     * don't search the view tree again.
     */
    public static class NewsCollectionViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final RoundedImageView rivImage;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvReadNum;
        private final LinearLayout llCollect;
        private final AppCompatImageView ivCollect;

        public NewsCollectionViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_item);
            rivImage = itemView.findViewById(R.id.riv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvReadNum = itemView.findViewById(R.id.tv_read_reply_num);
            llCollect = itemView.findViewById(R.id.llCollect);
            ivCollect = itemView.findViewById(R.id.ivCollect);
        }
    }
}
