package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for an ads SDK crypto engine factory under its shrunk name: a gives the engine for an
 * algorithm name.
 */
public interface s12 {
	Object a(String algorithm) throws GeneralSecurityException;
}
