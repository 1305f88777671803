/*
 * Binds the six view fields of a single-audio holder by looking each one up by id in a source
 * view, and clears them again on unbind. The holder's constructor runs this lookup through
 * ButterKnife.bind.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;

public class MeditationHomePre$HolderAudioSingle_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind call finds null and throws.
   */
  private MeditationHomePre.HolderAudioSingle target;

  public MeditationHomePre$HolderAudioSingle_ViewBinding(MeditationHomePre.HolderAudioSingle target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from source or has a different view type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewEndStr.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", AppCompatImageView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tvAudioCount, "field 'tvAudioCount'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeditationHomePre.HolderAudioSingle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding reference is dropped before the fields are cleared, which makes any later unbind
    // call fail at the null check above.
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivAudio = null;
    target.tvAudioCount = null;
    target.ll = null;
  }
}
