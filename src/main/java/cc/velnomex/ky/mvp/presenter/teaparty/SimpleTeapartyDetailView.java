package cc.velnomex.ky.mvp.presenter.teaparty;

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyDetailContract;

/**
 * 具体页面需实现的方法
 */
public abstract class SimpleTeapartyDetailView implements TeaPartyDetailContract.ITeaPartyDetailView {

}
