/*
 * Navigation action to the subscription screen that carries a required SubscriptionType under the
 * key "type". The constructor rejects null with IllegalArgumentException, so each constructed
 * action holds a non-null type. getArguments packs the type into a Bundle as Parcelable or
 * Serializable, chosen by the declared SubscriptionType class. Equality depends on the type only,
 * while hashCode also adds the action id.
 */
package com.ixdevia.abookpro.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.billing.sku.SubscriptionType;

import java.io.Serializable;
import java.util.HashMap;

public final class ToSubscriptionAction implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ToSubscriptionAction(SubscriptionType type) {
		if (type == null) {
			throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("type", type);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("type")) {
			SubscriptionType type = (SubscriptionType) this.arguments.get("type");
			// Since the constructor forbids null, the branch taken depends only on the declared
			// SubscriptionType class.
			if (Parcelable.class.isAssignableFrom(SubscriptionType.class) || type == null) {
				bundle.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
			} else if (Serializable.class.isAssignableFrom(SubscriptionType.class)) {
				bundle.putSerializable("type", (Serializable) Serializable.class.cast(type));
			} else {
				// Reached only if SubscriptionType is neither Parcelable nor Serializable.
				throw new UnsupportedOperationException(SubscriptionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return bundle;
	}

	// Navigation action id of this direction.
	@Override
	public int getActionId() {
		return R.id.toSubscription;
	}

	@SuppressWarnings("unchecked")
	public SubscriptionType getType() {
		return (SubscriptionType) this.arguments.get("type");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ToSubscriptionAction that = (ToSubscriptionAction) object;
		if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
			return false;
		}
		// Types are compared with equals, so two actions built with equal types are equal.
		return getType() != null ? getType().equals(that.getType()) : that.getType() == null;
	}

	@Override
	public int hashCode() {
		// For example, a type hashing to 0 gives (0 + 31) * 31 + R.id.toSubscription, which is 961
		// plus the action id.
		return (((getType() != null ? getType().hashCode() : 0) + 31) * 31) + R.id.toSubscription;
	}

	@Override
	public String toString() {
		// The id in this text is a fixed literal and does not track R.id.toSubscription.
		return "ToSubscription(actionId=2131362791){" +
				"type=" + getType() +
				"}";
	}
}
