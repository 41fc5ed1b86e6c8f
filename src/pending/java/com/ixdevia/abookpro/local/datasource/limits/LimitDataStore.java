package com.ixdevia.abookpro.local.datasource.limits;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import platform.CoroutineUtils;

/**
 * Storage contract for usage limits, backed by preferences keys defined in Keys below.
 */
public interface LimitDataStore {
	/**
	 * Shared key holder; read keys through this rather than creating them again by name.
	 */
	Keys KEYS = Keys.INSTANCE;

	LimitDataStoreImpl$special$$inlined$map$2 getFreeLimit();

	LimitDataStoreImpl$special$$inlined$map$5 getListenedMillis();

	Object incrementViewedCount(@NotNull Continuation<? super Unit> $completion);

	Object updateListenedMillis(long newListened, @NotNull Continuation<? super Unit> $completion);

	LimitDataStoreImpl$special$$inlined$map$4 getNextFreePeriodMillis();

	Object updateNextFreePeriod(long startsAtMillis, @NotNull Continuation<? super Unit> $completion);

	Object resetLimits(@NotNull Continuation<? super Unit> $completion);

	Object setOnboardingShown(@NotNull Continuation<? super Unit> $completion);

	/**
	 * The key name strings are the stored identifiers, so renaming one leaves values saved under
	 * the old name unread.
	 */
	final class Keys {
		public static final Keys INSTANCE = new Keys();
		public static final Preferences.Key<Integer> KEY_VIEWED_COUNT;
		/**
		 * The name string is kept exactly as written, because it must match values already stored
		 * under it.
		 */
		public static final Preferences.Key<Long> KEY_LISTENED_MILIS;
		public static final Preferences.Key<Long> KEY_NEXT_FREE_PERIOD_MILLIS;
		public static final Preferences.Key<Boolean> KEY_SHOULD_SHOW_ONBOARDING;

		static {
			// These two keys are created but not kept.
			CoroutineUtils.longKey("KEY_FREE_LIMIT");
			CoroutineUtils.longKey("KEY_REWARD_FOR_VIEWING");
			KEY_VIEWED_COUNT = CoroutineUtils.intKey("KEY_VIEWED_COUNT");
			KEY_LISTENED_MILIS = CoroutineUtils.longKey("KEY_LISTENED_MILIS");
			KEY_NEXT_FREE_PERIOD_MILLIS = CoroutineUtils.longKey("KEY_NEXT_FREE_PERIOD_MILLIS");
			KEY_SHOULD_SHOW_ONBOARDING = CoroutineUtils.booleanKey("KEY_SHOULD_SHOW_ONBOARDING");
		}
	}
}
