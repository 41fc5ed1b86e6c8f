package mapping;

/**
 * Stand-in for the ads SDK's function type under the name the library copies use: apply maps a value
 * to another (androidx.activity.u is one).
 */
public interface Mapper {
	Object apply(Object o);
}
