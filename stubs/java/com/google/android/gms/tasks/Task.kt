// Stand-in for Play services' Task: an already finished result or failure.
package com.google.android.gms.tasks

class Task<TResult>(private val result: TResult?, private val exception: Exception?) {
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult? {
        // Any other failure throws IllegalStateException here, where Play services throws
        // RuntimeExecutionException.
        if (exception != null) throw if (exceptionType.isInstance(exception)) exceptionType.cast(exception)!! else IllegalStateException(exception)
        return result
    }
}
