/*
 * Looks up each view of a collected-meditation row by resource id and stores it in the matching
 * field of the adapter's ViewHolder, then clears those fields again on unbind. The constructor
 * fills all twelve fields in one pass from the given root view; unbind empties the same twelve and
 * drops the target, so unbind may run only once after binding.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class MeditationCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeditationCollectAdapter.ViewHolder target;

  public MeditationCollectAdapter$ViewHolder_ViewBinding(MeditationCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent from the layout or the view is not
    // of the requested class, so removing or retyping one of these views in the layout fails here
    // at bind time.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", AppCompatImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
    // Kept as a plain View, so no type check is done for it.
    target.topPadding = Utils.findRequiredView(source, R.id.topPadding, "field 'topPadding'");
  }

  @Override
  public void unbind() {
    MeditationCollectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.tvSub = null;
    target.ivType = null;
    target.tvType = null;
    target.llType = null;
    target.ivTime = null;
    target.tvTime = null;
    target.ll = null;
    target.ivDel = null;
    target.llDel = null;
    target.topPadding = null;
  }
}
