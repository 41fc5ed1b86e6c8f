/*
 * Shows the bound Book and selection flag in a BookView nested inside two cards, and turns clicks
 * and long clicks on the inner card, plus star taps on the BookView, into BookClickListener calls.
 * Each setter stores its value, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings then takes and clears the bits and refreshes only the affected BookView
 * properties. Bit 0x8 comes only from invalidateAll and attaches the callbacks. The outer root
 * card gets no handlers; the _internalCallback methods read mClickListener and mItem at event
 * time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Book;
import com.garvedex.abook.presentation.books.common.BookClickListener;
import com.garvedex.abook.presentation.main.BR;

public class ListItemBookVerticalBindingImpl extends ListItemBookVerticalBinding implements com.garvedex.abook.presentation.main.generated.callback.Function0.Listener, com.garvedex.abook.presentation.main.generated.callback.StarClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts or id-only views, so mapBindings fills the array from three tagged
    // views: 0 the root card, 1 the inner card, 2 the BookView.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  /**
   * The inner card. It, not the root, receives the click and long-click handlers.
   */
  @NonNull
  private final androidx.cardview.widget.CardView mboundView1;
  // listeners
  private final kotlin.jvm.functions.Function0 mOnLongClickCallback;
  private final com.garvedex.abook.views.book.StarClickListener mStarClickCallback;
  /**
   * Each callback is built once with a fixed id (1 click, 2 long click, 3 star). The
   * _internalCallback methods each handle a single source and ignore that id.
   */
  private final android.view.View.OnClickListener mOnClickCallback;

  public ListItemBookVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 sizes the bindings array for the three bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemBookVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garvedex.abook.views.book.BookView) bindings[2]
        );
    // The tags serve only to find views during mapBindings, so each bound view's tag is cleared
    // afterwards.
    this.bookView.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mOnLongClickCallback = new com.garvedex.abook.presentation.main.generated.callback.Function0(this, 2);
    mStarClickCallback = new com.garvedex.abook.presentation.main.generated.callback.StarClickListener(this, 3);
    mOnClickCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
    // Called after all three callbacks are assigned, so the first binding pass, triggered by bit
    // 0x8, attaches non-null handlers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set, yet all branches of executeBindings run: 8 & 0x9, 8 & 0xa and 8 &
        // 0x8 are each 8. Plain assignment also overwrites the all-ones starting value.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or invalidateAll until executeBindings resets the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by BR id to the typed setter. A mistyped value throws ClassCastException from the
    // cast. Any other id returns false and leaves the binding unchanged.
    if (BR.item == variableId) {
      setItem((Book) variable);
    }
    else if (BR.selectionMode == variableId) {
      setSelectionMode((Boolean) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((BookClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable Book Item) {
    this.mItem = Item;
    synchronized(this) {
      // The new item is written before the bit is set under the lock. executeBindings takes that
      // lock before reading mItem, so it sees the item that goes with bit 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setSelectionMode(@Nullable Boolean SelectionMode) {
    this.mSelectionMode = SelectionMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectionMode);
    super.requestRebind();
  }
  public void setClickListener(@Nullable BookClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // executeBindings never tests bit 0x4. The callbacks fetch mClickListener when an event
      // arrives, so swapping listeners needs no view update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are registered (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked block means a setter running during this pass
      // marks the next pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garvedex.abook.domain.entity.Author item2Author = null;
    com.garvedex.abook.domain.entity.Book item = mItem;
    boolean itemFavorite = false;
    java.lang.String itemImageUrl = null;
    java.lang.Boolean selectionMode = mSelectionMode;
    java.lang.String itemTitle = null;
    com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
    long itemTotalTime = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxSelectionMode = false;
    java.lang.String item2Name = null;
    java.lang.String itemAuthorName = null;
    com.garvedex.abook.domain.entity.Reader item2Reader = null;

    // Runs when the item changed (0x1) or on the initial pass (0x8). A null item leaves every
    // value at its default (null, false, 0L), which blanks the BookView.
    if ((dirtyFlags & 0x9L) != 0) {



        if (item != null) {
          // read item.reader
          item2Reader = item.getReader();
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
          // read item.favorite
          itemFavorite = item.getFavorite();
          // read item.author
          item2Author = item.getAuthor();
          // read item.title
          itemTitle = item.getTitle();
          // read item.totalTime
          itemTotalTime = item.getTotalTime();
        }


        // A missing reader or author leaves the corresponding name null.
        if (item2Reader != null) {
          // read item.reader.name
          item2Name = item2Reader.getName();
        }
        if (item2Author != null) {
          // read item.author.name
          itemAuthorName = item2Author.getName();
        }
    }
    // Runs when selectionMode changed (0x2) or on the initial pass. safeUnbox maps a null Boolean
    // to false.
    if ((dirtyFlags & 0xaL) != 0) {



        // read safeUnbox(selectionMode)
        androidxDatabindingViewDataBindingSafeUnboxSelectionMode = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      this.bookView.setBvAuthorName(itemAuthorName);
      this.bookView.setBvFavorite(itemFavorite);
      this.bookView.setBvReaderName(item2Name);
      this.bookView.setBvTimeInMillis(itemTotalTime);
      this.bookView.setBvTitle(itemTitle);
      // The image is set through a binding adapter with the URL, which is null when there is no
      // item.
      com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.bookView, itemImageUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.bookView.setBvSelected(androidxDatabindingViewDataBindingSafeUnboxSelectionMode);
    }
    // Only invalidateAll sets 0x8, so the handlers are attached on that pass and never by the
    // setters.
    if ((dirtyFlags & 0x8L) != 0) {

      this.bookView.setBvStarClickListener(mStarClickCallback);
      this.mboundView1.setOnClickListener(mOnClickCallback);
      // Long click is wired through a binding adapter that accepts the Function0 callback.
      com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setOnLongClickListener(this.mboundView1, mOnLongClickCallback);
    }
  }
  // callback impls
  @Override
  public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
    // localize variables for thread safety
    // clickListener
    com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
    // item
    com.garvedex.abook.domain.entity.Book item = mItem;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {


      // A long click hands over the whole Book, or null when no item is bound. The method returns
      // null to the Function0 caller.
      clickListener.onLongClick(item);
    }
    return null;
  }
  @Override
  public final void _internalCallbackOnClick1(int sourceId , boolean callbackArg_0) {
    // localize variables for thread safety
    // clickListener
    com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
    // item
    com.garvedex.abook.domain.entity.Book item = mItem;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {


      // The star tap reports the whole Book, possibly null, and ignores the boolean supplied with
      // the event.
      clickListener.onClickByStar(item);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickListener
    com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
    // item
    com.garvedex.abook.domain.entity.Book item = mItem;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull1 = false;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.id
    java.lang.Long itemId = null;



    // A click on the inner card reports just the book's id, and only when both a listener and an
    // item are bound.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {


      clickListenerJavaLangObjectNull1 = (clickListener) != (null);
      if (clickListenerJavaLangObjectNull1) {




        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


          // read item.id
          itemId = item.getId();


          clickListener.onClick(itemId);
        }
      }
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
