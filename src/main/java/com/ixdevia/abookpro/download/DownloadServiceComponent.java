/*
 * Declares one inject method taking a DownloadService, which Hilt_DownloadService.onCreate calls.
 */
package com.ixdevia.abookpro.download;

public interface DownloadServiceComponent {

    void inject(DownloadService service);
}
