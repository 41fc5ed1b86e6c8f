/*
 * Static-only factory class. toProfile returns an argument-free action that carries only its id.
 */
package com.ixdevia.abookpro.challenges.chosegenres;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

/**
 * Directions from the favourite-genres chooser.
 */
public final class ChoseGenresDialogDirections {
    private ChoseGenresDialogDirections() {
    }

    public static NavDirections toProfile() {
        return new ActionOnlyNavDirections(R.id.toProfile);
    }
}
