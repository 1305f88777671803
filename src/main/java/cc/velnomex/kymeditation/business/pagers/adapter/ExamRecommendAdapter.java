/*
 * Binds a list of Exam items into rows inflated from item_view_exam2. Each row shows a title,
 * summary, image, price, taken-count text, an optional category label and a company label.
 * onCreateViewHolder inflates the row, and the holder looks up its views once. onBindViewHolder
 * then fills those views from datas at the given position, and the row click hands the exam and
 * its position to the listener set through setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ExamRecommendAdapter extends KYBaseRecyclerAdapter<Exam, ExamRecommendAdapter.ExamRecommendViewHolder> {
    private final int dp1;
    private final int dp2;
    private final int dp3;

    private final Context cxt;
    /**
     * Label backgrounds are picked by position % 2, so even positions (0, 2, 4) get the first
     * drawable and odd positions (1, 3, 5) get the second.
     */
    private final int[] bgs = new int[]{R.drawable.rect_r1_c5c5ed,R.drawable.rect_r1_c9e1e8};
    public ExamRecommendAdapter(Context context) {
        super(context);
        cxt = context;
        dp1 = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = context.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = context.getResources().getDimensionPixelOffset(R.dimen.dp_3);

        // A single CUtils is created here and reused by every bind to set the company label.
        cUtils = new CUtils();
    }

    @Override
    public ExamRecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false, so the RecyclerView adds it to the parent
        // itself, while the parent's layout params still shape the inflated root.
        return new ExamRecommendViewHolder(mInflater.inflate(R.layout.item_view_exam2, viewGroup, false));
    }

    private final CUtils cUtils;

    @Override
    public void onBindViewHolder(ExamRecommendViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // Every bind resets the horizontal padding to dp_15 and forces the vertical padding to 0.
        // This overrides any padding the layout declares on ll.
        viewHolder.ll.setPadding(
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                0,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                0
        );
        final Exam exam = datas.get(position);
        viewHolder.mTvDesc.setText(exam.getSummary());
        viewHolder.mTvNumbers.setText(String.format("%s人已测", exam.getOrder_count()));
        ImageLoader.load(mContext,exam.getCommend_img_show(), viewHolder.mRivImage,1);

        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks. The position reported is the one this row was bound at.
        viewHolder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(exam, position);
                }
            }
        });

        // The raw price, the display price and the 免费 label go to ExamHelper as its arguments, and
        // ExamHelper sets the text of mTvPrice.
        ExamHelper.onSetPriceNoCurrency(
                viewHolder.mTvPrice,
                exam.getApp_price(),
                exam.getApp_price_show(), "免费");

        viewHolder.tvTitle.setText(exam.getTitle());
        String catStr = "";
        // Category text is used only when the exam enables it. TextUtils.isEmpty also treats null
        // as empty, so the label is set to GONE, freeing its space, both when the flag is off and
        // when getCateShow gives nothing.
        if(exam.isShowCate()){
            catStr = exam.getCateShow();
        }
        if(TextUtils.isEmpty(catStr)){
            viewHolder.tvLabel.setVisibility(View.GONE);
        }else {
            viewHolder.tvLabel.setVisibility(View.VISIBLE);
        }
        viewHolder.tvLabel.setText(catStr);
        // For example, position 3 gives 3 % 2 = 1 and selects the second drawable, whether or not
        // the label is visible.
        viewHolder.tvLabel.setBackgroundResource(bgs[position%2]);

//加上企业联名字段
        cUtils.setCompanyLabel(viewHolder.tvCompanyLabel,35);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This is null until setOnItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(Exam item, int position);
    }


    /**
     * Views are looked up once per inflated row, so binds don't search the view tree again. Each
     * cast assumes the view type declared in item_view_exam2 and throws ClassCastException if it
     * differs.
     */
    public static class ExamRecommendViewHolder extends BaseViewHolder {

        LinearLayout ll;
        ConstraintLayout mLayItem;
        AppCompatTextView mTvDesc,mTvPrice,mTvNumbers;
        AppCompatImageView mRivImage;
        TextView tvTitle,tvLabel;

        AppCompatTextView tvCompanyLabel;

        public ExamRecommendViewHolder(View view) {
            super(view);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            mLayItem = (ConstraintLayout) view.findViewById(R.id.cl_exam_item);
            mTvDesc = (AppCompatTextView) view.findViewById(R.id.tv_desc);
            mTvPrice = (AppCompatTextView) view.findViewById(R.id.tv_price);
            mTvNumbers = (AppCompatTextView) view.findViewById(R.id.tv_numbers);
            mRivImage = (AppCompatImageView) view.findViewById(R.id.iv);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvLabel = (TextView) view.findViewById(R.id.tvLabel);

            tvCompanyLabel =view.findViewById(R.id.tvCompanyLabel);

        }
    }
}
