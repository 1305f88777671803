/*
 * Sets the toolbar title and adds a SpaceFragment to the content frame without passing any id or
 * arguments. The activity's load and listener hooks are empty, and its presenter is a plain
 * BasePresenter.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.SpaceFragment;

public class FollowSpaceAct extends CBaseAct {
    @Override
    protected void initView() {
        toolbarFFFFFF("关注的Space");

        SpaceFragment fragment = new SpaceFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Unlike replace, add keeps any fragment already in flContent, so each run of initView
        // places another instance on top.
        transaction.add(R.id.flContent, fragment);
        transaction.commit();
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
        return R.layout.act_follow_space;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
