package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {

	/**
	 * Carousel layout manager.
	 */
	public final CarouselLayoutManager layoutManager;
	
	/**
	 * Compute scroll vector to position.
	 */
	@Override
	public final PointF computeScrollVectorForPosition(final int targetPosition) {
		// No vector can be computed without a state list, so null is returned.
		final PointF vector = layoutManager.computeScrollVectorForPosition(targetPosition);
		if (vector == null) {
			return null;
		}
		// Only the horizontal part is set. For example, a target offset of 300 with scroll 100
		// gives (200, 0).
		return new PointF(vector.x, 0.0f);
	}
	
	/**
	 * Scroll distance for the given view.
	 */
	@Override
	public final int calculateDxToMakeVisible(final View view,final int snapPreference) {
		final CarouselLayoutManager layoutManager = this.layoutManager;
		// Sign is current minus target, the reverse of the vector. The vector is not
		// null-checked here, and snapPreference is ignored.
		return (int) -layoutManager.computeScrollVectorForPosition(layoutManager.getPosition(view)).x;
	}
	
	/**
	 * Ctor.
	 */
	public CarouselSmoothScroller(final CarouselLayoutManager layoutManager, final Context context) {
		super(context);
		this.layoutManager = layoutManager;
	}
	
}
