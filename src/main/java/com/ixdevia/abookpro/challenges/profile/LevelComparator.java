/*
 * Raw Comparator that casts both arguments to Achievement, so passing any other type fails with
 * ClassCastException.
 */
package com.ixdevia.abookpro.challenges.profile;

import com.ixdevia.abookpro.entities.achievements.Achievement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders achievements by getLevelUpdated(), highest first.
public final class LevelComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Passing b before a reverses the order. For levels 3 and 5, compareValues(5, 3) is
        // positive, so the level-5 item sorts first, and null levels sort last.
        return ComparisonsKt.compareValues(((Achievement)b).getLevelUpdated(), ((Achievement)a).getLevelUpdated());
    }
}
