/*
 * Fills ApiActivity's three view fields from the layout and nulls them again on unbind.
 * findRequiredViewAsType fails when an id is missing or has the wrong view type, and its message
 * names the field.
 */
package cc.velnomex.kymeditation.business.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class ApiActivity_ViewBinding implements Unbinder {
    private ApiActivity target;

    public ApiActivity_ViewBinding(ApiActivity target) {
        // Without an explicit source view, the views are looked up in the window's decor view,
        // which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApiActivity_ViewBinding(ApiActivity target, View source) {
        this.target = target;

        target.btnSecondLevel = Utils.findRequiredViewAsType(source, R.id.btn_second_level, "field 'btnSecondLevel'", Button.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.btnGroupList = Utils.findRequiredViewAsType(source, R.id.btn_group_list, "field 'btnGroupList'", Button.class);
    }

    @Override
    public void unbind() {
        ApiActivity target = this.target;
        // A binding works only once: after the first unbind, target is null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSecondLevel = null;
        target.tvResult = null;
        target.btnGroupList = null;
    }
}
