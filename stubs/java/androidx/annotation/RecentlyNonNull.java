package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Android SDK's (android.jar) marker for parameters and results recently made
 * non-null; android-all does not carry it. Source-only, no behaviour.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RecentlyNonNull {}
