/*
 * Shows a Reader's name and book count in two TextViews inside a CardView and turns a tap on the
 * card into a ReaderClickListener call. setItem and setClickListener each set one bit in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under lock and
 * writes the text only when the item changed or a full invalidation is pending. The card's click
 * callback is attached once, during the first pass scheduled by invalidateAll in the constructor.
 * It reads the listener and the item at the moment of the tap.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.readers.common.ReaderClickListener;

public class ListItemReaderBindingImpl extends ListItemReaderBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views looked up by id, so both tables stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView bookCountView;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public ListItemReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: the CardView at index 0, the name view at 1 and the
        // book-count view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.bookCountView = (android.widget.TextView) bindings[2];
        this.bookCountView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        // This must follow the callback's creation, because the first pass attaches it to the
        // card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 lies inside both masks tested later (0x6 and 0x4), so this one bit
                // refreshes the text and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised id returns false and nothing is stored; a value of the wrong type fails
        // at its cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((ReaderClickListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Reader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is outside both masks in executeBindings, so a listener change redraws nothing. Taps
     * pick it up because the handler reads mClickListener live.
     */
    public void setClickListener(@Nullable ReaderClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside mask 0x6, so a new reader refreshes both text views on the next pass.
     */
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Reader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock, so a setter that runs mid-pass marks work for
     * the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.readers.common.ReaderClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Reader item = mItem;
        int itemBooksCount = 0;
        java.lang.String itemName = null;

        // Example: after setItem the flags are 0x2. Then 0x2 & 0x6 = 0x2, so name and count are
        // read, while 0x2 & 0x4 = 0, so the click listener is not re-attached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null reader leaves a null name and a count of 0, and both are still written to
                // the views.
                if (item != null) {
                    // read item.booksCount
                    itemBooksCount = item.getBooksCount();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, because the callback object never changes.
            this.mboundView0.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemName);
            com.garvedex.abook.presentation.authors.common.BindingAdapterKt.setBookCount(this.bookCountView, itemBooksCount);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg){
        // Fires only when both a listener and a reader are present, since the reader's name and id
        // are both read and passed to onClick.
        com.garvedex.abook.presentation.readers.common.ReaderClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Reader itemJavaLangObjectNull = mItem;

        boolean clickListenerJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull1 = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        itemJavaLangObjectNull1 = (itemJavaLangObjectNull) != (null);
        if (clickListenerJavaLangObjectNull && itemJavaLangObjectNull1) {


            clickListener.onClick(itemJavaLangObjectNull.getName(), itemJavaLangObjectNull.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
