/*
 * Asks for an app review, returning a Result2 wrapping Unit.
 */
package com.ixdevia.abookpro.common.google.review;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ReviewRequester {
    @NotNull
    result.Result2<Unit> requestReview();
}
