package unnamed

import com.quateto.mvvm.model.RequestFailModel

/** A request's answer: success with the parsed data, or failure when the server is down or refuses. */
class RequestCallback<T>(val success: (T) -> Unit, val failure: (RequestFailModel) -> Unit)

/** Gets the answer's data, or null when the request failed. */
fun interface SuccessCallback<T> {
    fun onSuccess(result: T?)
}

internal fun <T> RequestObserver<T>.asCallback(tag: String) =
    RequestCallback<T>({ onSuccess(it) }, { Logger.d(tag, "request failed: ${it.errCode} ${it.errMsg}") })
