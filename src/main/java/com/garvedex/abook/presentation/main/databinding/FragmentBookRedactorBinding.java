/*
 * Holds eleven book editor views in final fields, each set once by the constructor: three text
 * inputs with their titles, the book image with add and delete labels, a button panel and a track
 * name. The class overrides none of ViewDataBinding's abstract hooks, so a concrete subclass must
 * supply setVariable, executeBindings and the others.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_book_redactor: the views FragmentBookRedactorBindingImpl hands in, in its order.
 */
public abstract class FragmentBookRedactorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addImage;

  @NonNull
  public final android.widget.EditText bookAuthorInput;

  @NonNull
  public final android.widget.TextView bookAuthorTitle;

  @NonNull
  public final android.widget.ImageView bookImage;

  @NonNull
  public final android.widget.EditText bookNameInput;

  @NonNull
  public final android.widget.TextView bookNameTitle;

  @NonNull
  public final android.widget.EditText bookReaderInput;

  @NonNull
  public final android.widget.TextView bookReaderTitle;

  @NonNull
  public final android.widget.LinearLayout buttonsPanel;

  @NonNull
  public final android.widget.TextView deleteImage;

  @NonNull
  public final android.widget.TextView trackName;

  protected FragmentBookRedactorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      int localFieldCount, android.widget.TextView addImage, android.widget.EditText bookAuthorInput,
      android.widget.TextView bookAuthorTitle, android.widget.ImageView bookImage,
      android.widget.EditText bookNameInput, android.widget.TextView bookNameTitle,
      android.widget.EditText bookReaderInput, android.widget.TextView bookReaderTitle,
      android.widget.LinearLayout buttonsPanel, android.widget.TextView deleteImage,
      android.widget.TextView trackName) {
    // Forwards the caller's binding component and observed-field count unchanged, where the other
    // bindings here fix them at null and 0.
    super(bindingComponent, root, localFieldCount);
    // Parameters are positional and several share a type, so swapping two TextView or EditText
    // arguments would still compile and bind the wrong views.
    this.addImage = addImage;
    this.bookAuthorInput = bookAuthorInput;
    this.bookAuthorTitle = bookAuthorTitle;
    this.bookImage = bookImage;
    this.bookNameInput = bookNameInput;
    this.bookNameTitle = bookNameTitle;
    this.bookReaderInput = bookReaderInput;
    this.bookReaderTitle = bookReaderTitle;
    this.buttonsPanel = buttonsPanel;
    this.deleteImage = deleteImage;
    this.trackName = trackName;
  }
}
