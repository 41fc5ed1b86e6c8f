/*
 * Declares the download table's operations. Writes and status updates run synchronously, while
 * observeById and observeAll return flows that emit fresh results.
 */
package app.downloads.room;

import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DownloadBookDao {

    void insert(DownloadBookLocal download);

    void insertAll(List<DownloadBookLocal> downloads);

    void update(DownloadBookLocal download);

    Flow<DownloadBookLocal> observeById(long bookId);

    Flow<List<DownloadBookLocal>> observeAll();

    /**
     * Parameter order is status first, then bookId.
     */
    void updateStatus(int status, long bookId);

    void deleteById(long bookId);
}
