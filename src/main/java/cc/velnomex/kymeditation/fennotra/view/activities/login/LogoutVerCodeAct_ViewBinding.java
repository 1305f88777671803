/*
 * Wires LogoutVerCodeAct's layout views into its fields and sends taps on tvCodeHint, tvNext and
 * llReSend to its single onViewClicked, with DebouncingOnClickListener dropping rapid repeat taps.
 * unbind undoes all of this exactly once: it nulls the activity's fields, detaches the three
 * listeners, then hands over to the base binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class LogoutVerCodeAct_ViewBinding extends CBaseAct_ViewBinding {
    /**
     * Held until unbind; a null value means the bindings were already cleared, which unbind
     * checks.
     */
    private LogoutVerCodeAct target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * activity's own fields are nulled.
     */
    private View codeHintView;
    private View nextView;
    private View reSendView;

    public LogoutVerCodeAct_ViewBinding(LogoutVerCodeAct target) {
        // Uses the window's decor view as the root, so every id lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public LogoutVerCodeAct_ViewBinding(final LogoutVerCodeAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change surfaces at bind time rather than later.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.tvReSend = Utils.findRequiredViewAsType(source, R.id.tvReSend, "field 'tvReSend'", TextView.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);

        // All three listeners call the same onViewClicked, so the activity must tell the taps
        // apart by the passed view's id.
        View tvCodeHint = Utils.findRequiredView(source, R.id.tvCodeHint, "field 'tvCodeHint' and method 'onViewClicked'");
        target.tvCodeHint = Utils.castView(tvCodeHint, R.id.tvCodeHint, "field 'tvCodeHint'", TextView.class);
        codeHintView = tvCodeHint;
        tvCodeHint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View tvNext = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(tvNext, R.id.tvNext, "field 'tvNext'", TextView.class);
        nextView = tvNext;
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View llReSend = Utils.findRequiredView(source, R.id.llReSend, "field 'llReSend' and method 'onViewClicked'");
        target.llReSend = Utils.castView(llReSend, R.id.llReSend, "field 'llReSend'", LinearLayout.class);
        reSendView = llReSend;
        llReSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogoutVerCodeAct target = this.target;
        // Makes unbind single-use; a second call throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;
        target.etMobile = null;
        target.tvReSend = null;
        target.llMobile = null;
        target.tvCodeHint = null;
        target.tvNext = null;
        target.llReSend = null;

        codeHintView.setOnClickListener(null);
        codeHintView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        reSendView.setOnClickListener(null);
        reSendView = null;

        // Runs after this class has cleared its own state, so the base binding cleans up last.
        super.unbind();
    }
}
