/*
 * Binds the audio screen's view fields to the inflated layout and clears them again, on top of the
 * toolbar bindings that the superclass handles. The two-argument constructor runs the superclass
 * first, then looks up each view by resource id and casts it to the field's type. The one-argument
 * form uses the window's decor view as the search root. unbind clears this class's fields first
 * and then calls the superclass.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.KYBreathContainer;
import cc.velnomex.kymeditation.view.KyFontImageView;

public class AudioActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; setting it to null marks the binding as cleared.
   */
  private AudioActivity target;

  public AudioActivity_ViewBinding(AudioActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AudioActivity_ViewBinding(AudioActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType throw with the given field description in its message.
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_audio_play, "field 'mIvPlay'", ImageView.class);
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_audio_pause, "field 'mIvPause'", ImageView.class);
    target.mIvLocks = Utils.findRequiredViewAsType(source, R.id.iv_audio_locks, "field 'mIvLocks'", ImageView.class);
    target.mIvLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'mIvLove'", KyFontImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mTvLessonDesc = Utils.findRequiredViewAsType(source, R.id.tv_lesson_desc, "field 'mTvLessonDesc'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvLessonCurr = Utils.findRequiredViewAsType(source, R.id.tv_lesson_curr, "field 'mTvLessonCurr'", TextView.class);
    target.mLayBreathView = Utils.findRequiredViewAsType(source, R.id.rl_breath_view, "field 'mLayBreathView'", RelativeLayout.class);
    target.mBreatheContainer = Utils.findRequiredViewAsType(source, R.id.ky_breath_container, "field 'mBreatheContainer'", KYBreathContainer.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.song_progress, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    AudioActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlay = null;
    target.mIvPause = null;
    target.mIvLocks = null;
    target.mIvLove = null;
    target.mIvShare = null;
    target.mTvLessonTitle = null;
    target.mTvLessonDesc = null;
    target.mTvProgress = null;
    target.mTvDuration = null;
    target.mTvLessonCurr = null;
    target.mLayBreathView = null;
    target.mBreatheContainer = null;
    target.mSeekBar = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
