/*
 * Lets the user photograph two sides of a card with the system camera, uploads each photo, then
 * submits both server paths for a check. A tap on either panel checks the camera permission,
 * creates an empty file whose path goes into currentPhotoPath, and hands that file's content URI
 * to the camera. onActivityResult decodes the file at half size, re-saves it and passes the new
 * path to updateUi, which starts the matching upload thread and refreshes the preview. The upload
 * threads write imgurl and imgurl1, which ocrCheck reads on the main thread; ocrCheck sends
 * nothing until both are set.
 */
package com.brilevia.lexiang.activity.my

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.brilevia.lexiang.R
import com.brilevia.lexiang.util.App
import com.brilevia.lexiang.util.ToastUtil
import com.brilevia.lexiang.util.UploadUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The avatar views hold the "front" photo and the emblem views hold the "back" photo, matching
 * frontalPic and backPic.
 */
class RenActivity : AppCompatActivity() {
    /**
     * Each view is looked up lazily on first use, which is inside initView, after setContentView
     * in onCreate; an earlier lookup would find nothing.
     */
    private val main: LinearLayout by lazy {
        findViewById(R.id.main)
    }
    private val fan: LinearLayout by lazy {
        findViewById(R.id.fan)
    }
    private val llAvatar: LinearLayout by lazy {
        findViewById(R.id.ll_avatar)
    }
    private val ivAvatar: ImageView by lazy {
        findViewById(R.id.iv_avatar)
    }
    private val tvAvatarRetryUpload: TextView by lazy {
        findViewById(R.id.tv_avatar_retry_upload)
    }
    private val llEmblem: LinearLayout by lazy {
        findViewById(R.id.ll_emblem)
    }
    private val ivEmblem: ImageView by lazy {
        findViewById(R.id.iv_emblem)
    }
    private val tvEmblemRetryUpload: TextView by lazy {
        findViewById(R.id.tv_emblem_retry_upload)
    }
    private val btnStartScan: Button by lazy {
        findViewById(R.id.btn_start_scan)
    }
    private val OCR_CHECK_URL = "https://api.service.example/api/Ocrcheck/main"
    /**
     * The request code is the only thing that tells onActivityResult which side was shot: 100 is
     * front and 101 is back.
     */
    private val REQUEST_IMAGE_CAPTURE = 100
    private val REQUEST_IMAGE_CAPTURE1 = 101

    /**
     * Full-size camera output path, set by createImageFile before the camera starts and read back
     * when its result arrives.
     */
    private var currentPhotoPath: String? = null
    /**
     * Paths of the half-size copies made by saveBitmapToFile, not the camera originals; they drive
     * the previews and the button state.
     */
    private var frontalPic: String? = null
    private var backPic: String? = null
    /**
     * Number of sides with a local copy, recounted from zero on every updateUi call.
     */
    private var pictureCount: Int = 0
    private lateinit var mProgressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ren)
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage("上传中，请稍等")
        // Restores the pending photo path so a result delivered to a recreated instance can still
        // find the file.
        currentPhotoPath = savedInstanceState?.getString("currentPhotoPath")
        this.initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the dialog keeps reappearing until the
        // camera permission is granted.
        if (!checkCameraPermission()) {
            showDialog()
        }

    }

    private fun checkCameraPermission(): Boolean =
            EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)

    private fun showDialog() {
        AlertDialog.Builder(this)
                .setTitle("需要拍照权限")
                .setMessage("该功能需要拍照权限，进行身份证识别场景。")
                .setPositiveButton("同意", { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                    // Declining only closes the dialog; panel taps then show the
                    // missing-permission toast instead of opening the camera.
                    requestPermissions()
                })
                .setNegativeButton("拒绝", { dialogInterface, i ->
                    dialogInterface.dismiss()
                }).show()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        fan.setOnClickListener {
            this.finish()
        }
        llAvatar.setOnClickListener {
            // These strings must match the checks in dispatchTakePictureIntent, or no camera is
            // started.
            this.jump2OcrScanActivity("front")
        }
        llEmblem.setOnClickListener {
            this.jump2OcrScanActivity("back")
        }
        btnStartScan.setOnClickListener {
            // The button can be enabled while an upload is still running; ocrCheck then returns
            // without doing anything.
            this.ocrCheck()
        }
    }


    /**
     * The isShowing guards make both helpers safe to call repeatedly, since both uploads share
     * this one dialog.
     */
    fun showLoadingDialog() {
        if (!mProgressDialog.isShowing) {
            mProgressDialog.show()
        }
    }

    fun hideLoadingDialog() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

    @Volatile var imgurl: String?=null
    @Volatile var imgurl1: String?=null
    fun ocrCheck() {
        // Both pictures must have been uploaded before the check is sent.
        if (imgurl == null || imgurl1 == null) return
        Log.d("ssssssssss", OCR_CHECK_URL)
        // Each submit goes through the app's one request queue.
        val queue = App.getQueue()
        val stringRequest = object : StringRequest(
                Request.Method.POST,
                OCR_CHECK_URL,
                Response.Listener<String> { response ->
                    Log.d("ssssssssss", response)
                    // A malformed reply is only printed; the user sees no message and the screen
                    // stays open.
                    try {
                        val json = JSONObject(response)
                        // Only code 200 closes the screen; any other code shows the server's msg
                        // and lets the user retry.
                        if (json.getInt("code") == 200) {
                            ToastUtil.makeText(this, json.getString("msg"))
                            this.finish()
                        } else {
                            ToastUtil.makeText(this, json.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Log.e("Response", error.message, error)
                    ToastUtil.makeText(this, "请求失败，请稍后重试")
                }) {
            override
            // Volley reads these form fields when it builds the request body. The picture fields
            // come from the upload threads; ocrCheck sends nothing until both hold a path.
            fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                val token = App.getContext().sessionid
                map["token"] = token
                val uid = App.getContext().id
                map.put("uid", uid)
                map.put("frontPicture", imgurl.toString())
                map.put("backPicture", imgurl1.toString())
                // the session token is kept out of the log
                Log.e("sssssssssssssssssssss", (map - "token").toString())
                return map
            }
        }
        queue.add(stringRequest)

    }
    private fun updateUi(type: String?, imgpath: String?) {
        Log.i("sssssssssssssssssssss", type.toString())
        Log.i("sssssssssssssssssssss", imgpath.toString())
        // Example: the front copy is already set and a back copy arrives. backPic adds 1 and
        // frontalPic adds 1, so the count is 2 and the button is enabled.
        pictureCount = 0
        // The type strings come from onActivityResult; any other value stores nothing and only
        // refreshes the previews.
        if (type.equals("back_pic_path")) {
            backPic = imgpath
            if (imgpath != null) {
                Log.i("身份证背面地址", imgpath)

                // The upload starts before the from_result_activity check below, so it runs even
                // when that check clears the local paths.
                upload1(File(backPic))
            }

        }
        if (type.equals("frontal_pic_path")) {
            frontalPic = imgpath
            if (imgpath != null) {
                Log.i("身份证正面地址", imgpath)
                upload(File(frontalPic))
            }
        }
        // When opened with this extra set to true, both previews return to their placeholders and
        // both local paths are cleared, which leaves the count at 0.
        if (intent.hasExtra("from_result_activity") && intent.getBooleanExtra("from_result_activity", false)) {
            ivEmblem.setImageResource(R.drawable.pic_emblem_2x)
            tvEmblemRetryUpload.visibility = View.GONE
            ivAvatar.setImageResource(R.drawable.pic_avatar_2x)
            tvAvatarRetryUpload.visibility = View.GONE
            frontalPic = null
            backPic = null
        }


        if (!TextUtils.isEmpty(backPic)) {
            // A time-based signature gives each load a new cache key, so Glide decodes the file
            // again rather than reusing a cached image.
            Glide.with(this).load(backPic).apply(RequestOptions().signature(ObjectKey(System.currentTimeMillis()))).into(ivEmblem)
            tvEmblemRetryUpload.visibility = View.VISIBLE
            tvEmblemRetryUpload.setOnClickListener {
                jump2OcrScanActivity("back")
            }
            pictureCount += 1
        }

        if (!TextUtils.isEmpty(frontalPic)) {
            Glide.with(this).load(frontalPic).apply(RequestOptions().signature(ObjectKey(System.currentTimeMillis()))).into(ivAvatar)
            tvAvatarRetryUpload.visibility = View.VISIBLE
            tvAvatarRetryUpload.setOnClickListener {
                jump2OcrScanActivity("front")
            }
            pictureCount += 1
        }
        // Enabled only when both sides have a local copy; this reflects local photos, not finished
        // uploads.
        btnStartScan.isEnabled = pictureCount > 1
    }

    private fun jump2OcrScanActivity(scanType: String?) {
        // The permission is checked again on every tap, because it may have been revoked after
        // onStart.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            dispatchTakePictureIntent(scanType)
        } else {
            Toast.makeText(applicationContext, "您未授予相机权限，请到设置中开启权限", Toast.LENGTH_LONG).show()
        }
    }

    private fun dispatchTakePictureIntent(scanType: String?) {

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Create the File where the photo should go
            val photoFile: File? = try {
                // If the file cannot be created, photoFile is null and no camera is launched.
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The authority must match a FileProvider declared for this package. The camera
                // receives a content URI because passing file URIs to other apps fails on newer
                // Android.
                val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "$packageName.fileprovider",
                        it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // Any scanType other than "front" or "back" launches nothing, although an empty
                // file has already been created.
                if (scanType.equals("front")) {
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                } else if (scanType.equals("back")) {
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE1)
                }

            }
        }
    }
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // If the external files dir is unavailable this is null, and createTempFile falls back to
        // the default temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                "JPEG_${timeStamp}_", /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        ).apply {
            // Setting the field here is how the path reaches onActivityResult after the camera
            // finishes writing the file.
            currentPhotoPath = absolutePath
        }

    }

    /**
     * Writes the bitmap as a new JPEG in the same pictures directory and returns its path, or null
     * on an IOException, in which case the caller skips updateUi.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): String? {

        try {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val photoFile: File = File.createTempFile(
                    "JPEG_${timeStamp}_", /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            )

            val out = FileOutputStream(photoFile)
            // A quality of 80 on top of the half-size decode keeps the upload smaller than the
            // camera original.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.flush()
            out.close()

            return photoFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera may outlive this instance (rotation, low memory); its photo path must survive.
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call the @AfterPermissionGranted method once
        // the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private val PERMISSIONS = arrayOf(android.Manifest.permission.CAMERA)

    /**
     * The 10000 here must equal the request code passed below; EasyPermissions uses it to call
     * this method again after a grant.
     */
    @AfterPermissionGranted(10000)
    private fun requestPermissions() {
        if (!EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_tip), 10000, *PERMISSIONS)
            }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled capture fails the RESULT_OK test and changes nothing, so any earlier front
        // photo stays.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            Log.e("ssssssssssssssssss", currentPhotoPath.toString())
            currentPhotoPath?.let { currentPhotoPath ->
                val bitmap4 = BitmapFactory.decodeFile(currentPhotoPath)
                val options = BitmapFactory.Options()
                // inSampleSize 2 halves each dimension, so a 4000x3000 photo decodes as 2000x1500,
                // a quarter of the pixels.
                options.inSampleSize = 2
                val bitmap = BitmapFactory.decodeFile(currentPhotoPath, options)
                Log.e("ssssssssssssssssss", currentPhotoPath)
                // A null path from a failed save means the UI and upload state are left as they
                // were.
                saveBitmapToFile(bitmap)?.let { path ->
                    Log.e("ssssssssssssssssss", path)

                    updateUi("frontal_pic_path", path)
                }

            }

        }
        // Same steps as the front branch, tagged as the back side.
        if (requestCode == REQUEST_IMAGE_CAPTURE1 && resultCode == Activity.RESULT_OK) {
            Log.e("ssssssssssssssssss", currentPhotoPath.toString())
            currentPhotoPath?.let { currentPhotoPath ->
                val bitmap4 = BitmapFactory.decodeFile(currentPhotoPath)
                val options = BitmapFactory.Options()
                options.inSampleSize = 2
                val bitmap = BitmapFactory.decodeFile(currentPhotoPath, options)
                Log.e("ssssssssssssssssss", currentPhotoPath)
                saveBitmapToFile(bitmap)?.let { path ->
                    Log.e("ssssssssssssssssss", path)
                    updateUi("back_pic_path", path)
                }

            }

        }
    }
/**
 * Uploads the front copy on a worker thread and stores the returned server path in imgurl; every
 * UI change goes back through runOnUiThread.
 */
fun upload(path: File?) {
        showLoadingDialog()
        // Cleared on the main thread before the worker starts, so ocrCheck sees null for the whole
        // time the new photo is uploading.
        imgurl = null
        Thread {
            try {
                val res = UploadUtil.getInstance().upload("https://api.service.example/api/Upload/upload", path)
                Log.e("sssssssssss", res)
                val json = JSONObject(res)
                if (json.getInt("code") == 200) {
                    // The dialog is dismissed on the UI thread; the path assignment after it needs
                    // no UI thread.
                    runOnUiThread { hideLoadingDialog() }

                    // The server path is stored only on success. A failed upload leaves it null, so
                    // no earlier picture is sent.
                    imgurl = json.getString("path")
                    Log.e("ssssssssssssssssss", imgurl.toString())

                } else {
                    // A non-200 code, an IOException or a JSONException all end the same way: the
                    // dialog closes and a generic failure toast appears.
                    runOnUiThread { hideLoadingDialog(); ToastUtil.makeText(this, "请求失败，请稍后重试") }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("sssssssssssssssssssss", e.toString())
                runOnUiThread { hideLoadingDialog(); ToastUtil.makeText(this, "请求失败，请稍后重试") }
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.e("sssssssssssssssssssss", e.toString())
                runOnUiThread { hideLoadingDialog(); ToastUtil.makeText(this, "请求失败，请稍后重试") }
            }
        }.start()
    }
    /**
     * Mirror of upload for the back copy; it fills imgurl1, which ocrCheck sends as backPicture.
     */
    fun upload1(path: File?) {
        showLoadingDialog()
        imgurl1 = null
        Thread {
            try {
                val res = UploadUtil.getInstance().upload("https://api.service.example/api/Upload/upload", path)
                Log.e("sssssssssss", res)
                val json = JSONObject(res)
                if (json.getInt("code") == 200) {

                    runOnUiThread { hideLoadingDialog() }
                    imgurl1 = json.getString("path")
                    Log.e("ssssssssssssssssss", imgurl1.toString())

                } else {
                    runOnUiThread { hideLoadingDialog(); ToastUtil.makeText(this, "请求失败，请稍后重试") }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread { hideLoadingDialog(); ToastUtil.makeText(this, "请求失败，请稍后重试") }
            } catch (e: JSONException) {
                e.printStackTrace()
                runOnUiThread { hideLoadingDialog(); ToastUtil.makeText(this, "请求失败，请稍后重试") }
            }
        }.start()
    }
}
