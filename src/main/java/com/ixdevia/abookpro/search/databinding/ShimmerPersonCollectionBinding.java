/*
 * Wraps the inflated shimmer person-collection layout in typed view references. inflate builds the
 * layout and hands its root to bind. bind looks up the required children by id in a fixed order:
 * three person placeholders, then the long and short shapes. The placeholder bindings it creates
 * are not kept. Only the root and the two shapes are stored.
 */
package com.ixdevia.abookpro.search.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.PersonPlaceholderBinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class which holds references to the shimmer placeholder layout of a person collection.
 */
public final class ShimmerPersonCollectionBinding implements ViewBinding {
	/**
	 * Used to contain the shimmer placeholder shapes.
	 */
	public final ShimmerFrameLayout shimmerRoot;

	/**
	 * Shimmer placeholder long line
	 */
	public final View shapeLong;

	/**
	 * Shimmer placeholder short line
	 */
	public final View shapeShort;

	public ShimmerPersonCollectionBinding(ShimmerFrameLayout shimmerRoot, View shapeLong, View shapeShort) {
		this.shimmerRoot = shimmerRoot;
		this.shapeLong = shapeLong;
		this.shapeShort = shapeShort;
	}

	@Override
	public final ShimmerFrameLayout getRoot() {
		return shimmerRoot;
	}

	public static ShimmerPersonCollectionBinding inflate(LayoutInflater inflater) {
		// A null parent with attachToRoot false returns the root unattached, so the caller decides
		// where it goes.
		View root = inflater.inflate(R.layout.shimmer_person_collection, null, false);
		return bind(root);
	}

	public static ShimmerPersonCollectionBinding bind(View view) {
		int id = R.id.person0;
		View person0Root = ViewBindings.findChildViewById(view, id);
		if (person0Root != null) {
			PersonPlaceholderBinding.bind(person0Root);

			id = R.id.person1;
			View person1Root = ViewBindings.findChildViewById(view, id);
			if (person1Root != null) {
				PersonPlaceholderBinding.bind(person1Root);

				id = R.id.person2;
				View person2Root = ViewBindings.findChildViewById(view, id);

				if (person2Root != null) {
					PersonPlaceholderBinding.bind(person2Root);

					id = R.id.shapeLong;
					View shapeLong = ViewBindings.findChildViewById(view, id);

					if (shapeLong != null) {
						id = R.id.shapeShort;
						View shapeShort = ViewBindings.findChildViewById(view, id);

						if (shapeShort != null) {
							// The cast assumes the view passed in is the ShimmerFrameLayout root;
							// any other view type throws ClassCastException here.
							return new ShimmerPersonCollectionBinding((ShimmerFrameLayout) view, shapeLong, shapeShort);
						}
					}
				}
			}
		}

		// id still holds the id of the lookup that failed. For example, if person1 is absent, the
		// exception names the person1 resource.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
