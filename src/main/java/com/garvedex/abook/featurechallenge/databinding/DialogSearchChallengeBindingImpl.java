/*
 * Fills the search-challenge dialog from a NewChallengeEntity. setData sets bit 0x2 and requests a
 * rebind, and executeBindings reads the entity's title, image URL and end date and pushes them to
 * the title text, the rounded image and the included deadline binding. The included binding is
 * registered as local field 0, so its changes set bit 0x1. Invalidation, pending-binding checks,
 * the lifecycle owner and binding execution are all forwarded to it. mDirtyFlags is read and
 * written only under synchronized(this).
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.domain.entity.NewChallengeEntity;
import com.garvedex.abook.featurechallenge.BR;
import com.garvedex.abook.featurechallenge.R;

import net.garvedex.roundedimageview.RoundedImageView;

public class DialogSearchChallengeBindingImpl extends DialogSearchChallengeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven binding slots; slot 1 (the LinearLayout) holds an include of
    // layout_chalenge_detail_dedline whose binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"layout_chalenge_detail_dedline"},
            new int[] {4},
            new int[] {R.layout.layout_chalenge_detail_dedline});
    sViewsWithIds = new SparseIntArray();
    // The buttons carry ids but no expressions, so they are found by id into slots 5 and 6 rather
    // than by tag.
    sViewsWithIds.put(R.id.acceptedButton, 5);
    sViewsWithIds.put(R.id.declineButton, 6);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public DialogSearchChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogSearchChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 is the ScrollView root, 1 the LinearLayout, 2 the image, 3 the title, 4 the
    // included binding, 5 the accept button and 6 the decline button.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[5]
        , (TextView) bindings[3]
        , (LayoutChalengeDetailDedlineBinding) bindings[4]
        , (MaterialButton) bindings[6]
        , (RoundedImageView) bindings[2]
        );
    this.bookTitle.setTag(null);
    // Registers the nested binding as a child, so its invalidations reach onFieldChange with local
    // id 0.
    setContainedBinding(this.challengeEndDate);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.roundedImageView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so a full refresh also redraws the deadline.
    challengeEndDate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either this binding or the nested one has unapplied changes.
    if (challengeEndDate.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted; any other id returns false.
    if (BR.data == variableId) {
      setData((NewChallengeEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable NewChallengeEntity Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested layout observes with the same lifecycle owner as this one.
    challengeEndDate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChallengeEndDate((LayoutChalengeDetailDedlineBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChallengeEndDate(LayoutChalengeDetailDedlineBinding ChallengeEndDate, int fieldId) {
    // Only the whole-object change signal marks the child dirty; other field ids return false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataBookTitle = null;
    java.lang.String dataBookImage = null;
    java.lang.String dataEndDate = null;
    com.garvedex.abook.domain.entity.NewChallengeEntity data = mData;

    // Mask 0x6 covers a new entity or a full refresh; bit 0x1 alone skips re-reading the entity.
    if ((dirtyFlags & 0x6L) != 0) {

            // With null data all three strings stay null, so the title, the deadline and the image
            // are all given null.
            if (data != null) {
                // read data.bookTitle
                dataBookTitle = data.getBookTitle();
                // read data.bookImage
                dataBookImage = data.getBookImage();
                // read data.endDate
                dataEndDate = data.getEndDate();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, dataBookTitle);
        this.challengeEndDate.setData(dataEndDate);
        // The same book placeholder drawable is passed for both drawable arguments, with null
        // between them.
        com.garvedex.abook.core.presentation.ba.ImageAdapter.applyImageUrl(this.roundedImageView4, dataBookImage, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(roundedImageView4.getContext(), R.drawable.book_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(roundedImageView4.getContext(), R.drawable.book_placeholder));
    }
    // Runs the nested binding's pending work on every pass, which is how a child-only change (bit
    // 0x1) gets applied.
    executeBindingsOn(challengeEndDate);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): challengeEndDate
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
