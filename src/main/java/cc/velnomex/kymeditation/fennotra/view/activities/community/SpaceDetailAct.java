/*
 * Activity that hosts one fragment in its flContent container. initView reads three intent extras
 * and passes them to the fragment through init before adding the fragment. Later lifecycle
 * callbacks go to the fragment's own hooks. initData, loadData and initListener are left empty.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.ESpaceType;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.SpaceDetailFragment;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.velnomex.bridge.router.Router;

@Router(path = "SpaceDetailAct")
public class SpaceDetailAct extends CBaseAct {
    private SpaceDetailFragment fragment;

    private int type;
    private int intoType;
    private String id;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.immersive(this, 0, 0.0F);
        StatusBarUtil.translucentStatus(this);
        // The type defaults to the key of ESpaceType.FIND, into_type defaults to 0, and id is null
        // when the extra is absent.
        type = getIntent().getIntExtra("type",ESpaceType.FIND.getKey());
        intoType = getIntent().getIntExtra("into_type",0);
        id = getIntent().getStringExtra("id");

        fragment = new SpaceDetailFragment();
        // The values reach the fragment through init, before it is added, rather than through an
        // arguments bundle.
        fragment.init(type,intoType,id);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.flContent, fragment);
        // Commits even if the activity's state was already saved, so this add may not survive a
        // state restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_space_detail;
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
    protected void onDestroy() {
        super.onDestroy();
        // The fragment is assigned only in initView, so the null check covers callbacks that
        // arrive before it.
        if(fragment!=null){
            fragment.onMDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view event is recorded on every resume, including returns from other screens, and
        // carries the id, which may be null.
        UMUtils.event(new RecordUtils.V3ViewComSpace(id));
        if(fragment!=null){
            fragment.spaceDetailPageView();
        }
    }
}
