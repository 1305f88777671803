/*
 * Links CheckListAct's annotated fields to views found by id in a source view, and forwards clicks
 * on slClose and saveBtn to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity's decor view as the source. unbind undoes all of this: it clears
 * the fields, removes both listeners and then releases the base binding, and a second call throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.dd.ShadowLayout;

public class CheckListAct_ViewBinding extends CBaseAct_ViewBinding {
  private CheckListAct target;

  private View viewSlClose;

  private View viewSaveBtn;

  public CheckListAct_ViewBinding(CheckListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckListAct_ViewBinding(final CheckListAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail, quoting the field name in the message, if the id is missing or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.slClose, "field 'slClose' and method 'onViewClicked'");
    target.slClose = Utils.castView(view, R.id.slClose, "field 'slClose'", ShadowLayout.class);
    // The view is kept here so that unbind can still remove its listener after the target's field
    // is nulled.
    viewSlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", ShadowLayout.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckListAct target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so only the first
    // unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llContent = null;
    target.tvDate = null;
    target.ll = null;
    target.sv = null;
    target.ivClose = null;
    target.slClose = null;
    target.saveBtn = null;

    viewSlClose.setOnClickListener(null);
    viewSlClose = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;

    // Base bindings are cleared last, after this subclass has released its own views.
    super.unbind();
  }
}
