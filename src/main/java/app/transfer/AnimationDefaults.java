/*
 * Shares one DefaultSpec instance as a constant for implementing classes.
 */
package app.transfer;

import androidx.compose.animation.core.DefaultSpec;

public interface AnimationDefaults {
    public static final DefaultSpec DEFAULT_SPEC = new DefaultSpec();
}
