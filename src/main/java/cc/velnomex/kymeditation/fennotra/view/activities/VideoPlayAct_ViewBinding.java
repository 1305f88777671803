/*
 * Binds the views of a VideoPlayAct layout to that activity's fields, and releases them again. The
 * one-argument constructor searches the window's decor view and hands off to the two-argument one.
 * That constructor lets the parent binding set its own fields first, then looks up each id under
 * source and stores the result in the target. unbind clears this class's fields before delegating
 * to the parent, and it may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.dalnotra.kotlin.widget.media.IjkVideoView;

public class VideoPlayAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Kept only so unbind can reach the activity; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private VideoPlayAct target;

  public VideoPlayAct_ViewBinding(VideoPlayAct target) {
    // The decor view spans the whole window, so any id in the activity's content can be found, but
    // only if the layout is already inflated, since every lookup runs right away.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayAct_ViewBinding(VideoPlayAct target, View source) {
    // The parent runs first, so its own fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type; the
    // quoted string names the field in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    target.mDragHorizontalView = Utils.findRequiredViewAsType(source, R.id.tv_horiontal_gesture, "field 'mDragHorizontalView'", TextView.class);
    target.mDragVerticalView = Utils.findRequiredViewAsType(source, R.id.tv_vertical_gesture, "field 'mDragVerticalView'", TextView.class);
    target.flSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.fl_surface_container, "field 'flSurfaceContainer'", FrameLayout.class);
    target.mPlayOrPauseButton = Utils.findRequiredViewAsType(source, R.id.cb_play_pause, "field 'mPlayOrPauseButton'", AppCompatImageView.class);
    target.mVideoCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_video_time, "field 'mVideoCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_player_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mVideoTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_video_time, "field 'mVideoTotalTime'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_player_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.llStartBig = Utils.findRequiredViewAsType(source, R.id.llStartBig, "field 'llStartBig'", LinearLayout.class);
    target.ivStartBig = Utils.findRequiredViewAsType(source, R.id.ivStartBig, "field 'ivStartBig'", AppCompatImageView.class);
    target.ivFullS = Utils.findRequiredViewAsType(source, R.id.ivFullS, "field 'ivFullS'", AppCompatImageView.class);
    target.ivFullBig = Utils.findRequiredViewAsType(source, R.id.ivFullBig, "field 'ivFullBig'", AppCompatImageView.class);
    target.mPlayOrPauseLL = Utils.findRequiredViewAsType(source, R.id.ll_play_pause, "field 'mPlayOrPauseLL'", LinearLayout.class);
    // Kept as a plain View, so this lookup checks only that the id exists, not its type.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayAct target = this.target;
    // A second unbind fails here rather than clearing fields of an activity that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mDragHorizontalView = null;
    target.mDragVerticalView = null;
    target.flSurfaceContainer = null;
    target.mPlayOrPauseButton = null;
    target.mVideoCurrentTime = null;
    target.mSeekBar = null;
    target.mVideoTotalTime = null;
    target.mBottomLayout = null;
    target.llStartBig = null;
    target.ivStartBig = null;
    target.ivFullS = null;
    target.ivFullBig = null;
    target.mPlayOrPauseLL = null;
    target.bg = null;
    target.rl = null;

    // The parent is cleared last, reversing the order of the constructor.
    super.unbind();
  }
}
