/*
 * Reads a text file of key:value lines into a map, returning null when the file does not exist.
 * Every value is stored as the raw string after the first colon. PropertyFileBuilder joins a
 * prefix and suffix with the platform separator.
 */
package app.bell

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.HashMap

class PropertyFile(var path: String = "", var map: Map<String, *> = emptyMap<String, Any?>()) {
    companion object {
        var cachedPath: String? = null
    }

    class PropertyFileBuilder {
        var path: String? = null
        val extras = hashMapOf<String, Any>()
        val reader = PropertyFile()

        fun combinePath(prefix: String, suffix: String): PropertyFileBuilder {
            path = prefix + File.separator + suffix
            return this
        }
    }

    fun <V> readProperties(path: String): Map<String, V>? {
        val f = File(path)
        if (!f.exists())
            return null
        val read = BufferedReader(FileReader(f))
        read.use {
            val prop = HashMap<String, V>()
            var line: String? = read.readLine()
            while (line != null) {
                // The key ends at the first colon, so "a:b:c" gives key a and value b:c. A line
                // without a colon makes indexOf return -1, and substring then throws, ending the
                // read.
                val key = line.substring(0, line.indexOf(':'))
                val value = line.substring(line.indexOf(':') + 1, line.length)
                prop[key] = value as V
                line = read.readLine()
            }
            return prop
        }
    }
}
