/*
 * Stands in for a two-value holder (kotlin's Pair) that the shrinker merged under this name:
 * app.ads.SwitchRunnable's consent request carries the ads manager (first) and the ad request to
 * run after it (second).
 */
package model

class BookRelationCollector(@JvmField val first: Any?, @JvmField val second: Any?)
