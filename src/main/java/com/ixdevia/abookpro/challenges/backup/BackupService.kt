/*
 * Runs the backup use case in a main-thread coroutine whenever the service is started, then stops
 * the service once that call returns. The scope is cancelled in onDestroy, which abandons any
 * backup still in progress. Binding is not supported.
 */
package com.ixdevia.abookpro.challenges.backup

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixdevia.abookpro.domain.usecases.backup.BackupUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BackupService : Service() {

    @Inject
    lateinit var backupUseCase: BackupUseCase

    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    override fun onCreate() {
        Timber.tag("BackupService")
        Timber.d("onCreate")
        super.onCreate()
    }

    override fun onDestroy() {
        Timber.tag("BackupService")
        Timber.d("onDestroy")
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("BackupService")
        Timber.d("onStartCommand")
        scope.launch {
            backupUseCase()
            stopSelf()
        }
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again, possibly with a null intent.
        return DEFAULT_FLAGS
    }
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val DEFAULT_FLAGS = Service.START_STICKY
    }
}
