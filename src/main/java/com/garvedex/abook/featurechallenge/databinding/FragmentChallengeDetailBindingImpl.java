/*
 * Binds the challenge detail screen to a ChalengeDetailContract.ViewModel. The bound views are a
 * toolbar, a swipe-to-refresh container, a book image, a title text, five material buttons and
 * four included sub-layouts. Setting the view model, or a change in its challengeInfo or
 * reportState LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and re-reads only the values they cover. Clicks and the refresh
 * gesture go through callback wrappers that each carry a small source id, which
 * _internalCallbackOnClick or _internalCallbackInvoke map to a ViewModel call. The four included
 * bindings share this binding's lifecycle owner, invalidation, pending check and execution pass.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garvedex.abook.core.presentation.ba.ImageAdapter;
import com.garvedex.abook.core.presentation.ba.VisibilityConverter;
import com.garvedex.abook.featurechallenge.BR;
import com.garvedex.abook.featurechallenge.R;

/**
 * Implements both callback Listener interfaces so the click and refresh wrappers built in the
 * constructor can call back into this binding with their source id.
 */
public class FragmentChallengeDetailBindingImpl extends FragmentChallengeDetailBinding implements com.garvedex.abook.featurechallenge.generated.callback.OnClickListener.Listener, com.garvedex.abook.featurechallenge.generated.callback.Function0.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count passed to mapBindings: indices 0 to 10 are views of this
        // layout, and 11 to 14 receive the included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // All four includes sit inside the view at index 3, the LinearLayout mboundView3.
        // layout_chalenge_detail_whait_for_report appears twice, at slots 12 and 14, so it gets
        // two separate binding instances with their own data.
        sIncludes.setIncludes(3, 
            new String[] {"layout_chalenge_detail_main_info", "layout_chalenge_detail_whait_for_report", "layout_chalenge_detail_dedline", "layout_chalenge_detail_whait_for_report"},
            new int[] {11, 12, 13, 14},
            new int[] {com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_main_info,
                com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_whait_for_report,
                com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_dedline,
                com.garvedex.abook.featurechallenge.R.layout.layout_chalenge_detail_whait_for_report});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no bound visibility or enabled state; its click (source id 8) calls readBook with the
     * current challenge info.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Binding of layout_chalenge_detail_main_info; unlike the other includes it receives the whole
     * ViewModel rather than single values.
     */
    @Nullable
    private final com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailMainInfoBinding mboundView31;
    /**
     * First whait_for_report instance, fed the report state's reportTopInfo.
     */
    @Nullable
    private final com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailWhaitForReportBinding mboundView32;
    /**
     * Dedline include, fed only the challenge end date string.
     */
    @Nullable
    private final com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailDedlineBinding mboundView33;
    /**
     * Second whait_for_report instance, fed the report state's reportBottomInfo.
     */
    @Nullable
    private final com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailWhaitForReportBinding mboundView34;
    /**
     * Enabled state, visibility and background tint follow readReportButtonEnabled and
     * readReportButtonVisibility; its click (source id 3) asks the ViewModel for the opponent
     * report.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    /**
     * Shows the book title from challengeInfo.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Visible according to sendReportButton; its click (source id 5) calls sendReport.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    /**
     * Visible according to appealButton; its click (source id 6) calls sendAppeal.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    /**
     * Visible according to rejectReportButtonVisibility; its click (source id 7) calls
     * rejectChallenge.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The listener fields are built once in the constructor and attached to views only in an
     * executeBindings pass that carries flag 0x8. They read mViewModel at click time, so they stay
     * valid when the ViewModel changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The only non-click callback; it is handed to SwipeRefreshAdapter.onRefresh and leads to
     * _internalCallbackInvoke, which reloads the challenge by id.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback5;

    /**
     * mapBindings walks the root view and fills the 15 slots using sIncludes; the private
     * constructor then casts each slot to its view or binding type.
     */
    public FragmentChallengeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the challengeInfo LiveData
        // and slot 1 for reportState, matching the cases in onFieldChange. Slots 2, 5 and 1 become
        // the base class's refreshLayout, roundedImageView4 and toolbar.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (net.garvedex.roundedimageview.RoundedImageView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared once the view has been located, so only the
        // binding keeps the reference.
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailMainInfoBinding) bindings[11];
        // Each included binding is registered with this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also forward to all four.
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailWhaitForReportBinding) bindings[12];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailDedlineBinding) bindings[13];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (com.garvedex.abook.featurechallenge.databinding.LayoutChalengeDetailWhaitForReportBinding) bindings[14];
        setContainedBinding(this.mboundView34);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        this.roundedImageView4.setTag(null);
        this.toolbar.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 8);
        // Source ids are 1 toolbar, 2 refresh, 3 mboundView4, 4 book image, 5 mboundView7, 6
        // mboundView8, 7 mboundView9 and 8 mboundView10. Field names do not match ids; for example
        // mCallback11 just above carries 8.
        mCallback8 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.garvedex.abook.featurechallenge.generated.callback.OnClickListener(this, 4);
        // Id 2 has no click case; the Function0 wrapper reaches _internalCallbackInvoke instead.
        mCallback5 = new com.garvedex.abook.featurechallenge.generated.callback.Function0(this, 2);
        // Runs last, after every field and callback exists, because it touches the includes and
        // requests the first rebind; afterwards mDirtyFlags is 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every block mask (0xc, 0xd, 0xe), so plain assignment is enough
                // to make the next executeBindings redo everything, including the one-time
                // listener wiring.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so their own views are refreshed in the same pass.
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that every writer of mDirtyFlags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding report pending, even when its own flags
        // are clear.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; any other id returns false, telling the caller this layout
        // has no such variable. The cast requires the object to be a
        // ChalengeDetailContract.ViewModel or null.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xc, 0xd and 0xe. A new ViewModel therefore rebinds the main-info include,
            // re-reads and re-registers both LiveData objects, and skips the 0x8 listener block.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's viewModel property see the change before the rebind
        // runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so any LiveData they bind is observed under the same owner;
        // LiveData slots are not observed until an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 for challengeInfo and 1
        // for reportState. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChallengeInfo((androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI>) object, fieldId);
            case 1 :
                return onChangeViewModelReportState((androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.ChallengeDetailState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChallengeInfo(androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> ViewModelChallengeInfo, int fieldId) {
        // Only a BR._all notification marks flag 0x1; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportState(androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.ChallengeDetailState> ViewModelReportState, int fieldId) {
        // Same rule for reportState, marking flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving while views are being
        // updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChallengeInfoEndDate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateSendReportButton = false;
        androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateAppealButton = false;
        // Read once into a local, so the whole pass uses one ViewModel even if setViewModel is
        // called meanwhile.
        com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
        java.lang.String viewModelChallengeInfoBookImage = null;
        androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.ChallengeDetailState> viewModelReportState = null;
        com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo viewModelReportStateReportBottomInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateRejectReportButtonVisibility = false;
        int buttonColor_mboundView4AndroidColorDark_sky_blueMboundView4AndroidColorChallenge_opponents_button_gray = 0;
        int visibilityVisibleOrGoneViewModelReportStateAppealButton = 0;
        int visibilityVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonEnabled = false;
        java.lang.String viewModelChallengeInfoBookTitle = null;
        int visibilityVisibleOrGoneViewModelReportStateSendReportButton = 0;
        com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfo1 = null;
        com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo viewModelReportStateReportTopInfo = null;
        int visibilityVisibleOrGoneViewModelReportStateRejectReportButtonVisibility = 0;
        com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.ChallengeDetailState viewModelReportState1 = null;

        // 0xf covers the four state bits. If none is set, the read phase is skipped and every
        // local keeps its null, false or 0 default.
        if (((dirtyFlags & 0xfL) != 0)) {


            // 0xd = 0x8 | 0x4 | 0x1, so challengeInfo is re-read on the first pass, on a new
            // ViewModel or on a challengeInfo change. Example: a reportState change alone gives
            // 0x2, and 0x2 & 0xd = 0, so this read and the 0xd view updates are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.challengeInfo
                        viewModelChallengeInfo = viewModel.getChallengeInfo();
                    }
                // Called even when the LiveData is null, so slot 0 always follows whatever the
                // current ViewModel returns.
                updateLiveDataRegistration(0, viewModelChallengeInfo);


                    if (viewModelChallengeInfo != null) {
                        // read viewModel.challengeInfo.getValue()
                        viewModelChallengeInfo1 = viewModelChallengeInfo.getValue();
                    }


                    // A null ChallengeInfoUI leaves image URL, title and end date null, and those
                    // nulls are still pushed to the views below.
                    if (viewModelChallengeInfo1 != null) {
                        // read viewModel.challengeInfo.getValue().bookImage
                        viewModelChallengeInfoBookImage = viewModelChallengeInfo1.getBookImage();
                        // read viewModel.challengeInfo.getValue().bookTitle
                        viewModelChallengeInfoBookTitle = viewModelChallengeInfo1.getBookTitle();
                        // read viewModel.challengeInfo.getValue().endDate
                        viewModelChallengeInfoEndDate = viewModelChallengeInfo1.getEndDate();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2 is the reportState counterpart of the 0xd block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportState
                        viewModelReportState = viewModel.getReportState();
                    }
                // Registers the reportState LiveData in slot 1 so its changes arrive as
                // localFieldId 1.
                updateLiveDataRegistration(1, viewModelReportState);


                    if (viewModelReportState != null) {
                        // read viewModel.reportState.getValue()
                        viewModelReportState1 = viewModelReportState.getValue();
                    }


                    // If the ViewModel, the reportState LiveData or its value is null, every flag
                    // stays false and both ReportInfo objects stay null. All four buttons then get
                    // visibleOrGone(false), mboundView4 is disabled with the gray tint, and both
                    // report includes receive null.
                    if (viewModelReportState1 != null) {
                        // read viewModel.reportState.getValue().readReportButtonEnabled
                        androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonEnabled = viewModelReportState1.getReadReportButtonEnabled();
                        // read viewModel.reportState.getValue().reportTopInfo
                        viewModelReportStateReportTopInfo = viewModelReportState1.getReportTopInfo();
                        // read viewModel.reportState.getValue().sendReportButton
                        androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateSendReportButton = viewModelReportState1.getSendReportButton();
                        // read viewModel.reportState.getValue().rejectReportButtonVisibility
                        androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateRejectReportButtonVisibility = viewModelReportState1.getRejectReportButtonVisibility();
                        // read viewModel.reportState.getValue().readReportButtonVisibility
                        androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonVisibility = viewModelReportState1.getReadReportButtonVisibility();
                        // read viewModel.reportState.getValue().reportBottomInfo
                        viewModelReportStateReportBottomInfo = viewModelReportState1.getReportBottomInfo();
                        // read viewModel.reportState.getValue().appealButton
                        androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateAppealButton = viewModelReportState1.getAppealButton();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonEnabled) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.reportState.getValue().readReportButtonEnabled ? dark_sky_blue : challenge_opponents_button_gray
                    buttonColor_mboundView4AndroidColorDark_sky_blueMboundView4AndroidColorChallenge_opponents_button_gray = androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonEnabled ? getColorFromResource(mboundView4, R.color.dark_sky_blue) : getColorFromResource(mboundView4, R.color.challenge_opponents_button_gray);
                    // read VisibilityConverter.visibleOrGone(viewModel.reportState.getValue().sendReportButton)
                    visibilityVisibleOrGoneViewModelReportStateSendReportButton = VisibilityConverter.visibleOrGone(androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateSendReportButton);
                    // read VisibilityConverter.visibleOrGone(viewModel.reportState.getValue().rejectReportButtonVisibility)
                    visibilityVisibleOrGoneViewModelReportStateRejectReportButtonVisibility = VisibilityConverter.visibleOrGone(androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateRejectReportButtonVisibility);
                    // read VisibilityConverter.visibleOrGone(viewModel.reportState.getValue().readReportButtonVisibility)
                    visibilityVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonVisibility = VisibilityConverter.visibleOrGone(androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonVisibility);
                    // read VisibilityConverter.visibleOrGone(viewModel.reportState.getValue().appealButton)
                    visibilityVisibleOrGoneViewModelReportStateAppealButton = VisibilityConverter.visibleOrGone(androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateAppealButton);
            }
        }

        // 0x8 is set only by invalidateAll, which the constructor calls, so listeners are attached
        // in the first pass and stay attached through later passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.mboundView9.setOnClickListener(mCallback10);
            // The refresh gesture is routed through mCallback5 to _internalCallbackInvoke.
            com.garvedex.abook.core.presentation.ba.SwipeRefreshAdapter.onRefresh(this.refreshLayout, mCallback5);
            this.roundedImageView4.setOnClickListener(mCallback7);
            this.toolbar.setOnClickListener(mCallback4);
        }
        // 0xc = 0x8 | 0x4: the main-info include gets the ViewModel on the first pass or a new
        // ViewModel, not when only LiveData bits are set.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView31.setViewModel(viewModel);
        }
        // Pushes the values read in the 0xe phase; the two ReportInfo objects go to separate
        // whait_for_report instances.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView32.setReportInfo(viewModelReportStateReportTopInfo);
            this.mboundView34.setReportInfo(viewModelReportStateReportBottomInfo);
            // The enabled state and the tint both come from readReportButtonEnabled, so the button
            // looks and acts disabled together.
            this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonEnabled);
            this.mboundView4.setVisibility(visibilityVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxViewModelReportStateReadReportButtonVisibility);
            this.mboundView7.setVisibility(visibilityVisibleOrGoneViewModelReportStateSendReportButton);
            this.mboundView8.setVisibility(visibilityVisibleOrGoneViewModelReportStateAppealButton);
            this.mboundView9.setVisibility(visibilityVisibleOrGoneViewModelReportStateRejectReportButtonVisibility);
            // View.setBackgroundTintList exists only from API 21, so older builds compute the
            // color but never apply it. Example: readReportButtonEnabled true gives the
            // dark_sky_blue tint, and false gives challenge_opponents_button_gray.
            if(getBuildSdkInt() >= 21) {
                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonColor_mboundView4AndroidColorDark_sky_blueMboundView4AndroidColorChallenge_opponents_button_gray));
            }
        }
        // Pushes the challengeInfo values read in the 0xd phase: end date to the dedline include,
        // title to mboundView6, image URL to the book image.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView33.setData(viewModelChallengeInfoEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChallengeInfoBookTitle);
            // The book_placeholder drawable is loaded twice, once for each of the last two
            // arguments.
            ImageAdapter.applyImageUrl(this.roundedImageView4, viewModelChallengeInfoBookImage, null, AppCompatResources.getDrawable(this.roundedImageView4.getContext(), R.drawable.book_placeholder), AppCompatResources.getDrawable(this.roundedImageView4.getContext(), R.drawable.book_placeholder));
        }
        // Runs only after the variables above are set, so each include shows values from this same
        // pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local, then checks that the ViewModel and its
        // challengeInfo LiveData are non-null. The LiveData's value itself is not checked, so the
        // ViewModel method can receive null.
        switch(sourceId) {
            // mboundView10 click: readBook with the current ChallengeInfoUI.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.challengeInfo
                androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;
                // viewModel.challengeInfo != null
                boolean viewModelChallengeInfoJavaLangObjectNull = false;
                // viewModel.challengeInfo.getValue()
                com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelChallengeInfo = viewModel.getChallengeInfo();

                    viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
                    if (viewModelChallengeInfoJavaLangObjectNull) {


                        viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();


                        viewModel.readBook(viewModelChallengeInfoGetValue);
                    }
                }
                break;
            }
            // mboundView7 click: sendReport with the current ChallengeInfoUI.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.challengeInfo
                androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;
                // viewModel.challengeInfo.getValue()
                com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;
                // viewModel.challengeInfo != null
                boolean viewModelChallengeInfoJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelChallengeInfo = viewModel.getChallengeInfo();

                    viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
                    if (viewModelChallengeInfoJavaLangObjectNull) {


                        viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();


                        viewModel.sendReport(viewModelChallengeInfoGetValue);
                    }
                }
                break;
            }
            // mboundView4 click: getOpponentReport. While readReportButtonEnabled is false the
            // button is disabled and so delivers no click.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.challengeInfo.getValue()
                com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;
                // viewModel.challengeInfo != null
                boolean viewModelChallengeInfoJavaLangObjectNull = false;
                // viewModel.challengeInfo
                androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelChallengeInfo = viewModel.getChallengeInfo();

                    viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
                    if (viewModelChallengeInfoJavaLangObjectNull) {


                        viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();


                        viewModel.getOpponentReport(viewModelChallengeInfoGetValue);
                    }
                }
                break;
            }
            // Toolbar click: goBack, which needs only a non-null ViewModel.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            // mboundView9 click: rejectChallenge.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.challengeInfo
                androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;
                // viewModel.challengeInfo != null
                boolean viewModelChallengeInfoJavaLangObjectNull = false;
                // viewModel.challengeInfo.getValue()
                com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelChallengeInfo = viewModel.getChallengeInfo();

                    viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
                    if (viewModelChallengeInfoJavaLangObjectNull) {


                        viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();


                        viewModel.rejectChallenge(viewModelChallengeInfoGetValue);
                    }
                }
                break;
            }
            // mboundView8 click: sendAppeal.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.challengeInfo
                androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;
                // viewModel.challengeInfo.getValue()
                com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;
                // viewModel.challengeInfo != null
                boolean viewModelChallengeInfoJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelChallengeInfo = viewModel.getChallengeInfo();

                    viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
                    if (viewModelChallengeInfoJavaLangObjectNull) {


                        viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();


                        viewModel.sendAppeal(viewModelChallengeInfoGetValue);
                    }
                }
                break;
            }
            // Book image click: readBook, the same call as case 8.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
                // viewModel.challengeInfo.getValue()
                com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;
                // viewModel.challengeInfo != null
                boolean viewModelChallengeInfoJavaLangObjectNull = false;
                // viewModel.challengeInfo
                androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelChallengeInfo = viewModel.getChallengeInfo();

                    viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
                    if (viewModelChallengeInfoJavaLangObjectNull) {


                        viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();


                        viewModel.readBook(viewModelChallengeInfoGetValue);
                    }
                }
                break;
            }
        }
    }
    /**
     * sourceId is not examined because id 2 is the only Function0 callback. Unlike the click
     * cases, the ChallengeInfoUI value is null-checked before its challengeId is read, so a
     * refresh with no loaded challenge makes no ViewModel call.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel.challengeInfo != null
        boolean viewModelChallengeInfoJavaLangObjectNull = false;
        // viewModel.challengeInfo.getValue()
        com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI viewModelChallengeInfoGetValue = null;
        // viewModel.challengeInfo
        androidx.lifecycle.LiveData<com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI> viewModelChallengeInfo = null;
        // viewModel.challengeInfo.getValue().challengeId
        long viewModelChallengeInfoGetValueId = 0;
        // viewModel
        com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.ChalengeDetailContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelChallengeInfo = viewModel.getChallengeInfo();

            viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfo) != (null);
            if (viewModelChallengeInfoJavaLangObjectNull) {


                viewModelChallengeInfoGetValue = viewModelChallengeInfo.getValue();

                viewModelChallengeInfoJavaLangObjectNull = (viewModelChallengeInfoGetValue) != (null);
                if (viewModelChallengeInfoJavaLangObjectNull) {


                    viewModelChallengeInfoGetValueId = viewModelChallengeInfoGetValue.getChallengeId();


                    viewModel.updateChallengeInfo(viewModelChallengeInfoGetValueId);
                }
            }
        }
        // Returns null in place of a kotlin.Unit instance.
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.challengeInfo
        flag 1 (0x2L): viewModel.reportState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.reportState.getValue().readReportButtonEnabled is false
        flag 5 (0x20L): viewModel.reportState.getValue().readReportButtonEnabled is true
    flag mapping end*/
}
