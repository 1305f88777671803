/*
 * Binds SysActivity's three view fields to views in the given root, which defaults to the window's
 * decor view, after the base toolbar bindings are made. unbind nulls the fields again and then
 * releases the base bindings.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 系统通知
 */
public class SysActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {

    private SysActivity target;

    public SysActivity_ViewBinding(SysActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SysActivity_ViewBinding(SysActivity activity, View view) {
        super(activity, view);
        this.target = activity;

        // findRequiredViewAsType throws if an id is absent or the view has another type, so the
        // root must contain appbar, recycler_view and srl.
        activity.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SysActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        super.unbind();
    }
}
