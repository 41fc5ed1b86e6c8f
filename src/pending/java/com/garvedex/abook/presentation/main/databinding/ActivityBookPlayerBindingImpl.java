/*
 * Binds the book player screen. It reads the view model's LiveData for the book, the rating, the
 * favorite state and the download state, and pushes the values into the title, the cover image,
 * the buttons and three included child layouts. It also routes back, favorite and share taps to
 * the view model. Setting the view model or the adapter, a LiveData emitting, or a child binding
 * changing each ORs one bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits and recomputes only the outputs whose masks they hit. LiveData updates
 * only arrive once a lifecycle owner is set, and setLifecycleOwner forwards that owner to every
 * child binding.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

public class ActivityBookPlayerBindingImpl extends ActivityBookPlayerBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has fifteen slots. The views in slots 5, 7 and 8 each receive one included
        // layout, whose bindings land in slots 10, 11 and 12 respectively.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5, 
            new String[] {"layout_book_rating"},
            new int[] {10},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_book_rating});
        sIncludes.setIncludes(7, 
            new String[] {"layout_book_info"},
            new int[] {11},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_book_info});
        sIncludes.setIncludes(8, 
            new String[] {"layout_tablet_player"},
            new int[] {12},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_tablet_player});
        // These views carry no expression and are found only by id. They fill the last two slots,
        // 13 and 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.toolbar, 13);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.action_buttons, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * This is the book info layout included in slot 7. It is held privately because
     * executeBindings passes it the whole view model.
     */
    @NonNull
    private final com.garvedex.abook.presentation.main.databinding.LayoutBookInfoBinding mboundView7;
    // listeners
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback41;

    public ActivityBookPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBookPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are observed. 0 is playerLayout, 1 is the favorite LiveData, 2 is the
        // download LiveData, 3 is the book LiveData, 4 is the rating LiveData and 5 is
        // ltBookRating. These indices must stay in step with onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
            , (com.garvedex.abook.views.player_view.ActionButtonsView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBinding) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that marked bound views in the layout. Included layouts are registered
        // with setContainedBinding instead, so that their rebind requests go through this binding.
        this.btnAddToFavorite.setTag(null);
        this.btnBack.setTag(null);
        this.btnDownloadBook.setTag(null);
        this.btnShare.setTag(null);
        this.contentContainer.setTag(null);
        this.imvBook.setTag(null);
        this.infoContainer.setTag(null);
        setContainedBinding(this.ltBookRating);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.garvedex.abook.presentation.main.databinding.LayoutBookInfoBinding) bindings[11];
        setContainedBinding(this.mboundView7);
        this.playerContainer.setTag(null);
        setContainedBinding(this.playerLayout);
        this.tvBookTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every mask tested in executeBindings contains it,
                // so it recomputes all outputs and also attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated as well, because their bindings are run from this binding's
        // executeBindings through executeBindingsOn.
        ltBookRating.invalidateAll();
        mboundView7.invalidateAll();
        playerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, since this binding executes the children's
        // bindings.
        if (ltBookRating.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (playerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For an unknown variable id, variableSet becomes false, which tells the caller that the
        // variable does not belong to this layout.
        if (BR.playListAdapter == variableId) {
            setPlayListAdapter((com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayListAdapter(@Nullable com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter PlayListAdapter) {
        this.mPlayListAdapter = PlayListAdapter;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x140, so a new adapter leads to just
            // setPlayListAdapter on playerLayout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.playListAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every view model mask (0x182, 0x184, 0x188, 0x190 and 0x180). A
            // new view model therefore re-reads and re-registers all four LiveData objects, but it
            // does not reattach the click listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included layouts observe their own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ltBookRating.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        playerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index under which the object was registered. Returning true asks
        // ViewDataBinding to schedule a rebind, and an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerLayout((com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsBookFavoriteLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBookDownloadLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBookLD((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book>) object, fieldId);
            case 4 :
                return onChangeViewModelBookRatingLD((androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI>) object, fieldId);
            case 5 :
                return onChangeLtBookRating((com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerLayout(com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBinding PlayerLayout, int fieldId) {
        // The method acts only on a whole-object change (BR._all). Any other fieldId returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches none of the masks in executeBindings, so a player layout
                    // change only ends up in the final executeBindingsOn calls.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookFavoriteLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookFavoriteLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects only mask 0x182, which re-reads the favorite LiveData and
                    // calls setupIsFavorite again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookDownloadLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookDownloadLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects only mask 0x184, which refreshes the enabled state of the
                    // download button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookLD(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> ViewModelBookLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a new Book value sets 0x8. 0x8 & 0x188 is nonzero, so the size
                    // text, the image and the title refresh. 0x8 masked with 0x182, 0x184, 0x190
                    // or 0x180 is zero, so those outputs stay untouched.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookRatingLD(androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> ViewModelBookRatingLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 selects only mask 0x190, which pushes the new rating and its count
                    // into ltBookRating.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLtBookRating(com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding LtBookRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Like 0x1, bit 0x20 is in no mask, so only executeBindingsOn(ltBookRating)
                    // reacts to the change.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A change that arrives during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, 0 or 0f. When the view model, a LiveData or its value is null,
        // those defaults are what the views receive.
        java.lang.Boolean viewModelIsBookFavoriteLDGetValue = null;
        com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter playListAdapter = mPlayListAdapter;
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> viewModelBookLD = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookFavoriteLD = null;
        int viewModelBookRatingLDRateCount = 0;
        java.lang.Boolean viewModelIsBookDownloadLDGetValue = null;
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
        float viewModelBookGetTotalSize = 0f;
        java.lang.String viewModelBookGetTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookDownloadLD = null;
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate viewModelPlayerDelegate = null;
        androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> viewModelBookRatingLD = null;
        com.garvedex.abook.domain.entity.Book viewModelBookLDGetValue = null;
        com.garvedex.abook.presentation.bookInfo.common.BookRatingUI viewModelBookRatingLDGetValue = null;

        // 0x19e is the union of the view model masks below (0x100, 0x80, 0x10, 0x8, 0x4 and 0x2).
        // All reads are skipped when only the adapter (0x40) or a child binding (0x1 or 0x20)
        // changed.
        if ((dirtyFlags & 0x19eL) != 0) {


            if (((dirtyFlags & 0x182L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isBookFavoriteLD
                        viewModelIsBookFavoriteLD = viewModel.isBookFavoriteLD();
                    }
                    // The call runs even when the LiveData is null, so an observer left on a
                    // previous view model's LiveData is dropped. Index 1 routes later emissions to
                    // onChangeViewModelIsBookFavoriteLD.
                    updateLiveDataRegistration(1, viewModelIsBookFavoriteLD);


                if (viewModelIsBookFavoriteLD != null) {
                    // read viewModel.isBookFavoriteLD.getValue()
                    viewModelIsBookFavoriteLDGetValue = viewModelIsBookFavoriteLD.getValue();
                }
            }
            // Mask 0x180 means the delegate is fetched again only on a new view model or a full
            // rebind.
            if (((dirtyFlags & 0x180L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPlayerDelegate()
                        viewModelPlayerDelegate = viewModel.getPlayerDelegate();
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isBookDownloadLD
                        viewModelIsBookDownloadLD = viewModel.isBookDownloadLD();
                    }
                    // Index 2 routes emissions from the download LiveData to
                    // onChangeViewModelIsBookDownloadLD, which sets bit 0x4.
                    updateLiveDataRegistration(2, viewModelIsBookDownloadLD);


                if (viewModelIsBookDownloadLD != null) {
                    // read viewModel.isBookDownloadLD.getValue()
                    viewModelIsBookDownloadLDGetValue = viewModelIsBookDownloadLD.getValue();
                }
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBookLD()
                        viewModelBookLD = viewModel.getBookLD();
                    }
                    // Index 3 routes emissions from the book LiveData to onChangeViewModelBookLD,
                    // which sets bit 0x8.
                    updateLiveDataRegistration(3, viewModelBookLD);


                if (viewModelBookLD != null) {
                    // read viewModel.getBookLD().getValue()
                    viewModelBookLDGetValue = viewModelBookLD.getValue();
                }


                // When there is no book, the size stays 0f and the title stays null, and those
                // defaults reach the views.
                if (viewModelBookLDGetValue != null) {
                    // read viewModel.getBookLD().getValue().getTotalSize()
                    viewModelBookGetTotalSize = viewModelBookLDGetValue.getTotalSize();
                    // read viewModel.getBookLD().getValue().getTitle()
                    viewModelBookGetTitle = viewModelBookLDGetValue.getTitle();
                }
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBookRatingLD()
                        viewModelBookRatingLD = viewModel.getBookRatingLD();
                    }
                    // Index 4 routes emissions from the rating LiveData to
                    // onChangeViewModelBookRatingLD, which sets bit 0x10.
                    updateLiveDataRegistration(4, viewModelBookRatingLD);


                if (viewModelBookRatingLD != null) {
                    // read viewModel.getBookRatingLD().getValue()
                    viewModelBookRatingLDGetValue = viewModelBookRatingLD.getValue();
                }


                // When there is no rating value, the count passed to ltBookRating stays 0.
                if (viewModelBookRatingLDGetValue != null) {
                    // read viewModel.getBookRatingLD().getValue().getRateCount()
                    viewModelBookRatingLDRateCount = viewModelBookRatingLDGetValue.getRateCount();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read mViewModel at tap time, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnAddToFavorite.setOnClickListener(mCallback41);
            this.btnBack.setOnClickListener(mCallback40);
            this.btnShare.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The adapter receives the LiveData object itself, not its current value.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupIsFavorite(this.btnAddToFavorite, viewModelIsBookFavoriteLD);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The size text receives the book's total size, or 0f when there is no book. The image
            // adapter receives the book LiveData itself.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.downloadSizeText(this.btnDownloadBook, viewModelBookGetTotalSize);
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookImage(this.imvBook, viewModelBookLD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, viewModelBookGetTitle);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // This adapter also receives the download LiveData object, not its unwrapped Boolean.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.enableDisableDownloadTracksButtons(this.btnDownloadBook, viewModelIsBookDownloadLD);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The rating value and its count are set together. Both fall back to null and 0 when
            // the rating is missing.
            this.ltBookRating.setBookRatingLD(viewModelBookRatingLDGetValue);
            this.ltBookRating.setRateCount(viewModelBookRatingLDRateCount);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The info layout gets the whole view model, while the player layout gets only its
            // delegate. Both are refreshed on mask 0x180.
            this.mboundView7.setViewModel(viewModel);
            this.playerLayout.setPlayerDelegate(viewModelPlayerDelegate);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The adapter reaches the player layout on an adapter change or a full rebind.
            this.playerLayout.setPlayListAdapter(playListAdapter);
        }
        // The children run their pending bindings after this pass has pushed new values into them,
        // so they bind with the values just set.
        executeBindingsOn(ltBookRating);
        executeBindingsOn(mboundView7);
        executeBindingsOn(playerLayout);
    }
    /**
     * A click listener calls this method with the source id it was created with, and the view
     * model is read once into a local.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case checks the local copy, so the view model cannot become null between the check
        // and the call. With no view model set, a tap does nothing, and an id outside 1 to 3 is
        // ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShareClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFavoriteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
