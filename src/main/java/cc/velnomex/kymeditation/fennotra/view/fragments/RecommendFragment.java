/*
 * Turns the inherited topic list into a picker. Tapping a topic returns its id and title to the
 * hosting activity, then closes that activity.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;

import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RecommendFragment extends ComTopicFragment {

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean bean = adapter.getList().get(position);
            // Callers read the result from the "subjectId" and "name" extras, with result code 1.
            intent.putExtra("subjectId", bean.getId());
            intent.putExtra("name", bean.getTitle());
            getLifecycleActivity().setResult(1, intent);
            getLifecycleActivity().finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

}
