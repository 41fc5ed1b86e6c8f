/*
 * Coroutine exception handler that logs any uncaught failure of the coroutine context it is
 * installed in at debug level, under a message about loading the remote banner.
 */
package com.ixdevia.abookpro.overview;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.Logger;

public final class BannerErrorHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public BannerErrorHandler() {
        // Registering under the CoroutineExceptionHandler key is how a coroutine context finds
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    @SuppressWarnings("all")
    public final void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        Logger.INSTANCE
                .d("Load remote banner error", exception);
    }
}
