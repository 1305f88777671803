/*
 * Turns the TopicList2Act list into a picker that returns a topic to its caller with result code
 * 1. Tapping a topic returns its id and title. The now-visible llDel returns code 1 with no
 * extras. The toolbar search button opens SearchToBackAct for a result, and when that activity
 * answers with code 1 this one forwards its subjectId and name and finishes as well.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TopicListSel2Act extends TopicList2Act {

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent();
                    TopicBean bean = adapter.getList().get(position);
                    intent.putExtra("subjectId", bean.getId());
                    intent.putExtra("name", bean.getTitle());
                    setResult(1, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
        );
        llDel.setOnClickListener(v -> {
            // The caller gets code 1 but no subjectId or name, so it has to accept missing extras.
            setResult(1, new Intent());
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        cToolbar.addRightBtn(R.drawable.svg_search_1a1a1a, v -> {
            // Its answer arrives in onActivityResult below.
            ToActUtils.toResultAct(this, SearchToBackAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects data to be present whenever the result code is 1, and copies only subjectId and
        // name from it.
        if (resultCode == 1) {
            Intent intent = new Intent();
            intent.putExtra("subjectId", data.getStringExtra("subjectId"));
            intent.putExtra("name", data.getStringExtra("name"));
            setResult(1, intent);
            finish();

        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, so llDel is shown in place of whatever visibility the parent
        // set.
        llDel.setVisibility(View.VISIBLE);
    }

}
