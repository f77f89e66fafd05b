/*
 * Immutable holder for an app version record: build, changelog, install and update URLs, timestamp
 * and version strings.
 */
package com.taltatro.mivera.data.bean

data class FirAppVersion(
    val binary: Binary,
    val build: String,
    val changelog: String,
    val direct_install_url: String,
    val installUrl: String,
    val install_url: String,
    val name: String,
    val update_url: String,
    val updated_at: Int,
    val version: String,
    val versionShort: String
)
