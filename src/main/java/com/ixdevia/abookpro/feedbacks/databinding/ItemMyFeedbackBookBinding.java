/*
 * Gives typed access to a row showing the user's own feedback: delete and edit buttons alongside
 * the avatar, name, date, rating, comment and a bottom line. inflate builds the row and passes it
 * to bind. bind checks ten IDs in a fixed order and either wraps eight of them with the
 * ConstraintLayout root or throws an exception naming the first one it could not find. Two of the
 * checked views are required but not exposed as fields.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.closeobletextview.ClosingTextView;

import binding.BindingRoot;

public final class ItemMyFeedbackBookBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final View bottomLine;
    public final MaterialButton deleteButton;
    public final MaterialButton editButton;
    /**
     * ClosingTextView is the app's own view class, and the cast in bind fails unless the layout
     * declares it at this ID.
     */
    public final ClosingTextView comment;
    public final MaterialTextView date;
    public final ImageView profileAvatar;
    public final MaterialTextView rating;
    public final MaterialTextView userName;

    public ItemMyFeedbackBookBinding(ConstraintLayout root, View bottomLine, MaterialButton deleteButton, MaterialButton editButton, ClosingTextView comment, MaterialTextView date, ImageView profileAvatar, MaterialTextView rating, MaterialTextView userName) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.comment = comment;
        this.date = date;
        this.profileAvatar = profileAvatar;
        this.rating = rating;
        this.userName = userName;
    }

    public static ItemMyFeedbackBookBinding bind(View rootView) {
        int id;
        // Setting id before each lookup means a break leaves the failed ID in place for the
        // message. With btn_edit and isEdit both absent, btn_edit is reported because it is
        // checked earlier.
        missingId:
        {
            id = R.id.bottomLine;
            View bottomLine = AppUtils.findViewByIdRecursive(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            MaterialButton deleteButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            MaterialButton editButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            // The button container must exist but is not stored; its absence still aborts binding.
            id = R.id.buttons;
            LinearLayoutCompat buttons = (LinearLayoutCompat) AppUtils.findViewByIdRecursive(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.comment;
            ClosingTextView comment = (ClosingTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.date;
            MaterialTextView date = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The isEdit text is likewise required and not stored, so callers cannot reach it
            // through this binding.
            id = R.id.isEdit;
            MaterialTextView isEdit = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (isEdit == null) {
                break missingId;
            }

            id = R.id.profileAvatar;
            ImageView profileAvatar = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
            if (profileAvatar == null) {
                break missingId;
            }

            id = R.id.rating;
            MaterialTextView rating = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.user_name;
            MaterialTextView userName = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast only once all ten checks pass, so a root of another type fails with
            // a ClassCastException, not the missing-ID message.
            return new ItemMyFeedbackBookBinding((ConstraintLayout) rootView, bottomLine, deleteButton, editButton, comment, date, profileAvatar, rating, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemMyFeedbackBookBinding inflate(LayoutInflater inflater) {
        // The row is inflated without a parent and left detached. The root's layout_ attributes
        // are not applied, and the caller must attach the row itself.
        View root = inflater.inflate(R.layout.item_my_feedback_book, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
