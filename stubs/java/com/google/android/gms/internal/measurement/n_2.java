package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK's script engine, which the served SDK does not
 * have under this name: a value of the engine.
 */
public interface n_2 {
}
