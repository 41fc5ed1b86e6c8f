/*
 * Holds the feedback report dialog's navigation arguments in a map under the single key
 * "feedbackId". fromBundle reads that key from a Bundle and throws if it is missing or null, so
 * every instance it builds carries a Long id. getFeedbackId, equals, hashCode and toString all
 * read that one map entry.
 */
package com.ixdevia.abookpro.feedbacks.report;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class FeedbackReportDialogArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static FeedbackReportDialogArgs fromBundle(Bundle bundle) {
      FeedbackReportDialogArgs args = new FeedbackReportDialogArgs();
      // The class loader is set before any value is read so the Bundle can unparcel entries with
      // this app's classes.
      bundle.setClassLoader(FeedbackReportDialogArgs.class.getClassLoader());
      if (bundle.containsKey("feedbackId")) {
         // Long implements Serializable, so this condition is false and the exception is never
         // thrown; the check guards the unchecked cast below.
         if (!Parcelable.class.isAssignableFrom(Long.class) && !Serializable.class.isAssignableFrom(Long.class)) {
            StringBuilder message = new StringBuilder();
            message.append(Long.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }

         // A key present with a null value passes containsKey, so null is checked separately and
         // rejected here.
         Long feedbackId = (Long)bundle.get("feedbackId");
         if (feedbackId == null) {
            throw new IllegalArgumentException("Argument \"feedbackId\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("feedbackId", feedbackId);
      } else {
         throw new IllegalArgumentException("Required argument \"feedbackId\" is missing and does not have an android:defaultValue");
      }

      return args;
   }

   public final Long getFeedbackId() {
      return (Long)this.arguments.get("feedbackId");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && FeedbackReportDialogArgs.class == other.getClass()) {
         FeedbackReportDialogArgs that = (FeedbackReportDialogArgs)other;
         // If only one side holds the key, the two differ; if both hold a null id, they compare
         // equal.
         if (this.arguments.containsKey("feedbackId") != that.arguments.containsKey("feedbackId")) {
            return false;
         } else if (this.getFeedbackId() != null) {
            return this.getFeedbackId().equals(that.getFeedbackId());
         } else {
            return that.getFeedbackId() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int feedbackIdHash;
      if (this.getFeedbackId() != null) {
         feedbackIdHash = this.getFeedbackId().hashCode();
      } else {
         feedbackIdHash = 0;
      }

      // Example: an id of 5 hashes to 5, giving 36; a null id gives 31.
      return 31 + feedbackIdHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FeedbackReportDialogArgs{feedbackId=");
      builder.append(this.getFeedbackId());
      builder.append("}");
      return builder.toString();
   }
}
