package modules

import android.content.Context

/** Tells the local and the remote version of a named module (0 when there is none). */
interface ModuleVersions {
    fun getLocalVersion(context: Context, moduleId: String?): Int
    fun getRemoteVersion(context: Context, moduleId: String?, forceStaging: Boolean): Int
}
