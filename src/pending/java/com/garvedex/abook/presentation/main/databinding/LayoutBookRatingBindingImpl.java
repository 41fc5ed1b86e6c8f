package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI;
import com.garvedex.abook.presentation.main.BR;

public class LayoutBookRatingBindingImpl extends LayoutBookRatingBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id-only views: slots are root 0, tvRate 1, rbRating 2, tvRateCount 3.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutBookRatingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutBookRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable is tracked, which is why onFieldChange handles no case.
    super(bindingComponent, root, 0
        , (android.widget.RatingBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rbRating.setTag(null);
    this.tvRate.setTag(null);
    this.tvRateCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind; the 0x6 mask in executeBindings covers this bit and 0x2
        // (bookRatingLD).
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
      // Tests rateCount first, then bookRatingLD; any other id returns false.
      if (BR.rateCount == variableId) {
        setRateCount((java.lang.Integer) variable);
      }
      else if (BR.bookRatingLD == variableId) {
        setBookRatingLD((com.garvedex.abook.presentation.bookInfo.common.BookRatingUI) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setRateCount(@Nullable Integer RateCount) {
    // Only stores the value: no dirty bit, notification or rebind follows, and the count shown
    // comes from bookRatingLD.
    this.mRateCount = RateCount;
  }
  public void setBookRatingLD(@Nullable BookRatingUI BookRatingLD) {
    this.mBookRatingLD = BookRatingLD;
    synchronized(this) {
        // Flag 0x2 is set before the rebind request so the next pass rereads the rating.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.bookRatingLD);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taken and cleared under the lock so changes made during binding cause another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.garvedex.abook.presentation.bookInfo.common.BookRatingUI bookRatingLD = mBookRatingLD;
    int bookRatingLDRateCount = 0;
    double bookRatingLDRate = 0;
    int bookRatingLDRate1 = 0;
    java.lang.String tvRateAndroidStringBookRatingLDRate = null;

    if ((dirtyFlags & 0x6L) != 0) {



                // A null rating leaves count 0 and rate 0.0: zero stars and the text "0.0".
                if (bookRatingLD != null) {
                    // read bookRatingLD.rateCount
                    bookRatingLDRateCount = bookRatingLD.getRateCount();
                    // read bookRatingLD.rate
                    bookRatingLDRate = bookRatingLD.getRate();
                }


                // read (int) bookRatingLD.rate
                bookRatingLDRate1 = (int) bookRatingLDRate;
                // read String.valueOf(bookRatingLD.rate)
                tvRateAndroidStringBookRatingLDRate = java.lang.String.valueOf(bookRatingLDRate);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbRating, bookRatingLDRate1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, tvRateAndroidStringBookRatingLDRate);
        com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setBookRateCount(this.tvRateCount, bookRatingLDRateCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
