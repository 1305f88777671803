package cc.velnomex.kymeditation.business.exams.other;

import cc.velnomex.kymeditation.bean.exam.ExamQue;

import java.util.Comparator;

/**
 * Orders an exam's questions by their index in the exam (currIndex), first question first.
 */
public class QueComp implements Comparator<ExamQue> {

    @Override
    public int compare(ExamQue o1, ExamQue o2) {
        return Integer.compare(o1.getCurrIndex(), o2.getCurrIndex());
    }
}
