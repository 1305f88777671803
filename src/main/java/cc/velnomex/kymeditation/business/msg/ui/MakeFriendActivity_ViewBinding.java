/*
 * Binds MakeFriendActivity's six views by id into its fields after the base binding has run, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view.
 * Each lookup requires a view with that id and the expected type. unbind works once only: a second
 * call throws because the target is already gone.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.FontImageView;

public class MakeFriendActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MakeFriendActivity target;

  public MakeFriendActivity_ViewBinding(MakeFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeFriendActivity_ViewBinding(MakeFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBtnNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal_match, "field 'mBtnNormal'", AppCompatImageView.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.iv_voice_match, "field 'mBtnAudio'", AppCompatImageView.class);
    target.mTvMatchNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal_hint, "field 'mTvMatchNormal'", AppCompatTextView.class);
    target.mTvVoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_voice_hint, "field 'mTvVoiceHint'", AppCompatTextView.class);
    target.mFontQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question_hint, "field 'mFontQuestion'", FontImageView.class);
    target.mTvSetQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question_hint, "field 'mTvSetQuestion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MakeFriendActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails immediately instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNormal = null;
    target.mBtnAudio = null;
    target.mTvMatchNormal = null;
    target.mTvVoiceHint = null;
    target.mFontQuestion = null;
    target.mTvSetQuestion = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
