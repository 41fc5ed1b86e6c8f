package com.ixdevia.abookpro.remote.source.backup;

/**
 * Remote source for backup data.
 */
public interface BackupRemoteSource {
}
