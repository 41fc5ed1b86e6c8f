/*
 * Fills the book info views from a view model's LiveData of Book and routes taps on four text
 * views back to view model methods. Setting the view model, or a change in its bookLD, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later reads the flags once, re-registers
 * the LiveData observer and hands bookLD to adapters for author, duration, genre, series and
 * reader; the description is set as plain text. Each of the four OnClickListener instances carries
 * a source id that _internalCallbackOnClick maps to a view model call.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

public class LayoutBookInfoBindingImpl extends LayoutBookInfoBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The guideline and the scroll view are found by id and placed in slots 7 and 8 of the mapped
    // array, after the seven tagged views at 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guiCenter, 7);
    sViewsWithIds.put(R.id.svBookDescription, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Each listener forwards to _internalCallbackOnClick with its own id: mCallback30 sends 1,
   * mCallback31 sends 2, mCallback32 sends 3 and mCallback33 sends 4.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback32;
  @Nullable
  private final android.view.View.OnClickListener mCallback33;
  @Nullable
  private final android.view.View.OnClickListener mCallback30;
  @Nullable
  private final android.view.View.OnClickListener mCallback31;

  public LayoutBookInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are mapped, and the base constructor is told of one local observable field: the
    // bookLD LiveData, registered as field 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Guideline) bindings[7]
        , (NestedScrollView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the tagged views have their tags cleared; the guideline and the scroll view, found by
    // id, keep theirs.
    this.mboundView0.setTag(null);
    this.tvAuthor.setTag(null);
    this.tvBookDescription.setTag(null);
    this.tvBookDuration.setTag(null);
    this.tvBookGenre.setTag(null);
    this.tvBookSeries.setTag(null);
    this.tvReader.setTag(null);
    setRootTag(root);
    // listeners
    mCallback32 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
    mCallback33 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 4);
    mCallback30 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
    mCallback31 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
    // The listeners must exist before invalidateAll, because the first pass attaches them when bit
    // 0x4 is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 marks the view model; the 0x7 mask in executeBindings then makes the LiveData be
        // fetched and registered again from the new model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered in executeBindings, so changes to it arrive
            // here.
            return onChangeViewModelBookLD((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBookLD(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> ViewModelBookLD, int fieldId) {
    // Only BR._all sets bit 0x1 and returns true so that a rebind follows; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets them again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> viewModelBookLD = null;
    java.lang.String viewModelBookLDValueDescription = null;
    com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
    com.garvedex.abook.domain.entity.Book viewModelBookLDValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookLD
                    viewModelBookLD = viewModel.getBookLD();
                }
                // Registering on every pass, even with null, moves the observer to the current
                // model's LiveData, or drops it when there is none.
                updateLiveDataRegistration(0, viewModelBookLD);


                if (viewModelBookLD != null) {
                    // read viewModel.bookLD.value
                    viewModelBookLDValue = viewModelBookLD.getValue();
                }


                // A null model, a null LiveData or a null value leaves the description null; the
                // adapters still receive viewModelBookLD, which may be null.
                if (viewModelBookLDValue != null) {
                    // read viewModel.bookLD.value.description
                    viewModelBookLDValueDescription = viewModelBookLDValue.getDescription();
                }
    }
    // Listeners are attached only on a full refresh (0x4), which the constructor sets through
    // invalidateAll. A new view model does not need them attached again, because each click reads
    // mViewModel at tap time.
    if ((dirtyFlags & 0x4L) != 0) {

        this.tvAuthor.setOnClickListener(mCallback30);
        this.tvBookGenre.setOnClickListener(mCallback32);
        this.tvBookSeries.setOnClickListener(mCallback33);
        this.tvReader.setOnClickListener(mCallback31);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookAuthor(this.tvAuthor, viewModelBookLD);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescription, viewModelBookLDValueDescription);
        com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookDuration(this.tvBookDuration, viewModelBookLD);
        com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookGenres(this.tvBookGenre, viewModelBookLD);
        com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookSeries(this.tvBookSeries, viewModelBookLD);
        com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookReader(this.tvReader, viewModelBookLD);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Ids map as 1 to onAuthorClick, 2 to onReaderClick, 3 to onGenresClick and 4 to
    // onBookSeriesClick; a tap while mViewModel is null does nothing.
    switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel
            com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel_1 = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
            if (viewModelJavaLangObjectNull_1) {




                viewModel_1.onGenresClick();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull_2 = false;
            // viewModel
            com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel_2 = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
            if (viewModelJavaLangObjectNull_2) {




                viewModel_2.onBookSeriesClick();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull_3 = false;
            // viewModel
            com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel_3 = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
            if (viewModelJavaLangObjectNull_3) {




                viewModel_3.onAuthorClick();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel_4 = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel_4) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel_4.onReaderClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.bookLD
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
