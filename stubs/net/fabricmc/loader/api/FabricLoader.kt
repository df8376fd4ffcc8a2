// Stand-in for Fabric Loader: answers from the mods (id to version) and the flag put into it.
package net.fabricmc.loader.api

import java.util.Optional

class FabricLoader {
    val mods = HashMap<String, String>()
    var isDevelopmentEnvironment = false

    fun isModLoaded(id: String) = id in mods
    fun getModContainer(id: String): Optional<ModContainer> = Optional.ofNullable(mods[id]).map { ModContainer(ModMetadata(Version(it))) }

    companion object { private val instance = FabricLoader(); fun getInstance() = instance }
}

class ModContainer(val metadata: ModMetadata)
class ModMetadata(val version: Version)
class Version(val friendlyString: String)
