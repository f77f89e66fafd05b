/*
 * Gson type token for a List of Remote, used when deserializing relation JSON.
 */
package app.galririx.task

import com.google.gson.reflect.TypeToken
import com.alnonix.lmiotappv4.data.infraredtransponder.Remote

class RemoteListType : TypeToken<List<Remote>>()
