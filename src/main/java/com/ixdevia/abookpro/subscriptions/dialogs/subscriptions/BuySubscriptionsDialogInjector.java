/*
 * Contract the generated component is cast to when injecting the subscriptions dialog.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions;

public interface BuySubscriptionsDialogInjector {
    void inject(BuySubscriptionsDialog subscriptionsDialog);
}
