/*
 * Wraps an AnimatableTexture in a class_1058 subclass. Its width, height and image come from the
 * texture's rawImage. The mip level passed to the superclass comes from the smaller side of the
 * image, capped at 4. The frame count for CustomizableFrameCountSprite is read from the texture on
 * each call rather than stored.
 */
package gg.fenredex.mod.client.cosmetics

import gg.fenredex.mod.client.utils.CustomizableFrameCountSprite
import gg.fenredex.mod.utils.TesterEnvironment
import gg.fenredex.mod.utils.isDevelopmentEnvironment

import net.minecraft.class_1011
import net.minecraft.class_1058
import net.minecraft.class_1059
import net.minecraft.class_1079
import net.minecraft.class_1080
import net.minecraft.class_2960
import net.minecraft.class_310

/**
 * rawImage must be non-null when an instance is built, because each !! on it throws before the
 * superclass is constructed.
 */
class CosmeticModelSprite(
    identifier: class_2960,
    val texture: AnimatableTexture,
    val width0: Int,
    val height0: Int
) :
    class_1058(
        null,
        class_1058.class_4727(
            identifier,
            width0,
            height0,
            class_1079(listOf(class_1080(0)), width0, height0, 0, false)
        ),
        minOf(4, getMaximumMipmapLevels(texture.rawImage!!)),
        width0, height0,
        width0,
        height0,
        texture.rawImage
    ),
    CustomizableFrameCountSprite {

    /**
     * This copy of the identifier can be reassigned, but doing so leaves the value already passed
     * to the superclass constructor unchanged.
     */
    var identifier: class_2960 = identifier

    constructor(identifier: class_2960, texture: AnimatableTexture) : this(identifier, texture, texture.rawImage!!.method_4307(), texture.rawImage!!.method_4323())

    companion object {
        fun getMaximumMipmapLevels(image: class_1011): Int {
            return getMaximumMipmapLevels(image.method_4307(), image.method_4323())
        }

        // Returns the bit length of the smaller side. For 64x32 the minimum is 32, which is binary
        // 100000, giving 6; the constructor then caps that at 4. A zero or negative side gives 0
        // because the loop never runs.
        fun getMaximumMipmapLevels(width: Int, height: Int): Int {
            val mipMapLevel = minOf(width, height)
            return log2(mipMapLevel)
        }

        // Counts the bits needed to represent the value
        private fun log2(value: Int): Int {
            var bits = 0
            var remaining = value
            while (remaining > 0) {
                ++bits
                remaining = remaining ushr 1
            }
            return bits
        }
    }

    override fun `getMantle$frameCount`(): Int {
        return this.texture.frameCount
    }

    override fun method_4584() {
    }

    /**
     * Outside the development environment this returns the atlas looked up under
     * class_1059.field_5275. In development it always throws.
     */
    override fun method_24119(): class_1059 {
        if (!isDevelopmentEnvironment()) {
            TesterEnvironment.runIfTester {
            }
            return class_310.method_1551().method_1554().method_24153(class_1059.field_5275)
        }
        throw UnsupportedOperationException("CosmeticModelSprite#getAtlasId() is not supported!")
    }
}
