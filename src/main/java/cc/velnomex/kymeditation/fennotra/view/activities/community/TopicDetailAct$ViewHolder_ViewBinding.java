/*
 * Butter Knife binding for the topic header holder. The constructor resolves twelve views from the
 * inflated header layout into the holder's fields, and unbind sets every one of them back to null.
 * The holder's constructor starts this through ButterKnife.bind, so all fields are filled before
 * the activity touches them. Each lookup is required, so a layout without one of these ids fails
 * at bind time instead of leaving a null field behind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.VoteView;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kyleduo.switchbutton.SwitchButton;

public class TopicDetailAct$ViewHolder_ViewBinding implements Unbinder {
  private TopicDetailAct.ViewHolder target;

  /**
   * Every call here is a required lookup, and the quoted field description is what appears in the
   * error raised when an id is missing from the source view.
   */
  public TopicDetailAct$ViewHolder_ViewBinding(TopicDetailAct.ViewHolder target, View source) {
    this.target = target;

    target.taskCompleteNum = Utils.findRequiredViewAsType(source, R.id.taskCompleteNum, "field 'taskCompleteNum'", KYNumberView.class);
    target.taskTimeRecy = Utils.findRequiredViewAsType(source, R.id.taskTimeRecy, "field 'taskTimeRecy'", RecyclerView.class);
    target.toolsRecycley = Utils.findRequiredViewAsType(source, R.id.toolsRecycley, "field 'toolsRecycley'", RecyclerView.class);
    target.showMoreGroup = Utils.findRequiredViewAsType(source, R.id.showMoreGroup, "field 'showMoreGroup'", LinearLayout.class);
    // The field name differs from the id: headerParent is the timeTaskParent view, the container
    // the activity hides when a topic has no clock.
    target.headerParent = Utils.findRequiredView(source, R.id.timeTaskParent, "field 'headerParent'");
    target.themeTextView = Utils.findRequiredViewAsType(source, R.id.themeTextView, "field 'themeTextView'", AppCompatTextView.class);
    target.themeParent = Utils.findRequiredView(source, R.id.themeParent, "field 'themeParent'");
    target.toolsParent = Utils.findRequiredView(source, R.id.toolsParent, "field 'toolsParent'");
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.voteView = Utils.findRequiredViewAsType(source, R.id.voteView, "field 'voteView'", VoteView.class);
    target.taskDayParent = Utils.findRequiredViewAsType(source, R.id.taskDayParent, "field 'taskDayParent'", LinearLayout.class);
    target.completeText = Utils.findRequiredViewAsType(source, R.id.completeText, "field 'completeText'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicDetailAct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null above and throws
    // IllegalStateException instead of passing silently.
    this.target = null;

    target.taskCompleteNum = null;
    target.taskTimeRecy = null;
    target.toolsRecycley = null;
    target.showMoreGroup = null;
    target.headerParent = null;
    target.themeTextView = null;
    target.themeParent = null;
    target.toolsParent = null;
    target.switchButton = null;
    target.voteView = null;
    target.taskDayParent = null;
    target.completeText = null;
  }
}
