/*
 * Reports whether an asynchronous file operation succeeded.
 */
package com.galnovik.multiple.utils

interface FileUtilCallback {
    fun onResult(success: Boolean)
}
