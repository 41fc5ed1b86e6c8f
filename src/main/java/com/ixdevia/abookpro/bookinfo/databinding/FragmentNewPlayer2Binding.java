/*
 * Holds direct references to the views of the full player layout: artwork, title, download and
 * audio-track buttons, nested control, seek, mini-player and sleep-timer bindings, speed picker
 * and toolbar. inflate builds the layout with no parent and passes its root to bind. bind checks
 * the required children by id in a fixed order, wraps each included layout in its own binding, and
 * also tries several optional views whose absence does not stop it. Only when every required
 * lookup succeeds does bind build an instance. Otherwise it throws a NullPointerException that
 * names the first required id it could not find.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.bookinfo.singletouchmotion.PlayerMotionLayout;
import com.ixdevia.abookpro.core.view.swipepicker.SwipePicker;

import binding.BindingRoot;

@SuppressWarnings("unused")
public final class FragmentNewPlayer2Binding implements BindingRoot {
  /**
   * Returned by getRoot. bind casts the received view to PlayerMotionLayout partway through its
   * lookups, so a root of another type fails with a ClassCastException before the remaining views
   * are checked.
   */
  public final PlayerMotionLayout rootView;

  public final MaterialTextView bigTitle;

  public final ShapeableImageView bookBigImage;

  public final MaterialButton btnAudioTrack;

  public final MaterialButton btnCancelDownloadBook;

  public final MaterialButton btnDownloadBook;

  public final LayoutButtonsBinding buttons;

  /**
   * Taken from an optional lookup, so this field can hold null and callers must check it before
   * use.
   */
  public final FrameLayout buttonsParent;

  public final LayoutPlayerControlBinding controlButtons;

  public final MaterialTextView limitTimer;

  public final LayoutMiniPlayerBinding miniPlayer;

  /**
   * Set by bind from a cast of the root, not from a lookup, so it refers to the same object as
   * rootView.
   */
  public final PlayerMotionLayout motionLayout;

  public final View playerBackground;

  public final View playerSheet;

  public final CircularProgressIndicator progressCircular;

  public final LayoutSeekbarBinding seekControl;

  /**
   * A binding over the included sleep-timer view, built with ItemSleepTimerBinding.bind on the
   * view found under this id.
   */
  public final ItemSleepTimerBinding sleepTimer2;

  /**
   * Comes from an optional lookup like buttonsParent, so it may be null even when bind succeeds.
   */
  public final FrameLayout sleepTimer2Container;

  public final SwipePicker speedPicker;

  public final MaterialToolbar toolbar;

  /**
   * Stores the references unchecked. Required ones come from bind only after their null checks,
   * while buttonsParent and sleepTimer2Container may arrive null.
   */
  public FragmentNewPlayer2Binding(PlayerMotionLayout rootView,
      MaterialTextView bigTitle, ShapeableImageView bookBigImage,
      MaterialButton btnAudioTrack, MaterialButton btnCancelDownloadBook,
      MaterialButton btnDownloadBook, LayoutButtonsBinding buttons,
      FrameLayout buttonsParent, LayoutPlayerControlBinding controlButtons,
      MaterialTextView limitTimer, LayoutMiniPlayerBinding miniPlayer,
      PlayerMotionLayout motionLayout, View playerBackground,
      View playerSheet, CircularProgressIndicator progressCircular,
      LayoutSeekbarBinding seekControl, ItemSleepTimerBinding sleepTimer2,
      FrameLayout sleepTimer2Container, SwipePicker speedPicker,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.bookBigImage = bookBigImage;
    this.btnAudioTrack = btnAudioTrack;
    this.btnCancelDownloadBook = btnCancelDownloadBook;
    this.btnDownloadBook = btnDownloadBook;
    this.buttons = buttons;
    this.buttonsParent = buttonsParent;
    this.controlButtons = controlButtons;
    this.limitTimer = limitTimer;
    this.miniPlayer = miniPlayer;
    this.motionLayout = motionLayout;
    this.playerBackground = playerBackground;
    this.playerSheet = playerSheet;
    this.progressCircular = progressCircular;
    this.seekControl = seekControl;
    this.sleepTimer2 = sleepTimer2;
    this.sleepTimer2Container = sleepTimer2Container;
    this.speedPicker = speedPicker;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with a null parent and attachToRoot false, so the caller receives a
   * detached tree and must attach it.
   */
  public static FragmentNewPlayer2Binding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_new_player2, null, false));
  }

  /**
   * Required lookups set id just before they search, so a failure always reports its own id. For
   * example, if bigTitle is missing, id is R.id.bigTitle at the break, and bookBigImage and later
   * views are never searched.
   */
  public static FragmentNewPlayer2Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    // Views looked up without setting id are optional and may be null.
    int id;
    // A break jumps past the end of this labeled block to the throw below. Optional lookups never
    // break, so only required views can end the run early.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = AppUtils.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bigTitle;
      MaterialTextView bigTitle = AppUtils.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.bookBigImage;
      ShapeableImageView bookBigImage = AppUtils.findChildViewById(rootView, id);
      if (bookBigImage == null) {
        break missingId;
      }

      // An optional lookup that leaves id unchanged. A null here is kept silently, and the next
      // required lookup overwrites id before it is checked.
      LinearLayout bottomSide = AppUtils.findChildViewById(rootView, R.id.bottomSide);

      id = R.id.btnAudioTrack;
      MaterialButton btnAudioTrack = AppUtils.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btnCancelDownloadBook;
      MaterialButton btnCancelDownloadBook = AppUtils.findChildViewById(rootView, id);
      if (btnCancelDownloadBook == null) {
        break missingId;
      }

      id = R.id.btnDownloadBook;
      MaterialButton btnDownloadBook = AppUtils.findChildViewById(rootView, id);
      if (btnDownloadBook == null) {
        break missingId;
      }

      id = R.id.buttons;
      View buttons = AppUtils.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The included buttons layout is bound only after its view is found, because the nested bind
      // works on that view's children.
      LayoutButtonsBinding buttonsBinding = LayoutButtonsBinding.bind(buttons);

      FrameLayout buttonsParent = AppUtils.findChildViewById(rootView, R.id.buttonsParent);

      id = R.id.controlButtons;
      View controlButtons = AppUtils.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }
      LayoutPlayerControlBinding controlButtonsBinding =
          LayoutPlayerControlBinding.bind(controlButtons);

      Guideline guideline = AppUtils.findChildViewById(rootView, R.id.guideline);

      id = R.id.limitTimer;
      MaterialTextView limitTimer = AppUtils.findChildViewById(rootView, id);
      if (limitTimer == null) {
        break missingId;
      }

      id = R.id.miniPlayer;
      View miniPlayer = AppUtils.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }
      LayoutMiniPlayerBinding miniPlayerBinding = LayoutMiniPlayerBinding.bind(miniPlayer);

      // No lookup is made here: the root itself is cast and used as motionLayout. A root of the
      // wrong type therefore throws at this point, before playerBackground and the later views are
      // checked.
      PlayerMotionLayout motionLayout = (PlayerMotionLayout) rootView;

      id = R.id.playerBackground;
      View playerBackground = AppUtils.findChildViewById(rootView, id);
      if (playerBackground == null) {
        break missingId;
      }

      id = R.id.playerSheet;
      View playerSheet = AppUtils.findChildViewById(rootView, id);
      if (playerSheet == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = AppUtils.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seekControl;
      View seekControl = AppUtils.findChildViewById(rootView, id);
      if (seekControl == null) {
        break missingId;
      }
      LayoutSeekbarBinding seekControlBinding = LayoutSeekbarBinding.bind(seekControl);

      id = R.id.sleepTimer2;
      View sleepTimer2 = AppUtils.findChildViewById(rootView, id);
      if (sleepTimer2 == null) {
        break missingId;
      }
      // The sleep-timer item is bound on the found view, so its cancel button and time text are
      // reached through sleepTimer2.
      ItemSleepTimerBinding sleepTimer2Binding = ItemSleepTimerBinding.bind(sleepTimer2);

      // Optional, like buttonsParent. The result is passed to the constructor even when it is
      // null.
      FrameLayout sleepTimer2Container =
          AppUtils.findChildViewById(rootView, R.id.sleepTimer2Container);

      id = R.id.speedPicker;
      SwipePicker speedPicker = AppUtils.findChildViewById(rootView, id);
      if (speedPicker == null) {
        break missingId;
      }

      LinearLayout speedPickerParent = AppUtils.findChildViewById(rootView, R.id.speedPickerParent);

      id = R.id.toolbar;
      MaterialToolbar toolbar = AppUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      LinearLayout topSide = AppUtils.findChildViewById(rootView, R.id.topSide);

      // rootView and motionLayout both receive the same root object, once through the cast here
      // and once from the earlier cast.
      return new FragmentNewPlayer2Binding((PlayerMotionLayout) rootView, bigTitle, bookBigImage,
          btnAudioTrack, btnCancelDownloadBook, btnDownloadBook, buttonsBinding, buttonsParent,
          controlButtonsBinding, limitTimer, miniPlayerBinding, motionLayout, playerBackground,
          playerSheet, progressCircular, seekControlBinding, sleepTimer2Binding,
          sleepTimer2Container, speedPicker, toolbar);
    }
    // getResourceName turns the id captured at the break into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
