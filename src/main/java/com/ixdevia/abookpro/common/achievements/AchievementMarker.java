package com.ixdevia.abookpro.common.achievements;

import com.ixdevia.abookpro.billing.sku.AbookPurchases;

import kotlin.coroutines.Continuation;

/**
 * Grants the achievements that go with a purchase and with the limit reward (suspend functions, as Kotlin sees them).
 */
public interface AchievementMarker {

    Object processPurchase(AbookPurchases sku, Continuation<? super Boolean> continuation);

    /** Grants the achievement for the limit reward (watched ads); the server counts its fixed reason once. */
    Object checkLimitReward(Continuation<? super Boolean> continuation);
}
