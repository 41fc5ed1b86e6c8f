/*
 * Binds the book info screen to three variables: a view model, a player controller and a download
 * manager. Each setter, and each LiveData change callback, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits. It reads only the data chains whose
 * masks were hit, re-registers the observed LiveData, and pushes text, the image, series
 * visibility, the playing state and the rating into the views and the included rating layout. Nine
 * click listeners are built once in the constructor and attached on a full rebind; they route
 * through _internalCallbackOnClick by source id to view-model or download-manager calls, using
 * whatever variable is set at click time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

/**
 * Implements the click Listener so that every OnClickListener made in the constructor calls back
 * into _internalCallbackOnClick with its own fixed source id.
 */
public class ActivityBookInfoBindingImpl extends ActivityBookInfoBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 is the size of the slot array that mapBindings fills; it must equal the count
        // passed in the public constructor, and every slot index below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view in slot 3 (mboundView3) hosts the layout_book_rating include, and that
        // include's binding object is stored in slot 15, which the private constructor casts to
        // LayoutBookRatingBinding.
        sIncludes.setIncludes(3, 
            new String[] {"layout_book_rating"},
            new int[] {15},
            new int[] {R.layout.layout_book_rating});
        // Views that carry an id but no bound expression get slots 16 to 24 here, so mapBindings
        // can still place them, for example the toolbar in slot 24 and the description scroll view
        // in slot 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvBookInfo, 16);
        sViewsWithIds.put(R.id.llAdditionalInfo, 17);
        sViewsWithIds.put(R.id.llAuthor, 18);
        sViewsWithIds.put(R.id.llReader, 19);
        sViewsWithIds.put(R.id.llTime, 20);
        sViewsWithIds.put(R.id.llGenre, 21);
        sViewsWithIds.put(R.id.svBookDescription, 22);
        sViewsWithIds.put(R.id.buttonContainer, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The number in each listener field's name is not its source id: mCallback46 carries id 1 and
     * mCallback54 carries id 9, as set in the constructor. _internalCallbackOnClick switches on
     * the id.
     */
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the root view and fills the 25 slots using sIncludes and sViewsWithIds.
     * The private constructor then casts slots to the base class fields by index, so any slot
     * number change must be made in all three places.
     */
    public ActivityBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields. It matches ids 0 to 4 in onFieldChange:
        // four LiveData registrations plus the included rating binding as id 1.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garvedex.abook.views.player_view.PlayerView) bindings[12]
            , (android.widget.ScrollView) bindings[22]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's layout tag is cleared once mapBindings has located it, so the marker
        // does not stay on the view.
        this.btPlayPause.setTag(null);
        this.btnDownloadBook.setTag(null);
        this.btnPlayBook.setTag(null);
        this.ivBookImage.setTag(null);
        this.llSeries.setTag(null);
        // Makes the included rating binding a child of this one; hasPendingBindings, invalidateAll
        // and executeBindings all forward to it as well.
        setContainedBinding(this.ltBookRating);
        this.mainContainer.setTag(null);
        // Slot 3 has no base class field, so it is kept here. It is the container of the included
        // rating layout.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.playerView.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookDescription.setTag(null);
        this.tvBookGenre.setTag(null);
        this.tvBookReader.setTag(null);
        this.tvBookSeries.setTag(null);
        this.tvBookTitle.setTag(null);
        this.tvBookTotalTimes.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        // Every listener wraps this object plus a distinct source id from 1 to 9. One callback
        // method can therefore serve all nine clickable views.
        mCallback50 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 6);
        mCallback49 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 7);
        mCallback46 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 8);
        // Runs last, so all nine listeners exist before the first pass attaches them under bit
        // 0x100.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 instead of OR-ing them in. Bit 0x100 is part of every mask in
     * executeBindings, so the next pass recomputes each binding and attaches the listeners. The
     * included rating binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        ltBookRating.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set, or if the included rating binding
     * has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ltBookRating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id other than the three this layout
     * declares. A non-null value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.downloadManager == variableId) {
            setDownloadManager((com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager) variable);
        }
        else if (BR.mediaController == variableId) {
            setMediaController((com.garvedex.abook.presentation.player.general.PlayerController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which no mask in executeBindings tests, so no view is refreshed from it. The
     * download click (id 9) reads mDownloadManager at click time instead.
     */
    public void setDownloadManager(@Nullable com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager DownloadManager) {
        this.mDownloadManager = DownloadManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.downloadManager);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in mask 0x141. On the next pass the playing LiveData is fetched again from the
     * new controller, re-registered under id 0, and pushed into the player view.
     */
    public void setMediaController(@Nullable com.garvedex.abook.presentation.player.general.PlayerController MediaController) {
        this.mMediaController = MediaController;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mediaController);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in masks 0x184, 0x188 and 0x190. Replacing the view model therefore makes the
     * next pass re-read the book, downloaded-flag and rating LiveData and observe the new objects
     * instead of the old ones.
     */
    public void setViewModel(@Nullable com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included rating binding's own LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ltBookRating.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings (0, 2, 3, 4),
     * or 1 for the included rating binding. A true return means a dirty bit was set and a rebind
     * is wanted; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaControllerGetPlayingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLtBookRating((com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBookModel((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.playerEntity.PlayerBook>) object, fieldId);
            case 3 :
                return onChangeViewModelAllTracksDownloaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBookRatingLD((androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four after it react only to BR._all, which is a whole-value change.
     * Each sets its own bit: 0x1 playing, 0x2 rating binding, 0x4 book, 0x8 downloaded flag, 0x10
     * rating.
     */
    private boolean onChangeMediaControllerGetPlayingLive(androidx.lifecycle.LiveData<java.lang.Boolean> MediaControllerGetPlayingLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLtBookRating(com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding LtBookRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookModel(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.playerEntity.PlayerBook> ViewModelBookModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllTracksDownloaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAllTracksDownloaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookRatingLD(androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> ViewModelBookRatingLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default (null, 0 or false). Any null link in a read chain leaves
        // the matching view with that default rather than throwing.
        int viewModelBookRatingLDRateCount = 0;
        com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager downloadManager = mDownloadManager;
        com.garvedex.abook.presentation.player.general.PlayerController mediaController = mMediaController;
        androidx.lifecycle.LiveData<java.lang.Boolean> mediaControllerGetPlayingLive = null;
        com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;
        java.lang.Boolean mediaControllerGetPlayingLiveGetValueBoolean = null;
        com.garvedex.abook.presentation.bookInfo.common.BookRatingUI viewModelBookRatingLDGetValue = null;
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.playerEntity.PlayerBook> ViewModelBookModel = null;
        com.garvedex.abook.domain.entity.playerEntity.PlayerBook ViewModelBookModelGetValue = null;
        com.garvedex.abook.domain.entity.Book ViewModelBookModelGetValueGetBook = null;
        com.garvedex.abook.domain.entity.Author ViewModelBookModelGetValueGetBookGetAuthor = null;
        java.lang.String viewModelBookModelGetValueGetBookGetAuthorGetName = null;
        java.lang.String viewModelBookModelGetValueGetBookGetImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllTracksDownloaded = null;
        java.lang.String viewModelBookModelGetValueGetBookGetTitle = null;
        java.lang.Long viewModelBookModelGetValueGetBookGetTotalTime = null;
        java.lang.Boolean viewModelAllTracksDownloadedGetValue = null;
        androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> ViewModelBookRatingLD = null;
        java.lang.String viewModelBookModelGetValueGetBookGetReaderGetName = null;
        long viewModelBookModelGetValueGetBookGetTotalTimeLong = 0;
        com.garvedex.abook.domain.entity.Reader viewModelBookModelGetValueGetBookGetReader = null;
        java.lang.String viewModelBookModelGetValueGetBookGetDescription = null;

        boolean androidXDatabindingViewDataBindingSafeUnboxMediaControllerGetPlayingLive = false;
        // 0x141 is 0x100 (full) | 0x40 (mediaController) | 0x1 (playing LiveData). It is kept in a
        // local because the player view update near the end tests the same mask.
        long dirtyFlagsAndHex141 = dirtyFlags & 0x141L;
        if (dirtyFlagsAndHex141 != 0) {


                if (mediaController != null) {
                    // read mediaController.getPlayingLive
                    mediaControllerGetPlayingLive = mediaController.getPlayingLive();
                }
                // Called even when the value is null. Observation then moves to the controller's
                // current LiveData, or stops when there is none; id 0 matches case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, mediaControllerGetPlayingLive);


                // safeUnbox below turns a missing or null value into false, so the player view
                // shows not-playing until a value arrives.
                if (mediaControllerGetPlayingLive != null) {
                    // read mediaController.getPlayingLive.getValue()
                    mediaControllerGetPlayingLiveGetValueBoolean = mediaControllerGetPlayingLive.getValue();
                }


                // read ViewDataBinding.safeUnbox(mediaController.getPlayingLive.getValue())
                androidXDatabindingViewDataBindingSafeUnboxMediaControllerGetPlayingLive = ViewDataBinding.safeUnbox(mediaControllerGetPlayingLiveGetValueBoolean);
        }
        // 0x184 is 0x100 | 0x80 (viewModel) | 0x4 (book LiveData). For example, when only the book
        // LiveData emits, the flags are 0x4: this block and the matching view update run, but the
        // playing, downloaded and rating blocks are skipped.
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookModel
                    ViewModelBookModel = viewModel.getBookModel();
                }
                // Id 2 matches case 2 in onFieldChange. Re-registering on each pass follows the
                // view model's current book LiveData.
                updateLiveDataRegistration(2, ViewModelBookModel);


                if (ViewModelBookModel != null) {
                    // read viewModel.bookModel.getValue()
                    ViewModelBookModelGetValue = ViewModelBookModel.getValue();
                }


                if (ViewModelBookModelGetValue != null) {
                    // read viewModel.bookModel.getValue().getBook()
                    ViewModelBookModelGetValueGetBook = ViewModelBookModelGetValue.getBook();
                }


                // With no book, all six values stay null. The views then get null text and a total
                // time of 0.
                if (ViewModelBookModelGetValueGetBook != null) {
                    // read viewModel.bookModel.getValue().getBook().getAuthor()
                    ViewModelBookModelGetValueGetBookGetAuthor = ViewModelBookModelGetValueGetBook.getAuthor();
                    // read viewModel.bookModel.getValue().getBook().getImageUrl()
                    viewModelBookModelGetValueGetBookGetImageUrl = ViewModelBookModelGetValueGetBook.getImageUrl();
                    // read viewModel.bookModel.getValue().getBook().getTitle()
                    viewModelBookModelGetValueGetBookGetTitle = ViewModelBookModelGetValueGetBook.getTitle();
                    // read viewModel.bookModel.getValue().getBook().getTotalTime()
                    viewModelBookModelGetValueGetBookGetTotalTime = ViewModelBookModelGetValueGetBook.getTotalTime();
                    // read viewModel.bookModel.getValue().getBook().getReader()
                    viewModelBookModelGetValueGetBookGetReader = ViewModelBookModelGetValueGetBook.getReader();
                    // read viewModel.bookModel.getValue().getBook().getDescription()
                    viewModelBookModelGetValueGetBookGetDescription = ViewModelBookModelGetValueGetBook.getDescription();
                }


                // Author and reader names are read one level deeper; a null author or reader
                // leaves its text null.
                if (ViewModelBookModelGetValueGetBookGetAuthor != null) {
                    // read viewModel.bookModel.getValue().getBook().getAuthor().getName()
                    viewModelBookModelGetValueGetBookGetAuthorGetName = ViewModelBookModelGetValueGetBookGetAuthor.getName();
                }
                // A null total time stays 0, and that 0 is what setBookDurationTime receives.
                if (viewModelBookModelGetValueGetBookGetTotalTime != null) {
                    // read viewModel.bookModel.getValue().getBook().getTotalTime().longValue()
                    viewModelBookModelGetValueGetBookGetTotalTimeLong = viewModelBookModelGetValueGetBookGetTotalTime.longValue();
                }
                if (viewModelBookModelGetValueGetBookGetReader != null) {
                    // read viewModel.bookModel.getValue().getBook().getReader().getName()
                    viewModelBookModelGetValueGetBookGetReaderGetName = viewModelBookModelGetValueGetBookGetReader.getName();
                }
        }
        // 0x188 is 0x100 | 0x80 | 0x8 (downloaded flag). The adapter further down receives the
        // LiveData object itself, not this value.
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allTracksDownloaded
                    viewModelAllTracksDownloaded = viewModel.getAllTracksDownloaded();
                }
                // Id 3 matches case 3 in onFieldChange, so each new downloaded-flag value triggers
                // this block again.
                updateLiveDataRegistration(3, viewModelAllTracksDownloaded);


                if (viewModelAllTracksDownloaded != null) {
                    // read viewModel.allTracksDownloaded.getValue()
                    viewModelAllTracksDownloadedGetValue = viewModelAllTracksDownloaded.getValue();
                }
        }
        // 0x190 is 0x100 | 0x80 | 0x10 (rating LiveData). Id 4 below matches case 4 in
        // onFieldChange.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookRatingLD
                    ViewModelBookRatingLD = viewModel.getBookRatingLD();
                }
                updateLiveDataRegistration(4, ViewModelBookRatingLD);


                if (ViewModelBookRatingLD != null) {
                    // read viewModel.bookRatingLD.getValue()
                    viewModelBookRatingLDGetValue = ViewModelBookRatingLD.getValue();
                }


                // The rate count stays 0 when the rating LiveData holds no value, and 0 is then
                // passed to the rating layout.
                if (viewModelBookRatingLDGetValue != null) {
                    // read viewModel.bookRatingLD.getValue().getRateCount()
                    viewModelBookRatingLDRateCount = viewModelBookRatingLDGetValue.getRateCount();
                }
        }
        // Listeners are attached only on a full rebind. They are final fields, so later partial
        // passes need not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btPlayPause.setOnClickListener(mCallback47);
            this.btnDownloadBook.setOnClickListener(mCallback54);
            this.btnPlayBook.setOnClickListener(mCallback53);
            this.ivBookImage.setOnClickListener(mCallback46);
            this.llSeries.setOnClickListener(mCallback52);
            // The whole root of the included rating layout is the click target for source id 3.
            this.ltBookRating.getRoot().setOnClickListener(mCallback48);
            this.tvBookAuthor.setOnClickListener(mCallback49);
            this.tvBookGenre.setOnClickListener(mCallback51);
            this.tvBookReader.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The LiveData is passed as is and may be null when no view model is set.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.enableDisableDownloadTracksButtons(this.btnDownloadBook, viewModelAllTracksDownloaded);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The image URL may be null when no book is loaded; setImage gets that null.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.ivBookImage, viewModelBookModelGetValueGetBookGetImageUrl);
            // Series visibility, genre and series text get the whole book LiveData, while title,
            // author, reader and description get plain values read above.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setSeriesVisibility(this.llSeries, ViewModelBookModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, viewModelBookModelGetValueGetBookGetAuthorGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescription, viewModelBookModelGetValueGetBookGetDescription);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setGenre(this.tvBookGenre, ViewModelBookModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookReader, viewModelBookModelGetValueGetBookGetReaderGetName);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setSeries(this.tvBookSeries, ViewModelBookModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, viewModelBookModelGetValueGetBookGetTitle);
            // Receives the unboxed total time, which is 0 whenever the book or its total time is
            // missing.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBookDurationTime(this.tvBookTotalTimes, viewModelBookModelGetValueGetBookGetTotalTimeLong);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Only stores the values in the included binding; the views of the rating layout
            // change when executeBindingsOn runs at the end.
            this.ltBookRating.setBookRatingLD(viewModelBookRatingLDGetValue);
            this.ltBookRating.setRateCount(viewModelBookRatingLDRateCount);
        }
        if ((dirtyFlagsAndHex141) != 0) {

                // Uses the same mask as the read block, so the player view is touched only when
                // the controller or its playing LiveData changed, or on a full rebind.
                this.playerView.setPvPlaying(androidXDatabindingViewDataBindingSafeUnboxMediaControllerGetPlayingLive);
        }
        // Runs last, so the rating values set just above are applied in this same pass.
        executeBindingsOn(ltBookRating);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the constructor: 1 cover, 2 play/pause, 3 rating, 4 author, 5
        // reader, 6 genre, 7 series, 8 play book, 9 download. Each case first copies the field
        // into a local, so a setter running at the same moment cannot null it between the check
        // and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The cast applies to getX alone, and the half width uses integer division.
                // Example: x = 40.7 and width = 201 give 40 + 100 = 140. The same is done for y
                // and height.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    // pass the center of the clicked cover
                    viewModel.onClickByBookCover((int) callbackArg_0.getX() + callbackArg_0.getWidth()/2, (int) callbackArg_0.getY() + callbackArg_0.getHeight()/2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null ? viewModel.getBookModel() : null
                androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.playerEntity.PlayerBook> viewModelGetBookModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;
                // viewModel.getBookModel().getValue()
                com.garvedex.abook.domain.entity.playerEntity.PlayerBook viewModelGetBookModelGetValue = null;


                // Nothing is called when the view model or its book LiveData is null. If the
                // LiveData exists but holds no value yet, updateBookSource is still called, with
                // null.
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                viewModelJavaLangObjectNull = viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {
                    viewModelGetBookModel = viewModel.getBookModel();
                }


                if (viewModelJavaLangObjectNull) {

                    viewModelJavaLangObjectNull = (viewModelGetBookModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        if (viewModelJavaLangObjectNull) {
                            // viewModel.getBookModel().getValue()
                            viewModelGetBookModelGetValue = viewModelGetBookModel.getValue();
                        }
                        // Passes the book that is current at click time, not the one shown at the
                        // last rebind.
                        viewModel.updateBookSource(viewModelGetBookModelGetValue);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;


                // With no view model set, this click does nothing; cases 4 to 7 follow the same
                // pattern for author, reader, genre and series.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.rateBook();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBookAuthorClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBookReaderClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBookGenreClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBookSeriesClick();
                }
                break;
            }
            // Same steps as case 2; here they are reached from the play book button instead of
            // play/pause.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null ? viewModel.getBookModel() : null
                androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.playerEntity.PlayerBook> viewModelGetBookModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;
                // viewModel.getBookModel().getValue()
                com.garvedex.abook.domain.entity.playerEntity.PlayerBook viewModelGetBookModelGetValue = null;


                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                viewModelJavaLangObjectNull = viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {
                    viewModelGetBookModel = viewModel.getBookModel();
                }


                if (viewModelJavaLangObjectNull) {

                    viewModelJavaLangObjectNull = (viewModelGetBookModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        if (viewModelJavaLangObjectNull) {
                            // viewModel.getBookModel().getValue()
                            viewModelGetBookModelGetValue = viewModelGetBookModel.getValue();
                        }
                        viewModel.updateBookSource(viewModelGetBookModelGetValue);
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // downloadManager != null
                boolean downloadManagerJavaLangObjectNull = false;
                // downloadManager
                com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager downloadManager = mDownloadManager;


                // The download manager is read at click time. This is why setDownloadManager needs
                // no view update, and why the click is ignored while it is null.
                downloadManagerJavaLangObjectNull = (downloadManager) != (null);
                if (downloadManagerJavaLangObjectNull) {


                    downloadManager.downloadBook();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
