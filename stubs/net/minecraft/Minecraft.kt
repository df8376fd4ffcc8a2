// Stand-in for Minecraft 1.19.2, the host game: the members the mod calls, under their intermediary names.
package net.minecraft

import org.joml.Matrix4f
import java.util.Random
import java.util.UUID

data class class_2960(val id: String)

class class_1011(private val width: Int, private val height: Int) {
    fun method_4307() = width
    fun method_4323() = height
}

open class class_1058(
    val atlas: class_1059?, val info: class_4727, val maxLevel: Int, val atlasWidth: Int, val atlasHeight: Int,
    val x: Int, val y: Int, val image: class_1011?
) {
    class class_4727(val id: class_2960, val width: Int, val height: Int, val animation: class_1079)

    open fun method_4584() {}
    open fun method_24119(): class_1059 = atlas!!
}

class class_1079(val frames: List<class_1080>, val width: Int, val height: Int, val frameTime: Int, val interpolate: Boolean)
class class_1080(val index: Int)

class class_1059(val id: class_2960) {
    companion object { val field_5275 = class_2960("minecraft:textures/atlas/blocks.png") }
}

class class_310 {
    var session = Session(Profile(UUID.randomUUID()))
    val textures = TextureManager()
    val models = ModelManager()
    val field_1705 = Hud()
    var focused = false
    var field_1755: Any? = null

    fun method_1548() = session
    fun method_1531() = textures
    fun method_1554() = models
    fun method_1569() = focused

    companion object { val instance = class_310(); fun method_1551() = instance }
}

class Session(private val profile: Profile) { fun method_1677() = profile }
class Profile(val id: UUID)
class TextureManager {
    val textures = HashMap<class_2960, Any>()
    fun method_34590(id: class_2960, fallback: Any?) = textures[id] ?: fallback
}
class ModelManager {
    private val atlases = HashMap<class_2960, class_1059>()
    fun method_24153(id: class_2960) = atlases.getOrPut(id) { class_1059(id) }
}
class Hud { val chat = Chat(); fun method_1743() = chat }
class Chat { val messages = ArrayList<class_2561>(); fun method_1812(text: class_2561) { messages += text } }

class GameVersion(val name: String)
object class_155 { fun method_16673() = GameVersion("1.19.2") }

data class class_2561(val string: String) {
    companion object { fun method_30163(string: String) = class_2561(string) }
}

interface class_1087 {
    fun method_4712(): Boolean
    fun method_4709(): class_809
    fun method_4707(state: Any?, face: class_2350?, random: class_5819): MutableList<class_777>
}

class class_809(val field_4303: class_804, private val modes: Map<class_811, class_804>) {
    /**
     * Unlike Minecraft, which returns a transformation for every mode, this stub throws
     * NoSuchElementException for a mode missing from the map.
     */
    fun method_3503(mode: class_811) = modes.getValue(mode)
    enum class class_811 { field_4318, field_4319 }
}

/** A transformation by scale alone. */
class class_804(val field_4285: class_1160) {
    /**
     * Only scales and ignores leftHanded; Minecraft's version also translates and rotates, and
     * mirrors them for left-handed use.
     */
    fun method_23075(leftHanded: Boolean, matrices: class_4587) {
        matrices.method_23760().matrix.scale(field_4285.method_4943(), field_4285.method_4945(), field_4285.method_4947())
    }
}

class class_1160(private val x: Float, private val y: Float, private val z: Float) {
    fun method_4943() = x
    fun method_4945() = y
    fun method_4947() = z
}

class class_4587 {
    private val entries = ArrayDeque(listOf(class_4665(Matrix4f())))
    fun method_23760() = entries.last()
    fun method_22903() = entries.addLast(class_4665(Matrix4f(method_23760().matrix)))
    fun method_22909() { entries.removeLast() }
    fun method_22904(x: Double, y: Double, z: Double) { method_23760().matrix.translate(x.toFloat(), y.toFloat(), z.toFloat()) }
    class class_4665(val matrix: Matrix4f)
}

data class class_1921(val texture: class_2960) {
    companion object { fun method_23580(texture: class_2960) = class_1921(texture) }
}

fun interface class_4597 { fun getBuffer(layer: class_1921): class_4588 }
fun interface class_4588 {
    fun method_22919(entry: class_4587.class_4665, quad: class_777, r: Float, g: Float, b: Float, light: Int, overlay: Int)
}

object class_4608 { const val field_21444 = 10 shl 16 }

enum class class_2350 { DOWN, UP, NORTH, SOUTH, WEST, EAST }

class class_5819 : Random() {
    fun method_43052(seed: Long) = setSeed(seed)
    companion object { fun method_43047() = class_5819() }
}

class class_777(val face: class_2350?)

enum class class_1304 { FEET, LEGS, CHEST, HEAD }
class class_1799

open class class_1309 {
    val armor = HashMap<class_1304, class_1799>()
    private fun getSyncedArmorStack(slot: class_1304): class_1799 = armor.getValue(slot)
}
