/*
 * Navigation action to the books list that carries a BooksSourceStrategy.ByReader under the key
 * "strategy". The constructor stores the strategy without a null check. getArguments writes it
 * into a Bundle as Parcelable or Serializable and chooses between them by the declared
 * BooksSourceStrategy class. Equality depends only on the strategy, while hashCode also mixes in
 * the action id.
 */
package com.ixdevia.abookpro.search.reader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBooksListAction implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ToBooksListAction(BooksSourceStrategy.ByReader strategy) {
		this.arguments.put("strategy", strategy);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// The key is always present after construction, so a bundle is always written with the
		// "strategy" entry.
		if (this.arguments.containsKey("strategy")) {
			BooksSourceStrategy strategy = (BooksSourceStrategy) this.arguments.get("strategy");
			// The test is on the declared class, not the runtime value, and a null strategy always
			// takes the Parcelable path and is stored as null.
			if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || strategy == null) {
				bundle.putParcelable("strategy", (Parcelable) Parcelable.class.cast(strategy));
			} else if (Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
				bundle.putSerializable("strategy", (Serializable) Serializable.class.cast(strategy));
			} else {
				// Reached only if BooksSourceStrategy is neither Parcelable nor Serializable and
				// the strategy is non-null.
				throw new UnsupportedOperationException(BooksSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return bundle;
	}

	// Navigation action id of this direction.
	@Override
	public int getActionId() {
		return R.id.toBooksList;
	}

	@SuppressWarnings("unchecked")
	public BooksSourceStrategy getStrategy() {
		return (BooksSourceStrategy) this.arguments.get("strategy");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ToBooksListAction that = (ToBooksListAction) object;
		if (arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
			return false;
		}
		return getStrategy() != null ? getStrategy().equals(that.getStrategy()) : that.getStrategy() == null;
	}

	@Override
	public int hashCode() {
		// For example, a null strategy gives (0 + 31) * 31 + R.id.toBooksList, which is 961 plus
		// the action id.
		return ((getStrategy() != null ? getStrategy().hashCode() : 0) + 31) * 31 + R.id.toBooksList;
	}

	@Override
	public String toString() {
		// The id in this text is a fixed literal and does not follow changes to R.id.toBooksList.
		return "ToBooksList(actionId=2131362770){" +
				"strategy=" + getStrategy() +
				"}";
	}
}
