/*
 * Declares the call that injects a CommentEditorFragment's dependencies.
 */
package com.ixdevia.abookpro.feedbacks.editor;

public interface CommentEditorInjector {
  void injectCommentEditorFragment(CommentEditorFragment unsafeCastedFragment);
}
