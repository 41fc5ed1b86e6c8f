package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the ads SDK's media player (app.api.client.DispatchRunnable kind
 * 1; the served SDK has no such name): the detail an event carries; it has no members here.
 */
public class s92 {
}
