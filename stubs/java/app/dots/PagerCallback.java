package app.dots;

/**
 * Stands in for dotsindicator's page-change helper (OnPageChangeListenerHelper), whose abstract members the
 * library keeps internal, in the shape the worm indicator's listener copy (PageScrollListener) implements:
 * reset, the page count and a scroll between two positions.
 */
public abstract class PagerCallback {

	public abstract void reset();

	public abstract int getItemCount();

	public abstract void onPageScrolled(float positionOffset, int position, int nextPosition);
}
