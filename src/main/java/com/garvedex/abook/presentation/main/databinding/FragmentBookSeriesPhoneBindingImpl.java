/*
 * Binds the phone book-series layout to a BookSeriesContract.ViewModel and passes swipe-to-refresh
 * on to it. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2, and executeBindings hands the swipe layout and a callback to
 * SwipeRefreshAdapter.onRefresh only when 0x2 is set. The callback reads the model when
 * _internalCallbackInvoke runs, so a model set later is reached without rewiring.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.main.generated.callback.Function0;

public class FragmentBookSeriesPhoneBindingImpl extends FragmentBookSeriesPhoneBinding implements Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold these ids; slot 0 is the root, which the constructor casts to the
        // SwipeRefreshLayout.
        sViewsWithIds.put(R.id.rv_book_series, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.ivNotFound, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback4;

    public FragmentBookSeriesPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookSeriesPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root swipe layout's tag before setRootTag links this binding to the root
        // view. The callback built next takes this binding as its listener, with source id 1.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new Function0(this, 1);
        // Sets only bit 0x2, so the first executeBindings hands over the refresh callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (com.garvedex.abook.presentation.main.BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is ORed in, so a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.viewModel);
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
            // Flags are copied and cleared under the lock, so bits set while binding runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel viewModel = mViewModel;
        // Worked case: after the constructor the flags are 0x2, so the callback is handed over
        // once. A later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so nothing is handed over
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            com.garvedex.abook.core.presentation.ba.SwipeRefreshAdapter.onRefresh(this.swipeRefresh, mCallback4);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked. With no model set, the refresh is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
        return null;
    }
}
