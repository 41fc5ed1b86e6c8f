/*
 * Closed set of achievement kinds, each a singleton carrying a fixed integer typeId from 1 to 11.
 */
package com.ixdevia.abookpro.entities.achievements

sealed class AchievementType(val typeId: Int) {
    object FirstImpression : AchievementType(1)
    object SpeedReader : AchievementType(2) {
        /**
         * Compile-time constant kept on the object itself; Listener declares the same value
         * separately.
         */
        const val percent = 95
    }

    object AdEnthusiast : AchievementType(3)
    object AdBlocker : AchievementType(4)
    object AdHater : AchievementType(5)
    object AudioOlymp : AchievementType(6)
    object AudioEmperor : AchievementType(7)

    object Listener : AchievementType(8) {
        const val percent = 95
    }

    object Activist : AchievementType(9)
    object Collector : AchievementType(10)
    object Librarian : AchievementType(11)

}
