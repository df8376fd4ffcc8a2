/*
 * Holds stateless helpers that read from the game instance returned by class_310.method_1551() or
 * from FabricLoader. Each helper does a fresh lookup on every call and caches nothing.
 */
package gg.fenredex.mod.client.utils

import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_155
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310

object MinecraftUtils {
    fun getInstance(): class_310 {
        return class_310.method_1551()
    }

    fun getProfileId(): String {
        return getInstance().method_1548().method_1677().id.toString()
    }

    fun getGameVersion(): String {
        return class_155.method_16673().name
    }

    fun isTexturePresent(identifier: class_2960): Boolean {
        // A texture counts as present when method_34590 returns a non-null value for the
        // identifier with a null second argument.
        return getInstance().method_1531().method_34590(identifier, null) != null
    }

    fun sendClientMessage(message: String) {
        getInstance().field_1705.method_1743().method_1812(class_2561.method_30163(message))
    }

    fun isGameActive(): Boolean {
        return getInstance().method_1569()
    }

    fun isModLoaded(id: String, version: String): Boolean {
        // Because && short-circuits, getModContainer(id).get() runs only for a loaded mod. The
        // version must equal friendlyString exactly, so "1.0" does not match "1.0.0".
        return FabricLoader.getInstance().isModLoaded(id) && FabricLoader.getInstance().getModContainer(id).get().metadata.version.friendlyString == version
    }

    fun isModLoaded(id: String):Boolean {
        return FabricLoader.getInstance().isModLoaded(id)
    }

    fun isInScreen(): Boolean {
        return getInstance().field_1755 != null
    }
}
