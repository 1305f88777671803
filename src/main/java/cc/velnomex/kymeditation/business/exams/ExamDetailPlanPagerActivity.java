/*
 * Exam detail screen variant: once the base class has handled a detail response, it rewrites the
 * question-count label for online exams, and it hides the toolbar's right-side menus after the
 * base toolbar setup.
 */
package cc.velnomex.kymeditation.business.exams;

import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.utils.KYStringUtils;

public class ExamDetailPlanPagerActivity extends ExamDetailActivity {

    @Override
    public void onRequestDetailFinish(boolean isSuccess, ExamDetail examDetail) {
        super.onRequestDetailFinish(isSuccess, examDetail);
        if (mExamDetail.isOnLine()) {
            mTvNumber.setText(String.format("%s道精选题", KYStringUtils.getSubjectScanNum(mExamDetail.getQuestion_count())));
        }
    }

    @Override
    protected void onSettingToolbar() {
        super.onSettingToolbar();
        if (mToolbar != null) {
            mToolbar.showRightMenus(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }
}
