/*
 * Keeps no state: class loading creates one ag, and each construction only reads the context's
 * package name.
 */
package splitinstall;

import android.content.Context;

import com.google.android.play.core.internal.ag;

public final class SplitInstallInfoProvider {
    static {
        new ag("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context) {
        context.getPackageName();
    }
}
