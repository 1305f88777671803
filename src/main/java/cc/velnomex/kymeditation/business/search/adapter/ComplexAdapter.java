/*
 * Shows mixed search results in a RecyclerView, with section title rows followed by course, exam
 * and article rows, all held in one flat list of SearchItem. getItemViewType sorts each item into
 * one of three layouts, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * picks a binder by isTitle and uiType. Every binder checks the holder's class before casting, so
 * a row whose item and holder disagree is left as it was. Clicks on any row go to the one listener
 * set through setOnItemClickListener, together with the item and the position captured at bind
 * time.
 */
package cc.velnomex.kymeditation.business.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.List;

public class ComplexAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * The adapter's own copy of the results. setData replaces its contents rather than the list
     * itself, so the field never becomes null and later changes to the caller's list do not alter
     * what is shown.
     */
    private final List<SearchItem> datas = new ArrayList<>();

    public ComplexAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null argument is ignored and the old rows stay, while an empty list clears every row. The
     * full refresh rebinds all visible rows, which also renews the positions captured by their
     * click listeners.
     */
    public void setData(List<SearchItem> data) {
        if (data != null) {
            this.datas.clear();
            this.datas.addAll(data);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a section title and type 3 an exam row. Course and article rows come in as
        // type 0 and use the shared complex layout below.
        switch (viewType) {
            case 1:
                return new SearchTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_complex_title, parent, false));
            case 3:
                return new ExamViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_search_exam, parent, false));
        }
        // Any type other than 1 or 3 gets the complex layout, whose holder serves both course and
        // article rows.
        return new SearchComplexViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_complex, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows and content rows both dispatch on uiType. A uiType other than 1, 3 or 4
        // matches no case and binds nothing, so a recycled holder keeps its previous content.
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
                    onSetExamItem(holder, item, position);
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for an empty list and otherwise the size of the adapter's own copy.
        if (CollectionUtil.isEmpty(this.datas)) {
            return 0;
        } else {
            return this.datas.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Titles take type 1 whatever their uiType, non-title exams take 3, and all other items
        // take 0. For example, items [course title with count 5, course, course, exam title with
        // count 2, exam] give types 1, 0, 0, 1, 3. That course title shows its more button because
        // 5 > 3, and the exam title hides it because 2 is not.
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

    /**
     * Title rows show their "more" button only when the section holds more than three results: a
     * count of 4 shows it, a count of 3 hides it. The course and article title binders below follow the
     * same rule with their own labels.
     */
    private void onSetExamTitleItem(@NonNull RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder) holder;
            searchTitleViewHolder.vTitle.showMoreBtn(searchItem.getCount() > 3 ? View.VISIBLE : View.GONE);
            searchTitleViewHolder.vTitle.setStr("测试");
            // The listener goes on the mLayItems container and reports the title item itself, so
            // the caller can tell a section tap from a result tap by isTitle.
            searchTitleViewHolder.mLayItems.setOnClickListener(new KYClickListener() {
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
     * Returns early on a null item or a missing exam, leaving the holder showing whatever it last
     * displayed.
     */
    private void onSetExamItem(@NonNull RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (null == searchItem) {
            return;
        }
        Exam exam = searchItem.getExam();
        if (null == exam) {
            return;
        }
        if (holder instanceof ExamViewHolder) {
            ExamViewHolder view = (ExamViewHolder) holder;
            view.tvTitle.setText(exam.getTitle());
            view.tvDesc.setText(exam.getSummary());
            // The image is loaded into the exam holder's own rivImage, which is separate from the
            // avatar view used by course and article rows.
            ImageLoaderV4.getInstance().displayImage(mContext, exam.getCommend_img_show(), view.rivImage);
            view.mLayItem.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(searchItem, position);
                    }
                }
            });
            // The tag is hidden explicitly when not shown, because a recycled holder may still be
            // showing a tag from an earlier exam.
            if (exam.isShowCate()) {
                view.mTvTag.setText(exam.getCateShow());
                view.mTvTag.setVisibility(View.VISIBLE);
            } else {
                view.mTvTag.setVisibility(View.GONE);
            }
            view.tvKeyword.setText("关键词:" + exam.getKeywords());
            // The taken-count goes through %s, so whatever the getter returns is printed in its
            // string form.
            view.tvDoneNum.setText(String.format("%s人已测", exam.getOrder_count()));
        }
    }

    /**
     * Binds the same way as the exam title binder and differs only in its label.
     */
    private void onSetCourseTitleItem(@NonNull RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder) holder;
            searchTitleViewHolder.vTitle.showMoreBtn(searchItem.getCount() > 3 ? View.VISIBLE : View.GONE);
            searchTitleViewHolder.vTitle.setStr("冥想");
            searchTitleViewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(searchItem, position);
                    }
                }
            });
        }
    }

    private void onSetArticleTitleItem(@NonNull RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder) holder;
            searchTitleViewHolder.vTitle.showMoreBtn(searchItem.getCount() > 3 ? View.VISIBLE : View.GONE);
            searchTitleViewHolder.vTitle.setStr("文章");
            searchTitleViewHolder.mLayItems.setOnClickListener(new KYClickListener() {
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
     * Course rows use the complex layout to show a title, a summary and a cover image. A missing
     * course ends the bind early.
     */
    private void onSetCourseItem(@NonNull RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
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
     * Article rows put the read and reply counts into the description line in place of a summary.
     * For example, 120 reads and 8 replies fill the two %s slots in that order.
     */
    private void onSetArticleItem(@NonNull RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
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
     * The one shared click target. Each click handler reads this field when the click happens, not
     * at bind time, so a listener set after binding still takes effect. While it is null, clicks
     * report nothing.
     */
    private OnItemClickListener onItemClickListener;
    private final int mClickColor = Color.parseColor("#4C7FFF");

    /**
     * Accepts null, which turns off click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchItem searchItem, int position);
    }

    /**
     * The layout needs a view with id vTitle and a LinearLayout with id ll_items, or the lookup
     * yields null or the cast fails.
     */
    public class SearchTitleViewHolder extends BaseViewHolder {
        public CItemTitle vTitle;
        public LinearLayout mLayItems;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            vTitle = itemView.findViewById(R.id.vTitle);
            mLayItems = (LinearLayout) itemView.findViewById(R.id.ll_items);
        }
    }

    /**
     * Serves both course and article rows. In view_item_complex, ll_items must be a LinearLayout
     * and riv_avatar a RoundedImageView.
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
            mLayItems = (LinearLayout) itemView.findViewById(R.id.ll_items);
            mImage = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        }
    }
    /**
     * Its fields are private, but the enclosing adapter can still read them because this is an
     * inner class.
     */
    public class ExamViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final RoundedImageView rivImage;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvDesc;
        AppCompatTextView mTvTag;
        private final AppCompatTextView tvKeyword;
        private final AppCompatTextView tvDoneNum;

        public ExamViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_items);
            rivImage = (RoundedImageView) itemView.findViewById(R.id.riv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            tvKeyword = itemView.findViewById(R.id.tv_key_word);
            tvDoneNum = itemView.findViewById(R.id.tv_done_num);
        }
    }
}
