/*
 * Callbacks that build a category view from MeditationCategoryBean results and fill a course list
 * from MeditationCategoryCourseBean entries. First load and pull-to-refresh have separate entry
 * points, and a boolean sets the load-more state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryCourseBean;

import java.util.List;

public interface IMeditationAudioView{
    //初始化冥想音频分类UI
    public void initCategoryUI(List<MeditationCategoryBean.ResultBean> list);
    //初始化冥想音频分类课程UI
    public void initCategoryCourseUI(List<MeditationCategoryCourseBean.ResultBean.ListBean> list);
    //下拉刷新列表UI
    public void initRefreshCategoryCourseUI(List<MeditationCategoryCourseBean.ResultBean.ListBean> list);
    //结束上拉加载更多
    public void loadMoreFinished(boolean enabled);
}
