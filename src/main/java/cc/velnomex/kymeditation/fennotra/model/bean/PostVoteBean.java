/*
 * Holds a list of options and an end time. Both stay unset (null and 0) until their setters run,
 * and neither setter checks its value.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PostVoteBean {

    private List<OptionsBean> option;
    private long end_time;

    public List<OptionsBean> getOption() {
        return option;
    }

    public void setOption(List<OptionsBean> option) {
        this.option = option;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
