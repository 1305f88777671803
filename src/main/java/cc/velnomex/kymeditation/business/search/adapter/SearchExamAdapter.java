/*
 * Binds ExamDetail items into exam search rows with two view types: position 0 uses the unique
 * type and every later position the normal type. onCreateViewHolder sizes the price block and adds
 * a top margin for normal rows only. onBindViewHolder fills the title, summary, prices, taken
 * count and image. A row click passes the exam and its bound position to the listener from
 * setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class SearchExamAdapter extends KYBaseRecyclerAdapter<ExamDetail, SearchExamAdapter.ExamViewHolder> {

    /**
     * These constants only steer layout setup in onCreateViewHolder; because RecyclerView pools
     * holders by view type, a holder built with the margin is never reused for position 0.
     */
    private final int VIEW_TYPE_NORMAL = 0;
    private final int VIEW_TYPE_UNIQUE = 1;


    private OnItemClickListener listener;

    public SearchExamAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ExamViewHolder itemHolder = new ExamViewHolder(mInflater.inflate(R.layout.view_item_search_exam, viewGroup, false));
        // The cast requires the price block's parent in view_item_search_exam to be a
        // LinearLayout, or it throws ClassCastException. The params object is changed in place,
        // setting the width to the screen width minus 120dp; with dp2px(120f) returning 360 on a
        // 1080-pixel screen, that is 720 pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemHolder.mLayPrice.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120f);
        if (viewType == VIEW_TYPE_NORMAL) {
            // Only rows after the first get the 5dp gap above the price block, while the first row
            // keeps its layout's own margin.
            layoutParams.topMargin = SizeUtils.dp2px(5f);
        }
        return itemHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_UNIQUE;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder itemHolder, int position) {
        final ExamDetail examDetail = datas.get(position);
        itemHolder.tvTitle.setText(examDetail.getTitle());
        itemHolder.tvDeasc.setText(examDetail.getSummary());
        // Concatenating with an empty string turns the value into text; the original price is
        // shown bare, while the current price goes through the txt_rmb_formatter resource.
        itemHolder.tvOriginPrice.setText("" + examDetail.getApp_origin_price());
        itemHolder.tvPrice.setText(String.format(mContext.getString(R.string.txt_rmb_formatter), "" + examDetail.getApp_price()));
        itemHolder.tvTestNum.setText(String.format(mContext.getString(R.string.txt_has_done_formatter), examDetail.getOrder_count()));
        ImageLoaderV4.getInstance().displayImage(mContext, examDetail.getCommend_img_show(), itemHolder.mImgExam);
        itemHolder.llItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound.
                    listener.onClickItem(examDetail, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ExamViewHolder extends BaseViewHolder {
        public TextView tvTitle;
        public TextView tvDeasc;
        public TextView tvTestNum;
        public TextView tvPrice;
        public TextView tvOriginPrice;
        public RoundedImageView mImgExam;
        public LinearLayout mLayPrice;
        public View viewDivider;
        public LinearLayout llItem;

        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDeasc = itemView.findViewById(R.id.tv_desc);
            tvTestNum = itemView.findViewById(R.id.tv_test_num);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
            mImgExam = itemView.findViewById(R.id.riv_avatar);
            mLayPrice = itemView.findViewById(R.id.ll_price);
            viewDivider = itemView.findViewById(R.id.view_divider);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(ExamDetail examDetail, int position);
    }
}
