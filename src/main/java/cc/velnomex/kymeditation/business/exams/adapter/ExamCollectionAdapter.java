/*
 * Lists collected exams, where each row wraps an exam inside a MineExamList entry. Binding reads
 * the wrapped exam. A missing exam blanks the row; otherwise the row gets the taker count,
 * summary, cover, a starred or unstarred icon, and a title that either carries a category or can
 * expand and collapse. Two separate listeners receive taps: one for the collect area, reported as
 * a request to cancel the collection, and one for the whole row. Both get the wrapper and the
 * bound position.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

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
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * 收藏的测评页列表用到的Adapter
 */
public class ExamCollectionAdapter extends KYBaseRecyclerAdapter<MineExamList, ExamCollectionAdapter.ExamCollectionViewHolder> {

    /**
     * Invoked from the collect icon's area; until it is set, those taps do nothing.
     */
    private OnCollectionCancelListener onCollectionCancelListener;
    /**
     * Invoked for taps on the whole row; when it is null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ExamCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public ExamCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_view_exam_collection, parent, false);

        return new ExamCollectionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ExamCollectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MineExamList mineExamList = datas.get(position);
        Exam mineExam = mineExamList.getExam();
        // Rows without an exam clear the holder's views and click listeners, then return.
        if (mineExam == null) {
            holder.tvNumbers.setText("");
            holder.tvDesc.setText("");
            // INVISIBLE rather than GONE keeps the space the title occupies in the row.
            holder.tvTitle.setVisibility(View.INVISIBLE);
            holder.mRivImage.setImageDrawable(null);
            holder.ivCollect.setImageDrawable(null);
            holder.llCollect.setOnClickListener(null);
            holder.mLayItem.setOnClickListener(null);
            return;
        }
        holder.tvTitle.setVisibility(View.VISIBLE);
        // For example, an order_count of 120 gives "120人已测". Since %s is used, the value is
        // formatted whatever its type.
        holder.tvNumbers.setText(String.format("%s人已测", mineExam.getOrder_count()));
        // Bold is applied again on every bind.
        holder.tvTitle.setBold();
        holder.tvDesc.setText(mineExam.getSummary());

        ImageLoader.load(mContext, mineExam.getCommend_img_show(), holder.mRivImage);

        // Only a star value of exactly 1 shows the collected icon; 0 or any other value shows the
        // uncollected one.
        if (mineExam.getIs_star() == 1) {
            ImageLoader.load(mContext, R.drawable.svg_collected, holder.ivCollect);
        } else {
            ImageLoader.load(mContext, R.drawable.svg_collection_000102, holder.ivCollect);
        }
        holder.llCollect.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onCollectionCancelListener != null) {
                    onCollectionCancelListener.onCancelCollection(mineExamList, position);
                }
            }
        });
        // In category mode the title is shown with the category text; otherwise it is a
        // collapsible title.
        if (mineExam.isShowCate()) {
            holder.tvTitle.setText(mineExam.getTitle(), mineExam.getCateShow());

        } else {
            // The expand state is written back to the exam object, so a recycled holder that
            // rebinds this item restores the same expanded or collapsed title.
            holder.tvTitle.setText(mineExam.getTitle(), mineExam.isExpansion(), new TextViewEndStr.ClickListener() {
                @Override
                public void onBackClick(boolean isExpansion) {
                    mineExam.setExpansion(isExpansion);
                }
            });
        }


        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mineExamList, position);
                }
            }
        });

    }

    public void setOnCollectionCancelListener(OnCollectionCancelListener onCollectionCancelListener) {
        this.onCollectionCancelListener = onCollectionCancelListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnCollectionCancelListener {
        void onCancelCollection(MineExamList exam, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(MineExamList exam, int position);

    }

    /**
     * These fields are package-visible and filled once in the constructor; both branches of
     * binding call methods on them.
     */
    public class ExamCollectionViewHolder extends BaseViewHolder {
        ConstraintLayout mLayItem;
        RoundedImageView mRivImage;
        TextViewEndStr tvTitle;
        AppCompatTextView tvDesc;
        AppCompatTextView tvNumbers;
        AppCompatImageView ivCollect;
        LinearLayout llCollect;


        public ExamCollectionViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_exam_item);
            mRivImage = itemView.findViewById(R.id.riv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvNumbers = itemView.findViewById(R.id.tv_numbers);
            ivCollect = itemView.findViewById(R.id.ivCollect);
            llCollect = itemView.findViewById(R.id.llCollect);

        }


    }

}
