/*
 * Adds no state or behaviour beyond what BaseViewModelImpl provides.
 */
package com.garvedex.abook.presentation.feedback.comment_editor

import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class CommentEditorViewModel : BaseViewModelImpl()
