/*
 * Binds CBaseAct's six view fields by id from a source view, which defaults to the window's decor
 * view, after the superclass has bound its own fields. Each lookup is optional, so an id missing
 * from the layout leaves its field null. unbind clears the fields and then calls the superclass
 * unbind; a second unbind throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.KYToolbar;

public class CBaseAct_ViewBinding extends RouterActivity_ViewBinding {
    private CBaseAct target;

    public CBaseAct_ViewBinding(CBaseAct target) {
        // The decor view covers the whole window, so any id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CBaseAct_ViewBinding(CBaseAct target, View source) {
        // The superclass binds its fields before this class's fields are filled.
        super(target, source);

        this.target = target;

        // An optional lookup returns null when the id is absent, and throws when the view is not
        // of the given type.
        target.ivLeft = Utils.findOptionalViewAsType(source, R.id.ivLeft, "field 'ivLeft'", AppCompatImageView.class);
        target.llLeft = Utils.findOptionalViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", KYToolbar.class);
        target.mLayContent = Utils.findOptionalViewAsType(source, R.id.lay_content, "field 'mLayContent'", ViewGroup.class);
        target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CBaseAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.mToolbar = null;
        target.mLayContent = null;
        target.ll = null;

        // The superclass is unbound last, the reverse of the binding order.
        super.unbind();
    }
}
