package cc.velnomex.kymeditation.business.exams.other;

import cc.velnomex.kymeditation.bean.exam.ExamQue;

import java.util.Comparator;

/**
 * Orders questions by their index in the test, so restored answers show in question order.
 */
public class QueComp implements Comparator<ExamQue> {

    @Override
    public int compare(ExamQue o1, ExamQue o2) {
        return Integer.compare(o1.getCurrIndex(), o2.getCurrIndex());
    }
}
