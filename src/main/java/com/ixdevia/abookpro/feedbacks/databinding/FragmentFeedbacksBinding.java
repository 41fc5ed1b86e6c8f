/*
 * Gives typed access to the feedback list screen: three action buttons, an empty-state message,
 * the feedback RecyclerView, a rating bar, a swipe-to-refresh container, a timer text and the
 * toolbar. inflate builds the layout and passes it to bind. bind resolves all nine views in a
 * fixed order and either stores them beside the LinearLayout root or throws for the first one it
 * cannot find. Callers read the public fields directly and get the root through getRoot.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SvgRatingBar;

import binding.BindingRoot;

public final class FragmentFeedbacksBinding implements BindingRoot {

    public final LinearLayout root;
    public final MaterialButton editCommentButton;
    public final MaterialButton filtersButton;
    public final MaterialButton sendFeedbackButton;
    public final MaterialTextView emptyMessage;
    public final RecyclerView feedbacksList;
    /**
     * The rating bar is the app's own SvgRatingBar type, so the layout must declare that class at
     * this ID or the cast in bind fails.
     */
    public final SvgRatingBar ratingBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialTextView timer;
    public final MaterialToolbar toolbar;

    public FragmentFeedbacksBinding(LinearLayout root, MaterialButton editCommentButton, MaterialButton filtersButton, MaterialButton sendFeedbackButton, MaterialTextView emptyMessage, RecyclerView feedbacksList, SvgRatingBar ratingBar, SwipeRefreshLayout swipeRefresh, MaterialTextView timer, MaterialToolbar toolbar) {
        this.root = root;
        this.editCommentButton = editCommentButton;
        this.filtersButton = filtersButton;
        this.sendFeedbackButton = sendFeedbackButton;
        this.emptyMessage = emptyMessage;
        this.feedbacksList = feedbacksList;
        this.ratingBar = ratingBar;
        this.swipeRefresh = swipeRefresh;
        this.timer = timer;
        this.toolbar = toolbar;
    }

    public static FragmentFeedbacksBinding bind(View rootView) {
        int id;
        // Every lookup sets id first, so leaving this labeled block through a break carries the
        // failed ID to the message below. The nine views are checked in field order. If, for
        // example, the rating bar and the toolbar are both absent, the rating bar is reported and
        // the toolbar is never looked up.
        missingId:
        {
            id = R.id.btnEditComment;
            MaterialButton editCommentButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (editCommentButton == null) {
                break missingId;
            }

            id = R.id.btnFilters;
            MaterialButton filtersButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (filtersButton == null) {
                break missingId;
            }

            id = R.id.btnSendFeedback;
            MaterialButton sendFeedbackButton = (MaterialButton) AppUtils.findViewByIdRecursive(rootView, id);
            if (sendFeedbackButton == null) {
                break missingId;
            }

            id = R.id.emptyMessage;
            MaterialTextView emptyMessage = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.feedbacksList;
            RecyclerView feedbacksList = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
            if (feedbacksList == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            SvgRatingBar ratingBar = (SvgRatingBar) AppUtils.findViewByIdRecursive(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) AppUtils.findViewByIdRecursive(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.timer;
            MaterialTextView timer = (MaterialTextView) AppUtils.findViewByIdRecursive(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after all nine lookups succeed, so a wrong root
            // type surfaces as a ClassCastException, not a missing-ID error.
            return new FragmentFeedbacksBinding((LinearLayout) rootView, editCommentButton, filtersButton, sendFeedbackButton, emptyMessage, feedbacksList, ratingBar, swipeRefresh, timer, toolbar);
        }
        // getResourceName maps the numeric ID to its package:type/entry name so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFeedbacksBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and left detached. Its layout_ attributes go
        // unused, and the caller must attach it.
        View root = inflater.inflate(R.layout.fragment_feedbacks, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
