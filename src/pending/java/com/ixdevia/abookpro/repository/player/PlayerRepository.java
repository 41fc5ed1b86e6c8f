package com.ixdevia.abookpro.repository.player;

import com.ixdevia.abookpro.entities.BookLocationType;
import com.ixdevia.abookpro.local.datasource.player.PlayerDatastoreImpl$getRemainingTime$$inlined$map$1;
import com.ixdevia.abookpro.local.datasource.player.PlayerDatastoreImpl$getSleepTimerDuration$$inlined$map$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing player state and sleep timer.
 */
public interface PlayerRepository {
    /**
     * Saves the full state, including where the book is located, and passes trackCount so
     * trackIndex can be read against the total.
     */
    Object savePlayerState(long bookId, int trackIndex, long position, int trackCount, BookLocationType bookLocationType, Continuation<? super Result2<Unit>> $completion);

    /**
     * Saves the same position fields without a location type, using an untyped Continuation.
     */
    Object savePlayerPosition(long bookId, int trackIndex, long position, int trackCount, Continuation continuation);

    /**
     * The duration is a long, and its unit is not fixed by this interface.
     */
    Object setSleepTimerDuration(long duration, Continuation<? super Result2<Unit>> $completion);

    /**
     * Remaining time and the configured timer duration are observed as separate streams.
     */
    PlayerDatastoreImpl$getRemainingTime$$inlined$map$1 observeRemainingTime();

    PlayerDatastoreImpl$getSleepTimerDuration$$inlined$map$1 observeSleepTimerDuration();
}
