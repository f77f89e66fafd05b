/*
 * Backs a screen that adds or edits a voice command tied to a scene. One query string in
 * sceneQuery drives both the scene list and the voice list. Writes run as one-off coroutines in
 * viewModelScope, and a looked-up voice comes back through selectedVoice.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.voice.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.Voice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.VoiceStore
import app.repository.SceneRepository

class AddVoiceCommandViewModel(
    private val sceneRepository: SceneRepository,
    private val voiceRepository: VoiceStore
) : ViewModel() {

    /**
     * Starts as null, so neither list emits until the caller sets a value, because filterNotNull
     * holds them back.
     */
    val sceneQuery: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * flatMapLatest drops the previous repository observation whenever the query changes; an empty
     * string yields one empty list without querying.
     */
    val scenes: Flow<List<Scene>> = sceneQuery.filterNotNull().flatMapLatest {
        if (it.isEmpty()) flow {
            emit(
                ArrayList()
            )
        } else sceneRepository.observeScenes(it)
    }

    val voices: Flow<List<Voice>> = sceneQuery.filterNotNull().flatMapLatest {
        if (it.isEmpty()) flow {
            emit(
                emptyList()
            )
        } else voiceRepository.database.voiceDao().observeVoices(it)
    }

    /**
     * With no replay, a voice emitted by loadVoice while nothing collects selectedVoice is
     * dropped, so collect before calling loadVoice.
     */
    private val mutableSelectedVoice: MutableSharedFlow<Voice?> = MutableSharedFlow()
    val selectedVoice: SharedFlow<Voice?> = mutableSelectedVoice.asSharedFlow()

    fun loadVoice(id: Int) {
        viewModelScope.launch {
            mutableSelectedVoice.emit(voiceRepository.database.voiceDao().findVoiceById(id))
        }
    }

    fun addVoice(voice: Voice) {
        viewModelScope.launch {
            // New voices go through saveVoice, while updateVoice writes straight to the DAO.
            voiceRepository.saveVoice(voice)
        }
    }

    fun updateVoice(voice: Voice) {
        viewModelScope.launch {
            voiceRepository.database.voiceDao().updateVoices(arrayOf(voice))
        }
    }
}
