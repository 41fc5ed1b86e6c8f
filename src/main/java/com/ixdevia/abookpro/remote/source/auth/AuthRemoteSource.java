package com.ixdevia.abookpro.remote.source.auth;

/**
 * Declares no members; it serves only as a type to bind and inject.
 */
public interface AuthRemoteSource {
}
