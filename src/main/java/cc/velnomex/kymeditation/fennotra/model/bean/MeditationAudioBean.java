/*
 * Pairs an int mode with a list of MeditationCategoryCourseBean.ResultBean.ListBean entries, each
 * of which also has its own mode. Nothing here keeps those modes equal.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MeditationAudioBean {

    private int mode;
    private List<MeditationCategoryCourseBean.ResultBean.ListBean> list;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<MeditationCategoryCourseBean.ResultBean.ListBean> getList() {
        return list;
    }

    public void setList(List<MeditationCategoryCourseBean.ResultBean.ListBean> list) {
        this.list = list;
    }
}
