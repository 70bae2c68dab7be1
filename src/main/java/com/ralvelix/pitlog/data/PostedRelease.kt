package com.ralvelix.pitlog.data

/**
 * A posted release: its version code and the download URL of its APK.
 */
internal data class PostedRelease(
    /** Integer release number. */
    val versionCode: Long,
    /** Download URL of this release's APK. */
    val apkUrl: String,
)
