/*
 * Callbacks for a test list by category: ExamCategoryBean categories, ExamCategoryListBean entries
 * with append and empty cases, a selection position and an exam_id string.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryListBean;

import java.util.List;

public interface ITestSortView {

    public void getExamList(List<ExamCategoryListBean.ResultBean.ListBean> arr);

    public void getExamCate(List<ExamCategoryBean.ResultBean> arr);

    public void getExamId(String exam_id);

    public void getExamSel(int pos);

    public void nullData();

    public void loadMoreFinished(boolean isLoadMore);

    public void moreAdapterUI(List<ExamCategoryListBean.ResultBean.ListBean> list);

}
