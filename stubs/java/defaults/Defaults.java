package defaults;

/**
 * Stand-in for the holder of a shared default value that the tree's copies read (and leave unused)
 * before completing a task; no library of the build has a class of this name.
 */
public final class Defaults {

	public static final Object VALUE = new Object();

	private Defaults() {
	}
}
