/*
 * Binds RouterActivity's two toolbar fields from a view tree and clears them again. The
 * single-argument constructor searches the window's decor view. unbind nulls both fields and
 * allows only one unbind per binding.
 */
package cc.velnomex.kymeditation.fennotra.router;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CToolbar;
import cc.velnomex.kymeditation.widgets.KYToolbar;

public class RouterActivity_ViewBinding implements Unbinder {
    private RouterActivity target;

    public RouterActivity_ViewBinding(RouterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RouterActivity_ViewBinding(RouterActivity target, View source) {
        this.target = target;

        // Optional lookups, so a missing id yields null instead of an error.
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", KYToolbar.class);
        target.cToolbar = Utils.findOptionalViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CToolbar.class);
    }

    @Override
    public void unbind() {
        RouterActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.cToolbar = null;
    }
}
