/*
 * Carries one ExamOrder as its result, with a plain getter and setter and no other logic.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.exam.ExamOrder;

public class OrderBean extends BaseBean {
    
    private ExamOrder result;
    
    public ExamOrder getResult() {
        return result;
    }
    
    public void setResult(ExamOrder result) {
        this.result = result;
    }
    
}
