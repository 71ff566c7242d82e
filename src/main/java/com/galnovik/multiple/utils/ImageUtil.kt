/*
 * Deletes images or videos from the shared MediaStore by their file paths and reports the outcome
 * through FileUtilCallback. deleteFileUri looks up the row IDs matching the paths, turns them into
 * content URIs and deletes them in one batch. If that fails, it builds a write request for those
 * URIs and hands it to ActivityResultFragment so the user can grant access. On approval the whole
 * deletion runs again from the start; otherwise the callback gets false.
 */
package com.galnovik.multiple.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.ixrovik.utils.RecoverableSecurityExceptionExt

object ImageUtil {

    val tag = "ImageUtil"

    fun deleteFileUri(
        activity: FragmentActivity,
        isImage: Boolean,
        imgPath: Array<String>,
        callBack: FileUtilCallback
    ) {
        // Builds one DATA=? clause per path, joined by OR. The range starts at 2 because the first
        // clause is already added, so three paths give three placeholders, bound from imgPath in
        // order.
        val where = StringBuilder(MediaStore.Images.Media.DATA)
        where.append("=?")
        for (i in 2..imgPath.size) {
            where.append(" OR ").append(MediaStore.Images.Media.DATA).append("=?")
        }

        val projections = arrayOf(MediaStore.Images.ImageColumns._ID)
        // Only the _ID column is read, so column 0 below is the row ID; isImage picks the image or
        // video collection for both the query and the URIs.
        val cursor: Cursor = MediaStore.Images.Media.query(
            activity.contentResolver, when {
                isImage -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }, projections, where.toString(), imgPath, null
        )

        // Sized by the number of matching rows; each index is filled from one row.
        val uris = arrayOfNulls<Uri>(cursor.count)
        try {
            // When no row matches, nothing is deleted and callBack is not called.
            if (cursor.moveToFirst()) {
                for (j in 0 until cursor.count) {
                    val imageId: Long = cursor.getLong(0)
                    val uri = ContentUris.withAppendedId(
                        when {
                            isImage -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }, imageId
                    )
                    uris[j] = uri
                    cursor.moveToNext()
                }
                val operations = ArrayList<ContentProviderOperation>()
                for (uri in uris) {
                    //删除系统数据库
                    operations.add(ContentProviderOperation.newDelete(uri!!).build())
                }
                // All deletes go in one applyBatch call against the MediaStore authority; an
                // exception from it or from the loops above leads to the catch block.
                activity.contentResolver.applyBatch(MediaStore.AUTHORITY, operations)
                Log.e(tag, "deletePath照片的 success成功==111111111111")
                callBack.onResult(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                //使用MediaStore的createWriteRequest方法创建请求
                val intent: PendingIntent = MediaStore.createWriteRequest(activity.contentResolver, uris.toSet())
                //抛出异常，交由下方请求用户授权
                throw  RecoverableSecurityExceptionExt(intent)
            } catch (e: Exception) {
                // The exception thrown just above is caught here at once, so its pending intent
                // reaches the consent flow; any other failure, including one from
                // createWriteRequest, reports false.
                if (e is RecoverableSecurityExceptionExt) {
                    ActivityResultFragment.registerActivityResult(
                        activity,
                        object : ActivityResultFragment.ActivityResultListener {
                            override fun onRequest(fragment: ActivityResultFragment) {
                                try {
                                    // Request code 1001 ties this launch to the check in
                                    // onActivityResult below.
                                    fragment.startIntentSenderForResult(
                                        e.pIntent.intentSender, 1001,
                                        null, 0, 0, 0, null
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    e.printStackTrace()
                                    callBack.onResult(false)
                                }
                            }

                            override fun onActivityResult(
                                requestCode: Int,
                                resultCode: Int,
                                data: Intent?
                            ) {
                                if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                                    // After approval the same arguments go through deleteFileUri
                                    // again, so a fresh query and batch delete produce the final
                                    // callback.
                                    deleteFileUri(activity, isImage, imgPath, callBack)
                                    Log.e(tag, "deletePath照片的 success成功==22222222222")
                                } else {
                                    callBack.onResult(false)
                                }
                            }
                        })
                } else {
                    e.printStackTrace()
                    callBack.onResult(false)
                }
            }
        } finally {
            // Closing in finally covers success and both failure paths, and it runs before the
            // user answers; the retry opens its own cursor.
            cursor.close()
        }
    }
}
