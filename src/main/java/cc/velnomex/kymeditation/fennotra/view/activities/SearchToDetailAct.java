/*
 * Uses the search screen for browsing: tapping a result opens that topic's detail screen, and the
 * search screen stays open for going back.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SearchToDetailAct extends SearchAct{
    @Override
    protected void initListener() {
        super.initListener();
        // Replaces SearchAct's listener, so no result is set and finish is not called.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            TopicBean entity = adapter.getList().get(position);
            ToActUtils.toAct(act, TopicDetailAct.class, entity.getId());
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
}
