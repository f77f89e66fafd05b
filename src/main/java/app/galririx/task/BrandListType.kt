/*
 * Gson type token for a List of Brand, used when deserializing brand JSON.
 */
package app.galririx.task

import com.google.gson.reflect.TypeToken
import com.alnonix.lmiotappv4.data.infraredtransponder.Brand

class BrandListType : TypeToken<List<Brand>>()
