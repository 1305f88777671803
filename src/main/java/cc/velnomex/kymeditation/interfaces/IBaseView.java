/*
 * Contract for a view to supply its layout id and set up its views, listeners, data and business
 * logic.
 */
package cc.velnomex.kymeditation.interfaces;

import android.os.Bundle;

public interface IBaseView {

    int bindLayout();

    void initView();

    void doBusiness();

    void initListener();

    void initData(Bundle savedInstanceState);
}
