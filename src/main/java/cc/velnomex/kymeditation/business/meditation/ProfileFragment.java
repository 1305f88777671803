/*
 * Fragment that keeps a group id passed in through its arguments and inflates a fixed layout; its
 * doBusiness and listener setup are empty.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.os.Bundle;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;

public class ProfileFragment extends BaseFragment {
    private String mGroupId;


    /**
     * Stores the id under the same key that initData reads.
     */
    public static ProfileFragment newInstance(String courseGroupId) {
        Bundle b = new Bundle();
        ProfileFragment p = new ProfileFragment();
        b.putString("community_group_id", courseGroupId);
        p.setArguments(b);
        return p;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, mGroupId stays null.
        if (arguments != null) {
            mGroupId = arguments.getString("community_group_id");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_desc;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {

    }
}
