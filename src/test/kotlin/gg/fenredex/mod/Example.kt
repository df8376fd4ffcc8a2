// The host's part, and no more: sets up the stand-in client, then calls the mod as the game would.
package gg.fenredex.mod

import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.cosmetics.AnimatableTexture
import gg.fenredex.mod.client.cosmetics.CosmeticModelSprite
import gg.fenredex.mod.client.cosmetics.CosmeticRenderer
import gg.fenredex.mod.client.utils.MinecraftUtils
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*
import org.joml.Vector3f
import java.util.UUID

/**
 * Sets up the shared client and loader before any mod call, since the MinecraftUtils answers
 * printed below come from them.
 */
fun main() {
    val client = class_310.method_1551()
    val hat = class_2960("fenredex:textures/hat.png")
    client.session = Session(Profile(UUID(1, 2)))
    client.textures.textures[hat] = Any()
    client.focused = true
    FabricLoader.getInstance().mods["othermod"] = "1.2.0"

    val sprite = CosmeticModelSprite(class_2960("fenredex:hat"), AnimatableTexture(class_1011(16, 32), 2))
    // method_24119 returns only while the loader's development flag stays false; with it set, it
    // throws, as CosmeticsTest shows.
    println("sprite: mip levels ${sprite.maxLevel}, frames ${sprite.`getMantle$frameCount`()}, atlas ${sprite.method_24119().id.id}")

    // Light 15728880 and the hat texture id go to the renderer; each of the three quads, the
    // unsided one included, prints once.
    CosmeticRenderer.render(model(listOf(class_2350.UP, class_2350.NORTH, null)), UMatrixStack(), {
        class_4588 { entry, quad, r, g, b, light, overlay ->
            val origin = entry.matrix.getTranslation(Vector3f())
            println("quad ${quad.face ?: "unsided"}: colour ($r, $g, $b), light $light, overlay $overlay, origin at (${origin.x}, ${origin.y}, ${origin.z})")
        }
    }, 15728880, hat)

    with(MinecraftUtils) {
        println("profile ${getProfileId()}, game ${getGameVersion()}")
        println("texture present: ${isTexturePresent(hat)}, missing: ${isTexturePresent(class_2960("fenredex:none"))}")
        // Only the exact version string counts, so 2.0.0 prints false.
        println("othermod at 1.2.0: ${isModLoaded("othermod", "1.2.0")}, at 2.0.0: ${isModLoaded("othermod", "2.0.0")}")
        println("game active: ${isGameActive()}, in screen: ${isInScreen()}")
        sendClientMessage("hello")
    }
    // sendClientMessage lands in the stub hud's chat list, read back here as plain strings.
    println("chat: ${client.field_1705.method_1743().messages.map { it.string }}")
}
