/*
 * Binds the bookmarks screen's four views to two variables, a bookmark adapter and a view model
 * whose bookmarks LiveData of paged lists drives the screen. Setters and LiveData change callbacks
 * OR bits into a shared dirty mask under a lock and request a rebind. executeBindings later takes
 * and clears that mask and runs only the binding-adapter calls whose inputs changed. The LiveData
 * is observed through local field slot 0, so its updates come back through onFieldChange.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

public class FragmentBookmarksBindingImpl extends FragmentBookmarksBinding  {

    /**
     * Both are null: the layout has no included layouts and no views that are looked up only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the image
        // view and 3 the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 sizes the observer slots for the single observed field, the bookmarks
        // LiveData registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers used to find these views during mapBindings.
        this.ivNotFound.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBookmarks.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both masks even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already falls inside both masks used
                // in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids return false and leave this binding unchanged.
        if (BR.adapter == variableId) {
            setAdapter((com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.bookmarks.BookmarksContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 only triggers the setBookmarksAdapter call, not the list or visibility
            // updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garvedex.abook.presentation.bookmarks.BookmarksContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bookmarks LiveData registered in executeBindings; any other slot
                // id returns false and requests no rebind.
                return onChangeViewModelBookmarks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Bookmark>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookmarks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Bookmark>> ViewModelBookmarks, int fieldId) {
        // Only a whole-object change marks bit 0x1; any other field id is ignored.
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
        // Copying and clearing under one lock means a setter that runs during binding sets fresh
        // bits and asks for another pass, instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Bookmark>> viewModelBookmarks = null;
        com.garvedex.abook.presentation.bookmarks.BookmarksContract.ViewModel viewModel = mViewModel;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Bookmark> viewModelBookmarksGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8, so this runs when the LiveData emitted, the view model was
        // replaced or everything was invalidated. For example, setViewModel gives 0x4, and 0x4 &
        // 0xd = 0x4 is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookmarks
                    viewModelBookmarks = viewModel.getBookmarks();
                }
                // Runs even when viewModelBookmarks is null, so a replaced or cleared view model
                // stops the old LiveData from being observed.
                updateLiveDataRegistration(0, viewModelBookmarks);


                if (viewModelBookmarks != null) {
                    // read viewModel.bookmarks.getValue()
                    viewModelBookmarksGetValue = viewModelBookmarks.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The empty-message image, the list visibility, the list items and the message text
            // all receive the LiveData itself rather than its current value.
            com.garvedex.abook.presentation.bookmarks.common.BindingAdapterKt.setBookmarksListEmptyMessageVisibility(this.ivNotFound, viewModelBookmarks);
            com.garvedex.abook.presentation.bookmarks.common.BindingAdapterKt.setBookmarksListVisibility(this.rvBookmarks, viewModelBookmarks);
            com.garvedex.abook.presentation.bookmarks.common.BindingAdapterKt.setBookmarksItems(this.rvBookmarks, viewModelBookmarks);
            com.garvedex.abook.presentation.bookmarks.common.BindingAdapterKt.setBookmarksListEmptyMessageVisibility(this.tvMessage, viewModelBookmarks);
        }
        // 0xa is 0x2 | 0x8. A LiveData emission sets only 0x1, and 0x1 & 0xa = 0, so the adapter
        // is not set on the RecyclerView again.
        if ((dirtyFlags & 0xaL) != 0) {

            com.garvedex.abook.presentation.bookmarks.common.BindingAdapterKt.setBookmarksAdapter(this.rvBookmarks, adapter);
        }
    }

}
