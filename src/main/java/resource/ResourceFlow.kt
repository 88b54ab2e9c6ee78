package resource

import com.jalvavia.data.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger

/** A request as a flow: LOADING, then SUCCESS with its result or ERROR with its failure. */
fun <T> resourceFlow(request: suspend () -> T): Flow<Resource<T>> = flow {
    emit(Resource(Status.LOADING, null, null, null))
    emit(Resource(Status.SUCCESS, request(), null, null))
}.catch { exception ->
    if (Logger.treeCount() > 0) Logger.log(exception.toString())
    emit(Resource(Status.ERROR, null, exception.localizedMessage, exception))
}.flowOn(Dispatchers.IO)
