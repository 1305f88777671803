/*
 * Fragment shell that plugs into the CBaseFragment lifecycle with a plain BasePresenter; its
 * layout id is 0 and its view, data and listener setup hooks have empty bodies.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments.home;

import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;

class TeaHomeFragment extends CBaseFragment {
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int bindLayout() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
