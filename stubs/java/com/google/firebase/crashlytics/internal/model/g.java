package com.google.firebase.crashlytics.internal.model;

/**
 * Stand-in for Crashlytics' file of a files payload as the shrinker left it under this name (19.3.0
 * has no class of this name): a file name and its contents.
 */
public final class g extends CrashlyticsReport.FilesPayload.File {

	private final String filename;
	private final byte[] contents;

	public g(final String filename, final byte[] contents) {
		this.filename = filename;
		this.contents = contents;
	}

	@Override
	public String getFilename() {
		return filename;
	}

	@Override
	public byte[] getContents() {
		return contents;
	}
}
