package com.ixdevia.abookpro.repository.feedback;

import androidx.paging.PagingData;

import com.ixdevia.abookpro.entities.feedback.Feedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import result.Result2;

/**
 * Repository for managing feedback.
 */
public interface FeedbackRepository {
    /**
     * The id and text come through providers rather than fixed values, so the caller supplies them
     * on demand.
     */
    Flow<PagingData<Feedback>> observePagedFeedback(Function0<Long> idProvider, Function0<String> textProvider);

    /**
     * The rating is a float, and this interface enforces no range on it.
     */
    Object sendFeedback(long bookId, String message, float rating, Continuation<? super Result2<Unit>> $completion);

    /**
     * feedbackId is a nullable Long here, unlike the primitive long in updateFeedbackComment and
     * deleteFeedback.
     */
    Object updateFeedback(Long feedbackId, String message, float rating, Continuation<? super Result2<Unit>> $completion);

    Object updateFeedbackComment(long feedbackId, String message, Continuation<? super Result2<Unit>> $completion);

    Object deleteFeedback(long feedbackId, Continuation<? super Result2<Unit>> $completion);
}
