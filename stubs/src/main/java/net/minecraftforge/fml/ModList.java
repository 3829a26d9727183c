// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.regex.Pattern;

import com.google.common.io.Resources;

import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
	private static final ModList INSTANCE = new ModList();

	public static ModList get() {
		return INSTANCE;
	}

	/** The mod file whose META-INF/mods.toml declares the id: the class path root that holds it. Null when none does. */
	public ModFileInfo getModFileById(String modid) {
		Pattern declaration = Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(modid) + "\"");
		try {
			Enumeration<URL> tomls = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				URL toml = tomls.nextElement();
				if (declaration.matcher(Resources.toString(toml, StandardCharsets.UTF_8)).find())
					return new ModFileInfo(new ModFile(Paths.get(toml.toURI()).getParent().getParent()));
			}
			return null;
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
