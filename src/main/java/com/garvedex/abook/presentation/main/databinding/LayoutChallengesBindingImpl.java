/*
 * Binds a challenges layout to three variables, a Profile, a showLoader Boolean and a
 * BooksContract.ViewModel, and pushes their values into a banner, a MyChallengesView and a
 * ProgressBar. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, works out texts and visibilities, and writes
 * only to views whose inputs changed. Both clickable parts, the banner button and the
 * MyChallengesView button, end in the view model's onStartChallengeClick when a view model is set.
 * The bit 0x8, set by invalidateAll, passes every mask in executeBindings, so the first pass
 * writes every view and attaches both listeners.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

@SuppressWarnings("unchecked")
public class LayoutChallengesBindingImpl extends LayoutChallengesBinding implements com.garvedex.abook.presentation.main.generated.callback.OnMyChallengesClick.Listener, com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the banner message view is located through this id map, landing in slot 5 of the
        // six-slot array; slots 0 to 4 hold the views the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvChallengeBannerMessage, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.garvedex.abook.views.my_challenges_view.MyChallengesView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final com.garvedex.abook.views.my_challenges_view.MyChallengesView.OnMyChallengesClick mCallback39;
    private final android.view.View.OnClickListener mCallback38;

    public LayoutChallengesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns six view slots, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutChallengesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags after mapping leaves each bound view's tag free for other use.
        this.clChallengeBanner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.garvedex.abook.views.my_challenges_view.MyChallengesView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.tvChallengeBannerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.garvedex.abook.presentation.main.generated.callback.OnMyChallengesClick(this, 2);
        mCallback38 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills all views and wires the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask tested in executeBindings (0x9, 0xb, 0xa, 0x8), so a
                // full pass recomputes every value.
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
        // An id that matches none of the three variables returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.profile == variableId) {
            setProfile((com.garvedex.abook.domain.entity.Profile) variable);
        }
        else if (BR.showLoader == variableId) {
            setShowLoader((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.books.BooksContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable com.garvedex.abook.domain.entity.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x1 drives the four profile texts and, through mask 0xb, the loader visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    public void setShowLoader(@Nullable java.lang.Boolean ShowLoader) {
        this.mShowLoader = ShowLoader;
        synchronized(this) {
            // Bit 0x2 drives the banner, MyChallengesView and loader visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showLoader);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garvedex.abook.presentation.books.BooksContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so a new view model changes no view; the
            // click handlers read mViewModel when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Profile profile = mProfile;
        java.lang.Boolean showLoader = mShowLoader;
        java.lang.String profileWinsCountProfileWinsCountAsString = null;
        java.lang.String profileRatingProfileRatingAsString = null;
        int uIVisibilityMShowLoaderInt1ViewGoneViewVISIBLE = 0;
        boolean loaderShowVisible = false;
        java.lang.String profileAvatar = null;
        java.lang.String profileFullName = null;
        boolean showLoaderBoolean = false;
        int sHOW_UIBooleanTrueViewVISIBLEViewGone = 0;
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        int loaderHideVISIBLEGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null profile all four strings stay null and are still passed to the
                // MyChallengesView setters below.
                if (profile != null) {
                    // read profile.winsCountAsString
                    profileWinsCountProfileWinsCountAsString = profile.getWinsCountAsString();
                    // read profile.ratingAsString
                    profileRatingProfileRatingAsString = profile.getRatingAsString();
                    // read profile.avatar
                    profileAvatar = profile.getAvatar();
                    // read profile.fullName
                    profileFullName = profile.getFullName();
                }
        }
        // Mask 0xb covers profile, showLoader and full rebinds, since the loader visibility
        // depends on both variables.
        if ((dirtyFlags & 0xbL) != 0) {



                // read showLoader
                showLoaderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoader);
            if((dirtyFlags & 0xbL) != 0) {
                if(showLoaderBoolean) {
                        // These bits live only in the local copy and pick the branch below: 0x20
                        // means the loader flag is true, so the profile check at 196 runs.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    // read !showLoader
                    loaderShowVisible = !showLoaderBoolean;
                if((dirtyFlags & 0xaL) != 0) {
                    if(loaderShowVisible) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !showLoader ? View.GONE : View.VISIBLE
                    uIVisibilityMShowLoaderInt1ViewGoneViewVISIBLE = ((loaderShowVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !showLoader ? View.VISIBLE : View.GONE
                    sHOW_UIBooleanTrueViewVISIBLEViewGone = ((loaderShowVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read profile == null ? View.VISIBLE : View.GONE
                loaderHideVISIBLEGONE = ((profile == null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xbL) != 0) {

                // read showLoader ? (profile == null ? View.VISIBLE : View.GONE) : View.GONE
                loaderHideVISIBLEGONE = ((showLoaderBoolean) ? (loaderHideVISIBLEGONE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.clChallengeBanner.setVisibility(sHOW_UIBooleanTrueViewVISIBLEViewGone);
            this.mboundView3.setVisibility(uIVisibilityMShowLoaderInt1ViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind; later variable changes never reattach
            // them.
            this.mboundView3.setMcvButtonOnClickListener(mCallback39);
            this.tvChallengeBannerButton.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setMcvRating(profileRatingProfileRatingAsString);
            this.mboundView3.setMcvAvatar(profileAvatar);
            this.mboundView3.setMcvName(profileFullName);
            this.mboundView3.setMcvRewardsCount(profileWinsCountProfileWinsCountAsString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView4.setVisibility(loaderHideVISIBLEGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick12(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local once so the null check and the call use the same
        // reference even if the field changes between them.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStartChallengeClick();
        }
    }
    /**
     * Handles a click that carries the clicked View; like the method above, it does nothing when
     * no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStartChallengeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
