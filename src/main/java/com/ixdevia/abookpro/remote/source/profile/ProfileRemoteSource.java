package com.ixdevia.abookpro.remote.source.profile;

/**
 * Remote source for profile data.
 */
public interface ProfileRemoteSource {
}
