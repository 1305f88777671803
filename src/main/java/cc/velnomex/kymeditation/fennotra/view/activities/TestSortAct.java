/*
 * Shows exam categories as selectable tabs in rvSort and the exams of the chosen category in rv.
 * loadData asks the presenter for the categories using the "id" and "index" intent extras. The
 * presenter answers through getExamCate, and it may reset examId and selPos through getExamId and
 * getExamSel. Tapping a tab stores that category's id and position and requests its exam list,
 * which comes back in getExamList. Refresh and load-more fetch pages for the same examId. examId
 * and selPos are shared by the listeners, the adapters and the presenter callbacks, so each
 * request uses the most recent selection.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.iview.ITestSortView;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryListBean;
import cc.velnomex.kymeditation.fennotra.presenter.TestSortPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

public class TestSortAct extends CBaseAct<ITestSortView, TestSortPre> implements ITestSortView {
    @BindView(R.id.rvSort)
    MRecyclerView rvSort;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    private BaseRecyclerAdapter adapterSort;
    private BaseRecyclerAdapter adapter;
    /**
     * First holds the "id" extra and later the id of the tapped or presenter-chosen category, and
     * is sent with every list request.
     */
    private String examId;

    private CUtils cUtils;
    /**
     * Index of the highlighted tab, starting from the "index" extra or 0 when it is absent.
     */
    private int selPos = 0;

    @Override
    protected int bindLayout() {
        return R.layout.act_test_sort;
    }

    @Override
    protected void loadData() {
        // Categories are requested first; the exam list arrives afterwards through getExamList.
        presnenter.getExamCategory(examId, selPos);
    }

    @Override
    protected void initView() {
        cToolbar.initBackBgHead("测试分类");
        cToolbar.showLine();
        cUtils = new CUtils();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        examId = getIntent().getStringExtra("id");
        selPos = getIntent().getIntExtra("index", 0);

    }


    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes false as the first argument, while refresh and tab taps pass
                // true.
                presnenter.getExamList(false, examId, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more state before reloading so load-more works again.
                reLayout.loadMoreFinished(false);
                presnenter.getExamList(true, examId, false);
            }
        });
    }

    @Override
    public void getExamCate(List<ExamCategoryBean.ResultBean> list) {
        // The tab adapter is made once and only its data is replaced on later calls.
        if (adapterSort == null) {
            adapterSort = new BaseRecyclerAdapter<ExamCategoryBean.ResultBean>(cxt) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    ExamCategoryBean.ResultBean bean = mList.get(position);
                    holder.setText(R.id.tv, bean.getTitle());
                    // Every property is set in both branches because rows are reused; the selected
                    // tab gets 14dp bold dark text and a visible underline, the others 12dp
                    // regular grey text and no underline.
                    if (selPos == position) {
                        holder.setTextColor(R.id.tv, ContextCompat.getColor(cxt, R.color.c000102));
                        // dp2px turns dp into pixels, which is why the unit is COMPLEX_UNIT_PX.
                        holder.getText(R.id.tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14));
                        holder.getText(R.id.tv).setTypeface(Typeface.DEFAULT_BOLD);
                        holder.setVisible(R.id.line, View.VISIBLE);
                    } else {
                        holder.setTextColor(R.id.tv, ContextCompat.getColor(cxt, R.color.c909299));
                        holder.getText(R.id.tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12));
                        holder.getText(R.id.tv).setTypeface(Typeface.DEFAULT);
                        holder.setVisible(R.id.line, View.GONE);
                    }
                    holder.get(R.id.rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping updates the shared selection, redraws every tab so only one
                            // appears selected, and loads that category's exams with true as the
                            // third argument.
                            examId = bean.getId() + "";
                            selPos = position;
                            adapterSort.notifyDataSetChanged();
                            presnenter.getExamList(true, examId, true);
                        }
                    });
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_audio_sort;
                }
            };
            rvSort.setAdapter(adapterSort);
        }
        adapterSort.replaceList(list);
        rvSort.smoothMoveToPosition(selPos);
    }

    @Override
    public void getExamList(List<ExamCategoryListBean.ResultBean.ListBean> list) {
        reLayout.finishRefreshMore();
        // The exam adapter is made on the first list result and reused afterwards.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<ExamCategoryListBean.ResultBean.ListBean>(cxt) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    ExamCategoryListBean.ResultBean.ListBean exam = mList.get(position);
                    // A new holder is made on every bind, so the views are looked up again each
                    // time.
                    ViewHolder viewHolder = new ViewHolder(holder.getConvertView());
                    viewHolder.tvDesc.setText(exam.getSummary());
                    // Fills the count into the fixed suffix, e.g. "120" plus the suffix.
                    viewHolder.tvNumbers.setText(String.format("%s人已测", exam.getOrder_count_show()));

                    cUtils.setCompanyLabel(viewHolder.tvCompanyLabel, 35);
                    ImageLoader.load(act,exam.getCommend_img_show(), viewHolder.iv);
                    viewHolder.clExamItem.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            ActivityBridge.toExamDetailActivity(act,exam.getId()+"");
                        }
                    });
                    ExamHelper.onSetPriceNoCurrency(viewHolder.tvPrice,
                            exam.getApp_price(),
                            exam.getApp_price_show(), "免费");
                    // The category label is passed only when isShowCate is true, otherwise an
                    // empty string.
                    presnenter.setTitleTag(viewHolder.labelLayout.getContext(), exam.getTitle(), viewHolder.labelLayout, exam.isShowCate() ? exam.getCateShow() : "");
                    // Reset to hidden first because reused rows may still show it; only the first
                    // row keeps the divider.
                    viewHolder.line.setVisibility(View.GONE);
                    if (position == 0) {
                        viewHolder.line.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_view_exam;
                }
            };
            rv.setAdapter(adapter);
        }
        // Replaces the whole list, so a new category or a refresh never mixes with old rows.
        adapter.replaceList(list);
    }

    @Override
    public void loadMoreFinished(boolean loadMoreFinished) {
        // Ends the running refresh or load animation before the no-more flag is set.
        reLayout.finishRefreshMore();
        reLayout.loadMoreFinished(loadMoreFinished);
    }

    @Override
    public void moreAdapterUI(List<ExamCategoryListBean.ResultBean.ListBean> list) {
        reLayout.finishRefreshMore();
        adapter.addListAtEnd(list);
    }

    @Override
    public void nullData() {

    }

    @Override
    public void getExamId(String id) {
        // Lets the presenter choose which category later list requests use.
        examId = id;
    }

    @Override
    public void getExamSel(int selPos) {
        this.selPos = selPos;
        adapterSort.notifyDataSetChanged();
        rvSort.smoothMoveToPosition(selPos);
    }

    @Override
    protected TestSortPre createPresenter() {
        return new TestSortPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity's fields through TestSortAct_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Holds the views of one exam row, filled by ButterKnife from the row's root view in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.labelLayout)
        LinearLayout labelLayout;
        @BindView(R.id.tv_desc)
        AppCompatTextView tvDesc;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_numbers)
        AppCompatTextView tvNumbers;
        @BindView(R.id.cl_exam_item)
        ConstraintLayout clExamItem;
        @BindView(R.id.tvCompanyLabel)
        TextView tvCompanyLabel;
        @BindView(R.id.iv)
        AppCompatImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
