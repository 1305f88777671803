/*
 * Holds the WebExamActivity it was created for and sends no requests; getInstance returns a new
 * presenter on each call.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.business.exams.WebExamActivity;

public class WebExamPresenter {
    private final WebExamActivity webExamActivity;


    private WebExamPresenter(WebExamActivity webExamActivity) {
        this.webExamActivity = webExamActivity;
    }

    public static WebExamPresenter getInstance(WebExamActivity webExamActivity) {
        return new WebExamPresenter(webExamActivity);
    }


}
