/*
 * Scans QR codes from the camera or from a picked photo and routes each decoded text, by its
 * prefix, suffix or JSON keys, to a view-model call, a helper coroutine or a dialog. initView
 * builds the camera scanner. onResume asks for camera permission and starts the camera, onPause
 * stops it and onDestroy releases it. onScanResultCallback stops the camera on each hit, and most
 * branches end in a dialog whose OK button restarts it, so scanning resumes only after the user
 * dismisses the message. initData collects five view-model result streams and turns each result
 * into a dialog or toast, while mHostId from the launching intent goes along with every
 * device-adding call.
 */
package com.alnonix.lmiotappv4.ui.qr

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.GsonBuilder
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.qr.Identifier
import com.alnonix.lmiotappv4.data.qr.SwitchMqttServer
import com.alnonix.lmiotappv4.data.qr.SwitchMqttServerInfo
import com.alnonix.lmiotappv4.databinding.ActivityQrScanBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.camerasdk.bean.CameraInfo
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish
import com.taltatro.mqtt.sdk.bean.device.DeviceAddByQrPublish
import contract.SelectPhotoContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.errorMessage
import app.device2.DeviceIdentity
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import app.bell.GsonAdapters as GsonHolder
import app.bell.StringAdapterFactory as GsonTypeAdapterFactory
import kotlinx.coroutines.launch
import app.qr.BackgroundMusicConfigCoroutine
import app.qr.CameraQrCoroutine
import app.qr.ParsePhotoFileCoroutine
import app.qr.SwitchMqttServerAction
import org.json.JSONObject
import app.ui.Result.Failure
import app.ui.Result.Success

@AndroidEntryPoint
class QrScanActivity : Hilt_QrScanActivity(), CameraScan.OnScanResultCallback {

	companion object {
		/**
		 * Matched case-insensitively against the start of the scanned text, and any match hands
		 * the whole text to CameraQrCoroutine.
		 */
		private val markPrefixes: ArrayList<String> = arrayListOf(
			"vsta", "vstd", "vste",
			"vstf", "vstg",
			"vstb", "vstc"
		)

		/**
		 * The host id travels as the "hostId" extra, which initView reads back, and a missing
		 * extra becomes an empty string there.
		 */
		fun start(context: Context, hostId: String) {
			val intent = Intent(context, QrScanActivity::class.java)
			intent.putExtra("hostId", hostId)
			context.startActivity(intent)
		}
	}

	private val binding by ActivityViewBinding(ActivityQrScanBinding::class.java, this)
	@get:JvmName("viewModelLazy") private val viewModel by viewModels<QrScanViewModel>()

	/**
	 * Any result from the launched activity finishes this one, whatever its result code.
	 */
	internal val scanLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			finish()
		}
	/**
	 * Requested again on every onResume; a denial closes the screen instead of leaving a dead
	 * preview.
	 */
	private val cameraPermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
			if (granted) {
				cameraScan.startCamera()
			} else {
				finish()
			}
		}
	/**
	 * A denial does nothing, while a grant opens the photo picker.
	 */
	private val storagePermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
			if (granted) photoPickerLauncher.launch(Unit)
		}
	private val photoPickerLauncher =
		registerForActivityResult(SelectPhotoContract()) { file ->
			// A picked picture is decoded like a camera frame; no pick leaves the scan as it is.
			if (file != null) lifecycleScope.launch { ParsePhotoFileCoroutine(this@QrScanActivity, file) }
		}

	/**
	 * Set only in initView, so that must run before onPause, onDestroy or any dialog button
	 * touches it, or the lateinit access throws.
	 */
	internal lateinit var cameraScan: CameraScan

	internal lateinit var mHostId: String

	/**
	 * QR_CODE_HINTS limits the analyzer to QR codes, and vibration plus auto and touch zoom are
	 * switched on before this activity is registered as the result callback.
	 */
	override fun initView() {
		binding.apply {
			this@QrScanActivity.setFullScreenTopPadding(toolbar)
			this@QrScanActivity.setFullScreenBottomMargin(root)
			setSupportActionBar(toolbar.toolbar)
			title = getString(R.string.qr)
			enableHomeAsUp()

			mHostId = intent.getStringExtra("hostId") ?: ""

			val scan = DefaultCameraScan(this@QrScanActivity, previewView)
			val decodeConfig = DecodeConfig()
			decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
			scan.setAnalyzer(MultiFormatAnalyzer(decodeConfig))
			scan.setVibrate(true)
			scan.setNeedAutoZoom(true)
			scan.setNeedTouchZoom(true)
			scan.setOnScanResultCallback(this@QrScanActivity)
			cameraScan = scan
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		// The string resource id doubles as the menu item id, which is how onOptionsItemSelected
		// recognises the item.
		menu.add(0, R.string.qr_picture_parse, 0, R.string.qr_picture_parse)
			.setShowAsAction()
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.string.qr_picture_parse -> storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
			else -> return super.onOptionsItemSelected(item)
		}
		return true
	}

	override fun initData() {

		lifecycle.coroutineScope.launch {
			// With CREATED as the state, collection keeps running while the activity is paused or
			// stopped, and it ends only when the activity is destroyed.
			lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.saveResults.collect {
					when (it) {
						is Failure -> showMessageDialog3(
							it.throwable.message ?: getString(R.string.host_add_host_check_network)
						)
						is Success -> showMessageDialog3(getString(R.string.host_add_host_success))
					}

					// Closes the loading dialog that the #Host# branch opens, whichever outcome
					// arrives.
					dismissLoadingDialog()
				}
			}
		}

		lifecycle.coroutineScope.launch {
			lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.updateResults.collect {
					when (it) {
						is Success -> showMessageDialog3(getString(R.string.operation_success))
						is Failure -> showMessageDialog3(getString(R.string.operation_failure))
					}
				}
			}
		}

		lifecycle.coroutineScope.launch {
			lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.intResults.collect {
					// Only Success values 1, -1 and -2 produce a message, and any other value or a
					// Failure is ignored.
					if (it is Success) when (it.value) {
						1 -> showMessageDialog3(getString(R.string.operation_success))
						-1 -> showMessageDialog3(getString(R.string.operation_failure))
						-2 -> showMessageDialog3(getString(R.string.host_detail_permission))
					}
				}
			}
		}

		lifecycle.coroutineScope.launch {
			lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.wifiAddResults.collect {
					when (it) {
						is Failure -> toast(it.errorMessage())
						is Success -> {
							toast(R.string.device_add_add_successed)
							// A successful add closes the scanner, whereas a failure only toasts
							// and leaves the camera stopped.
							finish()
						}
					}
					dismissLoadingDialog()
				}
			}
		}

		lifecycle.coroutineScope.launch {
			lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.bindResults.collect {
					when (it) {
						is Failure -> toast(it.errorMessage())
						is Success -> {
							toast(R.string.device_add_add_successed)
							finish()
						}
					}
					dismissLoadingDialog()
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
	}

	override fun onPause() {
		super.onPause()
		cameraScan.stopCamera()
	}

	override fun onDestroy() {
		super.onDestroy()
		cameraScan.release()
	}

	/**
	 * Returns true on every path.
	 */
	override fun onScanResultCallback(result: Result?): Boolean {
		if (result != null) {
			val oriText = result.text
			// Stopping first keeps the same code from being decoded again while it is being
			// handled.
			cameraScan.stopCamera()
			var text = oriText.trim()

			if (text.startsWith("#Host#")) {
				val codeStart = "#Host#"

				// replace removes every occurrence of the marker, not only the leading one.
				text = text.replace(codeStart, "")
				showLoadingDialog()
				viewModel.registerHost(text)
			} else if (text.startsWith("#Zha#")) {
				val codeStart = "#Zha#"
				text = text.replace(codeStart, "")

				// Payload: name#count#fields..., with 2 or 3 fields per entry
				val addData = try {
					var remain = text

					val terms = remain.split("#")
					val name = terms[0]
					val channel = terms[1].toInt()

					remain = remain.replace("$name#$channel#", "")

					val items = remain.split("#")
					val size = items.size

					// Example "Lamp#2#a#b#c#d": name Lamp, channel 2, items a,b,c,d, step 4/2=2,
					// giving Types (a,b,"") and (c,d,""). A step other than 2 or 3 adds nothing, a
					// channel of 0 throws ArithmeticException, and a short last group throws on
					// indexing; all of these end as null.
					val step = size/channel
					val typeList = ArrayList<DeviceAddByQrPublish.Type>(channel)
					var i = 0
					while (step > 0 && i < size) {
						if (step == 2) typeList.add(DeviceAddByQrPublish.Type(items[i], items[i + 1], ""))
						else if (step == 3) typeList.add(DeviceAddByQrPublish.Type(items[i], items[i + 1], items[i + 2]))
						i += step
					}

					// A fresh device id is generated for every scan.
					if (typeList.isNotEmpty()) DeviceAddByQrPublish(
						DeviceIdentity.generateDeviceId(), mHostId, name, typeList
					) else null
				} catch (e: Exception) {
					e.printStackTrace()
					null
				}

				// A null result, from an empty list or any caught exception, shows the parse-error
				// dialog.
				if (addData != null) viewModel.addDeviceByQr(mHostId, addData)
				else {
					showMessageDialog3(getString(R.string.qr_parse_error))
				}
			} else if (text.startsWith("#nb#", true)) {
				text.replace("#Nb#", "").replace("#NB#", "")
			} else if (text.endsWith("#web_login")) {
				val login = text.replace("#web_login", "")

				viewModel.hostWebLogin(login)
			} else if (markPrefixes.any { text.startsWith(it, true) }) {
				lifecycleScope.launch { CameraQrCoroutine(this@QrScanActivity, text) }
			} else if (text.startsWith("{") && text.endsWith("}")) {
				val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
				if (jsonObject == null) {
					showMessageDialog3(getString(R.string.qr_parse_cant_handle, text))

					return true
				}
				if (jsonObject.has("identifier")) {
					val identifier = text.strToObjSafely<Identifier>()

					if (identifier == null) {
						showMessageDialog3(getString(R.string.qr_parse_cant_handle, text))

						return true
					}

					// The comparison is case-sensitive, so only the exact identifier starts the
					// background-music coroutine.
					if ("config_background_music_host".equals(identifier.identifier, ignoreCase = false)) {
						lifecycleScope.launch { BackgroundMusicConfigCoroutine(this@QrScanActivity, text) }

						return true
					}

					if ("alg".equals(identifier.identifier, ignoreCase = false)) {
						val server = text.strToObjSafely<SwitchMqttServer>()

						if (server == null) {
							showMessageDialog3(getString(R.string.qr_parse_cant_handle, text))

							return true
						}

						// A decryption failure toasts and closes the screen, unlike the other
						// failures here, which allow a rescan.
						val decryptText = decryptText(server.content)

						if (decryptText == null) {
							toast(R.string.qr_parse_error)
							finish()

							return true
						}

						val switchMqttServerInfo = decryptText.strToObjSafely<SwitchMqttServerInfo>()
						if (switchMqttServerInfo == null) {
							showMessageDialog3(getString(R.string.qr_parse_cant_handle, text))

							return true
						}

						// The decrypted server address, account, password and gateway tag are
						// shown for the user to confirm.
						val aldMessage = """
							请确认服务器配置信息，点击确定后将重启应用

							服务器地址：${switchMqttServerInfo.ip}:${switchMqttServerInfo.port}
							用户名：${switchMqttServerInfo.account}
							密码：${switchMqttServerInfo.password}
							网关标识：${switchMqttServerInfo.company}
						""".trimIndent()
						MaterialDialog(this, ModalDialog).apply {
							lifecycleOwner(this@QrScanActivity)
							title(R.string.notice)
							message(text = aldMessage)
							// Confirming runs SwitchMqttServerAction, and cancelling restarts the
							// camera.
							positiveButton(R.string.ok, click = SwitchMqttServerAction(this@QrScanActivity, switchMqttServerInfo))
							negativeButton(R.string.cancel) {
								cameraScan.startCamera()
							}
						}.show()

						return true
					}

				} else if (jsonObject.has("ID") && jsonObject.has("WiFi") && jsonObject.has("DT")) {
					lifecycleScope.launch { CameraQrCoroutine(this@QrScanActivity, text) }
				}

				return true
			} else {
				showMessageDialog3(getString(R.string.qr_parse_cant_handle, text))

				return true
			}

		}

		// A null result only toasts, and the camera was not stopped on this path.
		if (result == null) {
			toast(R.string.qr_parse_error)
		}

		return true
	}

	// Parses JSON with the shared Gson instance, null on any failure
	private inline fun <reified T> String.strToObjSafely(): T? = try {
		// The Gson instance is built on first use and stored in the holder, so later calls reuse
		// it.
		var gson = GsonHolder.gson
		if (gson == null) {
			gson = GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create()
			GsonHolder.gson = gson
		}
		gson.fromJson(this, T::class.java)
	} catch (e: Exception) {
		null
	}

	// DES/CBC decryption of the Base64 server config content
	private fun decryptText(content: String): String? = try {
		val ivSpec = IvParameterSpec("CHANGEME".toByteArray(Charsets.UTF_8))
		val keySpec = DESKeySpec("CHANGEME".toByteArray(Charsets.UTF_8))
		val keyFactory = SecretKeyFactory.getInstance("DES")
		val cipher = Cipher.getInstance("DES/CBC/PKCS7Padding")
		cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(keySpec), ivSpec)
		// The content is Base64-decoded before doFinal. Bad Base64, bad padding or a key error
		// throws, and the caller receives null.
		val resultByteArray = cipher.doFinal(Base64.decode(content, Base64.DEFAULT))
		String(resultByteArray, Charsets.UTF_8)
	} catch (e: Exception) {
		e.printStackTrace()
		null
	}

	/**
	 * The OK button restarts the camera, so every message shown through here, including the
	 * view-model results, returns the user to scanning.
	 */
	fun showMessageDialog3(msg: String) {
		MaterialDialog(this, ModalDialog).apply {
			lifecycleOwner(this@QrScanActivity)
			message(text = msg)
			positiveButton(R.string.ok) { cameraScan.startCamera() }
		}.show()
	}

	/**
	 * The JvmName on the property getter keeps it from clashing with this function's JVM
	 * signature.
	 */
	fun getViewModel() = viewModel

	/**
	 * canStart decides between addCameraDevice and addCameraDeviceToHost. The host config uses the
	 * camera uid as both MAC and device id, with type "camera".
	 */
	fun addCamera(cameraInfo: CameraInfo, canStart: Boolean) {
		showLoadingDialog()

		val cameraUid = cameraInfo.getCameraId()
		val cameraName = cameraInfo.getCameraName()

		if (canStart) {
			viewModel.addCameraDevice(mHostId, cameraUid, cameraName)
		} else {
			viewModel.addCameraDeviceToHost(mHostId, DeviceAdd2Publish.Config().apply {
				setMac(cameraUid)
				setDeviceType("camera")
				setDeviceName(cameraName)
				setDeviceId(cameraUid)
			})
		}
	}

}
