/*
 * Keeps a progress bar's visibility in step with the view model. setViewModel and invalidateAll
 * set dirty bits and request a rebind. executeBindings later reads
 * viewModel.progressBarState.visibility, subscribes to that LiveData under local field 0, and
 * shows the bar when its value is true and hides it otherwise. Changes pushed through that
 * LiveData come back via onFieldChange, which sets bit 0x1 so the next pass re-reads the value.
 * mDirtyFlags is shared between the setters and the binding pass and is only touched inside
 * synchronized(this).
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.featurechallenge.BR;

public class ActivityChallengeBindingImpl extends ActivityChallengeBinding {

  /**
   * There are no included layouts and no id-only views, so mapBindings finds just the two tagged
   * views.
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
  private final ProgressBar progressBar;

  public ActivityChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns two slots: index 0 is the FrameLayout container and index 1 is the
    // ProgressBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed here is the count of observed local fields, matching the single LiveData
    // watched under id 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        );
    // Clearing the tags the layout placed on these views leaves setRootTag below to mark only the
    // root as owning this binding.
    this.fragmentContainer.setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    // Forces a first full pass, so the bar's visibility is set even before a view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them, leaving only the full-refresh bit 0x4, which
        // the 0x7 mask in executeBindings still catches.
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

  /**
   * Returns false for any variable id other than viewModel, which tells the caller this layout
   * does not declare it.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garvedex.abook.featurechallenge.presentation.ChallengeContract.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.ChallengeContract.ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model as changed; notifyPropertyChanged then informs listeners of the getter
      // before the rebind is queued.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgressBarStateVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressBarStateVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBarStateVisibility, int fieldId) {
    // Only the whole-object change signal counts; any other field id is ignored and returns false.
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
      // Takes a snapshot and resets under the lock, so a change arriving during this pass sets
      // fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelProgressBarStateVisibilityViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressBarStateVisibility = null;
    com.garvedex.abook.featurechallenge.presentation.ChallengeContract.ViewModel viewModel = mViewModel;
    com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState viewModelProgressBarState = null;
    java.lang.Boolean viewModelProgressBarStateVisibilityGetValue = null;
    boolean viewModelProgressBarStateVisibilitySafeUnbox = false;

    // Any of bits 0x1, 0x2 or 0x4 forces a full re-read; for example, after setViewModel the flags
    // hold 0x2 and this branch runs.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.progressBarState
                viewModelProgressBarState = viewModel.getProgressBarState();
            }

            if (viewModelProgressBarState != null) {
                // read viewModel.progressBarState.visibility
                viewModelProgressBarStateVisibility = viewModelProgressBarState.getVisibility();
            }
        // Called even with null, which drops any earlier LiveData subscription when the model or
        // its state goes away.
        updateLiveDataRegistration(0, viewModelProgressBarStateVisibility);

        if (viewModelProgressBarStateVisibility != null) {
            // read viewModel.progressBarState.visibility.getValue()
            viewModelProgressBarStateVisibilityGetValue = viewModelProgressBarStateVisibility.getValue();
        }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarState.visibility.getValue())
            viewModelProgressBarStateVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarStateVisibilityGetValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelProgressBarStateVisibilitySafeUnbox) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarState.visibility.getValue()) ? View.VISIBLE : View.GONE
            viewModelProgressBarStateVisibilityViewVISIBLEViewGONE = ((viewModelProgressBarStateVisibilitySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Worked cases: a visibility value of true gives View.VISIBLE; false, a null value, or a
        // null LiveData, state or model all unbox to false and give View.GONE.
        this.progressBar.setVisibility(viewModelProgressBarStateVisibilityViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progressBarState.visibility
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.progressBarState.visibility ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.progressBarState.visibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
