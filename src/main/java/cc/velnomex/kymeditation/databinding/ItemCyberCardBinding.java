/*
 * Exposes thirteen views of the item_cyber_card layout as final fields, and offers static ways to
 * obtain a binding. A binding can come from inflating the layout or from attaching to a view tree
 * already inflated from it. The component-less overloads add DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those pass R.layout.item_cyber_card to
 * ViewDataBinding, which returns the concrete binding whose constructor fills these fields.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.tab.widget.CyberCardListCell;

import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.kotlin.ui.widget.roundview.RoundedImageView;

public abstract class ItemCyberCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellParent;

  @NonNull
  public final LinearLayout changePeopleImgView;

  /**
   * One of six CyberCardListCell fields. Each refers to a different view in item_cyber_card, so
   * each can be reached and configured on its own.
   */
  @NonNull
  public final CyberCardListCell jiuxingRengeCell;

  @NonNull
  public final CyberCardListCell lianaidongwuCell;

  @NonNull
  public final CyberCardListCell mbtiCell;

  @NonNull
  public final CyberCardListCell mofaxueyuanCell;

  @NonNull
  public final TextView moreTest;

  @NonNull
  public final AppCompatImageView peopleImg;

  @NonNull
  public final RoundFrameLayout shareIcon;

  @NonNull
  public final RoundedImageView topBarImg;

  @NonNull
  public final LinearLayout unloginView;

  @NonNull
  public final CyberCardListCell xinggesecaiCell;

  @NonNull
  public final CyberCardListCell xingzuoCell;

  /**
   * The subclass must pass the views in this parameter order. For example, mbtiCell is the fifth
   * view argument, yet it comes from bindings slot 5 while jiuxingRengeCell, the third, comes from
   * slot 6.
   */
  protected ItemCyberCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellParent, LinearLayout changePeopleImgView, CyberCardListCell jiuxingRengeCell,
      CyberCardListCell lianaidongwuCell, CyberCardListCell mbtiCell, CyberCardListCell mofaxueyuanCell,
      TextView moreTest, AppCompatImageView peopleImg, RoundFrameLayout shareIcon,
      RoundedImageView topBarImg, LinearLayout unloginView, CyberCardListCell xinggesecaiCell,
      CyberCardListCell xingzuoCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellParent = cellParent;
    this.changePeopleImgView = changePeopleImgView;
    this.jiuxingRengeCell = jiuxingRengeCell;
    this.lianaidongwuCell = lianaidongwuCell;
    this.mbtiCell = mbtiCell;
    this.mofaxueyuanCell = mofaxueyuanCell;
    this.moreTest = moreTest;
    this.peopleImg = peopleImg;
    this.shareIcon = shareIcon;
    this.topBarImg = topBarImg;
    this.unloginView = unloginView;
    this.xinggesecaiCell = xinggesecaiCell;
    this.xingzuoCell = xingzuoCell;
  }

  @NonNull
  public static ItemCyberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root or only takes layout parameters from
    // it; a null root gives no layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_cyber_card with the given component and returns the binding
    // built for that layout id.
    return ViewDataBinding.<ItemCyberCardBinding>inflateInternal(inflater, R.layout.item_cyber_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCyberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout parameters from XML until an adapter
    // or container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument overload, but with root null and attachToRoot false
    // fixed.
    return ViewDataBinding.<ItemCyberCardBinding>inflateInternal(inflater, R.layout.item_cyber_card, null, false, component);
  }

  public static ItemCyberCardBinding bind(@NonNull View view) {
    // For an item view already inflated from item_cyber_card, for example one reused by a list
    // adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCyberCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the binding registered for R.layout.item_cyber_card is an
    // ItemCyberCardBinding.
    return (ItemCyberCardBinding)bind(component, view, R.layout.item_cyber_card);
  }
}
