package modules

/** The versions found and which source was picked: -1 local, 1 remote, 0 neither. */
class ModuleSelection {
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
    @JvmField var selection = 0
}
