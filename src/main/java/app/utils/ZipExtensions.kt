package app.utils

import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks this zip into outDirPath (created when missing; existing files are overwritten) and
 * reports progress 0..100 by entries unpacked. Returns false when the zip can't be read or an
 * entry would land outside outDirPath.
 */
fun File.unzipTo(outDirPath: String, progress: (Int) -> Unit): Boolean = try {
    ZipFile(this).use { zip ->
        val outDir = File(outDirPath).apply { mkdirs() }
        val root = outDir.canonicalPath + File.separator
        val entries = zip.entries().toList()
        entries.forEachIndexed { index, entry ->
            val target = File(outDir, entry.name)
            if (!target.canonicalPath.startsWith(root) && target.canonicalPath != outDir.canonicalPath) return false
            if (entry.isDirectory) {
                target.mkdirs()
            } else {
                target.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
            progress((index + 1) * 100 / entries.size)
        }
    }
    true
} catch (e: java.io.IOException) {
    false
}
