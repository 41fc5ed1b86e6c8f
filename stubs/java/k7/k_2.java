package k7;

/**
 * Stand-in for media3's listener-set event under a third name the shrinker left it (see tasks2.j_2
 * and tasks2.ListenerDispatcher): an event sent to each listener.
 */
public interface k_2 extends tasks2.j_2.a_2 {
}
