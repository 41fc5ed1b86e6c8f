/*
 * Implements ChallengesRepository over a ChallengeRemoteSource that is passed in at construction.
 */
package challenges

import com.ixdevia.abookpro.remote.source.challenges.ChallengeRemoteSource

internal class ChallengesRepositoryImpl
constructor(
    remote: ChallengeRemoteSource,
) : ChallengesRepository
