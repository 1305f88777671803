/*
 * Binds the success screen's two images, subtitle and two text buttons from a source view into the
 * activity's fields. Taps on both buttons go to the same onViewClicked handler through debouncing
 * listeners, so the handler must tell them apart by the view it receives. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears everything this
 * binding set, then calls the parent's unbind; a second call throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.noober.background.view.BLTextView;

public class ChatCommentSuccessAct_ViewBinding extends CBaseAct_ViewBinding {
    private ChatCommentSuccessAct target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View tvBackView;
    private View tvCheckView;

    public ChatCommentSuccessAct_ViewBinding(ChatCommentSuccessAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatCommentSuccessAct_ViewBinding(final ChatCommentSuccessAct target, View source) {
        super(target, source);

        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivSuc = Utils.findRequiredViewAsType(source, R.id.ivSuc, "field 'ivSuc'", ImageView.class);
        View view;
        // A missing tvBack fails the lookup with this description; the same view is then cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", BLTextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", BLTextView.class);
        tvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatCommentSuccessAct target = this.target;
        // Nulling target before the cleanup makes any repeated unbind fail at this check instead
        // of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivSuc = null;
        target.tvBack = null;
        target.tvCheck = null;
        target.tvSub = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;

        super.unbind();
    }
}
