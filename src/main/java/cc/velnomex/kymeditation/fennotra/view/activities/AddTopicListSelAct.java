/*
 * A topic list whose row tap opens AddDynamicAct for that topic and closes the list after 300 ms.
 * A toolbar search button opens AddSearchToBackAct instead.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AddTopicListSelAct extends TopicList2Act {

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the adapter's current list, and the topic id goes out as
            // subjectId with addType 1.
            TopicBean bean = adapter.getList().get(position);
            Intent intent = new Intent(act, AddDynamicAct.class);
            intent.putExtra("addType", 1);
            intent.putExtra("subjectId", bean.getId());
            ToActUtils.toAct(act, intent);

            // Finishing waits 300 ms after AddDynamicAct has been launched.
            rv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // AddSearchToBackAct also finishes this activity once a result is picked, so the picker
        // doesn't stay behind the new screen.
        cToolbar.addRightBtn(R.drawable.svg_search_1a1a1a, view -> {
            ToActUtils.toAct(this, AddSearchToBackAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
