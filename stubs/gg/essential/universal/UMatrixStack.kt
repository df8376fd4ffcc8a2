// Stand-in for the Essential library's UMatrixStack, not served: a wrapper over a class_4587.
package gg.essential.universal

import net.minecraft.class_4587

class UMatrixStack(private val stack: class_4587 = class_4587()) {
    fun push() = stack.method_22903()
    fun pop() = stack.method_22909()
    fun translate(x: Double, y: Double, z: Double) = stack.method_22904(x, y, z)
    fun toMC() = stack
}
