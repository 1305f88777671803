/*
 * Binds the views of the AddDynamicAct layout to that activity's fields and later clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor first passes target and source to the superclass, then looks up each id under source
 * and casts it to the field's type. unbind may run only once: it nulls the 29 fields the
 * constructor set, then calls the superclass's unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.kotlin.ui.widget.ait.AitEditText;

public class AddDynamicAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to reject a second
   * call.
   */
  private AddDynamicAct target;

  /**
   * The decor view is the root of the whole window, so the activity's content must be set before
   * this runs, or the required lookups below throw.
   */
  public AddDynamicAct_ViewBinding(AddDynamicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDynamicAct_ViewBinding(AddDynamicAct target, View source) {
    // The superclass is bound first and unbound last, so the base bindings outlive the screen's
    // own ones in both directions.
    super(target, source);

    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. A missing id or
    // a view of another type throws IllegalStateException, and the quoted text names the field in
    // that message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvTitleSum = Utils.findRequiredViewAsType(source, R.id.tvTitleSum, "field 'tvTitleSum'", TextView.class);
    // The etContent view in the layout must be an AitEditText or a subclass of it; a plain
    // EditText would fail the cast check.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AitEditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.tvContentSum = Utils.findRequiredViewAsType(source, R.id.tvContentSum, "field 'tvContentSum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.llTopic, "field 'llTopic'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
    target.llVote = Utils.findRequiredViewAsType(source, R.id.llVote, "field 'llVote'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llAddExam = Utils.findRequiredViewAsType(source, R.id.llAddExam, "field 'llAddExam'", LinearLayout.class);
    target.llOptionMin = Utils.findRequiredViewAsType(source, R.id.llOptionMin, "field 'llOptionMin'", LinearLayout.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.llOpen, "field 'llOpen'", LinearLayout.class);
    target.llSpace = Utils.findRequiredViewAsType(source, R.id.llSpace, "field 'llSpace'", LinearLayout.class);
    target.llTeaParty = Utils.findRequiredViewAsType(source, R.id.llTeaParty, "field 'llTeaParty'", LinearLayout.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tvSpace, "field 'tvSpace'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", AppCompatImageView.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.ivTopic, "field 'ivTopic'", AppCompatImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.llTopicInto = Utils.findRequiredViewAsType(source, R.id.llTopicInto, "field 'llTopicInto'", LinearLayout.class);
    target.llTopicClose = Utils.findRequiredViewAsType(source, R.id.llTopicClose, "field 'llTopicClose'", LinearLayout.class);
    target.llAddTeaParty = Utils.findRequiredViewAsType(source, R.id.llAddTeaParty, "field 'llAddTeaParty'", LinearLayout.class);
    // sv must be a NestedScrollView in the layout, not a plain ScrollView, or this cast check
    // throws.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddDynamicAct target = this.target;
    // A repeated unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field so that the guard above trips on every later call.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order, so the activity keeps
    // no view references after unbind.
    target.ivClose = null;
    target.etTitle = null;
    target.tvTitleSum = null;
    target.etContent = null;
    target.llEdit = null;
    target.tvContentSum = null;
    target.rv = null;
    target.llClose = null;
    target.llTopic = null;
    target.llPic = null;
    target.llVote = null;
    target.llContent = null;
    target.llAddExam = null;
    target.llOptionMin = null;
    target.llSend = null;
    target.tvSend = null;
    target.llOpen = null;
    target.llSpace = null;
    target.llTeaParty = null;
    target.tvSpace = null;
    target.ivOpen = null;
    target.ivTopic = null;
    target.tvTopic = null;
    target.llTopicInto = null;
    target.llTopicClose = null;
    target.llAddTeaParty = null;
    target.sv = null;
    target.tvFinish = null;
    target.llHeader = null;

    // Runs after this class's fields are cleared, the reverse of the constructor's order.
    super.unbind();
  }
}
