package util

import app.util.JsonUtil

/** This value as JSON, written by the app's shared Gson. */
fun Any.toJson(): String = JsonUtil.toJson(this)
