/*
 * Shows a numbered list of questions in a RecyclerView and reports the tapped row's Question to an
 * optional OnItemClickListener. onBindViewHolder looks up the row's item and passes it to
 * onSetItemData. That method fills in the text, a 1-based serial number and the click handler.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.friends.Question;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class QuestionAdapter extends KYBaseRecyclerAdapter<Question, QuestionAdapter.QuestionViewHolder> {
    private OnItemClickListener onItemClickListener;

    public QuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(mInflater.inflate(R.layout.view_chat_question, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        onSetItemData(holder, datas.get(position), position);
    }

    private void onSetItemData(QuestionViewHolder holder, Question question, int position) {
        holder.tvQuestion.setText(question.getContent());
        // Position 0 shows "1".
        holder.tvSerialNum.setText(String.valueOf(position + 1));
        // A new handler is set on every bind, so the captured Question is the row's current item.
        // The click is reported to Sensors Data analytics whether or not a listener is set.
        holder.mLayItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(question);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Holds the views of view_chat_question, looked up once by id.
     */
    public static class QuestionViewHolder extends BaseViewHolder {


        ConstraintLayout mLayItem;
        AppCompatTextView tvSerialNum;
        AppCompatTextView tvQuestion;

        public QuestionViewHolder(View view) {
            super(view);
            mLayItem = view.findViewById(R.id.cl_item);
            tvSerialNum = view.findViewById(R.id.tv_serial_num);
            tvQuestion = view.findViewById(R.id.tv_question);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(Question question);
    }
}
