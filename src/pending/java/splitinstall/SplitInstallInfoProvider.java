package splitinstall;

import android.content.Context;

import app.util3.ManagedWrapper;

public final class SplitInstallInfoProvider {
    static {
        // Runs once, when the class is first initialized.
        new ManagedWrapper("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context) {
        // A null context throws NullPointerException here.
        context.getPackageName();
    }
}
