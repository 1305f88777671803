/*
 * Renders a list of subject models in a RecyclerView, drawing position 0 with a header layout and
 * every other position with a plain row layout. getItemViewType picks the type and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then dispatches by holder
 * class to a fill method that sets the title, a "content count · view count" line, the tag chips
 * and a click handler. Clicks go to one listener stored on the adapter, which may be unset.
 * isShowTitle is read only when a header holder is created, so changing it later does not alter a
 * header that already exists.
 */
package cc.velnomex.kymeditation.business.topic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.subject.SubjectModel;
import cc.velnomex.kymeditation.bean.subject.TagShow;
import cc.velnomex.kymeditation.interfaces.OnSubjectItemClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYResourceUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

public class SubjectListAdapter extends KYBaseRecyclerAdapter<SubjectModel, BaseViewHolder> {

    /**
     * Receives item clicks and stays null until setOnTopicItemClickListener is called; clicks made
     * before then are ignored.
     */
    private OnSubjectItemClickListener onSubjectItemClickListener;
    /**
     * Whether the header shows its top title and divider line; defaults to true and is applied
     * only at header creation.
     */
    private boolean isShowTitle = true;

    public SubjectListAdapter(Context context) {
        super(context);
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // getItemViewType returns type 1 only for position 0.
        if (viewType == 1) {
            viewHolder = new SubjectListHeaderViewHolder(mInflater.inflate(R.layout.view_item_subject_list_header, parent, false));
            // GONE rather than INVISIBLE, so the hidden title and line take no space in the
            // header.
            if (!isShowTitle) {
                ((SubjectListHeaderViewHolder) viewHolder).tvTopTitle.setVisibility(View.GONE);
                ((SubjectListHeaderViewHolder) viewHolder).viewTopLine.setVisibility(View.GONE);
            }
        } else {
            viewHolder = new SubjectListViewHolder(mInflater.inflate(R.layout.view_item_subject_list, parent, false));

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // datas is indexed by adapter position, so the header row shows the first model's data
        // rather than a separate header object.
        SubjectModel subjectModel = datas.get(position);
        if (holder instanceof SubjectListViewHolder) {
            SubjectListViewHolder topicViewHolder = (SubjectListViewHolder) holder;
            onSetItemData(topicViewHolder, subjectModel, position);
        } else if (holder instanceof SubjectListHeaderViewHolder) {
            SubjectListHeaderViewHolder subjectListViewHolder = (SubjectListHeaderViewHolder) holder;
            onSetItemHeaderData(subjectListViewHolder, subjectModel, position);
        }
    }

    /**
     * Same filling as onSetItemData, but on the header holder's own fields; position is captured
     * for the click callback.
     */
    private void onSetItemHeaderData(SubjectListHeaderViewHolder holder, SubjectModel subjectModel, int position) {
        holder.tvTitle.setText(subjectModel.getTitle());
        // Produces "<topic count>篇内容·<formatted uv>次浏览", where the view count is formatted by
        // getSubjectScanNum from the model's uv.
        holder.tvDesc.setText(String.format("%d篇内容·%s次浏览", subjectModel.getTopic_num(), KYStringUtils.getSubjectScanNum(subjectModel.getUv())));
        onSetTags(holder.mLayTags, subjectModel);
        // Each bind installs a new listener capturing this bind's model and position, replacing
        // the one from the view's previous item.
        holder.clItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onSubjectItemClick(subjectModel, position);
                }
            }
        });
    }

    private void onSetItemData(SubjectListViewHolder holder, SubjectModel subjectModel, int position) {
        holder.tvTitle.setText(subjectModel.getTitle());
        holder.tvDesc.setText(String.format("%d篇内容·%s次浏览", subjectModel.getTopic_num(), KYStringUtils.getSubjectScanNum(subjectModel.getUv())));
        onSetTags(holder.mLayTags, subjectModel);
        holder.clItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onSubjectItemClick(subjectModel, position);
                }
            }
        });
    }

    /**
     * Rebuilds the tag row on every bind: old chips are removed first so recycled rows do not keep
     * tags from earlier items, and a null or empty tag list hides the row entirely.
     */
    public void onSetTags(LinearLayout mLayTags, SubjectModel subjectModel) {
        List<TagShow> tagShows = subjectModel.getTag_show();
        mLayTags.removeAllViews();
        if (CollectionUtil.isEmpty(tagShows)) {
            mLayTags.setVisibility(View.GONE);
        } else {
            mLayTags.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagShows.size(); i++) {
                TagShow tagShow = tagShows.get(i);
                // Each chip wraps its text and gets a 4dp left margin, the first chip included.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tvTag = new TextView(mContext);
                tvTag.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(1), SizeUtils.dp2px(2), SizeUtils.dp2px(1));
                params.leftMargin = SizeUtils.dp2px(4);
                mLayTags.addView(tvTag, params);

                tvTag.setText(tagShow.getValue());
                // setTextSize with a single argument uses sp, so chips use 9sp text.
                tvTag.setTextSize(9);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and that exception would leave binding uncompleted.
                KYResourceUtils.changeBackground(tvTag, Color.parseColor(tagShow.getColor()), SizeUtils.dp2px(2));
            }
        }
    }

    /**
     * Sets the single subject click listener used by both header and plain rows.
     */
    public void setOnTopicItemClickListener(OnSubjectItemClickListener onSubjectItemClickListener) {
        this.onSubjectItemClickListener = onSubjectItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For 5 items the types are 1, 0, 0, 0, 0.
        return position == 0 ? 1 : 0;
    }

    /**
     * Holder for non-header rows; looks up its four views once at construction.
     */
    public static class SubjectListViewHolder extends BaseViewHolder {

        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvDesc;
        private final ConstraintLayout clItem;
        private final LinearLayout mLayTags;

        public SubjectListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_subject_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            clItem = itemView.findViewById(R.id.cl_item);
            mLayTags = itemView.findViewById(R.id.ll_tags);
        }
    }

    /**
     * Header holder: the same row views plus a top title and divider line that can be hidden.
     */
    public static class SubjectListHeaderViewHolder extends BaseViewHolder {

        private final AppCompatTextView tvTopTitle;
        private final View viewTopLine;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvDesc;
        private final ConstraintLayout clItem;
        private final LinearLayout mLayTags;

        public SubjectListHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTopTitle = itemView.findViewById(R.id.tv_top_title);
            viewTopLine = itemView.findViewById(R.id.view_top_line);
            tvTitle = itemView.findViewById(R.id.tv_subject_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            clItem = itemView.findViewById(R.id.cl_item);
            mLayTags = itemView.findViewById(R.id.ll_tags);
        }
    }

}
