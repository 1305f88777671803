/*
 * Lists recommended exams in a recycler view and leaves loading to whoever holds it. The host
 * calls setAdapter, which works only after initView has built the adapter; until then the call
 * does nothing. Each bound row shows the exam's summary, order count, image, price, title and an
 * optional category label. A tap on the row opens the exam detail screen and records an analytics
 * event with the exam and category ids.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.List;

public class ExamListFragment extends CBaseFragment {

    @BindView(R.id.rv)
    MRecyclerView mRecyclerView;

    private BaseRecyclerAdapter adapter;
    private final int[] bgs = {R.drawable.rect_r1_c5c5ed,R.drawable.rect_r1_c9e1e8};
    /**
     * Created in initView and used only to style the label on each bound row.
     */
    private CUtils cUtils;
    @Override
    protected int bindLayout() {
        return R.layout.fragment_exam_list;
    }

    @Override
    protected void initView() {
        cUtils = new CUtils();
        onInitRecommendExam();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void onInitRecommendExam() {
        // The adapter is built once, so a later initView keeps the list that is already shown.
        if (adapter == null){
            adapter = new BaseRecyclerAdapter<Exam>(act) {
                @Override
                public int onCreateViewLayoutID (int position) {
                    return R.layout.item_view_exam2;
                }
                @Override
                public void onBindViewHolder (BaseViewHolder holder, int position) {
                    Exam exam = mList.get(position);
                    // A new holder wraps the recycled row on every bind, so its findViewById
                    // lookups run each time a row is shown.
                    ExamRecommendViewHolder holder1 = new ExamRecommendViewHolder(holder.getConvertView());
                    holder1.mTvDesc.setText(exam.getSummary());
                    holder1.mTvNumbers.setText(String.format("%s", exam.getOrder_count()));
                    ImageLoader.load(mContext, exam.getCommend_img_show(), holder1.mRivImage, 4);
                    holder1.mLayItem.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            // The exam comes from the enclosing bind, so each click opens the exam
                            // that was bound to that row.
                            ActivityBridge.toExamDetailActivity(ExamListFragment.this.act,exam.getId());
                            UMUtils.event(new RecordUtils.ClkPracticeTestDetailRecommend(exam.getId()+"", exam.getCategory_id() + ""));
                        }
                    });

                    ExamHelper.onSetPriceNoCurrency(holder1.mTvPrice, exam.getApp_price(), exam.getApp_price_show(), "免费");

                    holder1.tvTitle.setText(exam.getTitle());
                    // The label gets text only when the exam allows a category; otherwise it gets
                    // an empty string.
                    String company = exam.isShowCate()?exam.getCateShow():"";
                    // The label is reset to GONE first because rows are reused and may still be
                    // VISIBLE from an earlier exam. It becomes visible again only for a non-empty
                    // label.
                    holder1.tvLabel.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(company)){
                        holder1.tvLabel.setVisibility(View.VISIBLE);
                    }
                    holder1.tvLabel.setText(company);
                    ExamListFragment.this.cUtils.setCompanyLabel(holder1.tvLabel, 35);
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Replaces the whole list; before initView the adapter is null and the call is dropped.
     */
    public void setAdapter(List<Exam> list) {
        if (adapter != null)
            adapter.replaceList(list);
    }

    /**
     * Finds the row's views by id in the given row layout for use during one bind.
     */
    public static class ExamRecommendViewHolder extends cc.velnomex.kymeditation.base.BaseViewHolder {

        ConstraintLayout mLayItem;
        AppCompatTextView mTvDesc;
        AppCompatTextView mTvPrice;
        AppCompatTextView mTvNumbers;
        AppCompatImageView mRivImage;
        TextView tvTitle,tvLabel;
        AppCompatTextView tvCompanyLabel;

        public ExamRecommendViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_exam_item);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvNumbers = itemView.findViewById(R.id.tv_numbers);
            mRivImage = itemView.findViewById(R.id.iv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvCompanyLabel = itemView.findViewById(R.id.tvCompanyLabel);
        }
    }
}
