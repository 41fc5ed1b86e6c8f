/*
 * Binding for the book card layout. bind looks up eleven required children of the card in a fixed
 * order, and the first one it cannot find stops the bind with an exception naming its resource.
 * Ten of the found views are kept in public fields next to the MaterialCardView root; the
 * guideline is only checked. inflate builds the layout with no parent, so no parent layout params
 * reach the root. ItemBookBinding uses this class by calling bind on its included card view.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import app.util.AppUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

public final class BookLayoutBinding implements BindingRoot {
    public final MaterialCardView rootView;

    /**
     * Bound from R.id.isFavorite, not from an ID matching the field name.
     */
    public final MaterialCheckBox favoriteCheckBox;

    /**
     * Bound from R.id.iv_book_image.
     */
    public final SmartImageView bookImage;

    public final ImageView ivSelected;

    /**
     * Bound from R.id.llReaderData.
     */
    public final LinearLayout readerData;

    /**
     * Bound from R.id.selected_background_item as a plain View.
     */
    public final View selectedBackgroundItem;

    /**
     * Bound from R.id.tv_book_author; title comes from R.id.tv_book_title in the same way.
     */
    public final MaterialTextView author;

    public final MaterialTextView title;

    public final MaterialTextView tvProgressRead;

    /**
     * Bound from R.id.tv_reader_name; time comes from R.id.tv_time.
     */
    public final MaterialTextView readerName;

    public final MaterialTextView time;

    /**
     * Fields are assigned in a different order from the parameters. Callers must pass views in
     * parameter order, as bind does, or fields of the same type would be swapped silently.
     */
    public BookLayoutBinding(MaterialCardView rootView, MaterialCheckBox favoriteCheckBox, SmartImageView bookImage, ImageView ivSelected, LinearLayout readerData, View selectedBackgroundItem, MaterialTextView author, MaterialTextView title, MaterialTextView tvProgressRead, MaterialTextView readerName, MaterialTextView time) {
        this.rootView = rootView;
        this.author = author;
        this.bookImage = bookImage;
        this.favoriteCheckBox = favoriteCheckBox;
        this.readerData = readerData;
        this.ivSelected = ivSelected;
        this.selectedBackgroundItem = selectedBackgroundItem;
        this.tvProgressRead = tvProgressRead;
        this.readerName = readerName;
        this.time = time;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BookLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.book_layout, null, false));
    }

    /**
     * The lookup order decides which ID the exception names when several are missing. The earliest
     * one in the sequence wins, so with both tv_book_title and tv_time absent, the message names
     * tv_book_title.
     */
    public static BookLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.isFavorite;
            MaterialCheckBox favoriteCheckBox = (MaterialCheckBox) AppUtils.findChildViewById(rootView, id);
            if (favoriteCheckBox == null) {
                break missingId;
            }

            id = R.id.iv_book_image;
            SmartImageView bookImage = (SmartImageView) AppUtils.findChildViewById(rootView, id);
            if (bookImage == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = (ImageView) AppUtils.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.lineInfo;
            // The guideline must exist but is dropped after the check, so no field exposes it.
            Guideline lineInfo = (Guideline) AppUtils.findChildViewById(rootView, id);
            if (lineInfo == null) {
                break missingId;
            }

            id = R.id.llReaderData;
            LinearLayout readerData = (LinearLayout) AppUtils.findChildViewById(rootView, id);
            if (readerData == null) {
                break missingId;
            }

            id = R.id.selected_background_item;
            // Looked up with no cast, so a view of any type with this ID is accepted.
            View selectedBackgroundItem = AppUtils.findChildViewById(rootView, id);
            if (selectedBackgroundItem == null) {
                break missingId;
            }

            id = R.id.tv_book_author;
            MaterialTextView author = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.tv_book_title;
            MaterialTextView title = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_progress_read;
            MaterialTextView tvProgressRead = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
            if (tvProgressRead == null) {
                break missingId;
            }

            id = R.id.tv_reader_name;
            MaterialTextView readerName = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
            if (readerName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            MaterialTextView time = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView without a check, so a different root type
            // throws ClassCastException here.
            return new BookLayoutBinding((MaterialCardView) rootView, favoriteCheckBox, bookImage,
                    ivSelected, readerData, selectedBackgroundItem, author, title,
                    tvProgressRead, readerName, time);
        }
        // Reached only through a break, with id still holding the ID of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
