/*
 * Adapts a list of Subject items into clickable rows that show each subject's title. Rows are
 * inflated from a layout resource. On click, the bound Subject goes to an optional
 * OnHotSubjectItemClickListener, which the owner sets at any time through
 * setOnHotSubjectItemClickListener.
 */
package cc.velnomex.kymeditation.business.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.subject.Subject;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * 题目
 */
public class TalkTitleAdapter extends KYBaseRecyclerAdapter<Subject, TalkTitleAdapter.AvatarViewHolder> {

    /**
     * Holds the row's container, icon and title views, found once per inflated row so binding does
     * not repeat the lookups.
     */
    public static class AvatarViewHolder extends BaseViewHolder {

        public ConstraintLayout mLayItem;
        public AppCompatImageView mIvTalk;
        public AppCompatTextView mTvTitle;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            this.mLayItem = (ConstraintLayout) itemView.findViewById(R.id.cl_item);
            this.mIvTalk = (AppCompatImageView) itemView.findViewById(R.id.iv_talk);
            this.mTvTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_title);
        }
    }


    public TalkTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params,
        // while leaving the RecyclerView to attach the row itself.
        return new AvatarViewHolder(mInflater.inflate(R.layout.view_sub_item_talk, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        // datas and mInflater are not declared here, so they come from KYBaseRecyclerAdapter;
        // position must lie inside datas.
        Subject subject = datas.get(position);

        holder.mTvTitle.setText(subject.getTitle());

        // A new listener is set on every bind, so a recycled row always reports the subject it
        // currently shows.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks, and a null listener makes clicks do nothing.
                if (onHotSubjectItemClickListener != null) {
                    onHotSubjectItemClickListener.onHotSubjectClick(subject);
                }
            }
        });

    }

    /**
     * Optional receiver of row clicks; null until set.
     */
    private TalkTitleAdapter.OnHotSubjectItemClickListener onHotSubjectItemClickListener;

    public void setOnHotSubjectItemClickListener(TalkTitleAdapter.OnHotSubjectItemClickListener onHotSubjectItemClickListener) {
        this.onHotSubjectItemClickListener = onHotSubjectItemClickListener;
    }

    public interface OnHotSubjectItemClickListener {
        void onHotSubjectClick(Subject subject);
    }
}
