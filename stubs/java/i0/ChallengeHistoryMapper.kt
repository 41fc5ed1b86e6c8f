/*
 * Stands in for kotlinx.collections.immutable's end-of-chain marker (not served), which the shrinker
 * left under this name: the neighbour that app.collections.PersistentOrderedSet's first and last
 * elements point to.
 */
package i0

object ChallengeHistoryMapper
