package registry;

/**
 * Stand-in for a registry object the ads SDK keeps as a constant (androidx.activity.u.Z); the tree
 * calls none of its members.
 */
public final class Registry {
}
