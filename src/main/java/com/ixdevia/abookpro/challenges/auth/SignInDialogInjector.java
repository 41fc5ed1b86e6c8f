/*
 * Declares the injection call that the base dialog makes on its component during the first
 * onAttach.
 */
package com.ixdevia.abookpro.challenges.auth;

public interface SignInDialogInjector {
    void injectSignInDialog(SignInDialog dialog);
}
