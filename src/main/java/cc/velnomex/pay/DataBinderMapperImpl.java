/*
 * Maps this module's layout resource ids to the binding classes made for them, so the data binding
 * runtime can get a binding object for an inflated view. A layout id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding class is built. getLayoutId does
 * the reverse lookup from such a tag to the resource id, and convertBrIdToString turns a property
 * id into its name. collectDependencies returns the mappers of the libraries this module uses, for
 * the runtime to consult as well.
 */
package cc.velnomex.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.databinding.DialogPayHeaderAddTimeBindingImpl;
import cc.velnomex.pay.databinding.DialogPayHeaderConsultBindingImpl;
import cc.velnomex.pay.databinding.DialogPayHeaderPsychoBindingImpl;
import cc.velnomex.pay.databinding.LayoutCashierBindingImpl;
import cc.velnomex.pay.databinding.LayoutChargeYlbBindingImpl;
import cc.velnomex.pay.databinding.LayoutCouponViewBindingImpl;
import cc.velnomex.pay.databinding.LayoutItemAddTimeBindingImpl;
import cc.velnomex.pay.databinding.LayoutSaleActivityViewBindingImpl;
import cc.velnomex.pay.databinding.ViewPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id is not one of this module's nine layouts.
   */
  private static final int LAYOUT_DIALOGPAYHEADERADDTIME = 1;

  private static final int LAYOUT_DIALOGPAYHEADERCONSULT = 2;

  private static final int LAYOUT_DIALOGPAYHEADERPSYCHO = 3;

  private static final int LAYOUT_LAYOUTCASHIER = 4;

  private static final int LAYOUT_LAYOUTCHARGEYLB = 5;

  private static final int LAYOUT_LAYOUTCOUPONVIEW = 6;

  private static final int LAYOUT_LAYOUTITEMADDTIME = 7;

  private static final int LAYOUT_LAYOUTSALEACTIVITYVIEW = 8;

  private static final int LAYOUT_VIEWPAY = 9;

  /**
   * Capacity 9 matches the nine layouts registered in the static block below; the array still
   * grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Keys are R.layout resource ids and values the local numbers above; the switch in
    // getDataBinder relies on each pairing, so a new layout needs an entry here, a constant and a
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.dialog_pay_header_add_time, LAYOUT_DIALOGPAYHEADERADDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.dialog_pay_header_consult, LAYOUT_DIALOGPAYHEADERCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.dialog_pay_header_psycho, LAYOUT_DIALOGPAYHEADERPSYCHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.layout_cashier, LAYOUT_LAYOUTCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.layout_charge_ylb, LAYOUT_LAYOUTCHARGEYLB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.layout_coupon_view, LAYOUT_LAYOUTCOUPONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.layout_item_add_time, LAYOUT_LAYOUTITEMADDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.layout_sale_activity_view, LAYOUT_LAYOUTSALEACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.velnomex.pay.R.layout.view_pay, LAYOUT_VIEWPAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the tag check and switch and ends at return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read before the switch, so a view inflated from one of these layouts without a
      // tag fails with an exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPAYHEADERADDTIME: {
          // Only this exact tag is accepted; any other tag on a view of this layout throws
          // IllegalArgumentException below instead of returning null, and each case follows the
          // same pattern.
          if ("layout/dialog_pay_header_add_time_0".equals(tag)) {
            return new DialogPayHeaderAddTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_header_add_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYHEADERCONSULT: {
          if ("layout/dialog_pay_header_consult_0".equals(tag)) {
            return new DialogPayHeaderConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_header_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYHEADERPSYCHO: {
          if ("layout/dialog_pay_header_psycho_0".equals(tag)) {
            return new DialogPayHeaderPsychoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_header_psycho is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASHIER: {
          if ("layout/layout_cashier_0".equals(tag)) {
            return new LayoutCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHARGEYLB: {
          if ("layout/layout_charge_ylb_0".equals(tag)) {
            return new LayoutChargeYlbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_charge_ylb is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONVIEW: {
          if ("layout/layout_coupon_view_0".equals(tag)) {
            return new LayoutCouponViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMADDTIME: {
          if ("layout/layout_item_add_time_0".equals(tag)) {
            return new LayoutItemAddTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_add_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSALEACTIVITYVIEW: {
          if ("layout/layout_sale_activity_view_0".equals(tag)) {
            return new LayoutSaleActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sale_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAY: {
          if ("layout/view_pay_0".equals(tag)) {
            return new ViewPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not among the layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so the views[0] read below always has an
    // element to index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so even a tagged first view ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map; an unknown tag also gives 0, because the map
    // returns null for it.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is built when this line first runs
    // rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not registered in InnerBrLookup, and that null is
    // returned as is; for example localId 2 gives "model" and localId 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 16 equals the number of mappers added below, so the list does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.kotlin.net.DataBinderMapperImpl());
    result.add(new com.kotlin.tools.DataBinderMapperImpl());
    result.add(new com.kotlin.ui.DataBinderMapperImpl());
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Registers only property ids 0 to 3 with their names, so convertBrIdToString returns null for
   * any id from 4 up.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string maps to its layout resource id,
   * and the nine entries must stay in step with INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_pay_header_add_time_0", cc.velnomex.pay.R.layout.dialog_pay_header_add_time);
      sKeys.put("layout/dialog_pay_header_consult_0", cc.velnomex.pay.R.layout.dialog_pay_header_consult);
      sKeys.put("layout/dialog_pay_header_psycho_0", cc.velnomex.pay.R.layout.dialog_pay_header_psycho);
      sKeys.put("layout/layout_cashier_0", cc.velnomex.pay.R.layout.layout_cashier);
      sKeys.put("layout/layout_charge_ylb_0", cc.velnomex.pay.R.layout.layout_charge_ylb);
      sKeys.put("layout/layout_coupon_view_0", cc.velnomex.pay.R.layout.layout_coupon_view);
      sKeys.put("layout/layout_item_add_time_0", cc.velnomex.pay.R.layout.layout_item_add_time);
      sKeys.put("layout/layout_sale_activity_view_0", cc.velnomex.pay.R.layout.layout_sale_activity_view);
      sKeys.put("layout/view_pay_0", cc.velnomex.pay.R.layout.view_pay);
    }
  }
}
