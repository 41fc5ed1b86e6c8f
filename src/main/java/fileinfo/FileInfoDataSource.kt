package fileinfo

/**
 * The file-information source a DelegatingProvider (kind 4) wraps; callers read it back through
 * the provider's value.
 */
interface FileInfoDataSource
