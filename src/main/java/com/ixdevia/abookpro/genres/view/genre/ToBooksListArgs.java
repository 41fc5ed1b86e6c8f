/*
 * Navigation directions for the toBooksList action, carrying a BooksSourceStrategy.ByGenre under
 * the key "strategy". getArguments writes the strategy into a Bundle. It uses putParcelable when
 * BooksSourceStrategy is Parcelable or the value is null, otherwise putSerializable, and throws if
 * neither applies. equals compares only the strategy, and hashCode mixes the strategy hash with
 * the action id.
 */
package com.ixdevia.abookpro.genres.view.genre;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBooksListArgs implements NavDirections {
   public final HashMap arguments;

   /**
    * The key is stored even for a null strategy, so containsKey is true for every instance built
    * here.
    */
   public ToBooksListArgs(BooksSourceStrategy.ByGenre strategy) {
      this.arguments = new HashMap();
      this.arguments.put("strategy", strategy);
   }

   @Override
   public final int getActionId() {
      return R.id.toBooksList;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("strategy")) {
         BooksSourceStrategy strategy = (BooksSourceStrategy)this.arguments.get("strategy");
         // A null strategy takes this branch whatever the type, leaving the "strategy" key present
         // with a null value.
         if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || strategy == null) {
            bundle.putParcelable("strategy", (Parcelable)Parcelable.class.cast(strategy));
            return bundle;
         }

         // This is reached only when BooksSourceStrategy is not Parcelable; if it is not
         // Serializable either, navigation fails here with UnsupportedOperationException.
         if (!Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
            StringBuilder message = new StringBuilder();
            message.append(BooksSourceStrategy.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }

         bundle.putSerializable("strategy", (Serializable)Serializable.class.cast(strategy));
      }

      return bundle;
   }

   public final BooksSourceStrategy getStrategy() {
      return (BooksSourceStrategy)this.arguments.get("strategy");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null && ToBooksListArgs.class == other.getClass()) {
            ToBooksListArgs that = (ToBooksListArgs)other;
            if (this.arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
               return false;
            } else if (this.getStrategy() != null) {
               if (!this.getStrategy().equals(that.getStrategy())) {
                  return false;
               }

               return true;
            } else {
               if (that.getStrategy() != null) {
                  return false;
               }

               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int strategyHash;
      if (this.getStrategy() != null) {
         strategyHash = this.getStrategy().hashCode();
      } else {
         strategyHash = 0;
      }

      // Example: a strategy hash h gives (h + 31) * 31 + R.id.toBooksList; a null strategy gives
      // 961 + R.id.toBooksList.
      return (strategyHash + 31) * 31 + R.id.toBooksList;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ToBooksList(actionId=2131362770){strategy=");
      builder.append(this.getStrategy());
      builder.append("}");
      return builder.toString();
   }
}
