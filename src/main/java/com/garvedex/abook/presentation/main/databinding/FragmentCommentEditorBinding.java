/*
 * Wraps an inflated comment editor and holds its input field, send button and character counter,
 * found by id in the constructor. There is no inflate, so callers pass a root, and because the
 * binding hooks are inert the counter text is never updated here.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_comment_editor for the older comment editor: the views its screen reads, looked up by id.
 */
public class FragmentCommentEditorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText inputFieldEditText;

  @NonNull
  public final android.widget.Button sendCommentButton;

  @NonNull
  public final android.widget.TextView textInputCounter;

  protected FragmentCommentEditorBinding(@NonNull View root) {
    super(null, root, 0);
    this.inputFieldEditText = root.findViewById(com.garvedex.abook.presentation.main.R.id.inputFieldEditText);
    this.sendCommentButton = root.findViewById(com.garvedex.abook.presentation.main.R.id.sendCommentButton);
    // findViewById returns null for an id missing from root. Each lookup runs once, so later
    // changes to the view tree are not reflected in these fields.
    this.textInputCounter = root.findViewById(com.garvedex.abook.presentation.main.R.id.textInputCounter);
  }

  @NonNull
  public static FragmentCommentEditorBinding bind(@NonNull View root) {
    return new FragmentCommentEditorBinding(root);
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
