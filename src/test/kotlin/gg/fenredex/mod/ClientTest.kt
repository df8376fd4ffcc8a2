/*
 * Tests MinecraftUtils against the shared stub client and loader, then checks the mod's client
 * mixin invoker against its target. The first test changes the singletons from
 * class_310.method_1551 and FabricLoader.getInstance, then compares each reader's answer with what
 * was set. The second follows fabric.mod.json to the mixin class, finds its target with ASM and
 * calls the invoker's target method by reflection.
 */
package gg.fenredex.mod

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gg.fenredex.mod.client.utils.MinecraftUtils
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.objectweb.asm.ClassReader
import org.objectweb.asm.Type
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Invoker
import org.spongepowered.asm.util.Annotations
import java.util.UUID

class ClientTest {
    @Test
    fun readsTheRunningClient() = with(MinecraftUtils) {
        val client = class_310.method_1551()
        val uuid = UUID.randomUUID()
        client.session = Session(Profile(uuid))
        client.textures.textures[class_2960("fenredex:hat")] = Any()
        client.focused = true
        // Expected: the random UUID as a string, the stub's fixed version, a registered texture
        // found and an unknown one not, focused, and no screen while field_1755 is null.
        assertEquals(listOf(uuid.toString(), "1.19.2", true, false, true, false),
            listOf(getProfileId(), getGameVersion(), isTexturePresent(class_2960("fenredex:hat")), isTexturePresent(class_2960("fenredex:none")), isGameActive(), isInScreen()))
        client.field_1755 = Any()
        assertTrue(isInScreen())
        sendClientMessage("hello")
        assertEquals(class_2561("hello"), client.field_1705.method_1743().messages.last())
        FabricLoader.getInstance().mods["othermod"] = "1.2.0"
        // Only the exact version string matches, so 1.2 does not match 1.2.0, and an absent mod
        // gives false with or without a version.
        assertEquals(listOf(true, true, false, false, false),
            listOf(isModLoaded("othermod"), isModLoaded("othermod", "1.2.0"), isModLoaded("othermod", "1.2"), isModLoaded("absent"), isModLoaded("absent", "1.2.0")))
    }

    @Test
    fun registeredInvokerReadsTheSyncedArmor() {
        fun json(name: String) = JsonParser().parse(javaClass.getResource("/$name")!!.readText()) as JsonObject
        val config = json(json("fabric.mod.json")["mixins"].asJsonArray.single().asString)
        val mixin = Class.forName(config["package"].asString + "." + config["client"].asJsonArray.single().asString)
        // @Mixin has class retention, so reflection can't see it; ASM reads the class bytes and
        // Annotations.getInvisible finds the annotation with its target list.
        val node = ClassNode().also { ClassReader(mixin.name).accept(it, 0) }
        val target = Class.forName(Annotations.getValue<List<Type>>(Annotations.getInvisible(node, Mixin::class.java)).single().className)
        val invoker = mixin.declaredMethods.single { it.isAnnotationPresent(Invoker::class.java) }
        // A target method with another name or other parameter types throws NoSuchMethodException
        // here.
        val method = target.getDeclaredMethod(invoker.getAnnotation(Invoker::class.java).value, *invoker.parameterTypes)
        assertEquals(invoker.returnType, method.returnType)
        method.isAccessible = true
        val entity = target.getDeclaredConstructor().newInstance() as class_1309
        val armor = mapOf(class_1304.HEAD to class_1799(), class_1304.FEET to class_1799())
        entity.armor += armor
        armor.forEach { (slot, stack) -> assertSame(stack, method.invoke(entity, slot)) }
    }
}
