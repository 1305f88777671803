package cc.velnomex.kymeditation.fennotra.widgets.common;

import android.view.View;

/**
 * Receives the toolbar's slot clicks, each with the clicked slot container.
 */
public interface OnParentViewClickListener {
    void onLeftParentClick(View v);

    void onCenterParentClick(View v);

    void onRightParentClick(View v);
}
