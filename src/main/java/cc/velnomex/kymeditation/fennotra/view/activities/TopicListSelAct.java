/*
 * Turns the TopicListAct list into a picker. Tapping a topic returns its id and title with result
 * code 1 and closes the list. A code-1 result from any activity this list started is forwarded to
 * its own caller in the same form.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TopicListSelAct extends TopicListAct {
    @Override
    protected void initListener() {
        super.initListener();
        // Reads the tapped topic by position from the adapter's current list.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean bean = adapter.getList().get(position);
            intent.putExtra("subjectId", bean.getId());
            intent.putExtra("name", bean.getTitle());
            setResult(1, intent);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, and data must be non-null whenever the code is 1. Only
        // subjectId and name are copied on.
        if (resultCode == 1) {
            Intent intent = new Intent();
            intent.putExtra("subjectId", data.getStringExtra("subjectId"));
            intent.putExtra("name", data.getStringExtra("name"));
            setResult(1, intent);
            finish();
        }
    }

}
