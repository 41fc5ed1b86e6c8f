package com.ixdevia.abookpro.common.achievements;

import com.ixdevia.abookpro.billing.sku.AbookPurchases;

import kotlin.coroutines.Continuation;

/**
 * Grants the achievement that goes with a purchase (a suspend function, as Kotlin sees it).
 */
public interface AchievementMarker {

    Object processPurchase(AbookPurchases sku, Continuation<? super Boolean> continuation);
}
