/*
 * Fills HelpDetailAct's 22 @BindView fields by looking up each id in a source view tree and
 * checking its class. It is the class that ButterKnife.bind(this) in HelpDetailAct locates. No
 * listeners are attached here, since the activity wires llBack and llBack2 itself in initListener.
 * unbind() nulls every field, rejects a second call with IllegalStateException, and then defers to
 * the base binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CompatCollapsingToolbarLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class HelpDetailAct_ViewBinding extends CBaseActivity_ViewBinding {
  private HelpDetailAct target;

  public HelpDetailAct_ViewBinding(HelpDetailAct target) {
    // With no root given, lookups cover the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailAct_ViewBinding(HelpDetailAct target, View source) {
    // The superclass binds the shared base-activity views before this class assigns the
    // detail-screen fields.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view's class differs from the field type.
    // The quoted field name is what appears in that error.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CompatCollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", AppCompatImageView.class);
    target.llBack2 = Utils.findRequiredViewAsType(source, R.id.llBack2, "field 'llBack2'", LinearLayout.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.llTitle2, "field 'llTitle2'", LinearLayout.class);
    // The field is named reLayout but the id is refreshLayout. Renaming either one must keep this
    // pairing.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    // The field is a plain View, so only presence is checked and no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    HelpDetailAct target = this.target;
    // Nulling this.target right after the check makes any later unbind() throw instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBg = null;
    target.tvTitle2 = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvStatus = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.tvContent = null;
    target.coordinator = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivTitle = null;
    target.ivMore = null;
    target.llMore = null;
    target.rlTitle = null;
    target.llHeader = null;
    target.ivBack2 = null;
    target.llBack2 = null;
    target.llTitle2 = null;
    target.reLayout = null;
    target.tvBtn = null;
    target.view = null;

    // Base bindings are released last, after this screen's fields.
    super.unbind();
  }
}
