/*
 * Lazily creates and returns one shared instance of an otherwise empty helper.
 */
package cc.velnomex.kymeditation.business.exams.other;

/**
 * 试题预览帮助类
 *
 */
public class ExamPreviewHelper {

    private static ExamPreviewHelper mInstance;

    private ExamPreviewHelper() {
    }

    public static ExamPreviewHelper getInstance() {
        if (mInstance == null) {
            synchronized (ExamPreviewHelper.class) {
                // Rechecked inside the lock so two threads that both saw null create only one
                // instance.
                if (mInstance == null) {
                    mInstance = new ExamPreviewHelper();
                }
            }
        }
        return mInstance;
    }


}
