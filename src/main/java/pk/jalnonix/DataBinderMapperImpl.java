/*
 * Maps inflated layout resources to their generated data binding classes. getDataBinder first
 * turns a layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then switches on that constant, and the root view's tag must equal the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId runs the other way,
 * from a tag string back to the resource id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a numeric binding variable id into its name through InnerBrLookup. The id table, the tag
 * table and the switch each list the same 23 layouts, so they must be changed together.
 */
package pk.jalnonix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pk.jalnonix.databinding.ActivityBusScheduleBindingImpl;
import pk.jalnonix.databinding.BusScheduleContentBindingImpl;
import pk.jalnonix.databinding.BusScheduleItemBindingImpl;
import pk.jalnonix.databinding.CategoriesReferenceNoFragmentBindingImpl;
import pk.jalnonix.databinding.EticketThirdPartyBindingImpl;
import pk.jalnonix.databinding.FilterHeaderItemBindingImpl;
import pk.jalnonix.databinding.FilterNormalItemBindingImpl;
import pk.jalnonix.databinding.FragBillPaymentCatItemViewBindingImpl;
import pk.jalnonix.databinding.FragMovieDetailSectionBindingImpl;
import pk.jalnonix.databinding.FragSubCategoryBillPaymentCatItemViewBindingImpl;
import pk.jalnonix.databinding.FragmentBillPaymentListBindingImpl;
import pk.jalnonix.databinding.FragmentBillPaymentSubcategoriesListBindingImpl;
import pk.jalnonix.databinding.FragmentBusScheduleItemBindingImpl;
import pk.jalnonix.databinding.FragmentBusSchedulesBindingImpl;
import pk.jalnonix.databinding.FragmentBusSelectionBindingImpl;
import pk.jalnonix.databinding.FragmentMobileTopUpBindingImpl;
import pk.jalnonix.databinding.LocationSetupDialogFragmentBindingImpl;
import pk.jalnonix.databinding.MoreFragmentLayoutBindingImpl;
import pk.jalnonix.databinding.MoreGridItemBindingImpl;
import pk.jalnonix.databinding.ToolbarBindingImpl;
import pk.jalnonix.databinding.TopupFragmentBindingImpl;
import pk.jalnonix.databinding.TopupNetworkAmountSpinnerItemBindingImpl;
import pk.jalnonix.databinding.TopupNetworkSpinnerItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23 so that 0 stays free. SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBUSSCHEDULE = 1;

  private static final int LAYOUT_BUSSCHEDULECONTENT = 2;

  private static final int LAYOUT_BUSSCHEDULEITEM = 3;

  private static final int LAYOUT_CATEGORIESREFERENCENOFRAGMENT = 4;

  private static final int LAYOUT_ETICKETTHIRDPARTY = 5;

  private static final int LAYOUT_FILTERHEADERITEM = 6;

  private static final int LAYOUT_FILTERNORMALITEM = 7;

  private static final int LAYOUT_FRAGSUBCATEGORYBILLPAYMENTCATITEMVIEW = 8;

  private static final int LAYOUT_FRAGBILLPAYMENTCATITEMVIEW = 9;

  private static final int LAYOUT_FRAGMOVIEDETAILSECTION = 10;

  private static final int LAYOUT_FRAGMENTBILLPAYMENTLIST = 11;

  private static final int LAYOUT_FRAGMENTBILLPAYMENTSUBCATEGORIESLIST = 12;

  private static final int LAYOUT_FRAGMENTBUSSCHEDULEITEM = 13;

  private static final int LAYOUT_FRAGMENTBUSSCHEDULES = 14;

  private static final int LAYOUT_FRAGMENTBUSSELECTION = 15;

  private static final int LAYOUT_FRAGMENTMOBILETOPUP = 16;

  private static final int LAYOUT_LOCATIONSETUPDIALOGFRAGMENT = 17;

  private static final int LAYOUT_MOREFRAGMENTLAYOUT = 18;

  private static final int LAYOUT_MOREGRIDITEM = 19;

  private static final int LAYOUT_TOOLBAR = 20;

  private static final int LAYOUT_TOPUPFRAGMENT = 21;

  private static final int LAYOUT_TOPUPNETWORKAMOUNTSPINNERITEM = 22;

  private static final int LAYOUT_TOPUPNETWORKSPINNERITEM = 23;

  /**
   * Translates an R.layout resource id into one of the local constants above. The capacity matches
   * the 23 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // A layout put here without a matching case in the single-view switch falls through to return
    // null. A case with no entry here is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_schedule, LAYOUT_ACTIVITYBUSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_schedule_content, LAYOUT_BUSSCHEDULECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_schedule_item, LAYOUT_BUSSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_reference_no_fragment, LAYOUT_CATEGORIESREFERENCENOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eticket_third_party, LAYOUT_ETICKETTHIRDPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_header_item, LAYOUT_FILTERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_normal_item, LAYOUT_FILTERNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag__sub_category_bill_payment_cat_item_view, LAYOUT_FRAGSUBCATEGORYBILLPAYMENTCATITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_bill_payment_cat_item_view, LAYOUT_FRAGBILLPAYMENTCATITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_movie_detail_section, LAYOUT_FRAGMOVIEDETAILSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_payment_list, LAYOUT_FRAGMENTBILLPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_payment_subcategories_list, LAYOUT_FRAGMENTBILLPAYMENTSUBCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_schedule_item, LAYOUT_FRAGMENTBUSSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_schedules, LAYOUT_FRAGMENTBUSSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_selection, LAYOUT_FRAGMENTBUSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_top_up, LAYOUT_FRAGMENTMOBILETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_setup_dialog_fragment, LAYOUT_LOCATIONSETUPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment_layout, LAYOUT_MOREFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_grid_item, LAYOUT_MOREGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topup_fragment, LAYOUT_TOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topup_network_amount_spinner_item, LAYOUT_TOPUPNETWORKAMOUNTSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topup_network_spinner_item, LAYOUT_TOPUPNETWORKSPINNERITEM);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.toolbar maps to 20,
   * the view's tag must equal "layout/toolbar_0", and a ToolbarBindingImpl is returned. A layoutId
   * missing from the table maps to 0, and null is returned without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views of other
      // layouts may lack a tag without causing an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other non-null tag throws
      // IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUSSCHEDULE: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // instead of throwing ClassCastException.
          if ("layout/activity_bus_schedule_0".equals(tag)) {
            return new ActivityBusScheduleBindingImpl(component, view);
          }
          // The message carries the tag that was received, so a mismatch between the inflated view
          // and the requested layout id can be traced.
          throw new IllegalArgumentException("The tag for activity_bus_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSSCHEDULECONTENT: {
          if ("layout/bus_schedule_content_0".equals(tag)) {
            return new BusScheduleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_schedule_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSSCHEDULEITEM: {
          if ("layout/bus_schedule_item_0".equals(tag)) {
            return new BusScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_schedule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESREFERENCENOFRAGMENT: {
          if ("layout/categories_reference_no_fragment_0".equals(tag)) {
            return new CategoriesReferenceNoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_reference_no_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ETICKETTHIRDPARTY: {
          if ("layout/eticket_third_party_0".equals(tag)) {
            return new EticketThirdPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eticket_third_party is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHEADERITEM: {
          if ("layout/filter_header_item_0".equals(tag)) {
            return new FilterHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERNORMALITEM: {
          if ("layout/filter_normal_item_0".equals(tag)) {
            return new FilterNormalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSUBCATEGORYBILLPAYMENTCATITEMVIEW: {
          if ("layout/frag__sub_category_bill_payment_cat_item_view_0".equals(tag)) {
            return new FragSubCategoryBillPaymentCatItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag__sub_category_bill_payment_cat_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGBILLPAYMENTCATITEMVIEW: {
          if ("layout/frag_bill_payment_cat_item_view_0".equals(tag)) {
            return new FragBillPaymentCatItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_bill_payment_cat_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMOVIEDETAILSECTION: {
          if ("layout/frag_movie_detail_section_0".equals(tag)) {
            return new FragMovieDetailSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_movie_detail_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENTLIST: {
          if ("layout/fragment_bill_payment_list_0".equals(tag)) {
            return new FragmentBillPaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENTSUBCATEGORIESLIST: {
          if ("layout/fragment_bill_payment_subcategories_list_0".equals(tag)) {
            return new FragmentBillPaymentSubcategoriesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment_subcategories_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSSCHEDULEITEM: {
          if ("layout/fragment_bus_schedule_item_0".equals(tag)) {
            return new FragmentBusScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_schedule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSSCHEDULES: {
          if ("layout/fragment_bus_schedules_0".equals(tag)) {
            return new FragmentBusSchedulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSSELECTION: {
          if ("layout/fragment_bus_selection_0".equals(tag)) {
            return new FragmentBusSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILETOPUP: {
          if ("layout/fragment_mobile_top_up_0".equals(tag)) {
            return new FragmentMobileTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONSETUPDIALOGFRAGMENT: {
          if ("layout/location_setup_dialog_fragment_0".equals(tag)) {
            return new LocationSetupDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_setup_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENTLAYOUT: {
          if ("layout/more_fragment_layout_0".equals(tag)) {
            return new MoreFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREGRIDITEM: {
          if ("layout/more_grid_item_0".equals(tag)) {
            return new MoreGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPUPFRAGMENT: {
          if ("layout/topup_fragment_0".equals(tag)) {
            return new TopupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topup_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPUPNETWORKAMOUNTSPINNERITEM: {
          if ("layout/topup_network_amount_spinner_item_0".equals(tag)) {
            return new TopupNetworkAmountSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topup_network_amount_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPUPNETWORKSPINNERITEM: {
          if ("layout/topup_network_spinner_item_0".equals(tag)) {
            return new TopupNetworkSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topup_network_spinner_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A null result means this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. Only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same rule, where 0 means absent, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed. For a known layout id the method therefore only checks that views[0]
      // carries a tag, throwing if it does not, and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a root tag such as "layout/more_grid_item_0" maps
   * back to R.layout.more_grid_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same absent value that the layout tables use.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so the null check avoids an unboxing NullPointerException for
    // tags that are not in the table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id: 25 gives "item" and 0 gives "_all". Ids outside 0
   * to 46 give null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the base adapters mapper from the data binding library as the only dependency. A new
   * instance is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names keyed by numeric id. As a nested static class, it is loaded
   * and filled only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // Ids run without gaps from 0 to 46. Some names differ only in case, such as callBack at 4
      // and callback at 40, so they are separate entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "showProgressBar");
      sKeys.put(2, "selectionViewModel");
      sKeys.put(3, "icon");
      sKeys.put(4, "callBack");
      sKeys.put(5, "dataModel");
      sKeys.put(6, "biller_company_name");
      sKeys.put(7, "biller_code");
      sKeys.put(8, "biller_company");
      sKeys.put(9, "consumer_number");
      sKeys.put(10, "RVMorelist");
      sKeys.put(11, "type");
      sKeys.put(12, "phoneNo");
      sKeys.put(13, "billerCode");
      sKeys.put(14, "manualEnterPhoneNo");
      sKeys.put(15, "ETMobileNo");
      sKeys.put(16, "view");
      sKeys.put(17, "amountList");
      sKeys.put(18, "BindingNetwork");
      sKeys.put(19, "topUp_type_prepaid");
      sKeys.put(20, "id");
      sKeys.put(21, "gridViewModel");
      sKeys.put(22, "selectedAmount");
      sKeys.put(23, "ETAddress");
      sKeys.put(24, "image");
      sKeys.put(25, "item");
      sKeys.put(26, "amount");
      sKeys.put(27, "proceedBtnClickedWithPostPaid");
      sKeys.put(28, "telcoMultiples");
      sKeys.put(29, "openPhoneBook");
      sKeys.put(30, "TopUpScreenDataModel");
      sKeys.put(31, "selectedTopUpCategory");
      sKeys.put(32, "TopUpNetworkAmountModel");
      sKeys.put(33, "mainDataObject");
      sKeys.put(34, "TopUpNetwork");
      sKeys.put(35, "telcoMsg");
      sKeys.put(36, "parent_id");
      sKeys.put(37, "vm");
      sKeys.put(38, "hint");
      sKeys.put(39, "name");
      sKeys.put(40, "callback");
      sKeys.put(41, "telcoMinFee");
      sKeys.put(42, "position");
      sKeys.put(43, "telcoMaxFee");
      sKeys.put(44, "TopUpScreenViewModel");
      sKeys.put(45, "moreViewModel");
      sKeys.put(46, "object");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Like InnerBrLookup, it is filled on first use. Its 23
   * keys are the same literals that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys must match the view tags exactly, including the "layout/" prefix and "_0" suffix,
      // because the lookup uses HashMap string equality.
      sKeys.put("layout/activity_bus_schedule_0", R.layout.activity_bus_schedule);
      sKeys.put("layout/bus_schedule_content_0", R.layout.bus_schedule_content);
      sKeys.put("layout/bus_schedule_item_0", R.layout.bus_schedule_item);
      sKeys.put("layout/categories_reference_no_fragment_0", R.layout.categories_reference_no_fragment);
      sKeys.put("layout/eticket_third_party_0", R.layout.eticket_third_party);
      sKeys.put("layout/filter_header_item_0", R.layout.filter_header_item);
      sKeys.put("layout/filter_normal_item_0", R.layout.filter_normal_item);
      sKeys.put("layout/frag__sub_category_bill_payment_cat_item_view_0", R.layout.frag__sub_category_bill_payment_cat_item_view);
      sKeys.put("layout/frag_bill_payment_cat_item_view_0", R.layout.frag_bill_payment_cat_item_view);
      sKeys.put("layout/frag_movie_detail_section_0", R.layout.frag_movie_detail_section);
      sKeys.put("layout/fragment_bill_payment_list_0", R.layout.fragment_bill_payment_list);
      sKeys.put("layout/fragment_bill_payment_subcategories_list_0", R.layout.fragment_bill_payment_subcategories_list);
      sKeys.put("layout/fragment_bus_schedule_item_0", R.layout.fragment_bus_schedule_item);
      sKeys.put("layout/fragment_bus_schedules_0", R.layout.fragment_bus_schedules);
      sKeys.put("layout/fragment_bus_selection_0", R.layout.fragment_bus_selection);
      sKeys.put("layout/fragment_mobile_top_up_0", R.layout.fragment_mobile_top_up);
      sKeys.put("layout/location_setup_dialog_fragment_0", R.layout.location_setup_dialog_fragment);
      sKeys.put("layout/more_fragment_layout_0", R.layout.more_fragment_layout);
      sKeys.put("layout/more_grid_item_0", R.layout.more_grid_item);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/topup_fragment_0", R.layout.topup_fragment);
      sKeys.put("layout/topup_network_amount_spinner_item_0", R.layout.topup_network_amount_spinner_item);
      sKeys.put("layout/topup_network_spinner_item_0", R.layout.topup_network_spinner_item);
    }
  }
}
