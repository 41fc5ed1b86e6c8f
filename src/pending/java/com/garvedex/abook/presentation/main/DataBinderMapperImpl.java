/*
 * Maps this module's Android layout resource ids and view tags to data binding classes, and maps
 * binding-variable ids to their names. getDataBinder first turns a layout resource id into a dense
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then splits those numbers into blocks of
 * 50 and hands each block to one of two switch methods, which check the root view's tag and
 * construct the matching binding, with landscape variants for two layouts. getLayoutId runs the
 * other way, from a tag string to a resource id, and convertBrIdToString reads a fixed id-to-name
 * table. All tables are static and filled once during class initialization, so instances carry no
 * state of their own, and collectDependencies returns ten further mapper instances for the
 * framework to consult alongside this one.
 */
package com.garvedex.abook.presentation.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.databinding.ActivityBookInfoBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivityBookPlayerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivityFeedbackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivityMainBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivitySubscriptionBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ActivitySubscriptionBindingLandImpl;
import com.garvedex.abook.presentation.main.databinding.DialogAdBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogAdBindingLandImpl;
import com.garvedex.abook.presentation.main.databinding.DialogBooksInOrderBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogDefaultBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogDeleteFeedbackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogErrorFeedbackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogFeedbackFeatureBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogMyBookFeatureBindingImpl;
import com.garvedex.abook.presentation.main.databinding.DialogSuccessFeedbackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.EmptySearchViewBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FilterFeedbackBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentAuthorsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookRedactorBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesPhoneBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBookmarksBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBooksBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentBooksListBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentCategoriesBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentCommentEditorBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesBooksBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFeedbackBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFeedbackFilterBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentFeedbackSortBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentGenresTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentMyBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentNewSearchBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentPlayerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentReadersBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSearchDetailsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsTabletBindingImpl;
import com.garvedex.abook.presentation.main.databinding.FragmentSettingsBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ItemAddMyBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ItemFeedbackBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ItemMyBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ItemMyFeedbackBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutBookInfoBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutChallengesBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutRandomBookBannerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutSeekbarTrackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutSupportAppBannerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemAuthorBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookHorizontalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesHorizontalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesVerticalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookVerticalBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemBookmarkBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemGenreBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemReadableBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemReaderBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemReadingNowBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemSearchBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemSearchPersonBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemSpeedBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemTrackBindingImpl;
import com.garvedex.abook.presentation.main.databinding.ListItemUploadedBookBindingImpl;
import com.garvedex.abook.presentation.main.databinding.PlayerStripBindingImpl;
import com.garvedex.abook.presentation.main.databinding.SearchToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract: the framework passes a layout resource id
 * plus the inflated root view, and gets back either a binding object or null when the layout is
 * not one of this module's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 67 in alphabetical order of layout name, with no gaps. 0
   * is never used because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads
   * 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBOOKINFO = 1;

  private static final int LAYOUT_ACTIVITYBOOKPLAYER = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  /**
   * Number 5 covers both orientations of activity_subscription; internalGetViewDataBinding0 picks
   * the binding class from the view's tag, not from this number.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 5;

  /**
   * Like number 5, number 6 is shared by the default and landscape forms of dialog_ad.
   */
  private static final int LAYOUT_DIALOGAD = 6;

  private static final int LAYOUT_DIALOGBOOKSINORDER = 7;

  private static final int LAYOUT_DIALOGDEFAULT = 8;

  private static final int LAYOUT_DIALOGDELETEFEEDBACK = 9;

  private static final int LAYOUT_DIALOGERRORFEEDBACK = 10;

  private static final int LAYOUT_DIALOGFEEDBACKFEATURE = 11;

  private static final int LAYOUT_DIALOGMYBOOKFEATURE = 12;

  private static final int LAYOUT_DIALOGSUCCESSFEEDBACK = 13;

  private static final int LAYOUT_EMPTYSEARCHVIEW = 14;

  private static final int LAYOUT_FILTERFEEDBACKBOOK = 15;

  private static final int LAYOUT_FRAGMENTAUTHORS = 16;

  private static final int LAYOUT_FRAGMENTBOOKREDACTOR = 17;

  /**
   * Phone and tablet forms of the series screen are separate layouts with their own numbers, 18
   * and 19, and their own tags, unlike the landscape variants that share one number.
   */
  private static final int LAYOUT_FRAGMENTBOOKSERIESPHONE = 18;

  private static final int LAYOUT_FRAGMENTBOOKSERIESTABLET = 19;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 20;

  private static final int LAYOUT_FRAGMENTBOOKS = 21;

  private static final int LAYOUT_FRAGMENTBOOKSLIST = 22;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 23;

  private static final int LAYOUT_FRAGMENTCOMMENTEDITOR = 24;

  private static final int LAYOUT_FRAGMENTFAVORITES = 25;

  private static final int LAYOUT_FRAGMENTFAVORITESBOOKS = 26;

  private static final int LAYOUT_FRAGMENTFAVORITESTABLET = 27;

  private static final int LAYOUT_FRAGMENTFEEDBACKBOOK = 28;

  private static final int LAYOUT_FRAGMENTFEEDBACKFILTER = 29;

  private static final int LAYOUT_FRAGMENTFEEDBACKSORT = 30;

  private static final int LAYOUT_FRAGMENTGENRESTABLET = 31;

  private static final int LAYOUT_FRAGMENTMYBOOK = 32;

  private static final int LAYOUT_FRAGMENTNEWSEARCH = 33;

  private static final int LAYOUT_FRAGMENTPLAYER = 34;

  private static final int LAYOUT_FRAGMENTREADERS = 35;

  private static final int LAYOUT_FRAGMENTSEARCHDETAILS = 36;

  private static final int LAYOUT_FRAGMENTSELECTIONS = 37;

  private static final int LAYOUT_FRAGMENTSELECTIONSTABLET = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_ITEMADDMYBOOK = 40;

  private static final int LAYOUT_ITEMFEEDBACKBOOK = 41;

  private static final int LAYOUT_ITEMMYBOOK = 42;

  private static final int LAYOUT_ITEMMYFEEDBACKBOOK = 43;

  private static final int LAYOUT_LAYOUTBOOKINFO = 44;

  private static final int LAYOUT_LAYOUTBOOKRATING = 45;

  private static final int LAYOUT_LAYOUTCHALLENGES = 46;

  private static final int LAYOUT_LAYOUTRANDOMBOOKBANNER = 47;

  private static final int LAYOUT_LAYOUTSEEKBARTRACK = 48;

  private static final int LAYOUT_LAYOUTSUPPORTAPPBANNER = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_LAYOUTTABLETPLAYER = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_LISTITEMAUTHOR = 51;

  private static final int LAYOUT_LISTITEMBOOKHORIZONTAL = 52;

  private static final int LAYOUT_LISTITEMBOOKSERIESHORIZONTAL = 53;

  private static final int LAYOUT_LISTITEMBOOKSERIESVERTICAL = 54;

  private static final int LAYOUT_LISTITEMBOOKVERTICAL = 55;

  private static final int LAYOUT_LISTITEMBOOKMARK = 56;

  private static final int LAYOUT_LISTITEMGENRE = 57;

  private static final int LAYOUT_LISTITEMREADABLEBOOK = 58;

  private static final int LAYOUT_LISTITEMREADER = 59;

  private static final int LAYOUT_LISTITEMREADINGNOWBOOK = 60;

  private static final int LAYOUT_LISTITEMSEARCHBOOK = 61;

  private static final int LAYOUT_LISTITEMSEARCHPERSON = 62;

  private static final int LAYOUT_LISTITEMSPEED = 63;

  private static final int LAYOUT_LISTITEMTRACK = 64;

  private static final int LAYOUT_LISTITEMUPLOADEDBOOK = 65;

  private static final int LAYOUT_PLAYERSTRIP = 66;

  /**
   * 67 is the highest number in use; (67 - 1) / 50 is 1. A number of 101 or more would give a
   * block index of 2, for which getDataBinder has no case and returns null.
   */
  private static final int LAYOUT_SEARCHTOOLBAR = 67;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. It is sized for the 67
   * entries put in the static block and read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each layout resource is put exactly once, so no later put overwrites an earlier one;
    // landscape variants have no separate resource entry here and are told apart only by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_info, LAYOUT_ACTIVITYBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_player, LAYOUT_ACTIVITYBOOKPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_books_in_order, LAYOUT_DIALOGBOOKSINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_feedback, LAYOUT_DIALOGDELETEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_feedback, LAYOUT_DIALOGERRORFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_feature, LAYOUT_DIALOGFEEDBACKFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_book_feature, LAYOUT_DIALOGMYBOOKFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_feedback, LAYOUT_DIALOGSUCCESSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_view, LAYOUT_EMPTYSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_feedback_book, LAYOUT_FILTERFEEDBACKBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authors, LAYOUT_FRAGMENTAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_redactor, LAYOUT_FRAGMENTBOOKREDACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_series_phone, LAYOUT_FRAGMENTBOOKSERIESPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_series_tablet, LAYOUT_FRAGMENTBOOKSERIESTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_books, LAYOUT_FRAGMENTBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_books_list, LAYOUT_FRAGMENTBOOKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_editor, LAYOUT_FRAGMENTCOMMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_books, LAYOUT_FRAGMENTFAVORITESBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_tablet, LAYOUT_FRAGMENTFAVORITESTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_book, LAYOUT_FRAGMENTFEEDBACKBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_filter, LAYOUT_FRAGMENTFEEDBACKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_sort, LAYOUT_FRAGMENTFEEDBACKSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genres_tablet, LAYOUT_FRAGMENTGENRESTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_book, LAYOUT_FRAGMENTMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_search, LAYOUT_FRAGMENTNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_readers, LAYOUT_FRAGMENTREADERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_details, LAYOUT_FRAGMENTSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selections, LAYOUT_FRAGMENTSELECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selections_tablet, LAYOUT_FRAGMENTSELECTIONSTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_my_book, LAYOUT_ITEMADDMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_book, LAYOUT_ITEMFEEDBACKBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_book, LAYOUT_ITEMMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_feedback_book, LAYOUT_ITEMMYFEEDBACKBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_info, LAYOUT_LAYOUTBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_rating, LAYOUT_LAYOUTBOOKRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenges, LAYOUT_LAYOUTCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_random_book_banner, LAYOUT_LAYOUTRANDOMBOOKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seekbar_track, LAYOUT_LAYOUTSEEKBARTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support_app_banner, LAYOUT_LAYOUTSUPPORTAPPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tablet_player, LAYOUT_LAYOUTTABLETPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_author, LAYOUT_LISTITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_horizontal, LAYOUT_LISTITEMBOOKHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_series_horizontal, LAYOUT_LISTITEMBOOKSERIESHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_series_vertical, LAYOUT_LISTITEMBOOKSERIESVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_vertical, LAYOUT_LISTITEMBOOKVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bookmark, LAYOUT_LISTITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_genre, LAYOUT_LISTITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_readable_book, LAYOUT_LISTITEMREADABLEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reader, LAYOUT_LISTITEMREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reading_now_book, LAYOUT_LISTITEMREADINGNOWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_book, LAYOUT_LISTITEMSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_person, LAYOUT_LISTITEMSEARCHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_speed, LAYOUT_LISTITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track, LAYOUT_LISTITEMTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_uploaded_book, LAYOUT_LISTITEMUPLOADEDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_strip, LAYOUT_PLAYERSTRIP);
    // Last put: the table ends at internal number 67, matching the capacity given to the
    // SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
  }

  /**
   * Handles internal numbers 1 to 50. For each number it compares the root view's tag with the
   * expected string and constructs that layout's binding from the component and view. A non-null
   * tag matching no expected string throws IllegalArgumentException naming the layout and quoting
   * the received tag. Each check calls equals on the string literal, so the tag object itself is
   * never dereferenced. A number outside 1 to 50 matches no case and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Tags follow the pattern directory/name_0; for example, internal number 1 accepts only
      // "layout/activity_book_info_0".
      case  LAYOUT_ACTIVITYBOOKINFO: {
        if ("layout/activity_book_info_0".equals(tag)) {
          return new ActivityBookInfoBindingImpl(component, view);
        }
        // Reached for any non-null tag other than the one expected, including a tag that belongs
        // to a different layout of this module.
        throw new IllegalArgumentException("The tag for activity_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKPLAYER: {
        if ("layout/activity_book_player_0".equals(tag)) {
          return new ActivityBookPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        // The landscape tag is tested before the default one. Because a string can equal only one
        // literal, the order does not change the result, but each branch builds a different
        // binding class for the same internal number 5.
        if ("layout-land/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingLandImpl(component, view);
        }
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        // Thrown when the tag is neither the landscape nor the default string for
        // activity_subscription.
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAD: {
        // Tag "layout-land/dialog_ad_0" builds DialogAdBindingLandImpl and "layout/dialog_ad_0"
        // builds DialogAdBindingImpl; any other tag throws below.
        if ("layout-land/dialog_ad_0".equals(tag)) {
          return new DialogAdBindingLandImpl(component, view);
        }
        if ("layout/dialog_ad_0".equals(tag)) {
          return new DialogAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOOKSINORDER: {
        if ("layout/dialog_books_in_order_0".equals(tag)) {
          return new DialogBooksInOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_books_in_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULT: {
        if ("layout/dialog_default_0".equals(tag)) {
          return new DialogDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEFEEDBACK: {
        if ("layout/dialog_delete_feedback_0".equals(tag)) {
          return new DialogDeleteFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERRORFEEDBACK: {
        if ("layout/dialog_error_feedback_0".equals(tag)) {
          return new DialogErrorFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKFEATURE: {
        if ("layout/dialog_feedback_feature_0".equals(tag)) {
          return new DialogFeedbackFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYBOOKFEATURE: {
        if ("layout/dialog_my_book_feature_0".equals(tag)) {
          return new DialogMyBookFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_book_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSFEEDBACK: {
        if ("layout/dialog_success_feedback_0".equals(tag)) {
          return new DialogSuccessFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSEARCHVIEW: {
        if ("layout/empty_search_view_0".equals(tag)) {
          return new EmptySearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERFEEDBACKBOOK: {
        if ("layout/filter_feedback_book_0".equals(tag)) {
          return new FilterFeedbackBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_feedback_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORS: {
        if ("layout/fragment_authors_0".equals(tag)) {
          return new FragmentAuthorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authors is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKREDACTOR: {
        if ("layout/fragment_book_redactor_0".equals(tag)) {
          return new FragmentBookRedactorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_redactor is invalid. Received: " + tag);
      }
      // Number 18 and the tablet form at number 19 each accept only their own tag, so a
      // tablet-tagged view passed with the phone layout id throws.
      case  LAYOUT_FRAGMENTBOOKSERIESPHONE: {
        if ("layout/fragment_book_series_phone_0".equals(tag)) {
          return new FragmentBookSeriesPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_series_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKSERIESTABLET: {
        if ("layout/fragment_book_series_tablet_0".equals(tag)) {
          return new FragmentBookSeriesTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_series_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKS: {
        if ("layout/fragment_bookmarks_0".equals(tag)) {
          return new FragmentBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKS: {
        if ("layout/fragment_books_0".equals(tag)) {
          return new FragmentBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_books is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKSLIST: {
        if ("layout/fragment_books_list_0".equals(tag)) {
          return new FragmentBooksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_books_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTEDITOR: {
        if ("layout/fragment_comment_editor_0".equals(tag)) {
          return new FragmentCommentEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITESBOOKS: {
        if ("layout/fragment_favorites_books_0".equals(tag)) {
          return new FragmentFavoritesBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites_books is invalid. Received: " + tag);
      }
      // Number 27 is a separate layout from number 25; a view tagged for fragment_favorites is
      // rejected here.
      case  LAYOUT_FRAGMENTFAVORITESTABLET: {
        if ("layout/fragment_favorites_tablet_0".equals(tag)) {
          return new FragmentFavoritesTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKBOOK: {
        if ("layout/fragment_feedback_book_0".equals(tag)) {
          return new FragmentFeedbackBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKFILTER: {
        if ("layout/fragment_feedback_filter_0".equals(tag)) {
          return new FragmentFeedbackFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKSORT: {
        if ("layout/fragment_feedback_sort_0".equals(tag)) {
          return new FragmentFeedbackSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENRESTABLET: {
        if ("layout/fragment_genres_tablet_0".equals(tag)) {
          return new FragmentGenresTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genres_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOK: {
        if ("layout/fragment_my_book_0".equals(tag)) {
          return new FragmentMyBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSEARCH: {
        if ("layout/fragment_new_search_0".equals(tag)) {
          return new FragmentNewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADERS: {
        if ("layout/fragment_readers_0".equals(tag)) {
          return new FragmentReadersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_readers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDETAILS: {
        if ("layout/fragment_search_details_0".equals(tag)) {
          return new FragmentSearchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTIONS: {
        if ("layout/fragment_selections_0".equals(tag)) {
          return new FragmentSelectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selections is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTIONSTABLET: {
        if ("layout/fragment_selections_tablet_0".equals(tag)) {
          return new FragmentSelectionsTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selections_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDMYBOOK: {
        if ("layout/item_add_my_book_0".equals(tag)) {
          return new ItemAddMyBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_my_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKBOOK: {
        if ("layout/item_feedback_book_0".equals(tag)) {
          return new ItemFeedbackBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYBOOK: {
        if ("layout/item_my_book_0".equals(tag)) {
          return new ItemMyBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFEEDBACKBOOK: {
        if ("layout/item_my_feedback_book_0".equals(tag)) {
          return new ItemMyFeedbackBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_feedback_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKINFO: {
        if ("layout/layout_book_info_0".equals(tag)) {
          return new LayoutBookInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKRATING: {
        if ("layout/layout_book_rating_0".equals(tag)) {
          return new LayoutBookRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHALLENGES: {
        if ("layout/layout_challenges_0".equals(tag)) {
          return new LayoutChallengesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_challenges is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANDOMBOOKBANNER: {
        if ("layout/layout_random_book_banner_0".equals(tag)) {
          return new LayoutRandomBookBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_random_book_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEEKBARTRACK: {
        if ("layout/layout_seekbar_track_0".equals(tag)) {
          return new LayoutSeekbarTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seekbar_track is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUPPORTAPPBANNER: {
        if ("layout/layout_support_app_banner_0".equals(tag)) {
          return new LayoutSupportAppBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_app_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABLETPLAYER: {
        if ("layout/layout_tablet_player_0".equals(tag)) {
          return new LayoutTabletPlayerBindingImpl(component, view);
        }
        // Number 50, the last case of block 0.
        throw new IllegalArgumentException("The tag for layout_tablet_player is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case; getDataBinder sends only numbers 1 to 50 here,
    // all of which have a case above.
    return null;
  }

  /**
   * Same tag check and construction as internalGetViewDataBinding0, for internal numbers 51 to 67.
   * Numbers below 51 fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51; getDataBinder routes it here because (51 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMAUTHOR: {
        if ("layout/list_item_author_0".equals(tag)) {
          return new ListItemAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_author is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKHORIZONTAL: {
        if ("layout/list_item_book_horizontal_0".equals(tag)) {
          return new ListItemBookHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKSERIESHORIZONTAL: {
        if ("layout/list_item_book_series_horizontal_0".equals(tag)) {
          return new ListItemBookSeriesHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_series_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKSERIESVERTICAL: {
        if ("layout/list_item_book_series_vertical_0".equals(tag)) {
          return new ListItemBookSeriesVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_series_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKVERTICAL: {
        if ("layout/list_item_book_vertical_0".equals(tag)) {
          return new ListItemBookVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKMARK: {
        if ("layout/list_item_bookmark_0".equals(tag)) {
          return new ListItemBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGENRE: {
        if ("layout/list_item_genre_0".equals(tag)) {
          return new ListItemGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREADABLEBOOK: {
        if ("layout/list_item_readable_book_0".equals(tag)) {
          return new ListItemReadableBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_readable_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREADER: {
        if ("layout/list_item_reader_0".equals(tag)) {
          return new ListItemReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREADINGNOWBOOK: {
        if ("layout/list_item_reading_now_book_0".equals(tag)) {
          return new ListItemReadingNowBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reading_now_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHBOOK: {
        if ("layout/list_item_search_book_0".equals(tag)) {
          return new ListItemSearchBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHPERSON: {
        if ("layout/list_item_search_person_0".equals(tag)) {
          return new ListItemSearchPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_person is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPEED: {
        if ("layout/list_item_speed_0".equals(tag)) {
          return new ListItemSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACK: {
        if ("layout/list_item_track_0".equals(tag)) {
          return new ListItemTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUPLOADEDBOOK: {
        if ("layout/list_item_uploaded_book_0".equals(tag)) {
          return new ListItemUploadedBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uploaded_book is invalid. Received: " + tag);
      }
      // Number 66; (66 - 1) / 50 = 1 sends it to this block.
      case  LAYOUT_PLAYERSTRIP: {
        if ("layout/player_strip_0".equals(tag)) {
          return new PlayerStripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_strip is invalid. Received: " + tag);
      }
      // Number 67, the highest in the table.
      case  LAYOUT_SEARCHTOOLBAR: {
        if ("layout/search_toolbar_0".equals(tag)) {
          return new SearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
      }
  }
    // Reached only for a number this block has no case for; getDataBinder sends only 51 to 67
    // here, and each of those has a case.
    return null;
  }

  /**
   * Looks up the internal number for layoutId. An id that is not in the table gives 0, and the
   * method returns null without reading the tag. For a known id, the view's tag must be set, or a
   * RuntimeException is thrown. The block index (n - 1) / 50 then picks the switch method. For
   * example, fragment_player is number 34, so (34 - 1) / 50 = 0 picks internalGetViewDataBinding0,
   * while list_item_track is number 64, so (64 - 1) / 50 = 1 picks internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means absent: SparseIntArray.get without a default returns 0, and no internal number is
    // 0.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block method compares against this exact
      // object.
      final Object tag = view.getTag();
      // Checked here so the block methods always receive a non-null tag, and a missing tag gets
      // this message rather than a per-layout invalid-tag one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first keeps 50 in block 0 and 51 in block 1; dividing 50 directly by 50
      // would give 1 and send it to the wrong method, which would return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids not in this module's table, and for a block index with no case.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null
   * before any lookup. For a known layout id, only the first view's tag is checked, throwing when
   * it is absent. The switch below has no cases, so for every layout in this table the method ends
   * by returning null, even for a known id with a tagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Returns before reading views[0], so an empty array cannot raise an index error.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same block index as the single-view overload, but neither block has cases here.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string to its R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * checks in the block methods. A null tag, or a tag not in the map, gives 0. Both
   * "layout-land/dialog_ad_0" and "layout/dialog_ad_0" return R.layout.dialog_ad, so the result
   * cannot tell orientation variants apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returned before touching the map, so a null tag never reaches HashMap.get.
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class and fills
    // its map, per Java class-initialization rules.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids a NullPointerException from unboxing when the tag is not a key in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a variable id from InnerBrLookup, or null for any id
   * outside 0 to 31, because SparseArray.get returns null for absent keys. For example, id 13
   * gives "item" and id 31 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method triggers initialization of InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, holding ten mappers: the data binding library's
   * base-adapters mapper first, then mappers from other modules. Each call creates new mapper
   * instances, so callers that need a stable set should keep the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The data binding library's own base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lantavel.animationimageviewer.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.core.presentation.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.featurechallenge.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.book.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.collection_view.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.my_challenges_view.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.player_view.DataBinderMapperImpl());
    result.add(new com.garvedex.abook.views.swipe_picker.DataBinderMapperImpl());
    result.add(new com.garvedex.core.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class, so the table is built only when
   * convertBrIdToString first reads it. Ids 0 to 31 are dense, and after id 0 the names run in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 32 matches the 32 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0, "_all", is the data binding library's reserved id meaning that every variable of a
      // binding changed, rather than one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bookRatingLD");
      sKeys.put(3, "bookSeriesAdapter");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "data");
      sKeys.put(6, "delegate");
      sKeys.put(7, "downloadManager");
      sKeys.put(8, "downloadedBooksAdapter");
      sKeys.put(9, "genre");
      sKeys.put(10, "handler");
      sKeys.put(11, "isMyView");
      sKeys.put(12, "isSelected");
      sKeys.put(13, "item");
      sKeys.put(14, "latestBooksAdapter");
      sKeys.put(15, "mediaController");
      sKeys.put(16, "playListAdapter");
      sKeys.put(17, "playerDelegate");
      sKeys.put(18, "profile");
      sKeys.put(19, "rateCount");
      sKeys.put(20, "ratingBooksAdapter");
      sKeys.put(21, "readingBooksAdapter");
      sKeys.put(22, "readingNowAdapter");
      sKeys.put(23, "reportInfo");
      sKeys.put(24, "selectionMode");
      sKeys.put(25, "series");
      sKeys.put(26, "showLoader");
      sKeys.put(27, "showedBooksAdapter");
      sKeys.put(28, "statistics");
      sKeys.put(29, "topBooksAdapter");
      sKeys.put(30, "uploadDataListener");
      sKeys.put(31, "viewModel");
    }
  }

  /**
   * Tag-to-resource map used only by getLayoutId, and initialized lazily as a nested holder class.
   * It has 69 entries: one per layout, plus an extra landscape tag for each of
   * activity_subscription and dialog_ad.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 69 up to a 128-slot table, with a resize threshold of 96 at the
     * default load factor, so the 69 puts never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Keys are the same strings the block methods accept, so any tag that passes a tag check
      // there resolves to a resource id here.
      sKeys.put("layout/activity_book_info_0", R.layout.activity_book_info);
      sKeys.put("layout/activity_book_player_0", R.layout.activity_book_player);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Two tags map to one resource id: both the landscape and the default tag of
      // activity_subscription give R.layout.activity_subscription.
      sKeys.put("layout-land/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      // dialog_ad likewise has two tags mapped to the single R.layout.dialog_ad.
      sKeys.put("layout-land/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/dialog_books_in_order_0", R.layout.dialog_books_in_order);
      sKeys.put("layout/dialog_default_0", R.layout.dialog_default);
      sKeys.put("layout/dialog_delete_feedback_0", R.layout.dialog_delete_feedback);
      sKeys.put("layout/dialog_error_feedback_0", R.layout.dialog_error_feedback);
      sKeys.put("layout/dialog_feedback_feature_0", R.layout.dialog_feedback_feature);
      sKeys.put("layout/dialog_my_book_feature_0", R.layout.dialog_my_book_feature);
      sKeys.put("layout/dialog_success_feedback_0", R.layout.dialog_success_feedback);
      sKeys.put("layout/empty_search_view_0", R.layout.empty_search_view);
      sKeys.put("layout/filter_feedback_book_0", R.layout.filter_feedback_book);
      sKeys.put("layout/fragment_authors_0", R.layout.fragment_authors);
      sKeys.put("layout/fragment_book_redactor_0", R.layout.fragment_book_redactor);
      sKeys.put("layout/fragment_book_series_phone_0", R.layout.fragment_book_series_phone);
      sKeys.put("layout/fragment_book_series_tablet_0", R.layout.fragment_book_series_tablet);
      sKeys.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_books_0", R.layout.fragment_books);
      sKeys.put("layout/fragment_books_list_0", R.layout.fragment_books_list);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_comment_editor_0", R.layout.fragment_comment_editor);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_favorites_books_0", R.layout.fragment_favorites_books);
      sKeys.put("layout/fragment_favorites_tablet_0", R.layout.fragment_favorites_tablet);
      sKeys.put("layout/fragment_feedback_book_0", R.layout.fragment_feedback_book);
      sKeys.put("layout/fragment_feedback_filter_0", R.layout.fragment_feedback_filter);
      sKeys.put("layout/fragment_feedback_sort_0", R.layout.fragment_feedback_sort);
      sKeys.put("layout/fragment_genres_tablet_0", R.layout.fragment_genres_tablet);
      sKeys.put("layout/fragment_my_book_0", R.layout.fragment_my_book);
      sKeys.put("layout/fragment_new_search_0", R.layout.fragment_new_search);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_readers_0", R.layout.fragment_readers);
      sKeys.put("layout/fragment_search_details_0", R.layout.fragment_search_details);
      sKeys.put("layout/fragment_selections_0", R.layout.fragment_selections);
      sKeys.put("layout/fragment_selections_tablet_0", R.layout.fragment_selections_tablet);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_add_my_book_0", R.layout.item_add_my_book);
      sKeys.put("layout/item_feedback_book_0", R.layout.item_feedback_book);
      sKeys.put("layout/item_my_book_0", R.layout.item_my_book);
      sKeys.put("layout/item_my_feedback_book_0", R.layout.item_my_feedback_book);
      sKeys.put("layout/layout_book_info_0", R.layout.layout_book_info);
      sKeys.put("layout/layout_book_rating_0", R.layout.layout_book_rating);
      sKeys.put("layout/layout_challenges_0", R.layout.layout_challenges);
      sKeys.put("layout/layout_random_book_banner_0", R.layout.layout_random_book_banner);
      sKeys.put("layout/layout_seekbar_track_0", R.layout.layout_seekbar_track);
      sKeys.put("layout/layout_support_app_banner_0", R.layout.layout_support_app_banner);
      sKeys.put("layout/layout_tablet_player_0", R.layout.layout_tablet_player);
      sKeys.put("layout/list_item_author_0", R.layout.list_item_author);
      sKeys.put("layout/list_item_book_horizontal_0", R.layout.list_item_book_horizontal);
      sKeys.put("layout/list_item_book_series_horizontal_0", R.layout.list_item_book_series_horizontal);
      sKeys.put("layout/list_item_book_series_vertical_0", R.layout.list_item_book_series_vertical);
      sKeys.put("layout/list_item_book_vertical_0", R.layout.list_item_book_vertical);
      sKeys.put("layout/list_item_bookmark_0", R.layout.list_item_bookmark);
      sKeys.put("layout/list_item_genre_0", R.layout.list_item_genre);
      sKeys.put("layout/list_item_readable_book_0", R.layout.list_item_readable_book);
      sKeys.put("layout/list_item_reader_0", R.layout.list_item_reader);
      sKeys.put("layout/list_item_reading_now_book_0", R.layout.list_item_reading_now_book);
      sKeys.put("layout/list_item_search_book_0", R.layout.list_item_search_book);
      sKeys.put("layout/list_item_search_person_0", R.layout.list_item_search_person);
      sKeys.put("layout/list_item_speed_0", R.layout.list_item_speed);
      sKeys.put("layout/list_item_track_0", R.layout.list_item_track);
      sKeys.put("layout/list_item_uploaded_book_0", R.layout.list_item_uploaded_book);
      sKeys.put("layout/player_strip_0", R.layout.player_strip);
      // Last entry, bringing the map to its 69 keys.
      sKeys.put("layout/search_toolbar_0", R.layout.search_toolbar);
    }
  }
}
