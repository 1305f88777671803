/*
 * Looks up the nine views of a CMoreLabel.ViewHolder in the panel layout and clears them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus _ViewBinding, then runs this constructor.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dd.ShadowLayout;

public class CMoreLabel$ViewHolder_ViewBinding implements Unbinder {
  private CMoreLabel.ViewHolder target;

  public CMoreLabel$ViewHolder_ViewBinding(CMoreLabel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, and the message names the quoted field;
    // the AsType calls also cast, so a view of another class fails here.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.llHandle, "field 'llHandle'", LinearLayout.class);
    target.handle = Utils.findRequiredView(source, R.id.handle, "field 'handle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.ivOther, "field 'ivOther'", AppCompatImageView.class);
    // The layout id is tv_news_topic while the field is tvNewsTopic; this line, the unbind line
    // and the @BindView annotation must all change together.
    target.tvNewsTopic = Utils.findRequiredViewAsType(source, R.id.tv_news_topic, "field 'tvNewsTopic'", AppCompatTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.slClose = Utils.findRequiredViewAsType(source, R.id.slClose, "field 'slClose'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    CMoreLabel.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.llHandle = null;
    target.handle = null;
    target.tvTitle = null;
    target.rv = null;
    target.ivOther = null;
    target.tvNewsTopic = null;
    target.ivClose = null;
    target.slClose = null;
  }
}
