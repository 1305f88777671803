/*
 * Renders paged template questions as one flat RecyclerView list that mixes three row kinds:
 * TITLE, CONTENT and FOOTER. Each row's kind is the QuestionType of its QuestionModel.
 * getItemViewType returns the type's key, onCreateViewHolder maps that key back to a type to
 * inflate the matching layout, and onBindViewHolder switches on the same type and casts the
 * holder. Content rows send add taps to OnAddQuestionListener; the footer shows the page position
 * and sends previous and next taps to OnPageChangeListener. Both listeners are optional.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.friends.Pages;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.friends.QuestionModel;
import cc.velnomex.kymeditation.enmus.QuestionType;

import com.dalnotra.kotlin.utils.KYClickListener;

public class TemplateAdapter extends KYBaseRecyclerAdapter<QuestionModel, BaseViewHolder> {
    private OnAddQuestionListener onAddQuestionListener;
    private OnPageChangeListener onPageChangeListener;

    @Override
    public int getItemViewType(int position) {
        // The key doubles as the view type, so each QuestionType key must be distinct and accepted
        // by QuestionType.getTypeByKey in onCreateViewHolder.
        return datas.get(position).getQuestionType().getKey();
    }

    public TemplateAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (QuestionType.getTypeByKey(viewType)) {
            case TITLE:
                holder = new HeaderViewHolder(mInflater.inflate(R.layout.item_template_cate, parent, false));
                break;
            case CONTENT:
                holder = new QuestionViewHolder(mInflater.inflate(R.layout.item_template_question, parent, false));
                break;
            case FOOTER:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.item_template_page_control, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QuestionModel questionModel = datas.get(position);
        // The casts hold because the holder for this position was created from this same model's
        // type through getItemViewType.
        switch (questionModel.getQuestionType()) {
            case TITLE:
                onSetTitleData((HeaderViewHolder) holder, questionModel, position);
                break;
            case CONTENT:
                onSetQuestionData((QuestionViewHolder) holder, questionModel, position);
                break;
            case FOOTER:
                onSetFooterData((FooterViewHolder) holder, questionModel, position);
                break;
        }

    }

    private void onSetTitleData(HeaderViewHolder holder, QuestionModel questionModel, int position) {
        String title = questionModel.getTitle();
        holder.tvTitle.setText(title);
    }


    private void onSetFooterData(FooterViewHolder holder, QuestionModel questionModel, int position) {
        Pages pages = questionModel.getPages();
        // Handlers are set again on each bind of the footer and capture the current model and
        // position.
        holder.tvNext.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onPageChangeListener != null) {
                    // Hands the listener the footer model and its position; the page change itself
                    // is left to the listener.
                    onPageChangeListener.onNext(questionModel, position);
                }
            }
        });
        // The page index is zero-based and shown one-based: curr 0 of totalPage 3 reads "1/3".
        holder.tvPages.setText(String.format("%d/%d", (pages.getCurr() + 1), pages.getTotalPage()));
        holder.tvPre.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPre(questionModel, position);
                }
            }
        });
    }

    private void onSetQuestionData(QuestionViewHolder holder, QuestionModel questionModel, int position) {
        Question question = questionModel.getQuestion();
        holder.tvTitle.setText(question.getContent());

        holder.tvAdd.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onAddQuestionListener != null) {
                    // Passes the whole model rather than only its Question, together with the row
                    // position.
                    onAddQuestionListener.onAddQuestion(questionModel, position);
                }
            }
        });
    }


    /**
     * Title row: shows the category title from item_template_cate.
     */
    public static class HeaderViewHolder extends BaseViewHolder {


        private final AppCompatTextView tvTitle;

        public HeaderViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_question_title);
        }
    }

    /**
     * Footer row: the previous, page label and next views.
     */
    public static class FooterViewHolder extends BaseViewHolder {


        private final AppCompatTextView tvPre;
        private final AppCompatTextView tvPages;
        private final AppCompatTextView tvNext;

        public FooterViewHolder(View view) {
            super(view);
            tvPre = view.findViewById(R.id.tv_pre);
            tvPages = view.findViewById(R.id.tv_pages);
            tvNext = view.findViewById(R.id.tv_next);

        }
    }

    /**
     * Content row: the question text and the add control.
     */
    public static class QuestionViewHolder extends BaseViewHolder {


        private final View viewDot;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvAdd;

        public QuestionViewHolder(View view) {
            super(view);
            viewDot = view.findViewById(R.id.view_dot);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAdd = view.findViewById(R.id.tv_add);

        }
    }

    public void setOnAddQuestionListener(OnAddQuestionListener onAddQuestionListener) {
        this.onAddQuestionListener = onAddQuestionListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Receives a content row's model and position when its add control is tapped.
     */
    public interface OnAddQuestionListener {
        void onAddQuestion(QuestionModel questionModel, int position);
    }

    /**
     * Both callbacks receive the footer row's model and position.
     */
    public interface OnPageChangeListener {
        void onPre(QuestionModel questionModel, int position);

        void onNext(QuestionModel questionModel, int position);
    }
}
