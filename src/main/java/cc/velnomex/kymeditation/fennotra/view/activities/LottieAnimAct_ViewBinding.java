/*
 * Connects LottieAnimAct's view fields to the views of a layout and later releases them. The
 * one-argument constructor searches the activity's decor view. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import com.dalnotra.kotlin.widget.media.IjkVideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.dd.ShadowLayout;

public class LottieAnimAct_ViewBinding extends CBaseActivity_ViewBinding {
  private LottieAnimAct target;

  public LottieAnimAct_ViewBinding(LottieAnimAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LottieAnimAct_ViewBinding(LottieAnimAct target, View source) {
    super(target, source);

    this.target = target;

    target.animView = Utils.findRequiredViewAsType(source, R.id.animView, "field 'animView'", LottieAnimationView.class);
    target.animBtn = Utils.findRequiredViewAsType(source, R.id.animBtn, "field 'animBtn'", LottieAnimationView.class);
    target.animLoading = Utils.findRequiredViewAsType(source, R.id.animLoading, "field 'animLoading'", LottieAnimationView.class);
    // The layout id videoView fills the field named audioView.
    target.audioView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'audioView'", IjkVideoView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.slClose = Utils.findRequiredViewAsType(source, R.id.slClose, "field 'slClose'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw instead of nulling the fields again. The
    // fields are reset before the base class releases its own bindings.
    LottieAnimAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animView = null;
    target.animBtn = null;
    target.animLoading = null;
    target.audioView = null;
    target.rl = null;
    target.ivClose = null;
    target.slClose = null;

    super.unbind();
  }
}
