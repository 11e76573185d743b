/*
 * Displays a PDF from a URL or a local path, and can save a copy through the system download
 * manager. launchPdfFromUrl builds the start intent and stores the download callback and the path
 * flag in companion fields shared by all instances. initView reads the download and asset flags,
 * and initData renders from a path or, when a network is present, from the URL. The download
 * button checks the storage permission, then downloadPdf enqueues the file to downFilePath and
 * registers onComplete, which opens the file and reports the download to the server. Rendering
 * errors show a toast and close the screen.
 */
package com.jalvitra.app.activity.paper

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.rajat.pdfviewer.PdfEngine
import com.rajat.pdfviewer.PdfQuality
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.util.FileUtils
import java.io.File

/**
 * pdf查看
 */
class PDFPaperViewActivity : BaseActivity() {
    /**
     * Companion fields belong to the class, not the instance, so values set by launchPdfFromUrl or
     * initView carry over to the next time this screen opens.
     */
    companion object {
        const val FILE_URL = "pdf_file_url"
        const val FILE_ID = "pdf_file_id"
        const val FROM_ASSETS = "from_assests"
        const val FILE_TITLE = "pdf_file_title"
        const val ENABLE_FILE_DOWNLOAD = "enable_download"
        const val directoryName = "jalviTra"
        /**
         * Read from the intent in initView. It only matters on the path branch, where it chooses
         * an asset name over a file-system path.
         */
        var isFromAssets = false
        var isPDFFromPath = false

        var engine = PdfEngine.INTERNAL
        var enableDownload = true

        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult, so both must
         * read this same field.
         */
        var PERMISSION_CODE = 4040

        /**
         * Set by launchPdfFromUrl and invoked by getDownInfo after the server records a download.
         * It stays set for later instances until the next launch replaces it.
         */
        var downCallBack: (() -> Unit)? = null
        /**
         * Returns the intent without starting it, so the caller must start it. Resetting
         * isPDFFromPath makes initData render from the URL rather than a path.
         */
        fun launchPdfFromUrl(
            context: Context?, pdfUrl: String?
            , pdfTitle: String?, pdfId: String?
            , enableDownload: Boolean = true,downCall:() -> Unit
        ): Intent {
            val intent = Intent(context, PDFPaperViewActivity::class.java)
            intent.putExtra(FILE_URL, pdfUrl)
            intent.putExtra(FILE_TITLE, pdfTitle)
            intent.putExtra(FILE_ID, pdfId)
            intent.putExtra(ENABLE_FILE_DOWNLOAD, enableDownload)
            isPDFFromPath = false
            downCallBack = downCall
            return intent
        }
    }

    private var fileUrl: String? = null
    private var permissionGranted = false
    private var downFilePath = ""
    /**
     * Sent as objectId when a download is reported. It stays "" when the intent has no FILE_ID.
     */
    private var fileId = ""

    override fun initView() {
        // The title view keeps its layout text unless the extra is present and non-null.
        if(intent.extras?.containsKey(FILE_TITLE) == true){
            intent.extras?.getString(FILE_TITLE)?.let{
                mBinding.findViewById<TextView>(R.id.titleName).text = it
            }
        }
        // The !! requires the screen to be started with extras, as launchPdfFromUrl does. Without
        // them this line throws.
        enableDownload = intent.extras!!.getBoolean(ENABLE_FILE_DOWNLOAD, true)
        isFromAssets = intent.extras!!.getBoolean(FROM_ASSETS, false)
        // When download is disabled, the button keeps its layout visibility and has no click
        // handler.
        if (enableDownload) {
            mBinding.findViewById<Button>(R.id.btnDownload).visibility = View.VISIBLE
            mBinding.findViewById<Button>(R.id.btnDownload).setOnClickListener { checkPermission(PERMISSION_CODE) }
        }
        // Reset on every open, because the companion field would otherwise keep a value from an
        // earlier instance.
        engine = PdfEngine.INTERNAL
        mBinding.findViewById<ImageView>(R.id.widget_titlebar_btn_back).setOnClickListener {
            onBackPressed()
        }
        mBinding.findViewById<ImageView>(R.id.share_iv).setOnClickListener {

        }
    }

    override fun initData() {
        // Without FILE_URL nothing is rendered and the screen stays blank.
        if (intent.extras!!.containsKey(FILE_URL)) {
            fileUrl = intent.extras!!.getString(FILE_URL)

            val title = intent.getStringExtra(FILE_TITLE)
            fileId = intent.getStringExtra(FILE_ID)?:""
            // This path is relative to the public Downloads directory, and a null title gives
            // "null.pdf". For example, title "Exam" gives "/jalviTra/Exam.pdf". downloadPdf saves to
            // this path and showPdf opens it, so the two must stay in step.
            downFilePath = "/$directoryName/$title.pdf"
            if (isPDFFromPath) {
                initPdfViewerWithPath(fileUrl)
            } else {
                if (checkInternetConnection(this)) {
                    // with internet
                    loadFileFromNetwork(fileUrl)
                } else {
                   ToastUtils.show("检查网络连接")
                }
            }
        }
    }

    /**
     * Only whether the code is non-zero matters. The order of the when checks decides ties, so a
     * network with both Wi-Fi and VPN counts as Wi-Fi (2). A transport other than these three
     * yields 0 and counts as offline.
     */
    private fun checkInternetConnection(context: Context): Boolean {
        val cm = context
            .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        // Returns connection type. 0: none; 1: mobile data; 2: wifi; 3: vpn
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                // With no active network, activeNetwork is null, capabilities come back null, and
                // the result is 0.
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (capabilities != null) {
                    when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            2
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            1
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                            3
                        }
                        else -> {
                            0
                        }
                    }
                } else 0
            } else  // not connected to the internet
                0
        } else {
            if (cm != null) {
                // Before API 23 the older activeNetworkInfo type is used instead. A null network
                // info falls to the else branch and gives 0.
                when (cm.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        1
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        2
                    }
                    ConnectivityManager.TYPE_VPN -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            } else  // not connected to the internet
                0
        }
        return if (result == 0) false else true
    }

    private fun loadFileFromNetwork(fileUrl: String?) {
        initPdfViewer(fileUrl, engine)
    }

    /**
     * A null or empty URL closes the screen through onPdfError. Otherwise the renderer is given
     * the URL, and any exception it throws also closes the screen.
     */
    private fun initPdfViewer(fileUrl: String?, engine: PdfEngine) {
        if (TextUtils.isEmpty(fileUrl)) {
            onPdfError()
            return
        }
        try {
           (mBinding.findViewById(R.id.pdfView) as PdfRendererView).initWithUrl(fileUrl!!, PdfQuality.NORMAL, engine)
        } catch (e: java.lang.Exception) {
            onPdfError()
        }
        enableDownload()
    }

    private fun initPdfViewerWithPath(filePath: String?) {
        if (TextUtils.isEmpty(filePath)) {
            onPdfError()
            return
        }
        try {
            // Asset names are turned into a file through FileUtils.fileFromAsset, and any other
            // value is used directly as a file-system path.
            val file: File = if (isFromAssets) {
                FileUtils.fileFromAsset(this, filePath!!)
            } else File(filePath!!)
            (mBinding.findViewById(R.id.pdfView) as PdfRendererView).initWithFile(file, PdfQuality.NORMAL)
        } catch (e: Exception) {
            onPdfError()
        }
        enableDownload()
    }

    /**
     * Despite its name, this does not show the download button. It records whether the storage
     * permission is already held, then attaches the renderer status listener: a download start
     * shows the progress bar, a success hides it, and any error closes the screen.
     */
    private fun enableDownload() {
        checkPermissionOnInit()
        (mBinding.findViewById(R.id.pdfView) as PdfRendererView).statusListener = object : PdfRendererView.StatusCallBack {
            override fun onDownloadStart() {
                showProgressBar(true)
            }

            override fun onDownloadProgress(
                progress: Int,
                downloadedBytes: Long,
                totalBytes: Long?
            ) {
            }

            override fun onDownloadSuccess() {
                showProgressBar(false)
            }

            override fun onError(error: Throwable) {
                onPdfError()
            }

            override fun onPageChanged(
                currentPage: Int,
                totalPage: Int
            ) {
            }
        }
    }

    /**
     * Only ever sets the flag to true. A missing permission leaves it at its current value.
     */
    private fun checkPermissionOnInit() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true
        }
    }

    private fun onPdfError() {
        Toast.makeText(
            this,
            "Pdf has been corrupted",
            Toast.LENGTH_SHORT
        ).show()
        showProgressBar(true)
        finish()
    }

    private fun showProgressBar(progressbar: Boolean) {
        mBinding.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (progressbar) View.VISIBLE else View.GONE
    }

    /**
     * Posts objectId and downType as JSON to the download endpoint. Only a business success runs
     * downCallBack, so a business error leaves the launcher's list as it was.
     */
    private fun getDownInfo(ids: String,type: String){
        HttpClient.postJson("paper/private/downTestPaper").content(
            HttpClient.jsonBuilder().addParam("objectId",ids).addParam("downType",type)
                .build()
        ).build().execute(object : NetworkCallback<Any>(){
            override fun onBizSuccess(baseBean: BaseBean<Any>) {
                // The launcher's list reloads once the download is recorded, so it shows it.
                downCallBack?.invoke()
            }

            override fun onBizError(baseBean: BaseBean<Any>?) {

            }

        })
    }

    /**
     * Runs on the first download-complete broadcast after registration, then unregisters itself,
     * so each download registers it again. The broadcast comes for a failed download too: only a
     * successful one opens the file, reports the download with type "1", and calls the launcher's
     * callback once that is recorded.
     */
    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            // A missing download id becomes -1L, which matches no download. The query then returns
            // no row, moveToFirst is false, and the download counts as failed.
            val query = DownloadManager.Query().setFilterById(intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L)
            // use closes the cursor whether or not the status check succeeds.
            val succeeded = (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).query(query).use {
                it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            }
            if (succeeded) {
                ToastUtils.show("下载成功")
                showPdf()
                getDownInfo(fileId,"1")
            } else ToastUtils.show("文件下载失败")
            // Unregistering through the broadcast's context means a second broadcast is not heard
            // until downloadPdf registers the receiver again.
            context?.unregisterReceiver(this)
        }
    }

    /**
     * Opens the downloaded PDF in an external viewer
     */
    private fun showPdf() {
        // Rebuilds the path downloadPdf wrote to: external storage root, then the Downloads
        // folder, then downFilePath. For title "Exam" this ends in Download/jalviTra/Exam.pdf.
        val file = File(
            Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DOWNLOADS
                    + downFilePath
        )
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the external viewer read the content URI, which it could not open without this
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The authority is the package name plus ".fileprovider". FileProvider throws
        // IllegalArgumentException if no matching provider is declared, or if its paths do not
        // cover this file.
        val uri = FileProvider.getUriForFile(
            this, applicationContext.packageName + ".fileprovider",
            file
        )
        intent.setDataAndType(uri, "application/pdf")
        startActivity(intent)
    }

    /**
     * Re-reads the URL and title from the intent. Only the URL branch enqueues a download, so
     * nothing happens when isPDFFromPath is true. Without the permission it only rechecks the
     * permission and does not download.
     */
    private fun downloadPdf() {
        try {
            if (permissionGranted) {
                val fileUrl = intent.getStringExtra(FILE_URL)
                val fileTitle = intent.getStringExtra(FILE_TITLE)
                try {
                    if (!isPDFFromPath) {
                        val uri = Uri.parse(fileUrl)
                        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager?
                        val request = DownloadManager.Request(uri)
                        // Either Wi-Fi or mobile data may carry the download, roaming included.
                        request.setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                        )
                        request.setAllowedOverRoaming(true)
                        request.setTitle(fileTitle)
                        request.setDescription("Downloading $fileTitle")
                        request.setVisibleInDownloadsUi(true)
                        // The destination is downFilePath under the public Downloads folder, which
                        // showPdf later reads back.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downFilePath)
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        // Registered before enqueue, so the completion broadcast cannot arrive
                        // before anything is listening for it.
                        this.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                        downloadManager!!.enqueue(request)
                    }
                } catch (e: Exception) {
                    ToastUtils.show("文件下载失败")
                }
            } else {
                checkPermissionOnInit()
            }
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }
    }


    /**
     * Function to check the permission
     * @param request is the permission request code
     */
    private  fun checkPermission(request: Int) {
        val writeExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val grant = ContextCompat.checkSelfPermission(this, writeExternalStorage)
        // When denied, a request is made and the download continues in onRequestPermissionsResult
        // if granted. From Android 13 on the permission is always denied without asking, and the
        // download manager writes to the public Downloads folder without it.
        if (grant == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The outcome arrives in onRequestPermissionsResult under this request code.
            val permissionArray = arrayOf(writeExternalStorage)
            ActivityCompat.requestPermissions(this, permissionArray, request)
        } else {
            permissionGranted = true
            downloadPdf()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request is interrupted. A denial does nothing, so the
        // user must press the download button again.
        if (requestCode == PERMISSION_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true
                downloadPdf()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A download still running when the screen closes is no longer heard.
        try {
            unregisterReceiver(onComplete)
        } catch (e: IllegalArgumentException) {
            // not registered, or already unregistered by onComplete
        }
        (mBinding.findViewById(R.id.pdfView) as PdfRendererView).closePdfRender()
    }

    /**
     * The layout supplies its own title text and back button, so the base title bar is turned off.
     */
    override fun hasTitleBar(): Boolean = false

    override fun layoutId(): Int {
        return R.layout.activity_pdf_paper_layout
    }

}
