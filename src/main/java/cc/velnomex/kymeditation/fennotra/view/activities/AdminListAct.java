/*
 * Hosts AdminListFragment in flContent for the id passed in the "id" extra. initView reads the
 * extras and sets the toolbar. It then either hands the id to a fragment already in flContent or
 * creates, configures and adds a new one. Each resume records a view event through UMUtils.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.AdminListFragment;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.ArrayList;

public class AdminListAct extends CBaseAct {

    /**
     * Id from the launch intent. It is null when the extra is absent and is passed to the fragment
     * unchanged.
     */
    private String id;
    /**
     * Admin list read from the "Parcelable" extra.
     */
    private ArrayList<SpaceDetailBean.ResultBean.AdminsBean> adminsBeans;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        adminsBeans = getIntent().getParcelableArrayListExtra("Parcelable");
        toolbarFFFFFF("管理员");
        FragmentManager manager = getSupportFragmentManager();
        // After recreation, the fragment manager already holds the old fragment in flContent. It
        // only gets the id refreshed, and returning here avoids stacking a second copy.
        if (manager.findFragmentById(R.id.flContent) instanceof AdminListFragment) {
            ((AdminListFragment) manager.findFragmentById(R.id.flContent)).setId(id);
            return;
        }
        AdminListFragment fragment = new AdminListFragment();
        // The id is set before the fragment is added, so it is in place before the transaction
        // runs.
        fragment.setId(id);
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added in initView only when flContent holds no restored one.
        transaction.add(R.id.flContent, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so each return to this screen counts again.
        UMUtils.event(new RecordUtils.V3ViewComSpaceManager());
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_admin_list;
    }

    @Override
    protected void loadData() {
    }
}
