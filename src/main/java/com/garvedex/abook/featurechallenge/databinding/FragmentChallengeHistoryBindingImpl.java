/*
 * Binds the challenge history screen's view model to its views and keeps them in step with it. A
 * bit mask of dirty flags records what changed: setViewModel, invalidateAll, the two LiveData
 * registrations and the two included layouts each set their own bit. executeBindings snapshots and
 * clears that mask, then recomputes only the outputs whose mask overlaps it: the list container's
 * visibility, the win-count text, the included bindings' view model and the toolbar click
 * listener. A toolbar click comes back through _internalCallbackOnClick and calls goBack on the
 * current view model.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.core.presentation.ba.VisibilityConverter;
import com.garvedex.abook.featurechallenge.BR;

/**
 * Implements the generated OnClickListener.Listener so that clicks on mCallback16 come back into
 * _internalCallbackOnClick.
 */
public class FragmentChallengeHistoryBindingImpl extends FragmentChallengeHistoryBinding implements com.garvedex.abook.featurechallenge.generated.callback.OnClickListener.Listener {

    /**
     * Records which include layout sits inside which parent view, and at which slot of the
     * 10-entry bindings array its binding is stored.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expressions (appBar and recycler) to slots 8 and
     * 9, so mapBindings can still place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The only click listener here. It is created once in the constructor with source id 1 and
     * attached to the toolbar.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    static {
        // Ten slots: 0 to 5 are the tagged views including the toolbar at 1, 6 and 7 are the two
        // include bindings, and 8 and 9 are the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The LinearLayout at slot 2 holds layout_empty_challenge, and its binding is stored at
        // slot 7 as emptyView.
        sIncludes.setIncludes(2
            , new String[] {"layout_empty_challenge"}
            , new int[] {7}
            , new int[] {com.garvedex.abook.featurechallenge.R.layout.layout_empty_challenge});
        // The CardView at slot 3 holds layout_current_challenge, and its binding is stored at slot
        // 6 as currentChallengeContainer.
        sIncludes.setIncludes(3
            , new String[] {"layout_current_challenge"}
            , new int[] {6}
            , new int[] {com.garvedex.abook.featurechallenge.R.layout.layout_current_challenge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvedex.abook.featurechallenge.R.id.appBar, 8);
        sViewsWithIds.put(com.garvedex.abook.featurechallenge.R.id.recycler, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    /**
     * The container whose visibility follows whether the history list is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the win count as text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentChallengeHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields. Their ids 0 to 3 are the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBinding) bindings[6]
            , (com.garvedex.abook.featurechallenge.databinding.LayoutEmptyChallengeBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // Makes both included bindings children of this binding, which is why invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also reach them.
        setContainedBinding(this.currentChallengeContainer);
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x20 bit. Every mask tested in
                // executeBindings includes 0x20, so the next pass recomputes every output and also
                // attaches the toolbar listener.
                mDirtyFlags = 0x20L;
        }
        currentChallengeContainer.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this screen too.
        if (currentChallengeContainer.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 overlaps the masks 0x3a, 0x32, 0x38 and 0x30, so a new view model re-reads
            // history and winCount and is passed on to both includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the includes so that their LiveData observers follow this
        // screen's lifecycle.
        currentChallengeContainer.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Ids 1 and 3 come from the updateLiveDataRegistration calls in executeBindings. Ids 0 and
        // 2 belong to the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentChallengeContainer((com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBinding) observable, fieldId);
            case 1 :
                return onChangeViewModelHistory((androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.ChallengeHistoryEntity>>) observable, fieldId);
            case 2 :
                return onChangeemptyView((com.garvedex.abook.featurechallenge.databinding.LayoutEmptyChallengeBinding) observable, fieldId);
            case 3 :
                return onChangeViewModelWinCount((androidx.lifecycle.LiveData<java.lang.Long>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentChallengeContainer(com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBinding CurrentChallengeContainer, int fieldId) {
        // Only a change reported as BR._all counts. Any other field id sets no bit and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistory(androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.ChallengeHistoryEntity>> ViewModelHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeemptyView(com.garvedex.abook.featurechallenge.databinding.LayoutEmptyChallengeBinding emptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWinCount(androidx.lifecycle.LiveData<java.lang.Long> ViewModelWinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshot and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWinCountGetValueJavaLangString = null;
        com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel viewModel = mViewModel;
        java.lang.Long viewModelWinCountGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.ChallengeHistoryEntity>> viewModelHistory = null;
        int viewModelHistoryGetValueInt0Int8Int0 = 0;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelWinCount = null;
        java.util.List<com.garvedex.abook.domain.entity.ChallengeHistoryEntity> viewModelHistoryGetValue = null;
        int viewModelHistoryGetValueInt0 = 0;
        boolean viewModelHistoryGetValueInt0Int8 = false;

        // 0x3a covers history (0x2), winCount (0x8), viewModel (0x10) and invalidateAll (0x20).
        // Only these bits need LiveData reads.
        if ((dirtyFlags & 0x3aL) != 0) {


            // Example: a history change sets only 0x2, and 0x2 & 0x32 is nonzero, so this runs,
            // while 0x2 & 0x38 is zero, so winCount is not re-read.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.getHistory() : null
                    viewModelHistory = ((viewModel) != null) ? viewModel.getHistory() : null;
                    // Re-registers the history LiveData under local id 1, so its later changes set
                    // bit 0x2. A null view model yields a null LiveData, a size of 0 and a false
                    // flag.
                    updateLiveDataRegistration(1, viewModelHistory);


                    // read viewModel.history.getValue()
                    viewModelHistoryGetValue = (viewModelHistory != null) ? viewModelHistory.getValue() : null;


                    // read size of viewModel.history.getValue(), 0 when null
                    viewModelHistoryGetValueInt0 = ((viewModelHistoryGetValue) != null) ? viewModelHistoryGetValue.size() : 0;
                    // read history is not empty
                    viewModelHistoryGetValueInt0Int8 = (viewModelHistoryGetValueInt0) != (0);
                    // read VisibilityConverter.visibleOrGone(history is not empty)
                    viewModelHistoryGetValueInt0Int8Int0 = VisibilityConverter.visibleOrGone(viewModelHistoryGetValueInt0Int8);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.winCount
                    viewModelWinCount = (viewModel != null) ? viewModel.getWinCount() : null;
                    // Registers winCount under local id 3, so its changes set bit 0x8.
                    updateLiveDataRegistration(3, viewModelWinCount);


                    // read (viewModel.winCount.getValue())
                    viewModelWinCountGetValue = (viewModelWinCount != null) ? viewModelWinCount.getValue() : null;


                    // read String.valueOf((viewModel.winCount.getValue())), 0 when null
                    viewModelWinCountGetValueJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWinCountGetValue));
            }
        }
        // The includes get the view model only when it is replaced (0x10) or everything is
        // invalidated (0x20), not on LiveData changes. The current-challenge layout takes it as
        // its handler.
        if ((dirtyFlags & 0x30L) != 0) {

                this.currentChallengeContainer.setHandler(viewModel);
                this.emptyView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setVisibility(viewModelHistoryGetValueInt0Int8Int0);
        }

        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelWinCountGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only with bit 0x20, so the listener is attached after invalidateAll and not on
            // later partial passes.
            this.toolbar.setOnClickListener(mCallback16);
        }
        // The children run last so that the view model pushed to them above is already in place
        // during this same pass.
        executeBindingsOn(currentChallengeContainer);
        executeBindingsOn(emptyView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback16 is the only callback. A click while no view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentChallengeContainer
        flag 1 (0x2L): viewModel.history
        flag 2 (0x4L): emptyView
        flag 3 (0x8L): viewModel.winCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
