/*
 * Checks that loading the mod registers each of the 150 walking and sitting types under the name
 * LoadedMod gives it, and that each entity class's static entity field holds that same type. It
 * also checks that mod.elements.entities yields the types in names() order, each walking spider
 * directly before its sitting form.
 */
package spiders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;

class SpidersRebornModTest {
	@Test
	void loadingRegistersAll150TypesUnderTheirClassNamesInSortOrder() throws Exception {
		SpidersRebornMod mod = LoadedMod.mod();
		for (int n = 1; n <= 75; n++) {
			for (Object[] element : new Object[][]{{LoadedMod.walkingClass(n), LoadedMod.walkingName(n)}, {LoadedMod.sittingClass(n), LoadedMod.sittingName(n)}}) {
				EntityType<?> type = LoadedMod.type((String) element[1]);
				assertNotNull(type, (String) element[1]);
				assertEquals(new ResourceLocation("spiders_reborn", (String) element[1]), type.getRegistryName());
				assertSame(type, ((Class<?>) element[0]).getField("entity").get(null), element[0].toString());
			}
		}
		// Each supplier is resolved in list order, so any extra, missing or reordered type fails
		// the comparison.
		List<ResourceLocation> inSortOrder = mod.elements.entities.stream().map(Supplier::get).map(EntityType::getRegistryName).collect(Collectors.toList());
		assertEquals(LoadedMod.names().map(name -> new ResourceLocation("spiders_reborn", name)).collect(Collectors.toList()), inSortOrder);
	}
}
