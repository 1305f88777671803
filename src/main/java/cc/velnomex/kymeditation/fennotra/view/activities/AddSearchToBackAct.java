/*
 * Reuses SearchAct's topic search, but a result tap starts AddDynamicAct for that topic and then
 * closes both the search screen and the topic picker.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AddSearchToBackAct extends SearchAct {

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the adapter's current list, so the tapped row's topic id is
            // sent as subjectId along with addType 1.
            TopicBean bean = adapter.getList().get(position);
            Intent intent = new Intent(act, AddDynamicAct.class);
            intent.putExtra("addType", 1);
            intent.putExtra("subjectId", bean.getId());
            ToActUtils.toAct(act, intent);

            // Closing is deferred 300 ms after the launch. It finishes this screen and
            // AddTopicListSelAct, so backing out of AddDynamicAct passes neither.
            rv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    ActivityManager.getInstance().finishActivity(AddTopicListSelAct.class);
                }
            }, 300);

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
}
