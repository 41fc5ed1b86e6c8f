/*
 * Concrete binding for the tablet selections layout: the constructor finds the layout's views,
 * passes them to the abstract parent and marks everything dirty. A 64-bit dirty mask records what
 * changed; setAdapter ORs in its bit and asks for a rebind, and executeBindings later takes and
 * clears the mask under the object's lock, then pushes the adapter onto the ViewPager through
 * setSelectionTabAdapter. The view model is stored but takes no part in any binding.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

public class FragmentSelectionsTabletBindingImpl extends FragmentSelectionsTabletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings fills; slots 0 and 1,
     * the root and the ViewPager, are not listed here and are found through their layout tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guiCenter, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guiCenter2, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.imv_search, 6);
        sViewsWithIds.put(R.id.tlSelections, 7);
        sViewsWithIds.put(R.id.detailContainer, 8);
        sViewsWithIds.put(R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.selectionDetailContainer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectionsTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots, indexes 0 through 10, which covers every index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSelectionsTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the root and ViewPager were located by, once the lookup is done.
        this.mboundView0.setTag(null);
        this.vpSelections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x4, the full-rebind bit; executeBindings tests
                // 0x5, so the adapter is reapplied even if setAdapter was never called and
                // mAdapter is null.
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
        // Dispatches by BR variable id; an unknown id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (BR.adapter == variableId) {
            setAdapter((com.garvedex.abook.presentation.selections.common.TabAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.garvedex.abook.presentation.selections.common.TabAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x1 is the adapter bit; the lock keeps this update from racing with executeBindings
            // reading and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or notifying, so changing the view
        // model alone schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setAdapter call during
            // binding sets a fresh bit and is handled on a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.selections.common.TabAdapter adapter = mAdapter;
        // 0x5 is 0x1 (adapter changed) or 0x4 (full rebind); for example after setAdapter alone
        // the mask is 0x1, 0x1 & 0x5 is nonzero, and the adapter is applied.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garvedex.abook.presentation.selections.common.BindingAdapterKt.setSelectionTabAdapter(this.vpSelections, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
