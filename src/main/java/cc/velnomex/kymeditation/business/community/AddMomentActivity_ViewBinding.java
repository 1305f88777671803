/*
 * Wires the widgets of the add-moment screen into the fields of an AddMomentActivity using
 * ButterKnife lookups, after the base toolbar binding has run on the same root view. The
 * constructor resolves every view by id and assigns it straight into the activity's fields. unbind
 * then clears those fields in the same order and releases the base bindings last. The two steps
 * must happen in that order: a second unbind fails instead of silently doing nothing.
 */
package cc.velnomex.kymeditation.business.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

public class AddMomentActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Set only between construction and unbind; a null value is how unbind recognises that the
   * bindings were already released.
   */
  private AddMomentActivity target;

  public AddMomentActivity_ViewBinding(AddMomentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddMomentActivity_ViewBinding(AddMomentActivity target, View source) {
    // The toolbar bindings of the base class are made first, against the same source view.
    super(target, source);

    this.target = target;

    // Each lookup needs the id to exist under source and the found view to be an instance of the
    // given class; otherwise ButterKnife throws, naming the quoted field in its message.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", SortablePhotoLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mEtContent'", AppCompatEditText.class);
    target.mLayChooseCircle = Utils.findRequiredViewAsType(source, R.id.cl_choose_circle, "field 'mLayChooseCircle'", ConstraintLayout.class);
    target.mFontCircle = Utils.findRequiredViewAsType(source, R.id.iv_choose_circle, "field 'mFontCircle'", FontImageView.class);
    target.mLayAddSubject = Utils.findRequiredViewAsType(source, R.id.cl_add_subject, "field 'mLayAddSubject'", ConstraintLayout.class);
    target.mLayAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'mLayAddImg'", LinearLayout.class);
    // Plain findRequiredView checks only that the view exists, with no type cast, so the field
    // receives a generic View.
    target.mViewCircleLine = Utils.findRequiredView(source, R.id.view_choose_circle, "field 'mViewCircleLine'");
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mTitleScrollLinearLayout = Utils.findRequiredViewAsType(source, R.id.title_scroll_linear_layuot, "field 'mTitleScrollLinearLayout'", ScrollLinearLayout.class);
    target.mContentScrollLinearLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_linear_layuot, "field 'mContentScrollLinearLayout'", ScrollLinearLayout.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_circle, "field 'mTvCircleTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_circle_hint, "field 'mTvHint'", AppCompatTextView.class);
    target.mFontArr = Utils.findRequiredViewAsType(source, R.id.font_right, "field 'mFontArr'", FontImageView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", AppCompatTextView.class);
    target.mTvSubjectHint = Utils.findRequiredViewAsType(source, R.id.tv_subject_hint, "field 'mTvSubjectHint'", AppCompatTextView.class);
    target.mFontClear = Utils.findRequiredViewAsType(source, R.id.font_clear, "field 'mFontClear'", FontImageView.class);
  }

  @Override
  public void unbind() {
    AddMomentActivity target = this.target;
    // A second unbind on the same binding lands here, because the first call nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is rejected by the check above.
    this.target = null;

    target.mPhotosSnpl = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mLayChooseCircle = null;
    target.mFontCircle = null;
    target.mLayAddSubject = null;
    target.mLayAddImg = null;
    target.mViewCircleLine = null;
    target.mNestScrollView = null;
    target.mTitleScrollLinearLayout = null;
    target.mContentScrollLinearLayout = null;
    target.mTvCircleTitle = null;
    target.mTvHint = null;
    target.mFontArr = null;
    target.mTvSubject = null;
    target.mTvSubjectHint = null;
    target.mFontClear = null;

    // The base-class bindings are released after this class's own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
