/*
 * Shows the act_notice2 layout as an activity backed by a NoticePre2 presenter. Its setup,
 * listener and data hooks all do nothing, so the screen displays only what the layout itself
 * defines.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.INoticeView2;
import cc.velnomex.kymeditation.fennotra.presenter.NoticePre2;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

/**
 * <p>描述：消息</p>
 */
public class NoticeAct2 extends CBaseAct<INoticeView2, NoticePre2> implements INoticeView2 {
    @Override
    protected NoticePre2 createPresenter() {
        return new NoticePre2();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_notice2;
    }

    /**
     * Nothing in the layout is looked up or filled from code here.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {

    }
}
