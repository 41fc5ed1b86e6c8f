/*
 * Holds direct references to the views of the compact player layout: the audio-track button,
 * nested buttons, playback controls and seek bar, and the speed picker. inflate builds the layout
 * with no parent and passes its root to bind. bind checks each required child by id in order and
 * wraps the included layouts in their own bindings. It returns an instance only if all are
 * present; otherwise the first missing id is reported in a NullPointerException.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.swipepicker.SwipePicker;

import binding.BindingRoot;

@SuppressWarnings("unused")
public final class FragmentPlayerBinding implements BindingRoot {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton btnAudioTrack;

  public final LayoutButtonsBinding buttons;

  public final LayoutPlayerControlBinding controlButtons;

  public final LayoutSeekbarBinding seekControl;

  public final SwipePicker speedPicker;

  public FragmentPlayerBinding(ConstraintLayout rootView,
      MaterialButton btnAudioTrack, LayoutButtonsBinding buttons,
      LayoutPlayerControlBinding controlButtons, LayoutSeekbarBinding seekControl,
      SwipePicker speedPicker) {
    this.rootView = rootView;
    this.btnAudioTrack = btnAudioTrack;
    this.buttons = buttons;
    this.controlButtons = controlButtons;
    this.seekControl = seekControl;
    this.speedPicker = speedPicker;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with a null parent and attachToRoot false, so the returned root is
   * detached until the caller adds it to a container.
   */
  public static FragmentPlayerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_player, null, false));
  }

  /**
   * The checks follow a fixed order. For example, if btnAudioTrack and buttons exist but
   * controlButtons does not, id is R.id.controlButtons at the break, and seekControl, speedPicker
   * and title are never searched.
   */
  public static FragmentPlayerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this labeled block for the throw after it, so the return is reached only when
    // every lookup succeeds.
    missingId: {
      id = R.id.btnAudioTrack;
      MaterialButton btnAudioTrack = AppUtils.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.buttons;
      View buttons = AppUtils.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      LayoutButtonsBinding buttonsBinding = LayoutButtonsBinding.bind(buttons);

      id = R.id.controlButtons;
      View controlButtons = AppUtils.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }
      // The included control layout gets its own binding, built only once its view is known to be
      // non-null.
      LayoutPlayerControlBinding controlButtonsBinding =
          LayoutPlayerControlBinding.bind(controlButtons);

      id = R.id.seekControl;
      View seekControl = AppUtils.findChildViewById(rootView, id);
      if (seekControl == null) {
        break missingId;
      }
      LayoutSeekbarBinding seekControlBinding = LayoutSeekbarBinding.bind(seekControl);

      id = R.id.speedPicker;
      SwipePicker speedPicker = AppUtils.findChildViewById(rootView, id);
      if (speedPicker == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = AppUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type causes a ClassCastException.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, btnAudioTrack, buttonsBinding,
          controlButtonsBinding, seekControlBinding, speedPicker);
    }
    // getResourceName converts the captured id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
