/*
 * Gives typed access to a book card's cover image, text fields, action buttons and selection
 * background, all under a MaterialCardView root. inflate creates the card with no parent and hands
 * it to bind. bind checks eleven children in a fixed order and builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id.
 * Because the fields are final, a binding always refers to the views of the one card it was built
 * from.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import androidx.viewbinding.ViewBinding;

public final class MyBookLayoutBinding implements ViewBinding {

    @NonNull
    public final SmartImageView bookImage;

    @NonNull
    public final MaterialTextView authorView;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final AppCompatImageView editButton;

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final View selectedBackground;

    @NonNull
    public final MaterialTextView timeView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView readerNameView;

    /**
     * Arguments arrive in bind's lookup order, not in field declaration order. The four
     * MaterialTextView parameters map in turn to author, title, reader name and time, so swapping
     * them at a call site still compiles but shows text in the wrong views.
     */
    public MyBookLayoutBinding(@NonNull MaterialCardView materialCardView, @NonNull SmartImageView smartImageView, @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView, @NonNull View view, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4) {
        this.rootView = materialCardView;
        this.bookImage = smartImageView;
        this.deleteButton = imageView;
        this.editButton = appCompatImageView;
        this.selectedBackground = view;
        this.authorView = materialTextView;
        this.titleView = materialTextView2;
        this.readerNameView = materialTextView3;
        this.timeView = materialTextView4;
    }

    /**
     * Each of the eleven lookups is nested inside the previous one's null check, and missingId is
     * set just before each lookup. The first null leaves missingId on that id and falls through to
     * the throw. For example, if ivEdit is absent, the image and delete lookups succeed, missingId
     * becomes ivEdit, and the message ends with ivEdit's resource name; later views are never
     * looked up in that case.
     */
    @NonNull
    public static MyBookLayoutBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_book_image;
        SmartImageView findViewByIdRecursive = (SmartImageView) AppUtils.findChildViewById(view, R.id.iv_book_image);
        if (findViewByIdRecursive != null) {
            missingId = R.id.ivDelete;
            ImageView findViewByIdRecursive2 = (ImageView) AppUtils.findChildViewById(view, R.id.ivDelete);
            if (findViewByIdRecursive2 != null) {
                missingId = R.id.ivEdit;
                AppCompatImageView findViewByIdRecursive3 = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.ivEdit);
                if (findViewByIdRecursive3 != null) {
                    missingId = R.id.llReaderData;
                    // llReaderData must be present but is only checked, not stored. The same holds
                    // for tv_progress_read further down.
                    if ((LinearLayout) AppUtils.findChildViewById(view, R.id.llReaderData) != null) {
                        missingId = R.id.selected_background_item;
                        View findViewByIdRecursive4 = AppUtils.findChildViewById(view, R.id.selected_background_item);
                        if (findViewByIdRecursive4 != null) {
                            missingId = R.id.tv_book_author;
                            MaterialTextView findViewByIdRecursive5 = (MaterialTextView) AppUtils.findChildViewById(view, R.id.tv_book_author);
                            if (findViewByIdRecursive5 != null) {
                                missingId = R.id.tv_book_title;
                                MaterialTextView findViewByIdRecursive6 = (MaterialTextView) AppUtils.findChildViewById(view, R.id.tv_book_title);
                                if (findViewByIdRecursive6 != null) {
                                    missingId = R.id.tv_progress_read;
                                    if ((MaterialTextView) AppUtils.findChildViewById(view, R.id.tv_progress_read) != null) {
                                        missingId = R.id.tv_reader_name;
                                        MaterialTextView findViewByIdRecursive7 = (MaterialTextView) AppUtils.findChildViewById(view, R.id.tv_reader_name);
                                        if (findViewByIdRecursive7 != null) {
                                            missingId = R.id.tv_time;
                                            MaterialTextView findViewByIdRecursive8 = (MaterialTextView) AppUtils.findChildViewById(view, R.id.tv_time);
                                            if (findViewByIdRecursive8 != null) {
                                                // Reached only when every lookup is non-null. The
                                                // root is cast to MaterialCardView without a check,
                                                // so any other root type raises ClassCastException.
                                                return new MyBookLayoutBinding((MaterialCardView) view, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3, findViewByIdRecursive4, findViewByIdRecursive5, findViewByIdRecursive6, findViewByIdRecursive7, findViewByIdRecursive8);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MyBookLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false creates the card detached. Its root therefore gets
        // no layout params from its XML layout attributes until a parent adds it.
        return bind(layoutInflater.inflate(R.layout.my_book_layout, (ViewGroup) null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
