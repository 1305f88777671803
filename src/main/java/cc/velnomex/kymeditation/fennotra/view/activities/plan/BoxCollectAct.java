/*
 * Shows the shared history and collection screen fixed on its collected tab: the tab indicator is
 * hidden, isShowLeft is cleared after base setup so requests and row actions use the collected
 * list, and each resume logs a view event.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.os.Bundle;
import android.view.View;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

public class BoxCollectAct extends BoxHistoryCollectAct {

    @Override
    protected void initView() {
        super.initView();
        commonToolBar.addCenterText("翻翻乐");
        commonToolBar.setTitleNormalFont();
        mIndicator.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isShowLeft = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMUtils.event(new RecordUtils.V3ViewMineCollectFlip());
    }
}
