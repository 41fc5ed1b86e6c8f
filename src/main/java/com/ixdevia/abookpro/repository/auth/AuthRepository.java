package com.ixdevia.abookpro.repository.auth;

/**
 * Repository for authentication.
 */
public interface AuthRepository {
}
