package gg.fenredex.mod.client.cosmetics

import net.minecraft.class_1011

/**
 * A cosmetic texture: its image, null until loaded, and its frame count, which may change.
 */
class AnimatableTexture(val rawImage: class_1011?, var frameCount: Int)
