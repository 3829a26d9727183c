/*
 * Finds every class that the mod file scan reports as annotated with ModElement.Tag and builds
 * each one reflectively, passing this object as its only argument. It then sorts them by sortid
 * and calls initElements on each in that order. The elements share this object, and
 * SpidersRebornMod later turns its entities list into registered entity types.
 */
package spiders;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

public class SpidersRebornModElements {
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();

	/**
	 * Constructs every class of the mod marked with ModElement.Tag, in sortid order, and has each one set up its
	 * elements.
	 */
	public SpidersRebornModElements() {
		List<ModElement> elements = new ArrayList<>();
		Type tag = Type.getType(ModElement.Tag.class);
		try {
			for (ModFileScanData.AnnotationData annotation : ModList.get().getModFileById("spiders_reborn").getFile().getScanResult()
					.getAnnotations()) {
				// A tagged class without a public constructor that takes SpidersRebornModElements
				// makes construction fail with IllegalStateException.
				if (annotation.getAnnotationType().equals(tag))
					elements.add((ModElement) Class.forName(annotation.getClassType().getClassName()).getConstructor(SpidersRebornModElements.class)
							.newInstance(this));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// The sort is stable, so elements with equal sortid stay in scan order.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public abstract static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final SpidersRebornModElements elements;
		protected final int sortid;

		public ModElement(SpidersRebornModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			// Integer.compare avoids the overflow that subtracting sortids could hit, for example
			// -2 against Integer.MAX_VALUE.
			return Integer.compare(sortid, other.sortid);
		}
	}
}
