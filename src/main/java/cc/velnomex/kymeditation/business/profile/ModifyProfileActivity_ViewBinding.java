/*
 * Looks up each profile-editing view in a root view by id and stores it in the matching field of a
 * ModifyProfileActivity, then nulls those fields again on unbind. The constructor calls the
 * superclass first, so the base toolbar bindings exist before the activity's own fields are
 * assigned. Unbind works in reverse order: it clears its own fields, then delegates to the
 * superclass. Every lookup is required, so Utils.findRequiredViewAsType throws if an id is absent
 * or its view has another type, and the quoted field text names the field in that error.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CClickView;
import cc.velnomex.kymeditation.fennotra.widgets.CEditView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dd.ShadowLayout;

public class ModifyProfileActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Null marks the bindings as cleared, which is why a
   * second unbind throws.
   */
  private ModifyProfileActivity target;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  public ModifyProfileActivity_ViewBinding(ModifyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyProfileActivity_ViewBinding(final ModifyProfileActivity target, View source) {
    super(target, source);

    // Set before the lookups. If a lookup throws, the constructor fails, and the fields assigned
    // before it stay set on the activity.
    this.target = target;

    target.mLayAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'mLayAvatar'", FrameLayout.class);
    target.mLayNickname = Utils.findRequiredViewAsType(source, R.id.cl_nickname, "field 'mLayNickname'", ConstraintLayout.class);
    target.mLaySignature = Utils.findRequiredViewAsType(source, R.id.cl_signature, "field 'mLaySignature'", ConstraintLayout.class);
    target.mLayLocation = Utils.findRequiredViewAsType(source, R.id.cl_location, "field 'mLayLocation'", ConstraintLayout.class);
    target.mLayBirthday = Utils.findRequiredViewAsType(source, R.id.cl_birthday, "field 'mLayBirthday'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvName'", AppCompatTextView.class);
    target.mTxtBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTxtBirthday'", AppCompatTextView.class);
    target.mTxtSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTxtSignature'", AppCompatTextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTxtLocation'", AppCompatTextView.class);
    target.mRivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'mRivAvatar'", RoundedImageView.class);
    // The cast type is TextView, so the view with this id must be a TextView or a subclass of it.
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mIvDone'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", AppCompatImageView.class);
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btnPhoto, "field 'btnPhoto'", ShadowLayout.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvNameKey = Utils.findRequiredViewAsType(source, R.id.tv_name_key, "field 'tvNameKey'", AppCompatTextView.class);
    target.tvSignatureKey = Utils.findRequiredViewAsType(source, R.id.tv_signature_key, "field 'tvSignatureKey'", AppCompatTextView.class);
    target.clConstellation = Utils.findRequiredViewAsType(source, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
    target.tvLocationKey = Utils.findRequiredViewAsType(source, R.id.tv_location_key, "field 'tvLocationKey'", AppCompatTextView.class);
    // Four of these rows are bound as CClickView. csvCareer below is bound as CEditView, and the
    // layout must match each type.
    target.csvSex = Utils.findRequiredViewAsType(source, R.id.csvSex, "field 'csvSex'", CClickView.class);
    target.csvSexOrientation = Utils.findRequiredViewAsType(source, R.id.csvSexOrientation, "field 'csvSexOrientation'", CClickView.class);
    target.csvFeelStatus = Utils.findRequiredViewAsType(source, R.id.csvFeelStatus, "field 'csvFeelStatus'", CClickView.class);
    target.csvEducation = Utils.findRequiredViewAsType(source, R.id.csvEducation, "field 'csvEducation'", CClickView.class);
    target.csvCareer = Utils.findRequiredViewAsType(source, R.id.csvCareer, "field 'csvCareer'", CEditView.class);
    target.iv_nickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'iv_nickname'", AppCompatImageView.class);
    target.iv_signature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'iv_signature'", AppCompatImageView.class);
    target.iv_birthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'iv_birthday'", AppCompatImageView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", AppCompatImageView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before any other work, so a repeated call fails at
    // the null check instead of nulling views twice.
    ModifyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity outlive its layout without keeping those
    // views reachable through these fields.
    target.mLayAvatar = null;
    target.mLayNickname = null;
    target.mLaySignature = null;
    target.mLayLocation = null;
    target.mLayBirthday = null;
    target.mTvName = null;
    target.mTxtBirthday = null;
    target.mTxtSignature = null;
    target.mTxtLocation = null;
    target.mRivAvatar = null;
    target.mIvDone = null;
    target.ivPhoto = null;
    target.btnPhoto = null;
    target.tvConstellation = null;
    target.tvNameKey = null;
    target.tvSignatureKey = null;
    target.clConstellation = null;
    target.tvLocationKey = null;
    target.csvSex = null;
    target.csvSexOrientation = null;
    target.csvFeelStatus = null;
    target.csvEducation = null;
    target.csvCareer = null;
    target.iv_nickname = null;
    target.iv_signature = null;
    target.iv_birthday = null;
    target.iv_location = null;
    target.llOther = null;
    target.nestScrollView = null;

    // Runs last, after this class's own fields are cleared, so the base toolbar bindings are
    // released in the reverse of the order they were made.
    super.unbind();
  }
}
