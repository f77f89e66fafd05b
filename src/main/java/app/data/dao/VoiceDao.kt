package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alnonix.lmiotappv4.model.Voice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class VoiceDao : BaseDao<Voice>() {

    @Query("select * from voice where home_id=:homeId")
    abstract fun observeVoices(homeId: String): Flow<List<Voice>>

    @Insert
    abstract suspend fun insertVoices(voices: List<@JvmWildcard Voice>)

    override suspend fun insertAll(list: List<@JvmWildcard Voice>) = insertVoices(list)

    abstract suspend fun deleteVoices(voices: List<@JvmWildcard Voice>)

    abstract suspend fun updateVoices(voices: Array<Voice>)

    /**
     * When several voices share a name, the most recently accessed one is returned. Returns null
     * when no voice has this name.
     */
    @Query("select * from voice where name=:name order by last_access_time desc limit 1")
    abstract suspend fun findVoiceByName(name: String): Voice?

    /**
     * Returns null when no voice has this id.
     */
    @Query("select * from voice where id=:id")
    abstract suspend fun findVoiceById(id: Int): Voice?
}
