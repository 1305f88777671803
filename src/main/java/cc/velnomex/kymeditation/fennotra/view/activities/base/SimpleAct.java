/*
 * A base activity for screens that set themselves up in one step: initData passes the saved state
 * to the subclass's initView(Bundle). The no-argument initView and initListener are left empty.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.base;

import android.os.Bundle;

import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

/**
 * simpleAct 初始化只需要initView
 */
public abstract class SimpleAct<V, T extends BasePresenter<V>> extends CBaseAct<V, T> {

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Initialization runs from initData, so it receives the saved-state bundle.
        initView(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected abstract int bindLayout();

    @Override
    protected abstract void loadData();

    @Override
    protected abstract T createPresenter();
}
