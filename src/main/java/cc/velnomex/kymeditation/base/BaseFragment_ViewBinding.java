/*
 * Puts the optional empty-content container into a BaseFragment's field and clears it on unbind. A
 * second unbind throws because the target is already null.
 */
package cc.velnomex.kymeditation.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        // The optional lookup leaves the field null when the id is not in the layout.
        target.mLayEmptyContent = Utils.findOptionalViewAsType(source, R.id.lay_empty_content, "field 'mLayEmptyContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayEmptyContent = null;
    }
}
