/*
 * Binds a Book, a nullable selection-mode Boolean and a BookClickListener onto a CardView root and
 * the BookView inside it. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the object's lock, then pushes
 * only the affected values into the views. Taps, long presses and star clicks arrive through three
 * callback objects that call back into this class. Those handlers read the current listener and
 * item when the event fires, not when the views were bound. The constructor must end with
 * invalidateAll so that the first pass also attaches those callbacks.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.books.common.BookClickListener;
import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.views.book.BookView;

public class ListItemReadableBookBindingImpl extends ListItemReadableBookBinding implements com.garvedex.abook.presentation.main.generated.callback.StarClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.Function0.Listener {

    /**
     * Both lookup tables are null because there are no included layouts and no extra views to find
     * by id, so mapBindings locates the two views by their binding tags alone.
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
    private final BookView bookView;
    // listeners
    private final com.garvedex.abook.views.book.StarClickListener mStarClickCallback;
    /**
     * These three callbacks are created once and attached only when bit 0x8 is set. Swapping the
     * BookClickListener later therefore needs no re-attachment, because each callback routes back
     * into an _internalCallback method that reads mClickListener at event time.
     */
    private final android.view.View.OnClickListener mClickCallback;
    private final kotlin.jvm.functions.Function0 mLongClickCallback;

    /**
     * mapBindings fills an array of 2 slots: the root CardView lands at index 0 and the BookView
     * at index 1. The private constructor then casts both entries.
     */
    public ListItemReadableBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemReadableBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable objects are watched; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that was used to locate this view, once the view has been captured in a
        // field.
        this.mboundView0.setTag(null);
        this.bookView = (com.garvedex.abook.views.book.BookView) bindings[1];
        this.bookView.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mStarClickCallback = new com.garvedex.abook.presentation.main.generated.callback.StarClickListener(this, 3);
        mClickCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mLongClickCallback = new com.garvedex.abook.presentation.main.generated.callback.Function0(this, 2);
        // This must come after the callbacks are assigned, because the pass it schedules is the
        // one that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x8 is set, but every mask tested in executeBindings (0x9, 0xa, 0x8)
                // contains it. A full invalidation therefore refreshes every view. Plain
                // assignment is enough here, since any other pending bit is covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so the caller can tell the variable
        // was ignored. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Book) variable);
        }
        else if (BR.selectionMode == variableId) {
            setSelectionMode((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((BookClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and defers all view updates to executeBindings. Several setter calls before the
     * next frame therefore share a single pass.
     */
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Book Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Null is accepted here; safeUnbox later turns it into false.
     */
    public void setSelectionMode(@Nullable java.lang.Boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectionMode);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no branch of executeBindings tests. The new listener takes effect
     * because the callback handlers read mClickListener on each event.
     */
    public void setClickListener(@Nullable BookClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReaderName = null;
        com.garvedex.abook.domain.entity.Book item = mItem;
        boolean selectionModeSafeUnbox = false;
        boolean itemFavorite = false;
        long itemTotalTime = 0L;
        java.lang.String itemAuthorName = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        java.lang.Boolean selectionMode = mSelectionMode;
        float itemReadingProgress = 0f;
        com.garvedex.abook.domain.entity.Reader itemReader = null;
        BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Author itemAuthor = null;

        // Example: after only setItem the flags are 0x1. Then 0x1 & 0x9 is nonzero, so the book
        // fields are read, while 0x1 & 0xa is 0, so the selection step is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the defaults in place: null strings, false favorite, 0 time
                // and 0f progress. These are still pushed to the BookView below, which clears what
                // it showed before.
                if (item != null) {
                    // read item.reader
                    itemReader = item.getReader();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.favorite
                    itemFavorite = item.getFavorite();
                    // read item.readingProgress
                    itemReadingProgress = item.getReadingProgress();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.totalTime
                    itemTotalTime = item.getTotalTime();
                }


                // A missing reader or author yields a null name rather than a failure.
                if (itemReader != null) {
                    // read item.reader.name
                    itemReaderName = itemReader.getName();
                }
                if (itemAuthor != null) {
                    // read item.author.name
                    itemAuthorName = itemAuthor.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(selectionMode)
                selectionModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full invalidation, since the callbacks never change after
            // construction.
            this.mboundView0.setOnClickListener(mClickCallback);
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setOnLongClickListener(this.mboundView0, mLongClickCallback);
            this.bookView.setBvStarClickListener(mStarClickCallback);
        }
        // This uses the same mask as the read block, so the views receive exactly the values
        // gathered above.
        if ((dirtyFlags & 0x9L) != 0) {
            this.bookView.setBvAuthorName(itemAuthorName);
            this.bookView.setBvFavorite(itemFavorite);
            this.bookView.setBvProgress(itemReadingProgress);
            this.bookView.setBvReaderName(itemReaderName);
            this.bookView.setBvTimeInMillis(itemTotalTime);
            this.bookView.setBvTitle(itemTitle);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.bookView, itemImageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // false when selectionMode is null.
            this.bookView.setBvSelected(selectionModeSafeUnbox);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick1(int sourceId, boolean callbackArg){
        // This is the star-click path, reached through mStarClickCallback. Only the listener is
        // tested for null; mItem is forwarded as it is at that moment.
        BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Book itemJavaLangObjectNull = mItem;

        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClickByStar(itemJavaLangObjectNull);
        }
    }
    /**
     * This is the tap path on the card. It needs both a listener and an item, because the item's
     * id is read, and only that id is passed on.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg){
        BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Book itemJavaLangObjectNull = mItem;

        boolean clickListenerJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull1 = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        itemJavaLangObjectNull1 = (itemJavaLangObjectNull) != (null);
        if (clickListenerJavaLangObjectNull && itemJavaLangObjectNull1) {


            clickListener.onClick(itemJavaLangObjectNull.getId());
        }
    }
    /**
     * This is the long-press path, invoked through the Function0 callback. It returns null as its
     * Unit result.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId){
        BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Book itemJavaLangObjectNull = mItem;

        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onLongClick(itemJavaLangObjectNull);
        }
        return null;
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
