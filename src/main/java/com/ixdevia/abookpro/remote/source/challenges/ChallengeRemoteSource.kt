package com.ixdevia.abookpro.remote.source.challenges

/**
 * Takes the ChallengeApi it calls as its only dependency.
 */
class ChallengeRemoteSource(private val api: ChallengeApi)
