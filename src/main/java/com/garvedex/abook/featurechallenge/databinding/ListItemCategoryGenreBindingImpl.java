/*
 * Binds a Genre and a selection flag to a genre card, showing the image and name and showing or
 * hiding a mask overlay. Each setter sets its own bit in mDirtyFlags (0x1 selection, 0x2 genre),
 * and invalidateAll sets 0x4. executeBindings takes the flags under the lock and updates only the
 * views whose inputs changed. The mask is visible only when the flag unboxes to true.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvedex.abook.domain.entity.Genre;
import com.garvedex.abook.featurechallenge.BR;
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.common.BindingAdaptersKt;

public class ListItemCategoryGenreBindingImpl extends ListItemCategoryGenreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // state
    private long mDirtyFlags = -1L;

    public ListItemCategoryGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots map as 0 card (root), 1 image, 2 text and 3 selection mask; the constructor passes
        // them in the field order the base expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCategoryGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.genreCard.setTag(null);
        this.imvGenre.setTag(null);
        this.selectedMask.setTag(null);
        this.tvGenre.setTag(null);
        setRootTag(root);
        // Sets the full bit so the first pass fills the card even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x5 and 0x6, so a full rebind refreshes the selection
                // mask and the genre views.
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
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.genre == variableId) {
            setGenre((Genre) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Only the 0x1 bit is added, so the next pass updates the mask and leaves the image
            // and text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setGenre(@Nullable Genre Genre) {
        this.mGenre = Genre;
        synchronized(this) {
            // Only the 0x2 bit is added, so the image and text are rebound and the mask visibility
            // stays as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;
        Genre genre = mGenre;
        boolean isSelectedSafeUnboxIsSelected = false;
        int isSelectedViewVISIBLEViewGONE = 0;
        String genreImage = null;
        String genreName = null;

        // Mask 0x5 is the selection bit or the full bit.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read safeUnbox(isSelected)
                    isSelectedSafeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);
            // Records which branch the selection took in the local flag copy (0x10 for selected,
            // 0x8 otherwise).
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelectedSafeUnboxIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read safeUnbox(isSelected) ? View.VISIBLE : View.GONE
                    isSelectedViewVISIBLEViewGONE = ((isSelectedSafeUnboxIsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 is the genre bit or the full bit; a null genre leaves image and name null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (genre != null) {
                    // read genre.image
                    genreImage = genre.getImage();
                    // read genre.name
                    genreName = genre.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Image and name are set together because both come from the same genre read.
            BindingAdaptersKt.setImage(this.imvGenre, genreImage);
            TextViewBindingAdapter.setText(this.tvGenre, genreName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is set only when the selection or full bit is present, so a genre-only
            // change keeps the current mask state.
            this.selectedMask.setVisibility(isSelectedViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
