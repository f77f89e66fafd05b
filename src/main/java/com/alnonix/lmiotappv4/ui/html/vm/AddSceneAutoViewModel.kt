/*
 * Picks the URL of the scene add or edit web page and refreshes the downloaded copy of those
 * pages. getAddSceneHtmlUrl records createMode and emits to htmlUrls, which replays the latest URL
 * to late collectors. updateAddSceneLocalHtmlFiles downloads on the IO dispatcher, reports
 * progress, stores sceneName as the page version, signals updateDone, then reloads the URL using
 * the last createMode.
 */
package com.alnonix.lmiotappv4.ui.html.vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bell.DataStoreUtils
import app.repository.AddSceneAutoRepository
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddSceneAutoViewModel(
	val application: Application,
	val repository: AddSceneAutoRepository
) : ViewModel() {

	var createMode: Boolean = true

	var sceneName: String = ""

	private val htmlUrlFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)
	val htmlUrls = htmlUrlFlow.asSharedFlow()

	val urlFlow = MutableSharedFlow<String>(replay = 1)
	val urls = urlFlow.asSharedFlow()

	private val progressFlow = MutableSharedFlow<Int>()
	val progress = progressFlow.asSharedFlow()

	val lastUrlFlow = MutableSharedFlow<String>()
	val lastUrls = lastUrlFlow.asSharedFlow()

	private val updateDoneFlow = MutableSharedFlow<Boolean>()
	val updateDone = updateDoneFlow.asSharedFlow()

	fun getAddSceneHtmlUrl(createMode: Boolean, testUrl: String) {
		viewModelScope.launch {
			this@AddSceneAutoViewModel.createMode = createMode
			val mountBase = application.getExternalFilesDir()
			if (testUrl.isEmpty()) {
				// For example, createMode true gives "/AddScene.html", so the local path is
				// mountBase/web/scene/AddScene.html.
				val name = if (createMode) "/AddScene.html" else "/EditScene.html"
				// Prefer the downloaded page, fall back to the bundled asset
				val local = "$mountBase/web/scene$name"
				val exists = File(local).exists()
				if (exists) htmlUrlFlow.emit("file://$local")
				else htmlUrlFlow.emit("https://appassets.androidplatform.net/assets/scene$name")
			} else {
				htmlUrlFlow.emit(testUrl)
			}
		}
	}

	fun updateAddSceneLocalHtmlFiles(downloadUrl: String) {
		viewModelScope.launch {
			val mountBase = application.getExternalFilesDir()
			val success = withContext(Dispatchers.IO) {
				// The progress callback is not suspending, so each value is emitted from its own
				// coroutine in viewModelScope.
				repository.updateSceneHtmlFiles(mountBase, downloadUrl) { i: Int ->
					viewModelScope.launch {
						progressFlow.emit(i)
					}
				}
			}

			if (!success) return@launch

			// With an empty sceneName, a successful download writes no version, sends no
			// updateDone and does not reload the page.
			if (sceneName.isEmpty()) return@launch
			DataStoreUtils.write(DataStoreUtils.sceneHtmlVersion, sceneName)
			updateDoneFlow.emit(true)
			// An empty testUrl makes the reload prefer the newly downloaded local file.
			getAddSceneHtmlUrl(createMode, "")
		}
	}
}
