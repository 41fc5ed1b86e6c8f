/*
 * Concrete binding for the settings screen that keeps a switch, two views' visibility and all
 * click handling in step with a SettingsContract.ViewModel. Setting the view model, or a change in
 * either LiveData it exposes, ORs a bit into mDirtyFlags and requests a rebind; executeBindings
 * then takes and clears the mask, re-reads the view model, re-registers the LiveData observers and
 * updates only the views whose bits are set. Clicks and the notifications switch reach fixed
 * listener objects that call back into the two _internalCallback methods with a source id, which
 * picks the view model method to run. Flag bits, LiveData registration slots and callback ids must
 * agree across these methods.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index for mapBindings; slots 1 to 8, the views that get listeners or
     * bound values, are absent here and are found by layout tag, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNotifications, 9);
        sViewsWithIds.put(R.id.imNotifications, 10);
        sViewsWithIds.put(R.id.clTheme, 11);
        sViewsWithIds.put(R.id.imTheme, 12);
        sViewsWithIds.put(R.id.swTheme, 13);
        sViewsWithIds.put(R.id.clUiOrientation, 14);
        sViewsWithIds.put(R.id.imUiOrientation, 15);
        sViewsWithIds.put(R.id.swUiOrientation, 16);
        sViewsWithIds.put(R.id.imAd, 17);
        sViewsWithIds.put(R.id.imRating, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener field is created once in the constructor with a fixed source id; this one
     * carries id 6, the disableSubscription click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * The only checked-change listener, source id 1, installed on swNotifications.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, indexes 0 to 18, the highest being imRating at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives two LiveData registration slots: 0 for showState and 1 for
        // token, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            );
        // Clears the tags these views were located by, now that the lookup is done.
        this.deleteAccount.setTag(null);
        this.disableSubscription.setTag(null);
        this.llDisableAd.setTag(null);
        this.llMoreApp.setTag(null);
        this.llRateApp.setTag(null);
        this.llShare.setTag(null);
        this.logout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swNotifications.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        // Each click source id must match a case in _internalCallbackOnClick, since the listener
        // reports only this id back to this object.
        mCallback21 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.garvedex.abook.presentation.main.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback22 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, because the first executeBindings pass, driven by bit
        // 0x8, installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; masks 0xd and 0xe both include it, so a full rebind
                // recomputes the switch state and token visibility and reinstalls every listener.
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
        // viewModel is the only variable of this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.settings.SettingsContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.settings.SettingsContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself; it is part of both 0xd and 0xe, so a new view model
            // re-reads showState and token.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits; localFieldId is the slot passed to
        // updateLiveDataRegistration, and returning true records the change for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelToken((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowState, int fieldId) {
        // Only a whole-value change (BR._all) counts; it sets 0x1 so the next executeBindings
        // re-reads showState.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToken(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToken, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is the token bit, tested through the 0xe mask.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and clearing it in one locked step means a LiveData change that
            // lands during binding sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToken = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowState = null;
        // These defaults apply when the view model or its LiveData is null: a false token gives
        // VISIBLE, and a false showState leaves the switch unchecked.
        java.lang.Boolean viewModelTokenGetValue = false;
        int viewModelTokenViewGONEViewVISIBLE = 0;
        com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowStateGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowStateGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTokenGetValue = false;

        // 0xf is the union of the four input bits; every later test uses a subset of it, so a mask
        // with none of them changes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is showState 0x1 plus view model 0x4 plus full rebind 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showState
                        viewModelShowState = viewModel.getShowState();
                    }
                    // Registering on every pass ties slot 0 to whatever showState the current view
                    // model returns, so emissions from it reach onChangeViewModelShowState.
                    updateLiveDataRegistration(0, viewModelShowState);


                    if (viewModelShowState != null) {
                        // read viewModel.showState.getValue()
                        viewModelShowStateGetValue = viewModelShowState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStateGetValue);
            }
            // 0xe is token 0x2 plus view model 0x4 plus full rebind 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToken()
                        viewModelToken = viewModel.getToken();
                    }
                    updateLiveDataRegistration(1, viewModelToken);


                    if (viewModelToken != null) {
                        // read viewModel.getToken().getValue()
                        viewModelTokenGetValue = viewModelToken.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getToken().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTokenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTokenGetValue);
                // Sets 0x20 or 0x10 in the local copy to record which branch of the token choice
                // applied; these bits are not written back to mDirtyFlags.
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTokenGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getToken().getValue())) ? View.GONE : View.VISIBLE
                    viewModelTokenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTokenGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: token emits true, the mask is 0x2, 0x2 & 0xe is nonzero, the value unboxes to
        // true and both deleteAccount and logout become GONE; with no view model they stay
        // VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.deleteAccount.setVisibility(viewModelTokenViewGONEViewVISIBLE);
            this.logout.setVisibility(viewModelTokenViewGONEViewVISIBLE);
        }
        // Only the full-rebind bit installs listeners; they never change, so other passes skip
        // this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.disableSubscription.setOnClickListener(mCallback21);
            this.llDisableAd.setOnClickListener(mCallback17);
            this.llMoreApp.setOnClickListener(mCallback20);
            this.llRateApp.setOnClickListener(mCallback18);
            this.llShare.setOnClickListener(mCallback19);
            this.logout.setOnClickListener(mCallback22);
            // The null InverseBindingListener means switch changes reach the view model only
            // through mCallback16, not through a two-way bound value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swNotifications, mCallback16, (androidx.databinding.InverseBindingListener)null);
        }
        // Example: showState emits false, the mask is 0x1, 0x1 & 0xd is nonzero and the switch is
        // set unchecked; on the first pass the listener above is already installed, so a state
        // change made here also reaches onSharedStateChanged.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotifications, androidxDatabindingViewDataBindingSafeUnboxViewModelShowStateGetValue);
        }
    }
    /**
     * Receives source ids 2 to 7 from the click listeners; each case re-reads mViewModel and does
     * nothing when it is null, so clicks before setViewModel are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the llDisableAd row.
            case 2: {
                // localize variables for thread safety
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToSubscription();
                }
                break;
            }
            // Id 3 is the llRateApp row.
            case 3: {
                // localize variables for thread safety
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAppRating();
                }
                break;
            }
            // Id 4 is the llShare row.
            case 4: {
                // localize variables for thread safety
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.shareApp();
                }
                break;
            }
            // Id 5 is the llMoreApp row.
            case 5: {
                // localize variables for thread safety
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The URL comes from the more_app_url string resource, read through the
                    // clicked row's resources at click time.
                    viewModel.navigateToMoreApp(llMoreApp.getResources().getString(R.string.more_app_url));
                }
                break;
            }
            // Id 6 is the disableSubscription text.
            case 6: {
                // localize variables for thread safety
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToSubscribes();
                }
                break;
            }
            // Id 7 is logout, which executeBindings hides while the token value is true.
            case 7: {
                // localize variables for thread safety
                com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLogoutButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Only swNotifications uses this path, so sourceId is not checked; callbackArg_1 is the
     * switch's new checked state and is passed on unchanged.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.garvedex.abook.presentation.settings.SettingsContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSharedStateChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showState
        flag 1 (0x2L): viewModel.token
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.token value is false
        flag 5 (0x20L): viewModel.token value is true
    flag mapping end*/
}
