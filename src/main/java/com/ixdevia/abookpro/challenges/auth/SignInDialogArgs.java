/*
 * Reads the sign-in dialog's navigation arguments from a Bundle into a map and exposes the one
 * boolean flag. It also gives the arguments value-based equality, a hash and a readable text form.
 */
package com.ixdevia.abookpro.challenges.auth;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SignInDialogArgs implements NavArgs {
    /**
     * getNavigateAfterToProfile unboxes the stored value, so the key must be present; fromBundle
     * puts it on both branches.
     */
    public final HashMap arguments = new HashMap();

    public static SignInDialogArgs fromBundle(Bundle bundle) {
        SignInDialogArgs landingArgs = new SignInDialogArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(SignInDialogArgs.class.getClassLoader());
        // A missing key defaults to false, so an empty bundle gives
        // isNavigateAfterToProfile=false.
        if (bundle.containsKey("isNavigateAfterToProfile")) {
            Boolean navigateAfterToProfile = false;
            if (bundle.getBoolean("isNavigateAfterToProfile")) {
                navigateAfterToProfile = true;
            }
            landingArgs.arguments.put("isNavigateAfterToProfile", navigateAfterToProfile);
            return landingArgs;
        } else {
            landingArgs.arguments.put("isNavigateAfterToProfile", false);
            return landingArgs;
        }
    }

    public final boolean getNavigateAfterToProfile() {
        return (Boolean) arguments.get("isNavigateAfterToProfile");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignInDialogArgs that = (SignInDialogArgs) object;
        // Checks first that both maps agree on whether the key is present, then compares the flag
        // values.
        if (arguments.containsKey("isNavigateAfterToProfile") == that.arguments.containsKey("isNavigateAfterToProfile")) {
            return getNavigateAfterToProfile() == that.getNavigateAfterToProfile();
        } else return false;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The result is 31 + 1 = 32 when the flag is true and 31 when it is false.
        result = 31 * result + (getNavigateAfterToProfile() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Produces, for example, SignInDialogArgs{isNavigateAfterToProfile=true}.
        return "SignInDialogArgs{"
                + "isNavigateAfterToProfile=" + getNavigateAfterToProfile()
                + "}";
    }
}
