/*
 * Hilt_MessagingService casts its generated component to this type and calls inject once in
 * onCreate.
 */
package com.ixdevia.abookpro.push;

public interface MessagingServiceInjector {
    void inject(MessagingService messagingService);
}
