package util;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Stands in for Media3's Bundle list helper (BundleCollectionUtil, which 1.4.1 has with a function in
 * place of a Creator) under the name the tree's copies use: reads each Bundle of a list back with a
 * creator.
 */
public final class BundleLists {

	private BundleLists() {
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static ImmutableList fromBundleList(final Bundleable.Creator creator, final List<Bundle> bundles) {
		final ImmutableList.Builder builder = ImmutableList.builder();
		for (final Bundle bundle : bundles) {
			builder.add(creator.c(bundle));
		}
		return builder.build();
	}
}
