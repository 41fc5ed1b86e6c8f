/*
 * Gives typed access to one row of the feedback list: author avatar and name, date, rating,
 * comment text, spoiler notice, report icon and a bottom line. inflate builds the row and passes
 * it to bind. bind resolves the eight children in order and either keeps them with the
 * ConstraintLayout root or throws an exception naming the first absent ID.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.closeobletextview.ClosingTextView;

import binding.BindingRoot;

public final class ItemFeedbackBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final View bottomLine;
    /**
     * The comment uses the app's own ClosingTextView, so the layout must declare that class at
     * this ID or the cast in bind fails.
     */
    public final ClosingTextView comment;
    public final MaterialTextView date;
    public final MaterialTextView maybeSpoiler;
    public final ImageView profileAvatar;
    public final MaterialTextView rating;
    public final ImageView report;
    public final MaterialTextView userName;

    public ItemFeedbackBinding(ConstraintLayout root, View bottomLine, ClosingTextView comment, MaterialTextView date, MaterialTextView maybeSpoiler, ImageView profileAvatar, MaterialTextView rating, ImageView report, MaterialTextView userName) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.comment = comment;
        this.date = date;
        this.maybeSpoiler = maybeSpoiler;
        this.profileAvatar = profileAvatar;
        this.rating = rating;
        this.report = report;
        this.userName = userName;
    }

    public static ItemFeedbackBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block past the return. Because id was set just before
        // that lookup, the message names exactly the missing view. For example, with date and
        // report both absent, only date is reported.
        missingId:
        {
            id = R.id.bottomLine;
            // Unlike the other lookups, this one needs no cast because bottomLine is kept as a
            // plain View, so any widget type at this ID passes.
            View bottomLine = AppUtils.findViewByIdRecursive(rootView, id);
            if (bottomLine == null) {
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

            id = R.id.maybeSpoiler;
            MaterialTextView maybeSpoiler = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (maybeSpoiler == null) {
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

            id = R.id.report;
            ImageView report = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.user_name;
            MaterialTextView userName = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new ItemFeedbackBinding((ConstraintLayout) rootView, bottomLine, comment, date, maybeSpoiler, profileAvatar, rating, report, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFeedbackBinding inflate(LayoutInflater inflater) {
        // The row is inflated with no parent and is not attached. The root's layout_ attributes
        // are not applied here, and the caller must add the row to a container itself.
        View root = inflater.inflate(R.layout.item_feedback, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
