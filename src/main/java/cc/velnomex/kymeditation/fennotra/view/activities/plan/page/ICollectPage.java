/*
 * Contract for one collection page: build its view, then reload when shown.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan.page;

import android.view.View;

public interface ICollectPage {

    String DELTEXT = "成功删除收藏";

    View inflateView();

    void onPageSelected();
}
