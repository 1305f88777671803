/*
 * Shows one article-list fragment in the flContent container and picks it from the intent's "id"
 * extra. With no id it shows the general list; with an id it shows a list for that space. The
 * fragment is added once in initView and committed at once. The presenter is a plain
 * BasePresenter, the other lifecycle hooks do nothing, and each resume logs a page-view event.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.ArticleListFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.ArticleSpaceListFragment;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

public class ArticleListAct extends CBaseAct {

    @Override
    public int bindLayout() {
        return R.layout.activity_article_list;
    }

    @Override
    public void initData(Bundle cBundle) {
    }

    @Override
    public void initView() {
        cToolbar.initWhiteHead("");
        String spaceId = getIntent().getStringExtra("id");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // TextUtils.isEmpty treats a missing extra (null) and an empty string the same way, so
        // both fall through to the general list.
        if (TextUtils.isEmpty(spaceId)) {
            articleListFragment = new ArticleListFragment();
            ft.add(R.id.flContent, articleListFragment);
        } else {
            fragment = new ArticleSpaceListFragment();
            fragment.setSpaceId(spaceId);
            ft.add(R.id.flContent, fragment);
        }
        ft.commit();

    }

    private ArticleListFragment articleListFragment;
    private ArticleSpaceListFragment fragment;

    @Override
    public void initListener() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMUtils.event(new RecordUtils.V3ViewComSpacePgcAll());
    }

}
