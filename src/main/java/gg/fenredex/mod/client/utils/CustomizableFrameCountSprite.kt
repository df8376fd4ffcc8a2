package gg.fenredex.mod.client.utils

/**
 * A sprite that tells its own animation frame count.
 */
interface CustomizableFrameCountSprite {
    fun `getMantle$frameCount`(): Int
}
