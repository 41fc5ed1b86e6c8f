/*
 * Callback that Hilt_ProfileFragment casts its component to and calls when the fragment first
 * attaches.
 */
package com.ixdevia.abookpro.challenges.profile;

public interface ProfileNavigator {
    void onReady();
}
