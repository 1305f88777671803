/*
 * Binds ModMobileAct's two fields and routes clicks on tvNext to onViewClicked through a
 * DebouncingOnClickListener. The tvNext view is kept in view7f0906ec so unbind can remove the
 * listener and drop the reference.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

public class ModMobileAct_ViewBinding extends CBaseActivity_ViewBinding {
    private ModMobileAct target;

    private View view7f0906ec;

    public ModMobileAct_ViewBinding(ModMobileAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModMobileAct_ViewBinding(ModMobileAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        View view;
        // tvNext is fetched once as a plain View, then cast to TextView for tvMod and reused for
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvMod' and method 'onViewClicked'");
        target.tvMod = Utils.castView(view, R.id.tvNext, "field 'tvMod'", TextView.class);
        view7f0906ec = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open
        // ModNewMobileAct twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModMobileAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.tvMod = null;

        // Removing the listener keeps the view from calling the cleared target after unbind.
        view7f0906ec.setOnClickListener(null);
        view7f0906ec = null;

        super.unbind();
    }
}
