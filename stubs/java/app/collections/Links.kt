/*
 * Stands in for kotlinx.collections.immutable's Links (not served): an element's previous and next
 * element in app.collections.PersistentOrderedSet; a lone element points to the end marker both ways.
 */
package app.collections

import i0.ChallengeHistoryMapper

class Links(val previous: Any?, val next: Any?) {
    constructor() : this(ChallengeHistoryMapper, ChallengeHistoryMapper)
}
