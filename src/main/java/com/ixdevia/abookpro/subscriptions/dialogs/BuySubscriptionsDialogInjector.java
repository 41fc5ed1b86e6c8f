/*
 * Lets an injector fill a BuySubscriptionsDialog's fields by passing the dialog to
 * injectBuySubscriptionsDialog.
 */
package com.ixdevia.abookpro.subscriptions.dialogs;

public interface BuySubscriptionsDialogInjector {
    void injectBuySubscriptionsDialog(BuySubscriptionsDialog buySubscriptionsDialog);
}
