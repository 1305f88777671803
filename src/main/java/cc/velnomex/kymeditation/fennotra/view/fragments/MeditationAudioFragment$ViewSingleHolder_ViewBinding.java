/*
 * Attaches the six views of one single-course cell to the fields of a
 * MeditationAudioFragment.ViewSingleHolder and detaches them again. The constructor fills the
 * fields from the given view. unbind() later clears them and can run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;

public class MeditationAudioFragment$ViewSingleHolder_ViewBinding implements Unbinder {
  private MeditationAudioFragment.ViewSingleHolder target;

  public MeditationAudioFragment$ViewSingleHolder_ViewBinding(MeditationAudioFragment.ViewSingleHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view has
    // another type. The quoted field name is the text used in that failure.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewEndStr.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", AppCompatImageView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tvAudioCount, "field 'tvAudioCount'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeditationAudioFragment.ViewSingleHolder target = this.target;
    // target is cleared before the fields, so a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivAudio = null;
    target.tvAudioCount = null;
    target.ll = null;
  }
}
