package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Stand-in for an ads SDK crypto engine kind under its shrunk name: f gives the engine for an
 * algorithm from a security provider (e.g. a Cipher or Mac instance).
 */
public interface u12 {
	Object f(String algorithm, Provider provider) throws GeneralSecurityException;
}
