/*
 * Saves a Voice record through the app database's voice DAO insert, suspending until the insert
 * returns.
 */
package app.repository

import com.alnonix.lmiotappv4.model.Voice
import com.alnonix.lmiotappv4.persistence.AppDatabase

class VoiceStore(val database: AppDatabase) {
    suspend fun saveVoice(voice: Voice) {
        database.voiceDao().insert(voice)
    }
}
