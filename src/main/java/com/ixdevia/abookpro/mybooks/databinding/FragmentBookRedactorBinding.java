/*
 * Holds typed references to the book editor layout's views. bind checks fifteen ids in a fixed
 * order, stops at the first one not found and throws with its resource name. When all are found it
 * keeps eight of them with the root ScrollView: three buttons, the image view, three edit texts
 * and the track name. The TextInputLayout wrappers, the section titles and the button panel are
 * checked for presence but not kept.
 */
package com.ixdevia.abookpro.mybooks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBookRedactorBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * Filled from the addImage id.
   */
  public final MaterialButton addImageButton;

  public final SmartImageView bookImage;

  /**
   * The edit text nested in the author input, filled from evBookAuthorInput; the name and reader
   * fields follow the same pattern.
   */
  public final TextInputEditText bookAuthorEdit;

  public final TextInputEditText bookNameEdit;

  public final TextInputEditText bookReaderEdit;

  public final MaterialButton btnSave;

  /**
   * Filled from the deleteImage id.
   */
  public final MaterialButton deleteImageButton;

  public final MaterialTextView trackName;

  /**
   * The parameter order differs from the field declaration order, and bind passes its views in
   * parameter order, so both must be kept in step when this changes.
   */
  public FragmentBookRedactorBinding(ScrollView rootView,
      MaterialButton addImageButton, SmartImageView bookImage,
      MaterialButton btnSave, MaterialButton deleteImageButton,
      TextInputEditText bookAuthorEdit, TextInputEditText bookNameEdit,
      TextInputEditText bookReaderEdit, MaterialTextView trackName) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.bookImage = bookImage;
    this.btnSave = btnSave;
    this.deleteImageButton = deleteImageButton;
    this.bookAuthorEdit = bookAuthorEdit;
    this.bookNameEdit = bookNameEdit;
    this.bookReaderEdit = bookReaderEdit;
    this.trackName = trackName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBookRedactorBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, then binds; the caller is in charge of adding the root to
    // a hierarchy.
    return bind(inflater.inflate(R.layout.fragment_book_redactor, null, false));
  }

  public static FragmentBookRedactorBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id naming the first
    // view that was missing.
    missingId: {
      id = R.id.addImage;
      MaterialButton addImage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.bookAuthorInput;
      // The TextInputLayout containers must be present even though only the edit texts inside them
      // are kept.
      TextInputLayout bookAuthorInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorInput == null) {
        break missingId;
      }

      id = R.id.bookAuthorTitle;
      MaterialTextView bookAuthorTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorTitle == null) {
        break missingId;
      }

      id = R.id.bookImage;
      SmartImageView bookImage = (SmartImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookNameInput;
      TextInputLayout bookNameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookNameInput == null) {
        break missingId;
      }

      id = R.id.bookNameTitle;
      MaterialTextView bookNameTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookNameTitle == null) {
        break missingId;
      }

      id = R.id.bookReaderInput;
      TextInputLayout bookReaderInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookReaderInput == null) {
        break missingId;
      }

      id = R.id.bookReaderTitle;
      MaterialTextView bookReaderTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookReaderTitle == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The panel is required too, so a layout without it fails even when every kept view exists.
      id = R.id.buttonsPanel;
      LinearLayout buttonsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      MaterialButton deleteImage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.evBookAuthorInput;
      TextInputEditText evBookAuthorInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (evBookAuthorInput == null) {
        break missingId;
      }

      id = R.id.evBookNameInput;
      TextInputEditText evBookNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (evBookNameInput == null) {
        break missingId;
      }

      id = R.id.evBookReaderInput;
      TextInputEditText evBookReaderInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (evBookReaderInput == null) {
        break missingId;
      }

      id = R.id.trackName;
      MaterialTextView trackName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      // Arguments match by position: addImage, bookImage, btnSave and deleteImage fill
      // addImageButton, bookImage, btnSave and deleteImageButton, and the three ev inputs fill the
      // matching Edit fields.
      return new FragmentBookRedactorBinding((ScrollView) rootView, addImage, bookImage, btnSave,
          deleteImage, evBookAuthorInput, evBookNameInput, evBookReaderInput, trackName);
    }
    // For example, if bookReaderTitle is missing, id still holds its value when the block is left,
    // so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
