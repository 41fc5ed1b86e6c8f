package com.google.android.play.core.assetpacks;

/**
 * Stand-in for a Play Core asset pack helper under a shrunk name Play Core 1.9.0 does not have: a
 * maps a value for a pack name.
 */
public interface w_2 {
	int a(int value, String packName);
}
