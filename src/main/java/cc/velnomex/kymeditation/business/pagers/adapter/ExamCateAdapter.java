/*
 * Shows exam categories in a RecyclerView, one image-and-title row each. Taps are forwarded, with
 * the category and its position, to an optional listener.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ExamCateAdapter extends KYBaseRecyclerAdapter<ExamCate, ExamCateAdapter.ExamCateViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored until then.
     */
    OnItemClickListener onItemClickListener;

    public ExamCateAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ExamCateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ExamCateViewHolder(mInflater.inflate(R.layout.item_view_exam_cate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ExamCateViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExamCate examCate = datas.get(position);
        ImageLoaderV4.getInstance().displayImage(mContext, examCate.getPic_show(), holder.mRivCate);
        holder.mTvCate.setText(examCate.getTitle());
        // The position is captured at bind time, so the index reported is the one this row had
        // when it was last bound.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(examCate, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ExamCate item, int index);
    }

    /**
     * Its fields are private, but the outer adapter can still read them because Java lets an
     * enclosing class access a nested class's private members.
     */
    public static class ExamCateViewHolder extends BaseViewHolder {
        private final LinearLayout mLayItem;
        private final RoundedImageView mRivCate;
        private final AppCompatTextView mTvCate;

        public ExamCateViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_exam_cate);
            mRivCate = itemView.findViewById(R.id.iv_cate);
            mTvCate = itemView.findViewById(R.id.tv_cate);
        }
    }
}
