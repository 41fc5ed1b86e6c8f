package com.ixdevia.abookpro.repository.profile;

/**
 * Repository for the user profile.
 */
public interface ProfileRepository {
}
