// Stand-in for the mod loader: hands the registered mods their key events and ticks once a frame.
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModLoader {

	static ats game = new ats();
	static Map<atp, BaseMod> keys = new LinkedHashMap<atp, BaseMod>();
	static Set<atp> repeating = new HashSet<atp>();
	static Set<atp> held = new HashSet<atp>();
	static List<BaseMod> inGame = new ArrayList<BaseMod>();
	static List<BaseMod> inGUI = new ArrayList<BaseMod>();

	public static ats getMinecraftInstance() {
		return game;
	}

	public static void registerKey(BaseMod mod, atp keybinding, boolean repeat) {
		keys.put(keybinding, mod);
		if (repeat) {
			repeating.add(keybinding);
		}
	}

	/**
	 * useClock is ignored here, so hooks run every frame, unlike ModLoader, which with useClock
	 * runs them once per game tick.
	 */
	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		if (enable) {
			inGame.add(mod);
		}
	}

	public static void setInGUIHook(BaseMod mod, boolean enable, boolean useClock) {
		if (enable) {
			inGUI.add(mod);
		}
	}

	static void onFrame(float partialTicks) {
		for (atp key : keys.keySet()) {
			if (!game.keysDown.contains(key.keyCode)) {
				held.remove(key);
			} else if (held.add(key) || repeating.contains(key)) {
				keys.get(key).keyboardEvent(key);
			}
		}
		if (game.n == null) {
			for (BaseMod mod : inGame) {
				mod.onTickInGame(partialTicks, game);
			}
		} else {
			for (BaseMod mod : inGUI) {
				mod.onTickInGUI(partialTicks, game, game.n);
			}
		}
	}
}
