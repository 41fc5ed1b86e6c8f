/*
 * Builds a lookup table once, at class load, which a switch over FilterViewHolder.ViewType indexes
 * by ordinal.
 */
package com.ixdevia.abookpro.mybooks.sort.common;

// Maps each FilterViewHolder.ViewType ordinal to its switch case number.
public final class ViewTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals not set below stay 0, which matches no case. A constant missing at runtime
        // throws NoSuchFieldError, which is caught so the other constants still map.
        int[] mapping = new int[FilterViewHolder.ViewType.values().length];
        try {
            mapping[FilterViewHolder.ViewType.DIVIDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FilterViewHolder.ViewType.FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
