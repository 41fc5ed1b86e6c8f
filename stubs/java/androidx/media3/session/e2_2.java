package androidx.media3.session;

/**
 * Stand-in for media3-session's legacy browser service stub (MediaLibraryServiceLegacyStub,
 * package-private) as the shrinker left it under this name (1.4.1 has no class of this name): P holds
 * the connected controllers and their commands, R is the session implementation.
 */
public abstract class e2_2 {

	public f<Object> P;
	public u2_2 R;
}
