/*
 * Wraps a Context to query the PackageManager for application info, labels and package info by
 * package name. It also decides whether the Binder caller is an instant app. PackageManager's
 * NameNotFoundException passes straight through to callers.
 */
package platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import versions.ApiVersions;

public final class PackageHelper {

	@ResultIgnorabilityUnspecified
	public final ApplicationInfo getApplicationInfo2(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.getApplicationInfo(packageName, flags);
	}
	
	public final CharSequence getApplicationLabel2(final String packageName) throws PackageManager.NameNotFoundException {
		// The ApplicationInfo used for the label is fetched with flags 0.
		return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
	}
	
	@ResultIgnorabilityUnspecified
	public final PackageInfo getPackageInfo2(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.getPackageInfo(packageName, flags);
	}
	
	public final boolean isCallerInstantApp() {
		// When the caller's uid is this process's own uid, the answer comes from
		// CoroutineUtils.isInstantApp for the held context.
		if (Binder.getCallingUid() == android.os.Process.myUid()) {
			return CoroutineUtils.isInstantApp(context);
		}
		// Below API O this check is skipped and any foreign caller counts as not instant.
		if (ApiVersions.isAtLeastO()) {
			final String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
			// A uid with no resolvable name gives false.
			if (nameForUid != null) {
				return context.getPackageManager().isInstantApp(nameForUid);
			}
		}
		return false;
	}
	
	public PackageHelper(final Context context) {
		this.context = context;
	}
	
	public final Context context;
	
}
