/*
 * Routes the app's logging to Timber: log and debug go to Timber.d, info to Timber.i, and the
 * three error-style names to Timber.e.
 */
package logging

import timber.log.Timber

/** The app's logging, over Timber: nothing is logged until a Timber tree is planted. */
object Logger {
    /**
     * All four count functions return the number of planted trees; resourceFlow checks that it is
     * above zero before it logs.
     */
    @JvmStatic fun treeCount(): Int = Timber.treeCount

    @JvmStatic fun loggerCount(): Int = Timber.treeCount

    @JvmStatic fun count(): Int = Timber.treeCount

    @JvmStatic fun level(): Int = Timber.treeCount

    @JvmStatic fun log(message: String?) = Timber.d(message)

    @JvmStatic fun debug(message: String?) = Timber.d(message)

    @JvmStatic fun info(message: String?) = Timber.i(message)

    @JvmStatic fun logError(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic fun error(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic fun error(message: String?) = Timber.e(message)

    @JvmStatic fun exception(throwable: Throwable?) = Timber.e(throwable)
}
