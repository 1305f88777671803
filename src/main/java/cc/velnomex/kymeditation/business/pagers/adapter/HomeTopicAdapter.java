/*
 * Lists Topic items in rows from view_item_home_topic that show the topic title and the title of
 * its group. Two click targets share one listener: the whole row reports the topic through
 * onItemClick, and the group text reports the group through toCircleDetail.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;

import com.dalnotra.kotlin.utils.KYClickListener;

public class HomeTopicAdapter extends KYBaseRecyclerAdapter<Topic, HomeTopicAdapter.HomeTopicViewHolder> {

    public interface OnItemClickListener {
       
        void onItemClick(Topic item);
        
        void toCircleDetail(Group group);
    }

    public HomeTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeTopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HomeTopicViewHolder(mInflater.inflate(R.layout.view_item_home_topic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeTopicViewHolder viewHolder, int position) {
        final Topic topic = datas.get(position);
        final Group group=  topic.getGroup();
        // A topic without a group shows empty group text. Text is set in both branches so a
        // recycled row never keeps another topic's group name.
        if (group!= null) {
            viewHolder.tvGroup.setText(group.getTitle());
        } else {
            viewHolder.tvGroup.setText("");
        }
        viewHolder.tvTitle.setText(topic.getTitle());

        viewHolder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic);
                }
            }

        });
        
        // This click is wired even when group is null, so toCircleDetail can receive null and
        // implementations must handle it.
        viewHolder.tvGroup.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.toCircleDetail(group);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This is null until it is set. Both click handlers read it at click time and skip the call
     * while it is null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The fields are final and assigned once from the inflated row. The cast for cl_items must
     * match the type declared in view_item_home_topic.
     */
    public static class HomeTopicViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final AppCompatTextView tvTitle,tvGroup;
        public HomeTopicViewHolder(View view) {
            super(view);

            this.mLayItem = (ConstraintLayout) view.findViewById(R.id.cl_items);

            tvTitle =view.findViewById(R.id.tv_title);
            tvGroup =view.findViewById(R.id.tv_group);
        }
    }
}
