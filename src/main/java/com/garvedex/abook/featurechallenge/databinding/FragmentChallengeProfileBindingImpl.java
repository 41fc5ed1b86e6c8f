/*
 * Binds the challenge profile screen, made of four include layouts inside a LinearLayout within a
 * NestedScrollView, to a ProfileContract view model. A dirty-flag mask records a new view model
 * (0x10), an invalidate-all (0x20) and a change in any of the four includes (0x1 to 0x8).
 * executeBindings hands the view model to all four included bindings only when 0x10 or 0x20 is
 * set. It then always runs their own pending bindings, in the order header, genres, current
 * challenge, statistics. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to
 * the four includes as well.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.featurechallenge.BR;
import com.garvedex.abook.featurechallenge.R;

public class FragmentChallengeProfileBindingImpl extends FragmentChallengeProfileBinding  {

    /**
     * Places the four include layouts in the LinearLayout at slot 1 of the 6-entry bindings array.
     * No id-only views exist, so sViewsWithIds is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        // Six slots: 0 is the scroll view, 1 is the LinearLayout, and 2 to 5 are the included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slots follow the include order: header 2, genres 3, current challenge 4, statistics 5.
        // The super call below depends on these indices.
        sIncludes.setIncludes(1, 
            new String[] {"layout_profile_header", "layout_profile_genres", "layout_current_challenge", "layout_profile_statistic"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_profile_header, R.layout.layout_profile_genres,
                R.layout.layout_current_challenge, R.layout.layout_profile_statistic});
        sViewsWithIds = null;
    }

    public FragmentChallengeProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the four include bindings, with ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBinding) bindings[4]
            , (com.garvedex.abook.featurechallenge.databinding.LayoutProfileGenresBinding) bindings[3]
            , (com.garvedex.abook.featurechallenge.databinding.LayoutProfileHeaderBinding) bindings[2]
            , (com.garvedex.abook.featurechallenge.databinding.LayoutProfileStatisticBinding) bindings[5]
            );
        // Registering each include as a contained binding makes it a child of this binding, which
        // the include fan-out methods rely on.
        setContainedBinding(this.currentChallengeContainer);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.profileGenres);
        setContainedBinding(this.profileHeader);
        setContainedBinding(this.profileStatistics);
        setRootTag(root);
        // Marks everything dirty so the first pass hands the view model to the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x20. That bit is inside the 0x30 mask, so
                // the next pass re-pushes the view model to every include.
                mDirtyFlags = 0x20L;
        }
        profileHeader.invalidateAll();
        profileGenres.invalidateAll();
        currentChallengeContainer.invalidateAll();
        profileStatistics.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true on the first source found with work: own flags first, then each include
            // in order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (profileGenres.hasPendingBindings()) {
            return true;
        }
        if (currentChallengeContainer.hasPendingBindings()) {
            return true;
        }
        if (profileStatistics.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Other ids return false without side effects.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: bit 0x10 & 0x30 is nonzero, so the next executeBindings pushes the new
            // model to all four includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is given to each include so their observers share this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        profileHeader.setLifecycleOwner(lifecycleOwner);
        profileGenres.setLifecycleOwner(lifecycleOwner);
        currentChallengeContainer.setLifecycleOwner(lifecycleOwner);
        profileStatistics.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // These ids are not in the order of the super call's arguments: statistics is 0, current
        // challenge 1, genres 2 and header 3, matching bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileStatistics((com.garvedex.abook.featurechallenge.databinding.LayoutProfileStatisticBinding) observable, fieldId);
            case 1 :
                return onChangeCurrentChallengeContainer((com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBinding) observable, fieldId);
            case 2 :
                return onChangeProfileGenres((com.garvedex.abook.featurechallenge.databinding.LayoutProfileGenresBinding) observable, fieldId);
            case 3 :
                return onChangeProfileHeader((com.garvedex.abook.featurechallenge.databinding.LayoutProfileHeaderBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileStatistics(com.garvedex.abook.featurechallenge.databinding.LayoutProfileStatisticBinding ProfileStatistics, int fieldId) {
        // Only a change reported as BR._all sets the bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentChallengeContainer(com.garvedex.abook.featurechallenge.databinding.LayoutCurrentChallengeBinding CurrentChallengeContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileGenres(com.garvedex.abook.featurechallenge.databinding.LayoutProfileGenresBinding ProfileGenres, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeader(com.garvedex.abook.featurechallenge.databinding.LayoutProfileHeaderBinding ProfileHeader, int fieldId) {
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
            // Snapshot and clear under the lock, so bits set during the pass schedule another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.featurechallenge.presentation.screens.profile.ProfileContract.ViewModel viewModel = mViewModel;
        // An include change alone, for example 0x4 from genres, gives 0x4 & 0x30 == 0. The view
        // model is then not re-pushed, and only the children's own bindings run below.
        if ((dirtyFlags & 0x30L) != 0) {

                // The current-challenge layout takes the model as its handler, while the other
                // three take it as their view model.
                this.currentChallengeContainer.setHandler(viewModel);
                this.profileGenres.setViewModel(viewModel);
                this.profileHeader.setViewModel(viewModel);
                this.profileStatistics.setViewModel(viewModel);
        }
        // The children run after the view model has been pushed, so they bind with the new model
        // in the same pass.
        executeBindingsOn(profileHeader);
        executeBindingsOn(profileGenres);
        executeBindingsOn(currentChallengeContainer);
        executeBindingsOn(profileStatistics);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileStatistics
        flag 1 (0x2L): currentChallengeContainer
        flag 2 (0x4L): profileGenres
        flag 3 (0x8L): profileHeader
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
