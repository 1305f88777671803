/*
 * Binds the news list screen's views onto the fields of a NewsListActivity, on top of what the
 * toolbar base binding sets, and clears them again on unbind. Each view is looked up by resource
 * id with ButterKnife's Utils.findRequiredViewAsType, which fails with the quoted field name when
 * a view is missing or has another type. unbind nulls the same fields and then lets the base class
 * clear its own.
 */
package cc.velnomex.kymeditation.business.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NewsListActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private NewsListActivity target;

    /**
     * With only the activity given, lookups search its window's decor view, so the content view
     * must already be set when this runs.
     */
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        // The base binding runs first, so the toolbar fields are bound before this screen's own
        // fields.
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", AppCompatTextView.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.iv_news_theme, "field 'mImgBg'", AppCompatImageView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", AppCompatTextView.class);
        target.mLayThemeTop = Utils.findRequiredViewAsType(source, R.id.cl_news_theme_top, "field 'mLayThemeTop'", ConstraintLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field first, so a second unbind call throws
        // instead of clearing twice.
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mImgBg = null;
        target.mTvReadNum = null;
        target.mLayThemeTop = null;
        target.mAppBarLayout = null;
        target.ivBack = null;
        target.llBack = null;
        target.btnBack = null;

        // Base fields are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
