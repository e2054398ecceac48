// Stand-in for the mod loader's MLProp: marks a mod's settings; the real loader fills them from its config file.
package net.minecraft.src;

public @interface MLProp {
	String info();
}
