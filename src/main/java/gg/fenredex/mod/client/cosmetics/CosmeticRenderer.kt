/*
 * Draws a class_1087 model with a given texture into a buffer from the caller's provider. render
 * lifts the model by a quarter of one transformation's y scale, applies a second transformation
 * and centres the model on the origin. It then hands off to renderModel, which collects quads for
 * each class_2350 value and then for a null direction, and passes each batch to renderQuads.
 * Pushes and pops on the matrix stack are balanced, so the caller's stack ends as it began.
 */
package gg.fenredex.mod.client.cosmetics

import gg.essential.universal.UMatrixStack

import net.minecraft.class_1087
import net.minecraft.class_1160
import net.minecraft.class_1921
import net.minecraft.class_2350
import net.minecraft.class_2960
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5819
import net.minecraft.class_777
import net.minecraft.class_809

object CosmeticRenderer {
    fun render(
        model: class_1087,
        stack: UMatrixStack,
        vertexConsumerProvider: class_4597,
        light: Int,
        texture: class_2960
    ) {
        stack.push()
        val hasDepth = model.method_4712()
        val transformStrength = 0.25
        val transformations = model.method_4709()
        val scale = transformations.method_3503(class_809.class_811.field_4318).field_4285
        // A y scale of 1.0 lifts the model by 0.25 units, and a y scale of 2.0 lifts it by 0.5.
        stack.translate(0.0, transformStrength * scale.y, 0.0)
        val groundScale = transformations.field_4303.field_4285
        val xScale = groundScale.x
        val yScale = groundScale.y
        val zScale = groundScale.z
        stack.push()
        val transformType = class_809.class_811.field_4319
        val overlayType = class_4608.field_21444
        stack.push()
        model.method_4709().method_3503(transformType).method_23075(false, stack.toMC())
        // Shifting by half a unit on each axis centres a model that spans 0 to 1 on the current
        // origin.
        stack.translate(-0.5, -0.5, -0.5)
        // The render layer is built from the texture argument, so all quads draw with that
        // texture.
        val renderLayer = class_1921.method_23580(texture)
        val vertexConsumer = vertexConsumerProvider.getBuffer(renderLayer)
        renderModel(stack, model, light, overlayType, vertexConsumer)
        stack.pop()
        stack.pop()
        if (!hasDepth) {
            stack.translate(0.0 * xScale, 0.0 * yScale, 0.09375 * zScale)
        }

        stack.pop()
    }

    private val class_1160.y: Float
        get() = method_4945()

    private val class_1160.x: Float
        get() = method_4943()

    private val class_1160.z: Float
        get() = method_4947()

    private fun renderModel(
        stack: UMatrixStack,
        model: class_1087,
        light: Int,
        overlayType: Int,
        vertexConsumer: class_4588
    ) {
        // The source is reseeded with 42 before every lookup. Each call therefore selects the same
        // quads for a given model, however many lookups came before it.
        val source = class_5819.method_43047()
        val seed: Long = 42L
        class_2350.values().forEach { direction: class_2350? ->
            source.method_43052(seed)
            val list = model.method_4707(null, direction, source)
            this.renderQuads(stack, list, vertexConsumer, light, overlayType)
        }
        source.method_43052(seed)
        val list = model.method_4707(null, null, source)
        this.renderQuads(stack, list, vertexConsumer, light, overlayType)
    }

    private fun renderQuads(
        stack: UMatrixStack,
        quads: MutableList<out class_777>,
        vertexConsumer: class_4588,
        light: Int,
        overlayType: Int
    ) {
        // The stack entry is read once, so every quad in the batch shares the same transform.
        val entry = stack.toMC().method_23760()
        quads.forEach { quad: class_777 ->
            val color = 0xFFFFFFFF.toInt()
            val red = (color shr 16 and 0xFF).toFloat() / 255.0f
            val green = (color shr 8 and 0xFF).toFloat() / 255.0f
            val blue = (color and 0xFF).toFloat() / 255.0f
            vertexConsumer.method_22919(entry, quad, red, green, blue, light, overlayType)
        }
    }
}
