package modules

import android.content.Context

/** Picks which version of a module to load from the versions the given source reports. */
interface ModuleVersionPolicy {
    fun select(context: Context, apiKeyString: String?, versionCode: ModuleVersions): ModuleSelection
}
