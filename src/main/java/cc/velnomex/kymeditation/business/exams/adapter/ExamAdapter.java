/*
 * Shows a list of exam entries, each row with a title, cover image, summary and a formatted count
 * of takers. onCreateViewHolder inflates the same row layout whatever the view type, and
 * onBindViewHolder fills it from the base adapter's data list at that position. Taps on the row go
 * to the listener set through setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ExamAdapter extends KYBaseRecyclerAdapter<ExamDetail, ExamAdapter.ExamViewHolder> {

    private final int VIEW_TYPE_NORMAL = 0; //正常view
    private final int VIEW_TYPE_UNIQUE = 1; //唯一view
    /**
     * This field is read when a row is tapped, not when it is bound, so a listener set after rows
     * are shown still receives their taps. While it is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public ExamAdapter(Context context) {
        super(context);
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves adding the row to RecyclerView; the parent is given only so the
        // layout's params resolve against it.
        View view = mInflater.inflate(R.layout.view_item_hot_exam, parent, false);

        return new ExamViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        ExamDetail examDetail = datas.get(position);
        holder.tvTitle.setText(examDetail.getTitle());
        ImageLoaderV4.getInstance().displayImage(mContext, examDetail.getCommend_img_show(), holder.rivExam);
        holder.tvSummary.setText(examDetail.getSummary());
        // The string resource supplies the format, and order_count fills its placeholder.
        holder.tvTestNum.setText(String.format(mContext.getString(R.string.txt_mine_exam_has_done_formatter), examDetail.getOrder_count()));

        // The tap reports the item together with the position value captured at this bind.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (listener != null) {
                    listener.onClickItem(examDetail, position);
                }

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClickItem(ExamDetail examDetail, int position);

    }


    /**
     * Each view is looked up once per holder, so every later bind only sets content.
     */
    public class ExamViewHolder extends BaseViewHolder {

        public AppCompatTextView tvTitle;
        public AppCompatTextView tvSummary;
        public RoundedImageView rivExam;
        public AppCompatTextView tvTestNum;
        public ConstraintLayout mLayItem;

        public ExamViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSummary = itemView.findViewById(R.id.tv_summary);
            rivExam = itemView.findViewById(R.id.riv_exam);
            tvTestNum = itemView.findViewById(R.id.tv_test_num);
            mLayItem = itemView.findViewById(R.id.lay_item);
        }


    }

}
