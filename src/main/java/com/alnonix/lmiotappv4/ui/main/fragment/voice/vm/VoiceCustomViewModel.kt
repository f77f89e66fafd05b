/*
 * Lists the voices matching hostQuery and writes enable changes or deletions back through the
 * voice DAO, each write in its own viewModelScope coroutine.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.voice.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.model.Voice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.VoiceStore

class VoiceCustomViewModel(private val voiceRepository: VoiceStore) : ViewModel() {

    /**
     * Starts as null, so voices emits nothing before the first host value; unlike the add screen,
     * an empty string goes to the DAO unchanged.
     */
    val hostQuery: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    val voices: Flow<List<Voice>> = hostQuery.filterNotNull().flatMapLatest {
        voiceRepository.database.voiceDao().observeVoices(it)
    }

    fun updateVoiceEnable(voice: Voice) {
        viewModelScope.launch {
            voiceRepository.database.voiceDao().updateVoices(arrayOf(voice))
        }
    }

    fun deleteVoice(voice: Voice) {
        viewModelScope.launch {
            voiceRepository.database.voiceDao().deleteVoices(listOf(voice))
        }
    }
}
