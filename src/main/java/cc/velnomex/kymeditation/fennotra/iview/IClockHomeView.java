/*
 * Receives the ClockHomeDataBean list and, separately, a total day count as an int.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeDataBean;

import java.util.List;

public interface IClockHomeView {
    void setUI(List<ClockHomeDataBean> dataBeans);

    void setAllDays(int allDays);
}
