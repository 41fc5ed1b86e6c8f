package androidx.media3.session;

/**
 * Stand-in for a media3-session connection to a session under the name the tree's copies use (1.4.1
 * has no class of this name): a connection is told to its connector's callback only while it is not
 * released.
 */
public class SessionConnection {

	public boolean released;
}
