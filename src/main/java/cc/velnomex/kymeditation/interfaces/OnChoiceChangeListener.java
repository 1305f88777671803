/*
 * Callback trio: choice change and completion by position, cancellation by ExamQue.
 */
package cc.velnomex.kymeditation.interfaces;

import cc.velnomex.kymeditation.bean.exam.ExamQue;

public interface OnChoiceChangeListener {

    void onChoiceChange(int position);

    void onChoiceDone(int position);

    void onChoiceCancel(ExamQue que);
}
