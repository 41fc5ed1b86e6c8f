/*
 * Declares an empty marker interface in the common auth package, with no methods.
 */
package com.ixdevia.abookpro.challenges.auth.common;

public interface AuthMarker {
}
