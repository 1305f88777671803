package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PostVoteBean {

    private List<OptionsBean> option;
    private int end_time;

    public List<OptionsBean> getOption() {
        return option;
    }

    public void setOption(List<OptionsBean> option) {
        this.option = option;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
