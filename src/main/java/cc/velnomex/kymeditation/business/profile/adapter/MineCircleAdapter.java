/*
 * Shows the circles a user belongs to, one row per Group with its title, cover image, member count
 * and a follow button. Binding goes through setItemData, which also wires a row tap to
 * OnItemClickListener and a follow-button tap to OnQuitCircleListener. Either listener may be
 * unset, in which case the tap does nothing.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.view.EllipseTextView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MineCircleAdapter extends KYBaseRecyclerAdapter<Group, MineCircleAdapter.GroupListViewHolder> {

  private OnItemClickListener onItemClickListener;
  private OnQuitCircleListener onQuitCircleListener;

  public MineCircleAdapter(Context context) {
    super(context);
  }

  @Override
  public GroupListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    GroupListViewHolder holder = new GroupListViewHolder(
        mInflater.inflate(R.layout.item_mine_circle, parent, false));
    return holder;
  }

  @Override
  public void onBindViewHolder(GroupListViewHolder holder, int position) {
    setItemData(holder, datas.get(position), position);
  }

  private void setItemData(final GroupListViewHolder holder, final Group group, final int position) {
    // A null entry returns before any view is touched or any listener is set.
    if (group == null) return;

    holder.tvName.setEllipseText(group.getTitle());
    // Only a follow value of 1 shows the selected, already-joined state; any other value shows the
    // unselected join text, and both branches reset selection and text so recycled rows stay
    // correct.
    if (group.getFollow() == 1) {
      holder.tvStar.setSelected(true);
      holder.tvStar.setText(R.string.text_has_add);
    } else {
      holder.tvStar.setSelected(false);
      holder.tvStar.setText(mContext.getString(R.string.text_add_group));
    }

    ImageLoaderV4.getInstance().displayImage(mContext, group.getCommend_img_show(), holder.rivAvatar);

    // %d needs an integral member count; for 12 the label reads "12名成员".
    holder.tvMember.setText(String.format("%d名成员", group.getUser_count()));

    holder.mLayItem.setOnClickListener(new KYClickListener() {
      @Override public void dealClick(View v) {
        if (onItemClickListener != null) {
          // position is captured at bind time, so if items move without a rebind the callback
          // receives the index from that bind.
          onItemClickListener.onItemClick(group, position);
        }
      }
    });

    holder.tvStar.setOnClickListener(new KYClickListener() {
      @Override public void dealClick(View v) {
        // The same callback is sent whether the circle is currently followed or not; the listener
        // decides between joining and quitting.
        if (onQuitCircleListener != null) {
          onQuitCircleListener.onAddOrQuitCircle(group, position);
        }
      }
    });
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnQuitCircleListener(OnQuitCircleListener onQuitCircleListener) {
    this.onQuitCircleListener = onQuitCircleListener;
  }

  public static class GroupListViewHolder extends BaseViewHolder {

    public ConstraintLayout mLayItem;
    public EllipseTextView tvName;
    public AppCompatTextView tvMember;
    public AppCompatTextView tvStar;
    public RoundedImageView rivAvatar;

    public GroupListViewHolder(View itemView) {
      super(itemView);
      tvName = itemView.findViewById(R.id.tv_name);
      tvMember = itemView.findViewById(R.id.tv_member);
      tvStar = itemView.findViewById(R.id.tv_follow);
      rivAvatar = itemView.findViewById(R.id.riv_avatar);
      mLayItem = itemView.findViewById(R.id.lay_item);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(Group group, int position);
  }

  public interface OnQuitCircleListener {
    void onAddOrQuitCircle(Group group, int position);
  }

}
