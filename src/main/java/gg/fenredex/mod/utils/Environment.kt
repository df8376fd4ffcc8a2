package gg.fenredex.mod.utils

import net.fabricmc.loader.api.FabricLoader

fun isDevelopmentEnvironment(): Boolean {
    return FabricLoader.getInstance().isDevelopmentEnvironment
}

object TesterEnvironment {
    // A tester runs the game with the JVM property fenredex.tester=true.
    fun runIfTester(block: () -> Unit) {
        if (System.getProperty("fenredex.tester") == "true") {
            block()
        }
    }
}
