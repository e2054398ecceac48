// Does the game's and the loader's part: loads the mod, joins, runs frames, prints the gamma after each.
public class GammabrightExample {

	static ats mc = ModLoader.getMinecraftInstance();

	public static void main(String[] args) {
		UpdateServer.install();
		// Differs from the mod's own version, so the first tick prints the update notice.
		UpdateServer.version = "v2.1";
		mc.u.ak = 0.5f;
		mod_Gammabright mod = new mod_Gammabright();
		mod.load();
		System.out.println(mod.getVersion());
		mod.clientConnect(new bct());
		frame("first tick");
		frame("G", 34);
		mc.h.sneaking = true;
		frame("Left while sneaking", 203);
		mc.h.sneaking = false;
		frame("Right", 205);
		frame("Down", 208);
		frame("G again", 34);
		// With a screen open, the loader runs the GUI hook instead of the in-game one.
		mc.n = new awl();
		frame("options screen");
		mc.n = new blq();
		frame("title screen");
	}

	static void frame(String step, int... keys) {
		mc.keysDown.clear();
		for (int key : keys) {
			mc.keysDown.add(key);
		}
		mc.p.renderFrame(0);
		System.out.println(step + ": gamma " + mc.u.ak);
	}
}
