/*
 * Moves images between content URIs, local files, the upload server and the media store.
 * uploadImage copies a content URI into a timestamp-named file under the app cache's mobile
 * folder, then posts it as multipart field "file" and passes the returned data to the callback.
 * downFile streams a URL into a folder on external storage built by getFilePath and reports that
 * folder. Its callbacks run on an OkHttp worker thread, not the main thread. saveBitmapToAblum
 * inserts a media-store row and writes a PNG into it.
 */
package com.jalvitra.app.util.image

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.hjq.toast.ToastUtils
import com.jalvitra.app.App
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.NetworkCallback
import com.zhy.http.okhttp.OkHttpUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ImageUploadUtils {

  /**
   * Filled on the first getAppRootDir call, so the directory check and mkdirs run only once per
   * process.
   */
  private var rootDir: String? = null
  val FILE_DIR = "jalvitra"

  fun getAppRootDir(): String {
    if (rootDir == null) {
      rootDir = "${App.application.cacheDir}/mobile"
      val file = File(rootDir)
      if (!file.exists()) {
        file.mkdirs()
      }
    }
    return rootDir!!
  }

  /**
   * The name is the current time in milliseconds plus .jpg. Two calls in the same millisecond give
   * the same name, and writeToFile then replaces the earlier file.
   */
  fun randomImageFileName(): String {
    return "${System.currentTimeMillis()}.jpg"
  }

  fun uploadImage(imageUri: Uri, callback: UploadImageCallback) {
    val inputStream = App.application.contentResolver.openInputStream(imageUri)
    // If the resolver gives no stream, nothing is uploaded and neither callback method is called.
    inputStream?.let {
      val file = File(getAppRootDir(), randomImageFileName())
      // 从输入流读取数据并写入文件
      writeToFile(inputStream, file)
      // The upload address is the same configurable base that GlideUtils uses, followed by
      // upload/public/uploadImage.
      OkHttpUtils.post()
        .url(System.getProperty("jalvitra.files", "https://api.example/app-api/") + "upload/public/uploadImage")
        .addFile("file", file.absolutePath, file)
        .build()
        .execute(object : NetworkCallback<String>() {
          override fun onBizSuccess(baseBean: BaseBean<String>) {
            callback.onSuccess(baseBean.data)
          }

          override fun onBizError(baseBean: BaseBean<String>?) {
            callback.onFailed()
          }
        })
    }
  }

  /**
   * Copies in 1024-byte chunks and writes only len bytes each pass, so a short last read adds no
   * stale bytes. Both streams are closed here, so the caller's input stream is used up.
   */
  private fun writeToFile(inputStream: InputStream, destFile: File) {
    var file = File(destFile.absolutePath)
    if (file.exists()) {
      //文件存在则删除
      file.delete()
    }
    file.createNewFile()
    val fos = FileOutputStream(file)
    val bs = ByteArray(1024)
    var len = 0
    while (inputStream.read(bs).also { len = it } != -1) {
      fos.write(bs, 0, len)
    }
    fos.flush()
    fos.close()
    inputStream.close()
  }

  fun downFile(fileUrl: String, callback: UploadImageCallback) {
    // The name is the text after the last separator, e.g. ".../img/a.png" gives "a.png". With no
    // separator the name is empty.
    val splitIndex = fileUrl.lastIndexOf(File.separator)
    val endIndex = fileUrl.length
    var fileName = ""
    if (splitIndex == -1) {
      fileName = ""
    } else if (endIndex == -1 || endIndex < splitIndex) {
      fileName = fileUrl.substring(splitIndex + 1, fileUrl.length)
    } else {
      fileName = fileUrl.substring(splitIndex + 1, endIndex)
    }

    val path = getFilePath("file")
    val destFile = File(path, fileName)

    val okHttpClient = OkHttpClient()
    val request = Request.Builder().url(fileUrl).build()
    okHttpClient.newCall(request).enqueue(object : Callback {

      override fun onFailure(call: Call, e: IOException) {
        callback.onFailed()
      }

      override fun onResponse(call: Call, response: Response) {
        // A not-found or server error reply carries no file.
        if (!response.isSuccessful) {
          response.close()
          callback.onFailed()
          return
        }
        val ins = response.body?.byteStream()
        response.body?.contentLength()

        var fos: FileOutputStream? = null
        try {
          fos = FileOutputStream(destFile)
        } catch (e: Exception) {
          response.close()
          callback.onFailed()
          return
        }

        val buf = ByteArray(1024)
        var len = 0
        try {
          // Reading stops when read returns -1. A null body stream makes len null and throws
          // inside the try, which is handled like any other failed read.
          while ((ins?.read(buf).also { len = it!! }) != -1) {
            fos?.write(buf, 0, len)
          }
        } catch (e: Exception) {
          if (destFile.exists()) {
            destFile.delete()
          }
          // A failed read or write deletes the partial file and reports the failure.
          callback.onFailed()
          return
        } finally {
          // Runs on both the failure return and the normal path, so the file and response are
          // closed before onSuccess.
          fos?.close()
          response.close()
        }
        // The callback gets the folder path; the file inside it is named from the URL's last
        // segment.
        callback.onSuccess(path)
      }

    })
  }

  /**
   * Builds "<external storage root>/jalvitra/<dir>/" with a trailing slash, e.g. dir "file" gives
   * ".../jalvitra/file/". A null or blank dir stops at "jalvitra/". Returns null when storage is
   * not mounted or the folder cannot be made.
   */
  fun getFilePath(dir:String?): String? {
    // 判断是否存在sd卡
    var filepath: String? = null
    val sdCardExist: Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    if (sdCardExist) {
      filepath = Environment.getExternalStorageDirectory().absolutePath
      // 以"/“结尾
      if (!filepath.endsWith("/")) {
        filepath += "/"
      }

      filepath += "${FILE_DIR}/"

      if (dir !=null && dir.trim { it <= ' ' }.isNotEmpty()) {
        filepath += "$dir/"
      }
      //需要确定的文件的路径，创建一个file
      val file:File = File(filepath)
      //如果要确定的路径不存在，创建文件夹
      if (!file.exists()) {
        return if (file.mkdirs()) filepath else null
      }else{
        //存在同名文件时先删除该文件，再创建文件夹
        if(file.isFile){
          if(file.delete())
          {
            if (file.mkdir()) return filepath
          }
        }else{
          return filepath
        }

      }
    }
    return null
  }

  /**
   * Adds a media-store entry under DCIM/Camera and writes the bitmap into it as PNG; the quality
   * value 100 has no effect for lossless PNG.
   */
  fun saveBitmapToAblum(context: Context, bitmap: Bitmap) {
    val contentValues = ContentValues().apply {
      put(MediaStore.Images.Media.DESCRIPTION, "This is an image")
      put(MediaStore.Images.Media.DISPLAY_NAME, "Image.png")
      put(MediaStore.Images.Media.MIME_TYPE, "image/png")
      put(
        MediaStore.Images.Media.TITLE, "${System.currentTimeMillis()}.png"
      )
      put(
        MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera"
      )
    }

    //设置文件参数到ContentResolver
    val contentResolver: ContentResolver = context.contentResolver
    // 插入失败时不做处理
    val uri: Uri = contentResolver.insert(
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      contentValues
    ) ?: return
    var outputStream: OutputStream? = null
    // IOExceptions from opening or writing the stream are only logged, and the inserted
    // media-store entry remains.
    try {
      outputStream = contentResolver.openOutputStream(uri)
      //使用java 的API写入文件
      bitmap.compress(
        Bitmap.CompressFormat.PNG, 100, outputStream
      )
      ToastUtils.show("已保存到相册")
    } catch (e: IOException) {
      e.printStackTrace()
    } finally {
      try {
        outputStream?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
  }
}
