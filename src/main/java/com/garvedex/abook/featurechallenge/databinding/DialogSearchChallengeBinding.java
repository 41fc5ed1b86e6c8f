/*
 * Binds the dialog_search_challenge layout to a NewChallengeEntity held in mData. It exposes two
 * MaterialButtons, a title TextView, a RoundedImageView and the binding of an included deadline
 * layout as public fields. The static inflate and bind methods create or attach the binding by
 * layout id. The subclass's setData stores the entity and schedules a rebind that fills the title,
 * image and deadline.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.domain.entity.NewChallengeEntity;
import com.garvedex.abook.featurechallenge.R;

import net.garvedex.roundedimageview.RoundedImageView;

public abstract class DialogSearchChallengeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptedButton;

  @NonNull
  public final TextView bookTitle;

  /**
   * This field is a nested binding rather than a view: the included deadline layout, whose own
   * data is set from the entity's end date.
   */
  @NonNull
  public final LayoutChalengeDetailDedlineBinding challengeEndDate;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final RoundedImageView roundedImageView4;

  /**
   * The entity last given to setData; null is allowed, and getData returns it as is.
   */
  @Bindable
  protected NewChallengeEntity mData;

  protected DialogSearchChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptedButton, TextView bookTitle,
      LayoutChalengeDetailDedlineBinding challengeEndDate, MaterialButton declineButton,
      RoundedImageView roundedImageView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.bookTitle = bookTitle;
    this.challengeEndDate = challengeEndDate;
    this.declineButton = declineButton;
    this.roundedImageView4 = roundedImageView4;
  }

  public abstract void setData(@Nullable NewChallengeEntity data);

  @Nullable
  public NewChallengeEntity getData() {
    return mData;
  }

  /**
   * Supplies the default binding component; when attachToRoot is true the inflated tree is added
   * to root.
   */
  @NonNull
  public static DialogSearchChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchChallengeBinding>inflateInternal(inflater, R.layout.dialog_search_challenge, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, so no container's layout params are applied to the
   * root.
   */
  @NonNull
  public static DialogSearchChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSearchChallengeBinding>inflateInternal(inflater, R.layout.dialog_search_challenge, null, false, component);
  }

  /**
   * Attaches to an already inflated dialog_search_challenge view; the cast assumes the binding
   * found for that layout id is of this type.
   */
  public static DialogSearchChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSearchChallengeBinding)bind(component, view, R.layout.dialog_search_challenge);
  }
}
