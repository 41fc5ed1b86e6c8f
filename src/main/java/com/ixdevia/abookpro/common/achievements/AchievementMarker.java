package com.ixdevia.abookpro.common.achievements;

/**
 * Marker interface with no members. It only tags the types that implement it.
 */
public interface AchievementMarker {
}
