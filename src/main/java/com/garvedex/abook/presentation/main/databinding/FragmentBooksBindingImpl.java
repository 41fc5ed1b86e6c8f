/*
 * Binds the books screen layout to a view model and a set of list adapters. The constructor
 * locates the views, the two included sub-layouts and the click callbacks, then schedules a full
 * bind. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind, and
 * LiveData changes reported through onFieldChange set their own bits. executeBindings takes and
 * clears those bits under the lock, then pushes only the affected values into the collection
 * views, the challenges sub-layout and the progress view, and finally runs the sub-layouts' own
 * bindings. Clicks come back through the two callback methods, which map a source id to a view
 * model call.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvedex.abook.presentation.main.BR;

/**
 * Implements both callback listener interfaces so that one method per interface receives every
 * click, told apart by the integer source id given to each listener in the constructor.
 */
public class FragmentBooksBindingImpl extends FragmentBooksBinding implements com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 22 slots in the bindings array that mapBindings fills. Each included layout
        // below names the parent slot that holds it (1 and 7) and the slot its binding is stored
        // in (15 and 16).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_challenges"},
            new int[] {15},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_challenges});
        sIncludes.setIncludes(7, 
            new String[] {"layout_random_book_banner"},
            new int[] {16},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_random_book_banner});
        // Views that carry an id but no binding expression are found by id and stored at the
        // listed slot; for example the view with id progress lands in bindings[21] and becomes the
        // FrameLayout passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.myBooks, 13);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.bannerBooksInOrder, 14);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.banner0, 17);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.banner1, 18);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.banner3, 19);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.banner4, 20);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.progress, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.garvedex.abook.presentation.RotatableImageView mboundView11;
    @Nullable
    private final com.garvedex.abook.presentation.main.databinding.ItemSupportArmyUkraineBinding mSupportArmyUkraineBinding;
    @NonNull
    private final com.garvedex.abook.presentation.main.databinding.LayoutRandomBookBannerBinding mRandomBookBannerBinding;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback7;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback5;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback3;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback2;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback6;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback4;
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback8;
    /**
     * Bit set of parts needing a rebind: 0x1 challenge banner, 0x2 profile, 0x4 upload state, 0x8
     * saved-token flag, 0x10 to 0x1000 the adapters (see each setter), 0x2000 view model, 0x4000
     * everything. Every access below holds synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public FragmentBooksBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 22-slot array, which the
        // private constructor casts slot by slot to each view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBooksBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange. Slots 13
        // and 14 hold plain views that are wrapped with bind, and either may be null, which leaves
        // that binding field null.
        super(bindingComponent, root, 4
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (com.google.android.gms.ads.AdView) bindings[18]
            , (com.google.android.gms.ads.AdView) bindings[19]
            , (com.google.android.gms.ads.AdView) bindings[20]
            , (bindings[14] != null) ? com.garvedex.abook.presentation.main.databinding.BannerBooksToOrderBinding.bind((android.view.View) bindings[14]) : null
            , (com.garvedex.abook.presentation.main.databinding.LayoutChallengesBinding) bindings[15]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[5]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[10]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[4]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[8]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[3]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[9]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[6]
            , (bindings[13] != null) ? com.garvedex.abook.views.collection_view.databinding.ViewMyBookCollectionBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registers the included challenges binding as a child of this one, so its rebind requests
        // are routed through this binding.
        this.setContainedBinding(this.challengeBanner);
        // Clears the tags that the layout placed on bound views so mapBindings could find them,
        // leaving getTag free for the app.
        this.cvBookSeries.setTag(null);
        this.cvDownloadedBooks.setTag(null);
        this.cvLatestBooks.setTag(null);
        this.cvPopularBooks.setTag(null);
        this.cvReadingBooks.setTag(null);
        this.cvShowedBooks.setTag(null);
        this.cvTopBooks.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.garvedex.abook.presentation.RotatableImageView) bindings[11];
        this.mboundView11.setTag(null);
        // Slot 12 is a plain view; the binding is null when the layout has no such view.
        this.mSupportArmyUkraineBinding = (bindings[12] != null) ? com.garvedex.abook.presentation.main.databinding.ItemSupportArmyUkraineBinding.bind((android.view.View) bindings[12]) : null;
        this.mRandomBookBannerBinding = (com.garvedex.abook.presentation.main.databinding.LayoutRandomBookBannerBinding) bindings[16];
        this.setContainedBinding(this.mRandomBookBannerBinding);
        this.randomBookBanner.setTag(null);
        this.supportAppBanner.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 7);
        mCallback5 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 5);
        mCallback3 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 3);
        mCallback2 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 2);
        mCallback6 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 6);
        mCallback4 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 4);
        mCallback8 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 8);
        // Sets the full-refresh bit, so the first executeBindings installs these listeners; no
        // other bit does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4000 is part of every mask tested in executeBindings,
                // so this lone bit already forces each step to run.
                mDirtyFlags = 16384L;
        }
        // The included bindings are invalidated too, since their flags are kept apart from
        // mDirtyFlags.
        challengeBanner.invalidateAll();
        mRandomBookBannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then the two included bindings; a pending bind in either
            // child counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (challengeBanner.hasPendingBindings()) {
            return true;
        }
        if (mRandomBookBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id from BR; a value of the wrong type fails the cast with
        // ClassCastException. An id this layout does not declare returns false so the caller can
        // tell.
        boolean variableSet = true;
        if (BR.topBooksAdapter == variableId) {
            setTopBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.uploadDataListener == variableId) {
            setUploadDataListener((com.garvedex.abook.presentation.books.common.UploadDataListener) variable);
        }
        else if (BR.showedBooksAdapter == variableId) {
            setShowedBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.readingNowAdapter == variableId) {
            setReadingNowAdapter((com.garvedex.abook.presentation.books.common.ReadingNowAdapter) variable);
        }
        else if (BR.bookSeriesAdapter == variableId) {
            setBookSeriesAdapter((com.garvedex.abook.presentation.books.common.BookSeriesAdapter) variable);
        }
        else if (BR.latestBooksAdapter == variableId) {
            setLatestBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.downloadedBooksAdapter == variableId) {
            setDownloadedBooksAdapter((com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter) variable);
        }
        else if (BR.ratingBooksAdapter == variableId) {
            setRatingBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.readingBooksAdapter == variableId) {
            setReadingBooksAdapter((com.garvedex.abook.presentation.books.common.ReadingBooksAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.books.BooksContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter TopBooksAdapter) {
        this.mTopBooksAdapter = TopBooksAdapter;
        synchronized(this) {
            // 0x10 re-runs only the cvTopBooks adapter step in executeBindings, whose mask is
            // 0x4010.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.topBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setUploadDataListener(@Nullable com.garvedex.abook.presentation.books.common.UploadDataListener UploadDataListener) {
        this.mUploadDataListener = UploadDataListener;
    }
    @Override
    public void setShowedBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter ShowedBooksAdapter) {
        this.mShowedBooksAdapter = ShowedBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showedBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setReadingNowAdapter(@Nullable com.garvedex.abook.presentation.books.common.ReadingNowAdapter ReadingNowAdapter) {
        this.mReadingNowAdapter = ReadingNowAdapter;
    }
    @Override
    public void setBookSeriesAdapter(@Nullable com.garvedex.abook.presentation.books.common.BookSeriesAdapter BookSeriesAdapter) {
        this.mBookSeriesAdapter = BookSeriesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.bookSeriesAdapter);
        super.requestRebind();
    }
    @Override
    public void setLatestBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter LatestBooksAdapter) {
        this.mLatestBooksAdapter = LatestBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.latestBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setDownloadedBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter DownloadedBooksAdapter) {
        this.mDownloadedBooksAdapter = DownloadedBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.downloadedBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setRatingBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter RatingBooksAdapter) {
        this.mRatingBooksAdapter = RatingBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.ratingBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setReadingBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.ReadingBooksAdapter ReadingBooksAdapter) {
        this.mReadingBooksAdapter = ReadingBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.readingBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.books.BooksContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of masks 0x600e, 0x6002, 0x6004, 0x6008 and 0x6000, so a new view
            // model re-reads every LiveData, moves the observers to the new instances and rebinds
            // the challenge banner and the showed-books visibility.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered in executeBindings is observed against this owner; passing the owner
        // to both included bindings lets their LiveData be observed the same way.
        super.setLifecycleOwner(lifecycleOwner);
        challengeBanner.setLifecycleOwner(lifecycleOwner);
        mRandomBookBannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration (1, 2, 3), or 0 for the
        // challenge banner; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChallengeBanner((com.garvedex.abook.presentation.main.databinding.LayoutChallengesBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProfile((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Profile>) object, fieldId);
            case 2 :
                return onChangeViewModelUploadDataState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasSavedToken((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChallengeBanner(com.garvedex.abook.presentation.main.databinding.LayoutChallengesBinding ChallengeBanner, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; returning true tells the caller that
        // the change needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Profile> ViewModelProfile, int fieldId) {
        // A LiveData value change arrives as BR._all; bit 0x2 makes the next pass re-read
        // getValue() and hand it to the challenge banner.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadDataState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUploadDataState, int fieldId) {
        // Bit 0x4 re-runs the progress visibility step for mboundView11.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSavedToken(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasSavedToken, int fieldId) {
        // Bit 0x8 re-reads the flag and passes it to the challenge banner as its loader state.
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
        // Takes the pending bits and zeroes them in one locked step, so a setter that runs during
        // this pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every step of this pass uses the same values even
        // if a setter replaces a field meanwhile.
        com.garvedex.abook.presentation.books.common.BooksAdapter topBooksAdapter = mTopBooksAdapter;
        com.garvedex.abook.presentation.books.common.BooksAdapter showedBooksAdapter = mShowedBooksAdapter;
        com.garvedex.abook.presentation.books.common.BookSeriesAdapter bookSeriesAdapter = mBookSeriesAdapter;
        com.garvedex.abook.presentation.books.common.BooksAdapter latestBooksAdapter = mLatestBooksAdapter;
        com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter downloadedBooksAdapter = mDownloadedBooksAdapter;
        com.garvedex.abook.presentation.books.common.BooksAdapter ratingBooksAdapter = mRatingBooksAdapter;
        com.garvedex.abook.presentation.books.common.ReadingBooksAdapter readingBooksAdapter = mReadingBooksAdapter;
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Profile> viewModelProfile = null;
        com.garvedex.abook.domain.entity.Profile viewModelProfileGetValue = null;
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.garvedex.abook.domain.entity.Book>> viewModelShowedBooks = null;
        java.lang.Boolean viewModelHasSavedTokenValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasSavedToken = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUploadDataState = null;
        java.lang.Boolean viewModelUploadDataStateGetValue = null;

        // Outer guard for every view-model read. Example: a profile change alone leaves dirtyFlags
        // at 0x2; 0x2 & 0x600e is non-zero and the 0x6002 block runs, while 0x2 & 0x6004, 0x6000
        // and 0x6008 are all zero, so only the profile is re-read.
        if ((dirtyFlags & 0x600eL) != 0) {


            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // Called even when viewModelProfile is null, which drops the observer on any
                    // previous LiveData; a non-null value is observed as local field 1 and reports
                    // through onChangeViewModelProfile.
                    updateLiveDataRegistration(1, viewModelProfile);


                    // With no view model or no LiveData the value stays null, and the banner
                    // receives null.
                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileGetValue = viewModelProfile.getValue();
                    }
            }

            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.uploadDataState
                        viewModelUploadDataState = viewModel.getUploadDataState();
                    }


                    // Same registration as for the profile, as local field 2.
                    updateLiveDataRegistration(2, viewModelUploadDataState);


                    if (viewModelUploadDataState != null) {
                        // read viewModel.uploadDataState.getValue()
                        viewModelUploadDataStateGetValue = viewModelUploadDataState.getValue();
                    }
            }
            // showedBooks is a Flow rather than LiveData, so it gets no observer here and is
            // re-read only on a new view model or a full refresh.
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showedBooks
                        viewModelShowedBooks = viewModel.getShowedBooks();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSavedToken
                        viewModelHasSavedToken = viewModel.getHasSavedToken();
                    }
                    // Observed as local field 3.
                    updateLiveDataRegistration(3, viewModelHasSavedToken);


                    if (viewModelHasSavedToken != null) {
                        // read viewModel.hasSavedToken.getValue()
                        viewModelHasSavedTokenValue = viewModelHasSavedToken.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x6002L) != 0) {

            // Runs under the same mask as the read above, so null here means no view model, no
            // LiveData or no value yet.
            this.challengeBanner.setProfile(viewModelProfileGetValue);
        }

        if ((dirtyFlags & 0x6008L) != 0) {

            // The Boolean may be null and is passed unchanged.
            this.challengeBanner.setShowLoader(viewModelHasSavedTokenValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Runs only on bit 0x2000 or 0x4000; viewModelShowedBooks is null here when the view
            // model is null.
            this.challengeBanner.setViewModel(viewModel);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCategory(this.cvShowedBooks, viewModelShowedBooks);
        }
        // Listeners are installed only on a full refresh; they read mViewModel at click time, so a
        // later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Source ids: reading 2, latest 3, book series 4, top 5, popular 6, showed 7,
            // downloaded 8.
            this.cvBookSeries.setCvButtonClickListener(mCallback4);
            this.cvDownloadedBooks.setCvButtonClickListener(mCallback8);
            this.cvLatestBooks.setCvButtonClickListener(mCallback3);
            this.cvPopularBooks.setCvButtonClickListener(mCallback6);
            this.cvReadingBooks.setCvButtonClickListener(mCallback2);
            this.cvShowedBooks.setCvButtonClickListener(mCallback7);
            this.cvTopBooks.setCvButtonClickListener(mCallback5);
            this.supportAppBanner.setOnClickListener(mCallback1);
        }
        // Each adapter step runs on its own setter bit or a full refresh; for example
        // setBookSeriesAdapter sets 0x100, and 0x100 & 0x4100 is non-zero while every other
        // adapter mask misses it.
        if ((dirtyFlags & 0x4100L) != 0) {

            this.cvBookSeries.setCvListAdapter(bookSeriesAdapter);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            this.cvDownloadedBooks.setCvListAdapter(downloadedBooksAdapter);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            this.cvLatestBooks.setCvListAdapter(latestBooksAdapter);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            // cvPopularBooks takes the adapter set through setRatingBooksAdapter.
            this.cvPopularBooks.setCvListAdapter(ratingBooksAdapter);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.cvReadingBooks.setCvListAdapter(readingBooksAdapter);
        }
        if ((dirtyFlags & 0x4040L) != 0) {

            this.cvShowedBooks.setCvListAdapter(showedBooksAdapter);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

            this.cvTopBooks.setCvListAdapter(topBooksAdapter);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // Receives the MutableLiveData itself rather than its value; the registration as field
            // 2 still re-runs this step on each value change.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityProgress(this.mboundView11, viewModelUploadDataState);
        }
        // Included bindings run last, after their variables were set above, so they bind the
        // values from this pass.
        executeBindingsOn(challengeBanner);
        executeBindingsOn(mRandomBookBannerBinding);
    }
    @Override
    public final void _internalCallbackOnButtonClick(int sourceId) {
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 7 is the button of cvShowedBooks.
                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.SHOWED);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.TOP);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.LATEST);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.READING);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.POPULARS);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.BOOK_SERIES);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.DOWNLOADED);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSupportArmyClick();
        }
    }
}
