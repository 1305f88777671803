/*
 * Maps this module's eleven data-binding layouts to their generated binding classes and back.
 * getDataBinder turns an R.layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId runs the other way, from tag to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids from InnerBrLookup, and collectDependencies lists
 * the mappers of other modules. Layouts not known here give null or 0 rather than an error.
 */
package com.bralevex.biz_kit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.databinding.ActCommonListBindingImpl;
import com.bralevex.biz_kit.databinding.ActCounponBindingImpl;
import com.bralevex.biz_kit.databinding.ActExchangeCenterBindingImpl;
import com.bralevex.biz_kit.databinding.ActMyGiftBindingImpl;
import com.bralevex.biz_kit.databinding.FragmentCommonListBindingImpl;
import com.bralevex.biz_kit.databinding.FragmentCounponExchangeRecordBindingImpl;
import com.bralevex.biz_kit.databinding.FragmentCounponExchangeRuleBindingImpl;
import com.bralevex.biz_kit.databinding.FragmentMyCounponBindingImpl;
import com.bralevex.biz_kit.databinding.FragmentMyGiftListBindingImpl;
import com.bralevex.biz_kit.databinding.FragmentSelectCounponBindingImpl;
import com.bralevex.biz_kit.databinding.ViewBottomBuyViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for a layout this module does not own.
   */
  private static final int LAYOUT_ACTCOMMONLIST = 1;

  private static final int LAYOUT_ACTCOUNPON = 2;

  private static final int LAYOUT_ACTEXCHANGECENTER = 3;

  private static final int LAYOUT_ACTMYGIFT = 4;

  private static final int LAYOUT_FRAGMENTCOMMONLIST = 5;

  private static final int LAYOUT_FRAGMENTCOUNPONEXCHANGERECORD = 6;

  private static final int LAYOUT_FRAGMENTCOUNPONEXCHANGERULE = 7;

  private static final int LAYOUT_FRAGMENTMYCOUNPON = 8;

  private static final int LAYOUT_FRAGMENTMYGIFTLIST = 9;

  private static final int LAYOUT_FRAGMENTSELECTCOUNPON = 10;

  private static final int LAYOUT_VIEWBOTTOMBUYVIEW = 11;

  // maps R.layout ids to the local layout indices above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Filled once when the class loads; each R.layout id must point to the constant whose case in
    // getDataBinder builds its binding, or the wrong tag check and class would be used.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_list, LAYOUT_ACTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_counpon, LAYOUT_ACTCOUNPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_exchange_center, LAYOUT_ACTEXCHANGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_gift, LAYOUT_ACTMYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_list, LAYOUT_FRAGMENTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counpon_exchange_record, LAYOUT_FRAGMENTCOUNPONEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counpon_exchange_rule, LAYOUT_FRAGMENTCOUNPONEXCHANGERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_counpon, LAYOUT_FRAGMENTMYCOUNPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gift_list, LAYOUT_FRAGMENTMYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_counpon, LAYOUT_FRAGMENTSELECTCOUNPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_buy_view, LAYOUT_VIEWBOTTOMBUYVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as 0, which skips the whole branch and ends at
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag says which layout file inflated it; a missing tag on a known layout is
      // an error, not a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        // A RuntimeException here marks an untagged view, while the cases below throw
        // IllegalArgumentException for a view whose tag is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTCOMMONLIST:
          // The tag must match this exact string; a view whose tag names another layout or another
          // variant suffix throws here instead of being bound to the wrong class.
          if (!"layout/act_common_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_common_list is invalid. Received: " + tag);
          }
          // The binding is built around the already inflated view and the given component; nothing
          // is inflated in this method.
          return new ActCommonListBindingImpl(component, view);
        case LAYOUT_ACTCOUNPON:
          if (!"layout/act_counpon_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_counpon is invalid. Received: " + tag);
          }
          return new ActCounponBindingImpl(component, view);
        case LAYOUT_ACTEXCHANGECENTER:
          if (!"layout/act_exchange_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_exchange_center is invalid. Received: " + tag);
          }
          return new ActExchangeCenterBindingImpl(component, view);
        case LAYOUT_ACTMYGIFT:
          if (!"layout/act_my_gift_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_my_gift is invalid. Received: " + tag);
          }
          return new ActMyGiftBindingImpl(component, view);
        case LAYOUT_FRAGMENTCOMMONLIST:
          if (!"layout/fragment_common_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
          }
          return new FragmentCommonListBindingImpl(component, view);
        case LAYOUT_FRAGMENTCOUNPONEXCHANGERECORD:
          if (!"layout/fragment_counpon_exchange_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_counpon_exchange_record is invalid. Received: " + tag);
          }
          return new FragmentCounponExchangeRecordBindingImpl(component, view);
        case LAYOUT_FRAGMENTCOUNPONEXCHANGERULE:
          if (!"layout/fragment_counpon_exchange_rule_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_counpon_exchange_rule is invalid. Received: " + tag);
          }
          return new FragmentCounponExchangeRuleBindingImpl(component, view);
        case LAYOUT_FRAGMENTMYCOUNPON:
          if (!"layout/fragment_my_counpon_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_my_counpon is invalid. Received: " + tag);
          }
          return new FragmentMyCounponBindingImpl(component, view);
        case LAYOUT_FRAGMENTMYGIFTLIST:
          if (!"layout/fragment_my_gift_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_my_gift_list is invalid. Received: " + tag);
          }
          return new FragmentMyGiftListBindingImpl(component, view);
        case LAYOUT_FRAGMENTSELECTCOUNPON:
          if (!"layout/fragment_select_counpon_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_select_counpon is invalid. Received: " + tag);
          }
          return new FragmentSelectCounponBindingImpl(component, view);
        case LAYOUT_VIEWBOTTOMBUYVIEW:
          if (!"layout/view_bottom_buy_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_bottom_buy_view is invalid. Received: " + tag);
          }
          return new ViewBottomBuyViewBindingImpl(component, view);
        // Every value held in the lookup has a case above, so this only falls through to the null
        // return.
        default:
          break;
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form builds no binding for any layout; for a known layout whose first view
    // has no tag it throws, and otherwise it returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Keys are the same tag strings checked in getDataBinder, e.g. "layout/act_my_gift_0" gives
    // R.layout.act_my_gift; a missing key yields null and so 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the four ids put in InnerBrLookup have names; any other, such as BR.education, gives
    // null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 18 matches the number of mappers added below, and a fresh list of new instances is
    // built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.velnomex.pay.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.velnomex.lib.pay.DataBinderMapperImpl());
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
   * Kept in a nested class so the map is built only when getLayoutId first touches it; its keys
   * must stay in step with the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(11);

    static {
      sKeys.put("layout/act_common_list_0", R.layout.act_common_list);
      sKeys.put("layout/act_counpon_0", R.layout.act_counpon);
      sKeys.put("layout/act_exchange_center_0", R.layout.act_exchange_center);
      sKeys.put("layout/act_my_gift_0", R.layout.act_my_gift);
      sKeys.put("layout/fragment_common_list_0", R.layout.fragment_common_list);
      sKeys.put("layout/fragment_counpon_exchange_record_0", R.layout.fragment_counpon_exchange_record);
      sKeys.put("layout/fragment_counpon_exchange_rule_0", R.layout.fragment_counpon_exchange_rule);
      sKeys.put("layout/fragment_my_counpon_0", R.layout.fragment_my_counpon);
      sKeys.put("layout/fragment_my_gift_list_0", R.layout.fragment_my_gift_list);
      sKeys.put("layout/fragment_select_counpon_0", R.layout.fragment_select_counpon);
      sKeys.put("layout/view_bottom_buy_view_0", R.layout.view_bottom_buy_view);
    }
  }

  /**
   * Names only four of BR's ten ids, which is why the SparseArray is sized 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(4);

    static {
      // 0 is the value of BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.itemEventHandler, "itemEventHandler");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.viewHolder, "viewHolder");
    }
  }
}
