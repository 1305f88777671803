/*
 * Uses the search screen as a picker: tapping a result returns the topic's id and title with
 * result code 1 and closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SearchToBackAct extends SearchAct{

    @Override
    protected void initListener() {
        super.initListener();
        // Set after super.initListener(), so it replaces the listener installed by SearchAct.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean entity = adapter.getList().get(position);
            intent.putExtra("subjectId", entity.getId());
            intent.putExtra("name", entity.getTitle());
            setResult(1, intent);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
}
