/*
 * Hosts a single SubjectFragment under a white toolbar titled with a fixed string. The page type
 * comes from the "ky_page_type" intent extra, or stays at 41 when the extra is absent. It passes
 * through SubjectFragment down to every SubjectTagFragment.
 */
package cc.velnomex.kymeditation.business.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;

public class SubjectListActivity extends BaseToolbarActivity {

    /**
     * Used when the intent carries no page type.
     */
    private int mPageType = 41;

    private SubjectFragment subjectFragment;

    @Override
    public int bindLayout() {
        return R.layout.activity_subject_list;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSettingToolbar() {
        if(mToolbar!=null) {
            mToolbar.setMainTitle("话题");
            mToolbar.setMainTitleColor(getResources().getColor(R.color.c_2A2E43));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.setMainTitleSize(17);
            mToolbar.showRightMenus(true);
            mToolbar.showMainImage(true);
        }
        StatusBarUtil.darkMode(mActivity);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 41);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void doBusiness() {
        subjectFragment = SubjectFragment.newInstance(mPageType);
        onShowFragment();
    }
    /**
     * Safe to call more than once, since the isAdded check stops the same fragment from being
     * added twice.
     */
    public void onShowFragment() {
        if(subjectFragment==null)
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if(!(subjectFragment.isAdded())) {
            LogUtils.i("还没添加呢");
            // Only an enter animation is set; 0 means no exit animation.
            ft.setCustomAnimations(R.anim.slide_in_from_top, 0);
            ft.add(R.id.lay_empty_content, subjectFragment).show(subjectFragment).commit();
        }
    }
}
