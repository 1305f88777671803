/*
 * Lists search results using the same SearchItem model and uiType dispatch as the mixed search
 * list. The data list, inflater and context come from KYBaseRecyclerAdapter; this class maps items
 * to three view types, inflates a holder for each type and binds it by isTitle and uiType. Exam
 * rows differ most: on every bind, setTitleTag builds their title and category tag in code, and
 * the price text is handed to ExamHelper. Title rows here only set their label and take no clicks,
 * while result rows report clicks to the listener with the item and its bound position.
 */
package cc.velnomex.kymeditation.business.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import cc.velnomex.kymeditation.fennotra.widgets.CRoundTextView;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MoreResultAdapter extends KYBaseRecyclerAdapter<SearchItem, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    private final int mClickColor = Color.parseColor("#4C7FFF");

    /**
     * Reads three dimension resources once, as pixel offsets, for the margins and padding that
     * setTitleTag uses.
     */
    public MoreResultAdapter(Context context) {
        super(context);
        dp1 = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = context.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = context.getResources().getDimensionPixelOffset(R.dimen.dp_3);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same mapping as the mixed list: titles 1, non-title exams 3, all others 0.
        // onBindViewHolder relies on this to cast exam rows to ExamViewHolder without a check.
        if (null != datas) {
            SearchItem item = datas.get(position);
            int type = item.getUiType();
            if (item.isTitle()) {
                return 1;
            } else if (type == 3) {
                return 3;
            }
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Logs once for each new holder created, not once per bind.
        LogUtils.e("viewType >> " + viewType);
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 0:
                baseViewHolder = new SearchComplexViewHolder(mInflater.inflate(R.layout.view_item_more_result, parent, false));
                break;
            case 1:
                baseViewHolder = new SearchTitleViewHolder(mInflater.inflate(R.layout.view_item_more_result_title, parent, false));
                break;
            case 3:
                baseViewHolder = new ExamViewHolder(mInflater.inflate(R.layout.item_view_search_exam, parent, false));
                break;
            // Not reached while getItemViewType returns only 0, 1 or 3. Any other type falls back
            // to the complex layout.
            default:
                baseViewHolder = new SearchComplexViewHolder(mInflater.inflate(R.layout.view_item_complex, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Exam content rows are cast without a check because getItemViewType gives them type 3,
        // and type 3 always creates an ExamViewHolder.
        SearchItem item = datas.get(position);
        // uiType: 1 = course, 3 = exam, 4 = article
        if (item.isTitle()) {
            switch (item.getUiType()) {
                case 1:
                    onSetCourseTitleItem(holder, item, position);
                    break;
                case 4:
                    onSetArticleTitleItem(holder, item, position);
                    break;
                case 3:
                    onSetExamTitleItem(holder, item, position);
                    break;

            }
        } else {
            switch (item.getUiType()) {
                case 1:
                    onSetCourseItem(holder, item, position);
                    break;
                case 4:
                    onSetArticleItem(holder, item, position);
                    break;
                case 3:
                    onSetExamItem((ExamViewHolder)holder, item, position);
                    break;

            }
        }
    }


    /**
     * Title binders in this adapter set only the section label. Unlike the mixed list, they show
     * no more button and attach no click listener.
     */
    private void onSetExamTitleItem(@NonNull BaseViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder) holder;
            searchTitleViewHolder.vTitle.setStr("测试");
        }
    }

    /**
     * A null item or a missing exam leaves the recycled row unchanged.
     */
    private void onSetExamItem(@NonNull ExamViewHolder holder, final SearchItem searchItem, final int position){
        if (null == searchItem) {
            return;
        }
        Exam exam = searchItem.getExam();
        if (null == exam) {
            return;
        }
        holder.mTvDesc.setText(exam.getSummary());
        holder.mTvNumbers.setText(String.format("%s人已测",exam.getOrder_count()));
        ImageLoaderV4.getInstance().displayImage(mContext,exam.getCommend_img_show(),holder.mRivImage);
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(searchItem, position);
                }
            }
        });
        // Price text is left to ExamHelper, which is given the numeric price, its display form and
        // a fallback label.
        ExamHelper.onSetPriceNoCurrency(holder.mTvPrice, exam.getApp_price(), exam.getApp_price_show(), "免费");
        // The category text is passed only when isShowCate is true. Otherwise the empty string
        // makes setTitleTag add the title with no tag.
        setTitleTag(holder.labelLayout.getContext(), exam.getTitle(), holder.labelLayout, exam.isShowCate() ? exam.getCateShow():"");
    }


    /**
     * Rebuilds the exam title area in code as one row holding a single-line title and, for a
     * non-empty cate, a bordered tag after it. The existing children of layoutLabel are removed
     * first, so a recycled holder shows one title instead of stacking a new one on every bind.
     */
    private void setTitleTag(Context context, String title, LinearLayout layoutLabel, String cate) {
        LinearLayout layoutTitleParent = new LinearLayout(context);
        layoutTitleParent.setGravity(Gravity.CENTER);
        TextView tvTitle = new TextView(context);
        tvTitle.setLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c000102));
        // getDimensionPixelSize already converts the sp dimension to pixels, so the size is set in
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2, 0);
        // Weight 1 lets the title share the row width with the tag, keeping dp2 of space on its
        // right. A long title ends in an ellipsis on its single line.
        layoutParams.weight = 1;
        tvTitle.setLayoutParams(layoutParams);
        layoutTitleParent.addView(tvTitle);
        layoutLabel.removeAllViews();
        layoutLabel.addView(layoutTitleParent);
        // TextUtils.isEmpty treats both null and an empty string as having no category, so the tag
        // is skipped in either case.
        if (!TextUtils.isEmpty(cate)) {
            LinearLayout layout = new LinearLayout(context);
            CRoundTextView roundTextView = new CRoundTextView(context);
            roundTextView.setGravity(Gravity.CENTER);
            roundTextView.setText(cate);
            roundTextView.setTextColor(ContextCompat.getColor(context, R.color.c909299));
            roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_9));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The tag gets dp3 on each side as margin and as horizontal padding, with dp1 of
            // padding above and below.
            layoutParams2.leftMargin = dp3;
            layoutParams2.rightMargin = dp3;
            roundTextView.setLayoutParams(layoutParams2);
            int padding = dp3;
            roundTextView.setPadding(padding, dp1, padding, dp1);
            roundTextView.setBackgroundResource(R.drawable.rect_r2_c1c3cc_tra);
            // The tag is wrapped in its own LinearLayout before it joins the title row.
            layout.addView(roundTextView);
            layoutTitleParent.addView(layout);
        }
    }

    private void onSetCourseTitleItem(@NonNull BaseViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder) holder;
            searchTitleViewHolder.vTitle.setStr("冥想");
        }
    }

    private void onSetArticleTitleItem(@NonNull BaseViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder) holder;
            searchTitleViewHolder.vTitle.setStr("文章");
        }
    }

    /**
     * Binds courses the same way as the mixed list, into the holder made for type 0.
     */
    private void onSetCourseItem(@NonNull BaseViewHolder holder, final SearchItem searchItem, final int position) {
        if (null == searchItem) {
            return;
        }
        Course course = searchItem.getCourse();
        if (null == course) {
            return;
        }
        if (holder instanceof SearchComplexViewHolder) {
            SearchComplexViewHolder view = (SearchComplexViewHolder) holder;
            view.tvTitle.setText(course.getTitle());
            view.tvDesc.setText(course.getSummary());
            ImageLoaderV4.getInstance().displayImage(mContext, course.getCommend_img_show(), view.mImage);
            view.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(searchItem, position);
                    }
                }
            });
        }
    }

    /**
     * Article rows show the read and reply counts in place of a summary, in the same format as the
     * mixed list.
     */
    private void onSetArticleItem(@NonNull BaseViewHolder holder, final SearchItem searchItem, final int position) {
        if (null == searchItem) {
            return;
        }
        TopicDetailModel topicDetailModel = searchItem.getNews();
        if (null == topicDetailModel) {
            return;
        }
        if (holder instanceof SearchComplexViewHolder) {
            SearchComplexViewHolder view = (SearchComplexViewHolder) holder;
            view.tvTitle.setText(topicDetailModel.getTitle());
            view.tvDesc.setText(String.format("%s阅读·%s评论", topicDetailModel.getRead_count(), topicDetailModel.getReply_count()));
            ImageLoaderV4.getInstance().displayImage(mContext, topicDetailModel.getImage(), view.mImage);
            view.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(searchItem, position);
                    }
                }
            });
        }
    }

    /**
     * A null argument is ignored, so once a listener is set, this method cannot clear it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchItem searchItem, int position);
    }

    /**
     * Only the title view is looked up, so the layout must provide the id vTitle.
     */
    public class SearchTitleViewHolder extends BaseViewHolder {
        public CItemTitle vTitle;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            vTitle = itemView.findViewById(R.id.vTitle);
        }
    }

    /**
     * The fields are package-private so the adapter's binder reads them directly. labelLayout
     * receives the title row that setTitleTag builds.
     */
    public class ExamViewHolder extends BaseViewHolder {
        ConstraintLayout mLayItem;
        AppCompatTextView mTvDesc,mTvPrice,mTvNumbers;
        RoundedImageView mRivImage;
        LinearLayout labelLayout;
        public ExamViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_exam_item);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvNumbers = itemView.findViewById(R.id.tv_numbers);
            mRivImage = itemView.findViewById(R.id.riv_image);
            labelLayout = itemView.findViewById(R.id.labelLayout);
        }
    }

    /**
     * Every layout inflated for this holder needs tv_title, tv_desc, a LinearLayout with id
     * ll_item and a RoundedImageView with id riv_avatar, or the casts fail or the fields stay
     * null.
     */
    public class SearchComplexViewHolder extends BaseViewHolder {
        public TextView tvTitle;
        public TextView tvDesc;
        public LinearLayout mLayItems;
        public RoundedImageView mImage;

        public SearchComplexViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            mLayItems = (LinearLayout) itemView.findViewById(R.id.ll_item);
            mImage = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        }
    }

    /**
     * Pixel offsets read from dp_1, dp_2 and dp_3 in the constructor. They are used only by
     * setTitleTag.
     */
    private final int dp1,dp2,dp3;
}
