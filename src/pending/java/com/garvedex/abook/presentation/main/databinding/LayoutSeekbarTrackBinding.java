/*
 * Base binding type for a track seek bar layout: a seek bar and two time labels as public fields,
 * plus a bindable BookPlayerContract.PlayerDelegate. The subclass implements setDelegate and reads
 * the delegate's LiveData into these views. Static factories inflate layout_seekbar_track or bind
 * an existing view, the non-deprecated overloads passing the default DataBindingComponent.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.main.R;

public abstract class LayoutSeekbarTrackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar sbTrack;
    @NonNull
    public final TextView tvTrackCurrentProgress;
    @NonNull
    public final TextView tvTrackLeftTime;
    @Bindable
    protected BookPlayerContract.PlayerDelegate mDelegate;
    protected LayoutSeekbarTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatSeekBar sbTrack, TextView tvTrackCurrentProgress, TextView tvTrackLeftTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbTrack = sbTrack;
        this.tvTrackCurrentProgress = tvTrackCurrentProgress;
        this.tvTrackLeftTime = tvTrackLeftTime;
    }
    /**
     * Implemented by the concrete binding, which stores the delegate and schedules a rebind.
     */
    public abstract void setDelegate(@Nullable BookPlayerContract.PlayerDelegate delegate);
    @Nullable
    public BookPlayerContract.PlayerDelegate getDelegate() {
        return mDelegate;
    }
    @NonNull
    public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated views join root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<LayoutSeekbarTrackBinding>inflateInternal(inflater, R.layout.layout_seekbar_track, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<LayoutSeekbarTrackBinding>inflateInternal(inflater, R.layout.layout_seekbar_track, null, false, component);
    }
    @NonNull
    public static LayoutSeekbarTrackBinding bind(@NonNull View view) {
        // Wraps a view already inflated from layout_seekbar_track.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSeekbarTrackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of this layout.
        return (LayoutSeekbarTrackBinding)bind(component, view, R.layout.layout_seekbar_track);
    }
}
