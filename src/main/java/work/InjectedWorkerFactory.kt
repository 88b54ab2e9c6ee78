package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * WorkManager's worker factory of the app (where Hilt's would build injected workers). The app
 * has no workers of its own, so it leaves every class to WorkManager's default factory.
 */
class InjectedWorkerFactory : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
}
