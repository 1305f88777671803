/*
 * Shows the shared screen starting on its history tab with the tab indicator visible, so the user
 * can switch to the collected tab.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.os.Bundle;
import android.view.View;

public class BoxHistoryAct extends BoxHistoryCollectAct {

    @Override
    protected void initView() {
        super.initView();
        commonToolBar.addCenterText("翻翻乐");
        mIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isShowLeft = true;
    }
}
