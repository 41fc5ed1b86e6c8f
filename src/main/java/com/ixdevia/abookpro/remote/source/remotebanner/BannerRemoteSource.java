package com.ixdevia.abookpro.remote.source.remotebanner;

/**
 * Remote source for banner data.
 */
public interface BannerRemoteSource {
}
