/*
 * Pager counterpart of the fragment base: init runs the parent setup first, then builds the
 * presenter through createPresenter and attaches this pager as its view.
 */
package cc.velnomex.kymeditation.fennotra.view;

import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.pagers.BasePager;
import cc.velnomex.kymeditation.business.pagers.IPagerView;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;

/**
 * Pager基类
 *
 */
public abstract class CBasePager<V, T extends BasePresenter<V>> extends BasePager implements IPagerView {

	public CBasePager(BaseActivity activity) {
		super(activity);
	}

	public T presnenter;

	@Override
	public void init() {
		super.init();
		presnenter = createPresenter();
		presnenter.attachView((V)this);
	}

	protected abstract T createPresenter();

}
