package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the ads SDK's media player (app.api.client.DispatchRunnable kind
 * 1; the served SDK has no such name): what an event is about; it carries no members here.
 */
public class f7_2 {
}
