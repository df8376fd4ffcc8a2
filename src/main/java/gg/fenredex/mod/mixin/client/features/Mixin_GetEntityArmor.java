/*
 * Lets callers cast a class_1309 to this interface to read the stack its getSyncedArmorStack
 * returns for a slot.
 */
package gg.fenredex.mod.mixin.client.features;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1309.class)
public interface Mixin_GetEntityArmor {

    /**
     * Mixin generates the body to call getSyncedArmorStack, so this string must match that target
     * method's name.
     */
    @Invoker("getSyncedArmorStack")
    public class_1799 getArmorStackInSlot(class_1304 slot);

}
