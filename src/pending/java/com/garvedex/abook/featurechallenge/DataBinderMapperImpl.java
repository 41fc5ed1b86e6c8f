/*
 * Resolves Android data-binding requests for this module's 27 layouts. An incoming R.layout id is
 * first translated by INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The switch in the
 * single-view getDataBinder then checks the root view's tag string and builds the matching binding
 * class. getLayoutId runs the other way, from a tag string back to the R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric bindable-property id into its name
 * through InnerBrLookup. The static lookup, the switch and InnerLayoutIdLookup share the same
 * layout set and tag strings, so adding or renaming a layout means changing all three together.
 */
package com.garvedex.abook.featurechallenge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.featurechallenge.databinding.ActivityChallengeBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.DialogSearchChallengeBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentChallengeDetailBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentChallengeHistoryBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentChallengeProfileBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentChooseGenresBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentOpponentReportBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentPaymentBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentPaymentRegisterBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentRatingBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentSearchOpponentsSplashBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.FragmentUserReportBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.ItemChallengeHistoryBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.ItemChallengeStatisticBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailDedlineBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailMainInfoBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailWhaitForReportBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutEmptyChallengeBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutProfileGenresBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutProfileHeaderBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutProfileHeaderStatisticBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutProfileStatisticBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutProfileStatisticItemBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutSendReportFieldBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.LayoutSendReportFieldLargeBindingImpl;
import com.garvedex.abook.featurechallenge.databinding.ListItemCategoryGenreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 27, one per layout. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result not above
   * 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCHALLENGE = 1;

  private static final int LAYOUT_DIALOGSEARCHCHALLENGE = 2;

  private static final int LAYOUT_FRAGMENTCHALLENGEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTCHALLENGEHISTORY = 4;

  private static final int LAYOUT_FRAGMENTCHALLENGEPROFILE = 5;

  private static final int LAYOUT_FRAGMENTCHOOSEGENRES = 6;

  private static final int LAYOUT_FRAGMENTOPPONENTREPORT = 7;

  private static final int LAYOUT_FRAGMENTPAYMENT = 8;

  private static final int LAYOUT_FRAGMENTPAYMENTREGISTER = 9;

  private static final int LAYOUT_FRAGMENTRATING = 10;

  private static final int LAYOUT_FRAGMENTSEARCHOPPONENTSSPLASH = 11;

  private static final int LAYOUT_FRAGMENTUSERREPORT = 12;

  private static final int LAYOUT_ITEMCHALLENGEHISTORY = 13;

  private static final int LAYOUT_ITEMCHALLENGESTATISTIC = 14;

  private static final int LAYOUT_LAYOUTCHALENGEDETAILDEDLINE = 15;

  private static final int LAYOUT_LAYOUTCHALENGEDETAILMAININFO = 16;

  private static final int LAYOUT_LAYOUTCHALENGEDETAILWHAITFORREPORT = 17;

  private static final int LAYOUT_LAYOUTCURRENTCHALLENGE = 18;

  private static final int LAYOUT_LAYOUTEMPTYCHALLENGE = 19;

  private static final int LAYOUT_LAYOUTPROFILEGENRES = 20;

  private static final int LAYOUT_LAYOUTPROFILEHEADER = 21;

  private static final int LAYOUT_LAYOUTPROFILEHEADERSTATISTIC = 22;

  private static final int LAYOUT_LAYOUTPROFILESTATISTIC = 23;

  private static final int LAYOUT_LAYOUTPROFILESTATISTICITEM = 24;

  private static final int LAYOUT_LAYOUTSENDREPORTFIELD = 25;

  private static final int LAYOUT_LAYOUTSENDREPORTFIELDLARGE = 26;

  /**
   * The highest local id. Its value 27 equals the number of entries in each of the three lookup
   * tables and the initial capacity given to them.
   */
  private static final int LAYOUT_LISTITEMCATEGORYGENRE = 27;

  /**
   * Keys are R.layout resource ids, which are large, scattered ints, so a sparse array keyed by
   * them is used instead of a dense array. Values are the local constants above. It is sized for
   * the 27 puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once when the class is initialized. A layout put here also needs a case in the
    // single-view getDataBinder, or binding it silently returns null. A case without an entry here
    // is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.dialog_search_challenge, LAYOUT_DIALOGSEARCHCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_challenge_detail, LAYOUT_FRAGMENTCHALLENGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_challenge_history, LAYOUT_FRAGMENTCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_challenge_profile, LAYOUT_FRAGMENTCHALLENGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_choose_genres, LAYOUT_FRAGMENTCHOOSEGENRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_opponent_report, LAYOUT_FRAGMENTOPPONENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_payment_register, LAYOUT_FRAGMENTPAYMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_search_opponents_splash, LAYOUT_FRAGMENTSEARCHOPPONENTSSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.fragment_user_report, LAYOUT_FRAGMENTUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.item_challenge_history, LAYOUT_ITEMCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.item_challenge_statistic, LAYOUT_ITEMCHALLENGESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_dedline, LAYOUT_LAYOUTCHALENGEDETAILDEDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_main_info, LAYOUT_LAYOUTCHALENGEDETAILMAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_whait_for_report, LAYOUT_LAYOUTCHALENGEDETAILWHAITFORREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_current_challenge, LAYOUT_LAYOUTCURRENTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_empty_challenge, LAYOUT_LAYOUTEMPTYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_profile_genres, LAYOUT_LAYOUTPROFILEGENRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_profile_header, LAYOUT_LAYOUTPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_profile_header_statistic, LAYOUT_LAYOUTPROFILEHEADERSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_profile_statistic, LAYOUT_LAYOUTPROFILESTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_profile_statistic_item, LAYOUT_LAYOUTPROFILESTATISTICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_send_report_field, LAYOUT_LAYOUTSENDREPORTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.layout_send_report_field_large, LAYOUT_LAYOUTSENDREPORTFIELDLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvedex.abook.featurechallenge.R.layout.list_item_category_genre, LAYOUT_LISTITEMCATEGORYGENRE);
  }

  /**
   * Builds the binding for a layout with one root view. Example: layoutId =
   * R.layout.fragment_payment gives local id 8. The case for 8 requires the tag
   * "layout/fragment_payment_0" and then returns a new FragmentPaymentBindingImpl over that view.
   * An id missing from the table gives 0, and the method returns null without reading the view at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper get past here. For those, a missing tag is an error; for
    // unknown layouts the tag is never inspected.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag raises a plain RuntimeException before any case runs. A non-null but wrong tag
      // instead raises IllegalArgumentException inside the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal, so the tag must be
      // exactly that String. Any other value, including the tag of a different layout of this
      // module, throws with the received tag in the message. For instance, a view tagged
      // "layout/fragment_rating_0" passed with the fragment_payment id fails in case 8 rather than
      // being bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHALLENGE: {
          if ("layout/activity_challenge_0".equals(tag)) {
            return new ActivityChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCHALLENGE: {
          if ("layout/dialog_search_challenge_0".equals(tag)) {
            return new DialogSearchChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEDETAIL: {
          if ("layout/fragment_challenge_detail_0".equals(tag)) {
            return new FragmentChallengeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEHISTORY: {
          if ("layout/fragment_challenge_history_0".equals(tag)) {
            return new FragmentChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEPROFILE: {
          if ("layout/fragment_challenge_profile_0".equals(tag)) {
            return new FragmentChallengeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEGENRES: {
          if ("layout/fragment_choose_genres_0".equals(tag)) {
            return new FragmentChooseGenresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_genres is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPPONENTREPORT: {
          if ("layout/fragment_opponent_report_0".equals(tag)) {
            return new FragmentOpponentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opponent_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTREGISTER: {
          if ("layout/fragment_payment_register_0".equals(tag)) {
            return new FragmentPaymentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATING: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new FragmentRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHOPPONENTSSPLASH: {
          if ("layout/fragment_search_opponents_splash_0".equals(tag)) {
            return new FragmentSearchOpponentsSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_opponents_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERREPORT: {
          if ("layout/fragment_user_report_0".equals(tag)) {
            return new FragmentUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGEHISTORY: {
          if ("layout/item_challenge_history_0".equals(tag)) {
            return new ItemChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGESTATISTIC: {
          if ("layout/item_challenge_statistic_0".equals(tag)) {
            return new ItemChallengeStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHALENGEDETAILDEDLINE: {
          if ("layout/layout_chalenge_detail_dedline_0".equals(tag)) {
            return new LayoutChalengeDetailDedlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chalenge_detail_dedline is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHALENGEDETAILMAININFO: {
          if ("layout/layout_chalenge_detail_main_info_0".equals(tag)) {
            return new LayoutChalengeDetailMainInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chalenge_detail_main_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHALENGEDETAILWHAITFORREPORT: {
          if ("layout/layout_chalenge_detail_whait_for_report_0".equals(tag)) {
            return new LayoutChalengeDetailWhaitForReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chalenge_detail_whait_for_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCURRENTCHALLENGE: {
          if ("layout/layout_current_challenge_0".equals(tag)) {
            return new LayoutCurrentChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_current_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYCHALLENGE: {
          if ("layout/layout_empty_challenge_0".equals(tag)) {
            return new LayoutEmptyChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILEGENRES: {
          if ("layout/layout_profile_genres_0".equals(tag)) {
            return new LayoutProfileGenresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_genres is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILEHEADER: {
          if ("layout/layout_profile_header_0".equals(tag)) {
            return new LayoutProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILEHEADERSTATISTIC: {
          if ("layout/layout_profile_header_statistic_0".equals(tag)) {
            return new LayoutProfileHeaderStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_header_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILESTATISTIC: {
          if ("layout/layout_profile_statistic_0".equals(tag)) {
            return new LayoutProfileStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILESTATISTICITEM: {
          if ("layout/layout_profile_statistic_item_0".equals(tag)) {
            return new LayoutProfileStatisticItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_statistic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSENDREPORTFIELD: {
          if ("layout/layout_send_report_field_0".equals(tag)) {
            return new LayoutSendReportFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_send_report_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSENDREPORTFIELDLARGE: {
          if ("layout/layout_send_report_field_large_0".equals(tag)) {
            return new LayoutSendReportFieldLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_send_report_field_large is invalid. Received: " + tag);
        }
        // Last case, local id 27. Every value from 1 to 27 has a case, so a positive lookup result
        // always ends in a return or a throw inside the switch.
        case  LAYOUT_LISTITEMCATEGORYGENRE: {
          if ("layout/list_item_category_genre_0".equals(tag)) {
            return new ListItemCategoryGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category_genre is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because the switch
    // never falls out for a known id.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. Null or empty input gives null. For a
   * known layout the first view must carry a tag, but after that check the method returns null in
   * every case, so no layout of this module gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same error as in the single-view overload, raised only for layout ids this mapper knows.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it maps a tag such as "layout/fragment_rating_0" to
   * R.layout.fragment_rating. It returns 0 both for a null tag and for a tag not in the table, so
   * 0 means the tag does not belong to this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is done here, so the table is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The conditional below catches that case, so it
    // becomes 0 instead of a NullPointerException from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name, for example 3 gives "handler" and 8 gives
   * "viewModel". Any id outside 0 to 8 returns null, because SparseArray.get without a default
   * yields null and no fallback is supplied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list holding fresh mapper instances on every call. In order, they are the
   * base-adapters mapper of the data-binding library, then the mappers in
   * com.garvedex.abook.core.presentation and com.garvedex.core.presentation. The capacity of 3
   * matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.core.presentation.DataBinderMapperImpl());
    result.add(new com.garvedex.core.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static holder, so by Java's class-initialization rules its table is built only when
   * sKeys is first touched from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 8 are contiguous. Id 0 is "_all", and ids 1 to 8 hold property names in
     * alphabetical order, so the capacity of 9 fits every entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "genre");
      sKeys.put(3, "handler");
      sKeys.put(4, "isMyView");
      sKeys.put(5, "isSelected");
      sKeys.put(6, "reportInfo");
      sKeys.put(7, "statistics");
      // Last entry. An id of 9 or above has no key, and convertBrIdToString returns null for it.
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table that only getLayoutId reads. Like InnerBrLookup, it is
   * initialized on first use rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that the switch in getDataBinder compares against, with the
     * R.layout id as value. A key spelled differently here than in the switch would make
     * getLayoutId accept a tag that getDataBinder then rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each entry pairs "layout/" plus the layout name plus "_0" with that layout's resource id.
      // The 27 entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/activity_challenge_0", com.garvedex.abook.featurechallenge.R.layout.activity_challenge);
      sKeys.put("layout/dialog_search_challenge_0", com.garvedex.abook.featurechallenge.R.layout.dialog_search_challenge);
      sKeys.put("layout/fragment_challenge_detail_0", com.garvedex.abook.featurechallenge.R.layout.fragment_challenge_detail);
      sKeys.put("layout/fragment_challenge_history_0", com.garvedex.abook.featurechallenge.R.layout.fragment_challenge_history);
      sKeys.put("layout/fragment_challenge_profile_0", com.garvedex.abook.featurechallenge.R.layout.fragment_challenge_profile);
      sKeys.put("layout/fragment_choose_genres_0", com.garvedex.abook.featurechallenge.R.layout.fragment_choose_genres);
      sKeys.put("layout/fragment_opponent_report_0", com.garvedex.abook.featurechallenge.R.layout.fragment_opponent_report);
      sKeys.put("layout/fragment_payment_0", com.garvedex.abook.featurechallenge.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_register_0", com.garvedex.abook.featurechallenge.R.layout.fragment_payment_register);
      sKeys.put("layout/fragment_rating_0", com.garvedex.abook.featurechallenge.R.layout.fragment_rating);
      sKeys.put("layout/fragment_search_opponents_splash_0", com.garvedex.abook.featurechallenge.R.layout.fragment_search_opponents_splash);
      sKeys.put("layout/fragment_user_report_0", com.garvedex.abook.featurechallenge.R.layout.fragment_user_report);
      sKeys.put("layout/item_challenge_history_0", com.garvedex.abook.featurechallenge.R.layout.item_challenge_history);
      sKeys.put("layout/item_challenge_statistic_0", com.garvedex.abook.featurechallenge.R.layout.item_challenge_statistic);
      sKeys.put("layout/layout_chalenge_detail_dedline_0", com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_dedline);
      sKeys.put("layout/layout_chalenge_detail_main_info_0", com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_main_info);
      sKeys.put("layout/layout_chalenge_detail_whait_for_report_0", com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_whait_for_report);
      sKeys.put("layout/layout_current_challenge_0", com.garvedex.abook.featurechallenge.R.layout.layout_current_challenge);
      sKeys.put("layout/layout_empty_challenge_0", com.garvedex.abook.featurechallenge.R.layout.layout_empty_challenge);
      sKeys.put("layout/layout_profile_genres_0", com.garvedex.abook.featurechallenge.R.layout.layout_profile_genres);
      sKeys.put("layout/layout_profile_header_0", com.garvedex.abook.featurechallenge.R.layout.layout_profile_header);
      sKeys.put("layout/layout_profile_header_statistic_0", com.garvedex.abook.featurechallenge.R.layout.layout_profile_header_statistic);
      sKeys.put("layout/layout_profile_statistic_0", com.garvedex.abook.featurechallenge.R.layout.layout_profile_statistic);
      sKeys.put("layout/layout_profile_statistic_item_0", com.garvedex.abook.featurechallenge.R.layout.layout_profile_statistic_item);
      sKeys.put("layout/layout_send_report_field_0", com.garvedex.abook.featurechallenge.R.layout.layout_send_report_field);
      sKeys.put("layout/layout_send_report_field_large_0", com.garvedex.abook.featurechallenge.R.layout.layout_send_report_field_large);
      // Last of the 27 entries. A duplicate key would overwrite an earlier put, so each tag string
      // here has to stay distinct.
      sKeys.put("layout/list_item_category_genre_0", com.garvedex.abook.featurechallenge.R.layout.list_item_category_genre);
    }
  }
}
