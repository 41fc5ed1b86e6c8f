package com.ixdevia.abookpro.remote.source.feedback;

/**
 * Remote source for feedback.
 */
public interface FeedbackRemoteSource {
}
