/*
 * Adds a brightness override that four registered keys drive. keyboardEvent changes modBrightness,
 * clamps it to -5..15 and writes either it or the saved regularBrightness into mc.u.ak.
 * onTickInGame seeds modBrightness from setBrightness on its first run and saves mc.u.ak as
 * regularBrightness while the override is off. It also turns the override off when mc.u.ak stops
 * matching modBrightness, and draws a colored percentage label. onTickInGUI resets this state
 * whenever a blq screen is open.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import net.minecraft.src.MLProp;

public class mod_Gammabright extends BaseMod {

	public ats mc = ModLoader.getMinecraftInstance();

	public atp keyToggle = new atp("Gammabright", 34);
	public atp keyBrighten = new atp("Brighten", 205);
	public atp keyDarken = new atp("Darken", 203);
	public atp keyReset = new atp("Reset Gamma", 208);

	public static boolean gBright = false;
	@MLProp(info = "brightness Gammabright sets to at first")
	public static double setBrightness = 15;
	@MLProp(info = "amount arrow keys adjust brightness by per tick")
	public static double increment = 0.1;
	@MLProp(info = "amount arrow keys adjust brightness by per tick (while sneaking)")
	public static double increment_sneak = 0.5;
	@MLProp(info = "distance brightness text is from left border of window (x-axis)")
	public static int textPosX = 4;
	@MLProp(info = "distance brightness text is from top border of window (y-axis)")
	public static int textPosY = 4;
	@MLProp(info = "should brightness text be hidden by default")
	public static boolean hideText = false;
	@MLProp(info = "should Gammabright be enabled automatically")
	public static boolean autoEnable = false;

	public double modBrightness;
	public float regularBrightness;
	public boolean showText = !hideText;
	public boolean firstLoad = true;
	public boolean autoEnableCheck = true;
	public boolean sneakCheck;
	public boolean inGame;
	private boolean init;

	public void load() {

		// Brighten and darken get the repeat flag, so holding them keeps adjusting; toggle and
		// reset act once per press.
		ModLoader.registerKey(this, keyToggle, false);
		ModLoader.registerKey(this, keyBrighten, true);
		ModLoader.registerKey(this, keyDarken, true);
		ModLoader.registerKey(this, keyReset, false);
		ModLoader.setInGameHook(this, true, false);
		ModLoader.setInGUIHook(this, true, false);
	}

	public void keyboardEvent(atp keybinding) {

		// Keys are handled only while mc.n is null, but the clamp and write below run for every
		// key event.
		if (mc.n == null) {
			if (keybinding == keyToggle) {
				// toggling while sneaking hides or shows the brightness text
				if (mc.h.ag() && !mc.h.bG.b) {
					// If the text is shown, the first sneak press with the override on hides the
					// text and sets sneakCheck, so later sneak presses flip the override. If the
					// text is hidden, a sneak press turns both back on. A plain press flips the
					// override and clears sneakCheck.
					if (showText) {
						if (gBright && !sneakCheck) {
							showText = false;
						} else {
							gBright = !gBright;
						}
						sneakCheck = true;
					} else {
						gBright = true;
						showText = true;
					}
				} else {
					gBright = !gBright;
					sneakCheck = false;
				}
			} else if (gBright && keybinding == keyBrighten) {
				if (mc.h.ag()) {
					modBrightness += increment_sneak;
				} else {
					modBrightness += increment;
				}
			} else if (gBright && keybinding == keyDarken) {
				if (mc.h.ag()) {
					modBrightness -= increment_sneak;
				} else {
					modBrightness -= increment;
				}
			} else if (gBright && keybinding == keyReset) {
				// With the default setBrightness of 15, a reset from 3.2 gives 15, and a second
				// reset gives 0.
				if (mc.h.ag() || modBrightness == setBrightness || modBrightness < 0) {
					modBrightness = 0;
				} else {
					modBrightness = setBrightness;
				}
			}
			// && binds tighter than ||, so toggle always clicks and reset clicks only while the
			// override is on.
			if (keybinding == keyToggle || gBright && keybinding == keyReset) {
				mc.v.a("random.click", 1.0F, 1.0F);
			}
		}

		if (modBrightness > 15) {
			modBrightness = 15;
		} else if (modBrightness < -5) {
			modBrightness = -5;
		}

		if (gBright) {
			mc.u.ak = (float) modBrightness;
		} else {
			mc.u.ak = regularBrightness;
		}
	}

	public boolean onTickInGame(float partialTicks, ats minecraft) {
		inGame = true;

		// Runs once. It clamps setBrightness to the key range, and a value in mc.u.ak outside 0..1
		// becomes 0.
		if (firstLoad) {
			if (setBrightness > 15) {
				setBrightness = 15;
			} else if (setBrightness < -5) {
				setBrightness = -5;
			}
			modBrightness = setBrightness;
			if (mc.u.ak < 0 || mc.u.ak > 1) {
				mc.u.ak = 0.0f;
			}

			// Any failure in the version check is swallowed so the tick goes on.
			try {
				String thisVersion = "v2.0";
				URL versionFile = new URL("https://updates.example/mod/Latest%20Version.txt");
				String latestVersion;
				try (BufferedReader versionCheck = new BufferedReader(new InputStreamReader(versionFile.openStream()))) {
					latestVersion = versionCheck.readLine();
				}
				if (!thisVersion.equals(latestVersion)) {
					mc.r.b().a("A new §6Gammabright§f version is available! §6[" + latestVersion + "]");
				}
			} catch (Exception e) {

			}

			firstLoad = false;
		}

		if (!gBright) {
			regularBrightness = mc.u.ak;
		}

		// If anything else changes mc.u.ak, the override switches itself off.
		if (mc.u.ak != (float) modBrightness) {
			gBright = false;
		}

		// Applies once until onTickInGUI re-arms autoEnableCheck.
		if (autoEnableCheck && autoEnable) {
			gBright = true;
			mc.u.ak = (float) modBrightness;
			autoEnableCheck = false;
		}

		// small offset so floating point error doesn't truncate the percentage down
		double percentFix;
		if (modBrightness >= 0) {
			percentFix = 0.001;
		} else {
			percentFix = -0.001;
		}

		// Integer division truncates toward zero: 0.35 becomes 0.351, then 351, then 35%, and -0.2
		// becomes -201, then -20%.
		int percentBrightness = (int) ((modBrightness + percentFix) * 1000) / 10;
		String text = "Gammabright: " + Integer.toString(percentBrightness) + "%";
		String textColor = null;
		// The bands cover every int, so textColor is never null when parsed below. Only 15.0
		// reaches the top band.
		if (percentBrightness >= 1500) {
			textColor = "FFAA00";
		} else if (percentBrightness < 1500 && percentBrightness >= 1000) {
			textColor = "FD87FC";
		} else if (percentBrightness < 1000 && percentBrightness >= 500) {
			textColor = "47D0FC";
		} else if (percentBrightness < 500 && percentBrightness > 100) {
			textColor = "FFE61A";
		} else if (percentBrightness <= 100 && percentBrightness >= 0) {
			textColor = "76F001";
		} else if (percentBrightness < 0) {
			textColor = "FC4670";
		}

		if (gBright && showText && mc.n == null && !mc.u.ab) {
			// The backdrop is the text width plus 5 pixels wide and 12 high, and the text sits 3
			// pixels right and 2 pixels down inside it.
			avh.a(textPosX, textPosY, textPosX + mc.l.a(text) + 5, textPosY + 12,
					Integer.MIN_VALUE);
			mc.l.a(text, textPosX + 3, textPosY + 2, Integer.parseInt(textColor, 16));
		}

		return true;
	}

	public boolean onTickInGUI(float partialTicks, ats minecraft, awb guiScreen) {
		// Leaving play clears the override, re-arms autoEnable and resets showText from hideText.
		// regularBrightness is restored unless the first in-game tick has not run yet.
		if (guiScreen instanceof blq) {
			gBright = false;
			inGame = false;
			autoEnableCheck = true;
			if (!hideText) {
				showText = true;
			} else {
				showText = false;
			}
			if (!firstLoad) {
				mc.u.ak = regularBrightness;
			}
			if (mc.u.ak < 0 || mc.u.ak > 1) {
				mc.u.ak = 0.0f;
			}
		}
		if (guiScreen instanceof awl) {
			mc.u.b();
		}

		// While inGame is false, regularBrightness follows mc.u.ak, so changes made in menus are
		// kept.
		if (!inGame) {
			regularBrightness = mc.u.ak;
		}

		return true;
	}

	public void clientConnect(bct netHandler) {
		// Tried only once per instance. The swap happens only when the class is exactly bfb, and
		// any exception is ignored.
		if (!init) {
			init = true;
			try {
				// replace the stock entity renderer with the proxy once
				if (mc.p.getClass() == bfb.class) {
					mc.p = new EntityRendererProxy(mc);
				}
			} catch (Exception e) {
			}
		}
	}

	public String getVersion() {
		return "by modauthor, v2.0 for MC 1.6.2";
	}
}
