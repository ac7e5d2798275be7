/*
 * Deferred register for the domain type select menu type, where IForgeMenuType.create wraps the
 * DomainTypeSelectMenu constructor so it can also read extra data sent when the menu opens.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.inventory.DomainTypeSelectMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JjcdModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "jjcd");
    public static final RegistryObject<MenuType<DomainTypeSelectMenu>> DOMAIN_TYPE_SELECT = JjcdModMenus.REGISTRY.register("domain_type_select", () -> IForgeMenuType.create(DomainTypeSelectMenu::new));
}
