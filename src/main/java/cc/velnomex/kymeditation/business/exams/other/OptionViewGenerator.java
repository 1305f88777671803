/*
 * Builds the answer view for an exam question by mapping the question's type key to an ExamType.
 * The single, input and multi cases each inflate the same answer-text layout, using the Context
 * held since creation.
 */
package cc.velnomex.kymeditation.business.exams.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.enmus.ExamType;

/**
 * 根据试题选项生成选项UI
 *
 */
public class OptionViewGenerator {


    private final Context context;

    private OptionViewGenerator(Context context) {
        this.context = context;
    }

    public static OptionViewGenerator newInstance(Context context) {
        return new OptionViewGenerator(context);
    }

    /**
     * 根据选项和试题类型生成对应的view
     */
    public View onGeneratorViewByOptions(ExamQue examQue) {
        View view = null;
        // When getTypeByKey gives null, or the type is none of the three listed cases, the view
        // stays null and null is returned, so callers must handle it.
        ExamType examType = ExamType.getTypeByKey(examQue.getType());
        if (examType != null) {
            switch (examType) {
                case SINGLE:
                    view = LayoutInflater.from(context).inflate(R.layout.item_view_answer_text, null);
                    break;

                case INPUT:
                    view = LayoutInflater.from(context).inflate(R.layout.item_view_answer_text, null);
                    break;

                case MULTI:
                    view =  LayoutInflater.from(context).inflate(R.layout.item_view_answer_text, null);
                    break;

                default:
                    break;
            }
        }
        return view;
    }


}
