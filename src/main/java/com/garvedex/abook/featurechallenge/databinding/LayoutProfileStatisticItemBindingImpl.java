/*
 * Binds a Genre to a row that shows its name and a horizontal progress bar filled to its win count
 * out of its count. Setting the statistics variable or invalidating marks bits in mDirtyFlags and
 * asks for a rebind. executeBindings then reads and clears those bits under the lock and pushes
 * the new values to the views. When the count is zero the bar's maximum falls back to 100.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvedex.abook.domain.entity.Genre;
import com.garvedex.abook.featurechallenge.BR;
import com.garvedex.abook.featurechallenge.R;

public class LayoutProfileStatisticItemBindingImpl extends LayoutProfileStatisticItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The chart text view is found by its id rather than a binding tag and goes into slot 3 of
        // the bindings array, which the constructor passes on as the second TextView.
        sViewsWithIds.put(R.id.static_genre_chart_text, 3);
    }

    // state
    private long mDirtyFlags = -1L;

    public LayoutProfileStatisticItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root ConstraintLayout, 1 the genre TextView, 2 the
        // ProgressBar and 3 the id-mapped text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutProfileStatisticItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that located these views during mapping, so the views no longer carry
        // them once bound.
        this.pbHorizontal.setTag(null);
        this.tvGenre.setTag(null);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it falls inside the 0x3 mask that
                // executeBindings tests, so every view is set on the next pass.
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
        // Returns false for any other variable id, so callers can tell that this layout has no
        // such variable.
        if (BR.statistics == variableId) {
            setStatistics((Genre) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistics(@Nullable Genre Statistics) {
        this.mStatistics = Statistics;
        synchronized(this) {
            // Bit 0x1 marks only the statistics variable as changed; it is or-ed in so a pending
            // full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statistics);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a set call arriving during the pass raises
            // its own bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statisticsWinCount1 = 0;
        int statisticsWinCount = 0;
        Genre statistics = mStatistics;
        String statisticsName = null;
        int pbHorizontalMaxInt100 = 0;
        int statisticsCount = 0;
        boolean pbHorizontalMaxInt100S000 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Genre the name stays null and both counts stay 0, so the bar gets
                // max 100 and progress 0.
                if (statistics != null) {
                    // read statistics.winCount
                    statisticsWinCount1 = statistics.getWinCount();
                    // read statistics.name
                    statisticsName = statistics.getName();
                    // read statistics.count
                    statisticsCount = statistics.getCount();
                }
            statisticsWinCount = statisticsWinCount1;


            // read statistics.count == 0
            pbHorizontalMaxInt100S000 = (statisticsCount) == (0);
            // Records which side of the count check was taken in the local copy of the flags (0x8
            // for zero, 0x4 otherwise).
            if((dirtyFlags & 0x3L) != 0) {
                if(pbHorizontalMaxInt100S000) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read statistics.count == 0 ? 100 : statistics.count
            pbHorizontalMaxInt100 = ((pbHorizontalMaxInt100S000) ? (100) : (statisticsCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The maximum is set before the progress so the progress is applied against the new
            // range.
            this.pbHorizontal.setMax(pbHorizontalMaxInt100);
            this.pbHorizontal.setProgress(statisticsWinCount);
            TextViewBindingAdapter.setText(this.tvGenre, statisticsName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
