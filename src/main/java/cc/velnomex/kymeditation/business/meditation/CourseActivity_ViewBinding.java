/*
 * Binds CourseActivity's @BindView fields with Butter Knife. The constructor finds each id in the
 * given view tree and assigns the view to the matching activity field, and unbind sets those
 * fields back to null. The base class binding runs before this class's lookups and is unbound
 * after this class's fields are cleared. A new @BindView field in CourseActivity needs a matching
 * line in both the constructor and unbind.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.google.android.material.appbar.AppBarLayout;

public class CourseActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CourseActivity target;

  public CourseActivity_ViewBinding(CourseActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    // The base binding resolves its own views first, then the fields below are looked up in the
    // same source tree.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLayCourseTop = Utils.findRequiredViewAsType(source, R.id.ll_course_top, "field 'mLayCourseTop'", LinearLayout.class);
    target.mIvCourseList = Utils.findRequiredViewAsType(source, R.id.iv_course_list, "field 'mIvCourseList'", ImageView.class);
    // The layout must declare this id as a RoundedImageView, or the type check fails when the
    // screen is created.
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course_icon, "field 'mIvCourse'", RoundedImageView.class);
    target.mIvCourseTop = Utils.findRequiredViewAsType(source, R.id.iv_course_top, "field 'mIvCourseTop'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseProfile = Utils.findRequiredViewAsType(source, R.id.tv_course_profile, "field 'mTvCourseProfile'", TextView.class);
    target.mTvLoved = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'mTvLoved'", TextView.class);
    target.mTvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'mTvLearn'", TextView.class);
    target.mTvLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_lesson_num, "field 'mTvLessonNum'", TextView.class);
    target.rlLearnNum = Utils.findRequiredViewAsType(source, R.id.rl_learn, "field 'rlLearnNum'", RelativeLayout.class);
    target.rlLoved = Utils.findRequiredViewAsType(source, R.id.rl_love, "field 'rlLoved'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.mIvLearn = Utils.findRequiredViewAsType(source, R.id.iv_learn, "field 'mIvLearn'", ImageView.class);
    // Bound as the custom KyFontImageView, whose setFontIcon calls in CourseActivity depend on
    // this type.
    target.mIvLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'mIvLove'", KyFontImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind call throws instead of silently running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each of these fields reads null, so any CourseActivity code that runs after
    // unbind must not touch them.
    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.mSmartRefreshLayout = null;
    target.mLayCourseTop = null;
    target.mIvCourseList = null;
    target.mIvCourse = null;
    target.mIvCourseTop = null;
    target.mTvCourseTitle = null;
    target.mTvCourseProfile = null;
    target.mTvLoved = null;
    target.mTvLearn = null;
    target.mTvLessonNum = null;
    target.rlLearnNum = null;
    target.rlLoved = null;
    target.rlShare = null;
    target.mIvLearn = null;
    target.mIvLove = null;
    target.mIvShare = null;

    // The superclass clears its own bindings last, reversing the order used in the constructor.
    super.unbind();
  }
}
