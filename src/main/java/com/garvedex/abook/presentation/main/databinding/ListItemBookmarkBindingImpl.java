/*
 * Binds a Bookmark, a selection-mode flag and a click listener onto the seven views of the
 * bookmark list item. Each setter stores its value, sets one bit in mDirtyFlags under the object's
 * lock and requests a rebind; executeBindings takes and clears those bits and updates only the
 * views whose bit, or the force-all bit 0x8, is set. Clicks on the root card go through mCallback6
 * to _internalCallbackOnClick, which hands the current item to whatever listener is set at click
 * time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

public class ListItemBookmarkBindingImpl extends ListItemBookmarkBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ListItemBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array for this layout: slot 0 is the root card, 1 to 4
        // the book image and the three texts, 5 the selected background and 6 the checked icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBookImage.setTag(null);
        this.ivCheckedIcon.setTag(null);
        this.ivSelectedBackground.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.tvBookName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserComment.setTag(null);
        setRootTag(root);
        // Source id 1 is what the callback passes back as sourceId; _internalCallbackOnClick does
        // not read it.
        mCallback6 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        // Sets only the force-all bit 0x8, which replaces the all-ones start value and makes the
        // first executeBindings fill every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from a listener change, which updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Bookmark) variable);
        }
        else if (BR.selectionMode == variableId) {
            setSelectionMode((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garvedex.abook.domain.entity.Bookmark Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setSelectionMode(@Nullable java.lang.Boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectionMode);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * The local field count given to the base is 0, so no observable fields are watched and this
     * never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during the rebind leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Bookmark item = mItem;
        java.lang.Boolean selectionMode = mSelectionMode;
        int selectionModeViewVISIBLEViewGONE = 0;
        com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener clickListener = mClickListener;
        java.lang.String ResourcemItemBookName = null;
        long ItemTime = 0;
        java.lang.String ItemText = null;
        com.garvedex.abook.domain.entity.Book item_book = null;
        java.lang.String ResourcemItemBookCoverUrl = null;

        // Mask 0x9 is item or force-all; with a null item or a null book the texts and image URL
        // stay null and the time stays 0, and those values are still pushed to the views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.time
                    ItemTime = item.getTime();
                    // read item.book
                    item_book = item.getBook();
                    // read item.text
                    ItemText = item.getText();
                }


                if (item_book != null) {
                    // read item.book.title
                    ResourcemItemBookName = item_book.getTitle();
                    // read item.book.imageUrl
                    ResourcemItemBookCoverUrl = item_book.getImageUrl();
                }
        }
        // Mask 0xa is selection mode or force-all; safeUnbox turns null into false, hiding both
        // views. Example: setSelectionMode(true) alone gives flags 0x2, so 0x2 & 0x9 is 0 and item
        // views are skipped, while 0x2 & 0xa is 2 and both views become VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                selectionModeViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(selectionMode)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.ivBookImage, ResourcemItemBookCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, ResourcemItemBookName);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBookmarkTime(this.tvTime, ItemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserComment, ItemText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivCheckedIcon.setVisibility(selectionModeViewVISIBLEViewGONE);
            this.ivSelectedBackground.setVisibility(selectionModeViewVISIBLEViewGONE);
        }
        // The listener is attached only on a force-all pass, because the callback looks up
        // mClickListener at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootCardView.setOnClickListener(mCallback6);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Both values are read into locals once, so the null check and the call use the same
        // listener even if a setter runs meanwhile; the item passed may be null, and with no
        // listener the click is dropped.
        com.garvedex.abook.domain.entity.Bookmark item = mItem;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {





            clickListener.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectionMode
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
