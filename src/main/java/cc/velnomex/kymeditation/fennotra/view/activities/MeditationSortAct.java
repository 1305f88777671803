/*
 * Sets the header title and puts a MeditationAudioFragment into the content frame with replace,
 * which removes any fragment the frame already holds. All data and listener hooks are empty, and
 * the presenter is a plain BasePresenter.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.MeditationAudioFragment;

public class MeditationSortAct extends CBaseAct {

    @Override
    protected void initView() {
        cToolbar.initNewHead("冥想分类");

        MeditationAudioFragment fragment = new MeditationAudioFragment();
        // The fragment is committed without arguments, so it gets no id or filter from this
        // screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_med_sort;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
