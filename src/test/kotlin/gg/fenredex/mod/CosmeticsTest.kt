/*
 * Tests CosmeticRenderer and CosmeticModelSprite using the model helpers below. The render test
 * records every quad sent to the vertex consumer and checks its order, colour, light, overlay and
 * matrix, and that the caller's stack is left as it was. The sprite test checks size, mip levels,
 * live frame count and atlas lookup.
 */
package gg.fenredex.mod

import gg.essential.universal.UMatrixStack
import gg.fenredex.mod.client.cosmetics.AnimatableTexture
import gg.fenredex.mod.client.cosmetics.CosmeticModelSprite
import gg.fenredex.mod.client.cosmetics.CosmeticRenderer
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*
import net.minecraft.class_809.class_811.*
import org.joml.Matrix4f
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

fun scale(x: Float, y: Float, z: Float) = class_804(class_1160(x, y, z))

/** A model with a quad for each of the given faces, null for an unsided one. */
fun model(faces: List<class_2350?>) = object : class_1087 {
    override fun method_4712() = false
    // Modes field_4318 and field_4319 differ in scale, so the expected matrix shows which mode the
    // renderer picks: the one scaling by 2 on every axis.
    override fun method_4709() = class_809(scale(1f, 1f, 1f), mapOf(field_4318 to scale(1f, 2f, 1f), field_4319 to scale(2f, 2f, 2f)))
    override fun method_4707(state: Any?, face: class_2350?, random: class_5819) = faces.filter { it == face }.map { class_777(it) }.toMutableList()
}

class CosmeticsTest {
    private val id = class_2960("fenredex:hat")

    @Test
    fun rendersFacesThenUnsidedQuadsWithTheTransformedEntry() {
        val stack = UMatrixStack().apply { translate(1.0, 0.0, 0.0) }
        val top = stack.toMC().method_23760()
        val faces = class_2350.values().toList() + null
        val emitted = ArrayList<List<Any?>>()
        CosmeticRenderer.render(model(faces), stack, { layer ->
            assertEquals(class_1921.method_23580(id), layer)
            class_4588 { entry, quad, r, g, b, light, overlay -> emitted += listOf(quad.face, Matrix4f(entry.matrix), r, g, b, light, overlay) }
        }, 15, id)
        // Expected: the stack's translation of 1 on x, then 0.5 on y, the field_4319 scale of 2,
        // then a shift of minus 0.5 on each axis.
        val matrix = Matrix4f().translate(1f, 0.5f, 0f).scale(2f).translate(-0.5f, -0.5f, -0.5f)
        assertEquals(faces.map { listOf(it, matrix, 1f, 1f, 1f, 15, class_4608.field_21444) }, emitted)
        // The same top entry with an unchanged matrix means the renderer's pushes and pops
        // balance.
        assertSame(top, stack.toMC().method_23760())
        assertEquals(Matrix4f().translate(1f, 0f, 0f), top.matrix)
    }

    @Test
    fun spriteFollowsTheTexture() {
        val sprites = listOf(16 to 32, 4 to 8, 0 to 8).map { (w, h) -> CosmeticModelSprite(id, AnimatableTexture(class_1011(w, h), 2)) }
        // Expected mip levels: 4 for a 16 by 32 image, 3 for 4 by 8, and 0 for zero width.
        assertEquals(listOf(listOf(16, 32, 4), listOf(4, 8, 3), listOf(0, 8, 0)), sprites.map { listOf(it.info.width, it.info.height, it.maxLevel) })
        sprites[0].texture.frameCount = 5
        assertEquals(5, sprites[0].`getMantle$frameCount`())
        assertThrows(NullPointerException::class.java) { CosmeticModelSprite(id, AnimatableTexture(null, 1)) }
        assertSame(class_310.method_1551().method_1554().method_24153(class_1059.field_5275), sprites[0].method_24119())
        // The flag lives on the shared loader, so finally resets it for the other tests.
        FabricLoader.getInstance().isDevelopmentEnvironment = true
        try {
            assertThrows(UnsupportedOperationException::class.java) { sprites[0].method_24119() }
        } finally {
            FabricLoader.getInstance().isDevelopmentEnvironment = false
        }
    }
}
