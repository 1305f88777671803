/*
 * Fills the nine view fields of a meditation-series holder from a source view by id, and nulls
 * them on unbind. The constructor must run before unbind, and unbind works once only, because a
 * second call sees the cleared target and throws. The holder's constructor starts this through
 * ButterKnife.bind.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class MeditationHomePre$HolderMeditation_ViewBinding implements Unbinder {
  /**
   * Holds the holder while bound. Null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MeditationHomePre.HolderMeditation target;

  public MeditationHomePre$HolderMeditation_ViewBinding(MeditationHomePre.HolderMeditation target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with a matching view type, otherwise an
    // exception that names the field is thrown. tvPrice must be an AppCompatTextView, not a plain
    // TextView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", AppCompatImageView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tvAudioCount, "field 'tvAudioCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tvCompanyLabel, "field 'tvCompanyLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MeditationHomePre.HolderMeditation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding cannot be reused.
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvSub = null;
    target.tvTime = null;
    target.ivAudio = null;
    target.tvAudioCount = null;
    target.tvPrice = null;
    target.ll = null;
    target.tvCompanyLabel = null;
  }
}
