/*
 * Inflates or wraps the error dialog and keeps five views found by id once at construction: a
 * card, a title, a subtitle, and the ok and close controls. inflate goes through bind, so every
 * path runs the same lookups. Since the binding hooks do nothing, text and listeners are set on
 * the fields directly.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_error_feedback: the views its screen reads, looked up by id.
 */
public class DialogErrorFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.Button ok;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  protected DialogErrorFeedbackBinding(@NonNull View root) {
    super(null, root, 0);
    this.cardView = root.findViewById(com.garvedex.abook.presentation.main.R.id.cardView);
    this.title = root.findViewById(com.garvedex.abook.presentation.main.R.id.title);
    this.subtitle = root.findViewById(com.garvedex.abook.presentation.main.R.id.subtitle);
    this.ok = root.findViewById(com.garvedex.abook.presentation.main.R.id.ok);
    // Ids are searched within root only. The views share ids such as title, ok and close with the
    // success dialog, and each binding finds its own views because it searches only its own root.
    this.close = root.findViewById(com.garvedex.abook.presentation.main.R.id.close);
  }

  @NonNull
  public static DialogErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root by parent's LayoutParams;
    // attachment, if asked for, follows as a separate addView.
    View root = inflater.inflate(com.garvedex.abook.presentation.main.R.layout.dialog_error_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorFeedbackBinding bind(@NonNull View root) {
    return new DialogErrorFeedbackBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
