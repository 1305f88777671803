/*
 * Binds ReplyTopicAct's views by id and routes their clicks to the activity's onClick. The
 * constructor looks up each required view, casts it to the field's type and assigns it, and for
 * the five clickable views it also keeps the view and attaches a debounced listener that forwards
 * the click. ivPicClose gets only a listener and no field. unbind reverses this: it nulls the
 * activity fields, removes the listeners and may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.EllipsizeTextView;

import com.kotlin.ui.widget.ait.AitEditText;

/**
 * ButterKnife instantiates this binding when ReplyTopicAct calls ButterKnife.bind(this) in
 * onCreate.
 */
public class ReplyTopicAct_ViewBinding extends CBaseAct_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ReplyTopicAct target;

    /**
     * Clickable views are kept so unbind can remove their listeners even after the activity's
     * fields are nulled.
     */
    private View viewLlPic;
    private View viewLlClose;
    private View viewIvPic;
    private View viewLlSend;
    private View viewIvPicClose;

    public ReplyTopicAct_ViewBinding(ReplyTopicAct target) {
        // Searching from the window's decor view lets every view in the activity's layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyTopicAct_ViewBinding(ReplyTopicAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws with this description when the id is absent, naming the field
        // and method that needed it.
        View viewIdLlPic = Utils.findRequiredView(source, R.id.llPic, "field 'llPic' and method 'onClick'");
        target.llPic = Utils.castView(viewIdLlPic, R.id.llPic, "field 'llPic'", LinearLayout.class);
        viewLlPic = viewIdLlPic;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the pending one has
        // been handled, so quick double taps reach onClick once.
        viewIdLlPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewIdLlClose = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'onClick'");
        target.llClose = Utils.castView(viewIdLlClose, R.id.llClose, "field 'llClose'", LinearLayout.class);
        viewLlClose = viewIdLlClose;
        viewIdLlClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AitEditText.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvContentSum = Utils.findRequiredViewAsType(source, R.id.tvContentSum, "field 'tvContentSum'", TextView.class);
        target.ivOriginPic = Utils.findRequiredViewAsType(source, R.id.ivOriginPic, "field 'ivOriginPic'", AppCompatImageView.class);
        target.tvOriginTxt = Utils.findRequiredViewAsType(source, R.id.tvOriginTxt, "field 'tvOriginTxt'", EllipsizeTextView.class);
        target.llOriginDynamic = Utils.findRequiredViewAsType(source, R.id.llOriginDynamic, "field 'llOriginDynamic'", LinearLayout.class);
        View viewIdIvPic = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onClick'");
        target.ivPic = Utils.castView(viewIdIvPic, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
        viewIvPic = viewIdIvPic;
        viewIdIvPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlPic = Utils.findRequiredViewAsType(source, R.id.rlPic, "field 'rlPic'", RelativeLayout.class);
        target.llOptionMin = Utils.findRequiredViewAsType(source, R.id.llOptionMin, "field 'llOptionMin'", LinearLayout.class);
        View viewIdLlSend = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onClick'");
        target.llSend = Utils.castView(viewIdLlSend, R.id.llSend, "field 'llSend'", LinearLayout.class);
        viewLlSend = viewIdLlSend;
        viewIdLlSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);

        // This view is bound only for its click listener; no activity field receives it.
        View viewIdIvPicClose = Utils.findRequiredView(source, R.id.ivPicClose, "method 'onClick'");
        viewIvPicClose = viewIdIvPicClose;
        viewIdIvPicClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyTopicAct target = this.target;
        // A second unbind fails here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.llPic = null;
        target.llClose = null;
        target.etContent = null;
        target.llEdit = null;
        target.llContent = null;
        target.tvContentSum = null;
        target.ivOriginPic = null;
        target.tvOriginTxt = null;
        target.llOriginDynamic = null;
        target.ivPic = null;
        target.rlPic = null;
        target.llOptionMin = null;
        target.llSend = null;
        target.tvSend = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the forwarding listeners.
        viewLlPic.setOnClickListener(null);
        viewLlPic = null;
        viewLlClose.setOnClickListener(null);
        viewLlClose = null;
        viewIvPic.setOnClickListener(null);
        viewIvPic = null;
        viewLlSend.setOnClickListener(null);
        viewLlSend = null;
        viewIvPicClose.setOnClickListener(null);
        viewIvPicClose = null;

        // The parent binding then releases whatever the base activity bound.
        super.unbind();
    }
}
