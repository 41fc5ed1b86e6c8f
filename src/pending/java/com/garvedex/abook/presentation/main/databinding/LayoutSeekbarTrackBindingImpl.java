/*
 * Binds a PlayerDelegate to a seek bar and two time labels by observing three LiveData the
 * delegate exposes: track duration, percent progress and progress. Each LiveData sits in a watched
 * slot (0, 1, 2) whose change sets dirty bit 0x1, 0x2 or 0x4; a new delegate sets 0x8 and a full
 * invalidate sets 0x10. executeBindings re-reads each LiveData whose bit, the delegate bit or the
 * full bit is set, moves the observer onto it, then hands it to binding adapters that update the
 * views.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

@SuppressWarnings("unchecked")
public class LayoutSeekbarTrackBindingImpl extends LayoutSeekbarTrackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings places all four views by position: root in slot 0, then the
        // seek bar and the two labels.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutSeekbarTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSeekbarTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched LiveData slots that updateLiveDataRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbTrack.setTag(null);
        this.tvTrackCurrentProgress.setTag(null);
        this.tvTrackLeftTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask below (0x1f, 0x19, 0x1a, 0x1c, 0x18), so a full pass
                // re-reads all three LiveData and calls every adapter.
                mDirtyFlags = 0x10L;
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
        if (BR.delegate == variableId) {
            setDelegate((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDelegate(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // Bit 0x8 is in every read mask, so a new delegate re-fetches all three LiveData and
            // re-registers observers on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration; true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegateTrackDurationLD((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeDelegateTrackPercentProgressLD((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDelegateTrackProgressLD((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegateTrackDurationLD(androidx.lifecycle.LiveData<java.lang.Long> DelegateTrackDurationLD, int fieldId) {
        // A LiveData change arrives as BR._all, so only that id marks the duration bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelegateTrackPercentProgressLD(androidx.lifecycle.LiveData<java.lang.Integer> DelegateTrackPercentProgressLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelegateTrackProgressLD(androidx.lifecycle.LiveData<java.lang.Long> DelegateTrackProgressLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.LiveData<java.lang.Long> delegateTrackDurationLDLong = null;
        androidx.lifecycle.LiveData<java.lang.Integer> delegateTrackPercentProgressLDInteger = null;
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate delegate = mDelegate;
        java.lang.Long delegateTrackDurationLD = null;
        java.lang.Long delegateTrackProgressLDLong = null;
        androidx.lifecycle.LiveData<java.lang.Long> delegateTrackProgressLD = null;
        java.lang.Integer delegateTrackPercentProgressLD = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is duration bit, delegate bit or full bit; a percent-only change (0x2)
            // skips this read.
            if ((dirtyFlags & 0x19L) != 0) {
                // read delegate != null ? delegate.trackDurationLD : null
                delegateTrackDurationLDLong = ((delegate != null) ? (delegate.getTrackDurationLD()) : (null));
                // Moves slot 0's observer to the current LiveData; with a null delegate the value
                // is null and the slot stops watching.
                updateLiveDataRegistration(0, delegateTrackDurationLDLong);


                if (delegateTrackDurationLDLong != null) {
                    // read delegate.trackDurationLD.value
                    delegateTrackDurationLD = delegateTrackDurationLDLong.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read delegate != null ? delegate.trackPercentProgressLD : null
                delegateTrackPercentProgressLDInteger = ((delegate != null) ? (delegate.getTrackPercentProgressLD()) : (null));
                // Slot 1 now watches the percent LiveData, so its changes set bit 0x2.
                updateLiveDataRegistration(1, delegateTrackPercentProgressLDInteger);


                if (delegateTrackPercentProgressLDInteger != null) {
                    // read delegate.trackPercentProgressLD.value
                    delegateTrackPercentProgressLD = delegateTrackPercentProgressLDInteger.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read delegate != null ? delegate.trackProgressLD : null
                delegateTrackProgressLD = ((delegate != null) ? (delegate.getTrackProgressLD()) : (null));
                // Slot 2 now watches the progress LiveData, so its changes set bit 0x4.
                updateLiveDataRegistration(2, delegateTrackProgressLD);


                if (delegateTrackProgressLD != null) {
                    // read delegate.trackProgressLD.value
                    delegateTrackProgressLDLong = delegateTrackProgressLD.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The percent LiveData goes to the seek bar whenever it, the delegate, or everything
            // changed.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupSeekBarProgress(this.sbTrack, delegateTrackPercentProgressLDInteger);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The delegate itself goes to a second seek bar adapter, only when the delegate
            // changes or on a full pass.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupSeekBarProgress(this.sbTrack, delegate);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The current-progress label gets the progress LiveData, which may be null when no
            // delegate is set.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupTrackDuration(this.tvTrackCurrentProgress, delegateTrackProgressLD);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The left-time label gets the duration LiveData, refreshed on duration, delegate or
            // full changes.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupTrackDuration(this.tvTrackLeftTime, delegateTrackDurationLDLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delegate.trackDurationLD
        flag 1 (0x2L): delegate.trackPercentProgressLD
        flag 2 (0x4L): delegate.trackProgressLD
        flag 3 (0x8L): delegate
        flag 4 (0x10L): null
    flag mapping end*/
}
