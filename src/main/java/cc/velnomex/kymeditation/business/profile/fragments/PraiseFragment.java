/*
 * Fragment that only supplies the fragment_praise layout to BaseFragment; each overridden
 * lifecycle hook has an empty body, and newInstance takes no arguments.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;

/**
 * 点赞页
 */
public class PraiseFragment extends BaseFragment {


    public static PraiseFragment newInstance() {
        return new PraiseFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_praise;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {

    }
}
