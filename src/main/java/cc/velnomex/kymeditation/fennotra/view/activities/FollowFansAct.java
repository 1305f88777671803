/*
 * Hosts a fan list for the user whose id arrives in the "id" intent extra. It uses the own-account
 * title when that id equals the logged-in user's id and the other-user title otherwise. It creates
 * the fan fragment, gives it the id and adds it to the content frame, while the activity itself
 * loads nothing and uses a plain BasePresenter.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.FansFragment;

import com.kotlin.login.AppCache;

public class FollowFansAct extends CBaseAct {

    private String userId;

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("id");

        // TextUtils.equals treats two nulls as equal, so if both ids are null the own-account
        // title is shown.
        if (TextUtils.equals(userId, AppCache.getInstance().getUserId())) {
            toolbarFFFFFF("我的粉丝");
        } else {
            toolbarFFFFFF("Ta的粉丝");
        }

        FansFragment fragment = new FansFragment();
        // The id is passed before the transaction, so the fragment has it before it is attached.
        fragment.loadData(userId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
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
        return R.layout.act_follow_fans;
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
