/*
 * Injection hook that the dialog's generated component implements; its inject method receives no
 * dialog instance.
 */
package com.ixdevia.abookpro.overview.bookinorder;

public interface BookInOrderInjector {
    void inject();
}
