/*
 * Wraps one LessonsBean as its result, reusing that top-level class instead of a nested
 * ResultBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class LessonInfoBean extends BaseBean {

    private LessonsBean result;

    public LessonsBean getResult() {
        return result;
    }

    public void setResult(LessonsBean result) {
        this.result = result;
    }
}
