/*
 * Drives mod_Gammabright one rendered frame at a time through the stub game and loader, then
 * checks the gamma in mc.u.ak and the sound, chat line and readout text each frame leaves. start()
 * runs before every test: it builds a fresh client, empties the loader's static registries, resets
 * the mod's static settings, and loads and connects the mod. Key codes follow LWJGL: 34 is G, 203
 * left, 205 right, 208 down.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class GammabrightTest {

	ats mc;
	mod_Gammabright mod;

	static {
		// The JVM accepts a URL stream handler factory only once and throws on a second call, so
		// this runs in a static block rather than in start().
		UpdateServer.install();
	}

	@Before
	public void start() {
		UpdateServer.version = null;
		ModLoader.game = mc = new ats();
		// The loader's registries are static and outlive each test, so without these clears keys
		// and hooks from earlier tests would fire again.
		ModLoader.keys.clear();
		ModLoader.inGame.clear();
		ModLoader.inGUI.clear();
		mod_Gammabright.gBright = false;
		mod_Gammabright.setBrightness = 15;
		mod_Gammabright.increment = 0.1;
		mod_Gammabright.textPosX = 4;
		mod_Gammabright.textPosY = 4;
		mod_Gammabright.hideText = false;
		mod_Gammabright.autoEnable = false;
		mc.u.ak = 0.5f;
		mod = new mod_Gammabright();
		mod.load();
		mod.clientConnect(new bct());
	}

	void frame(int... keys) {
		mc.keysDown.clear();
		for (int key : keys) {
			mc.keysDown.add(key);
		}
		// Cleared so a later assertNull or assertEquals sees only what this frame drew or played.
		mc.l.drawn = null;
		mc.v.played = null;
		mc.p.renderFrame(0);
	}

	// a frame with no key down, then one with the key down
	void press(int key) {
		// The keyless frame drops the key from the loader's held set, so the next frame counts as
		// a fresh press even for a key that does not repeat.
		frame();
		frame(key);
	}

	void gamma(double expected) {
		// ak is a float, so 14.9 stored in it differs from the double 14.9 by about 4e-7, which
		// the tolerance absorbs.
		assertEquals(expected, mc.u.ak, 0.0001);
	}

	@Test
	public void loadRegistersFourKeysAndTicks() {
		press(34);
		press(203);
		gamma(14.9);
		press(205);
		press(208);
		gamma(0);
	}

	@Test
	public void joinPutsTheProxyInPlaceOnce() {
		bfb proxy = mc.p;
		assertSame(EntityRendererProxy.class, proxy.getClass());
		mod.clientConnect(new bct());
		assertSame(proxy, mc.p);
	}

	@Test
	public void toggleOnAndOffWithAClickWithoutRepeat() {
		press(34);
		gamma(15);
		assertEquals("random.click", mc.v.played);
		frame(34);
		gamma(15);
		press(34);
		gamma(0.5);
		assertEquals("random.click", mc.v.played);
	}

	@Test
	public void adjustRepeatsWhileHeldWithinBounds() {
		press(205);
		gamma(0.5);
		press(34);
		// Held left and right keys repeat, so two held frames take 15 to 14.8. With sneaking the
		// step is 0.5 and the value stops at -5, so one right step gives -4.5.
		frame(203);
		frame(203);
		gamma(14.8);
		mc.h.sneaking = true;
		for (int i = 0; i < 40; i++) {
			frame(203);
		}
		gamma(-5);
		frame(205);
		gamma(-4.5);
		for (int i = 0; i < 40; i++) {
			frame(205);
		}
		gamma(15);
	}

	@Test
	public void resetBranches() {
		press(34);
		press(203);
		// Down with the boost at 14.9 gives 15 with a click, and at 15 it gives 0. With sneaking,
		// 0.5 and -0.5 also give 0.
		press(208);
		gamma(15);
		assertEquals("random.click", mc.v.played);
		press(208);
		frame(208);
		gamma(0);
		mc.h.sneaking = true;
		press(205);
		press(208);
		gamma(0);
		press(203);
		mc.h.sneaking = false;
		press(208);
		gamma(0);
	}

	@Test
	public void sneakToggleHidesAndShowsTheReadout() {
		mc.h.sneaking = true;
		press(34);
		gamma(15);
		press(34);
		gamma(0.5);
		mc.h.sneaking = false;
		press(34);
		mc.h.sneaking = true;
		press(34);
		gamma(15);
		assertNull(mc.l.drawn);
		mc.h.bG.b = true;
		press(34);
		gamma(0.5);
		mc.h.bG.b = false;
		press(34);
		gamma(15);
		assertEquals("Gammabright: 1500% #FFAA00 at 7,6", mc.l.drawn);
	}

	@Test
	public void readoutTextColourRangesAndHiding() {
		press(34);
		// 0.7 - 0.4 is slightly below 0.3 as a double, yet it is still expected to read 30%.
		double[] values = {15, 10, 9.99, 5, 1.01, 1, 0.7 - 0.4, 0, -0.3};
		String[] shown = ("1500% #FFAA00,1000% #FD87FC,999% #47D0FC,500% #47D0FC,101% #FFE61A,100% #76F001,"
				+ "30% #76F001,0% #76F001,-30% #FC4670").split(",");
		for (int i = 0; i < values.length; i++) {
			mod.modBrightness = values[i];
			mc.u.ak = (float) values[i];
			frame();
			assertEquals("Gammabright: " + shown[i] + " at 7,6", mc.l.drawn);
		}
		mc.u.ab = true;
		frame();
		assertNull(mc.l.drawn);
		mc.u.ab = false;
		mc.n = new awb();
		frame();
		assertNull(mc.l.drawn);
	}

	@Test
	public void firstTickKeepsValuesInRangeAndNamesANewVersionOnce() {
		// A setting of 20 still lights at 15, the stored 3 comes back as 0 once the boost is off,
		// and the notice appears only once.
		mod_Gammabright.setBrightness = 20;
		mc.u.ak = 3;
		UpdateServer.version = "v2.1";
		press(34);
		gamma(15);
		assertEquals("A new §6Gammabright§f version is available! §6[v2.1]", mc.r.line);
		mc.r.line = null;
		press(208);
		gamma(0);
		press(34);
		gamma(0);
		assertNull(mc.r.line);
	}

	@Test
	public void noNoticeForTheSameVersionOrWhenTheServerIsDown() {
		UpdateServer.version = "v2.0";
		frame();
		assertNull(mc.r.line);
		start();
		frame();
		assertNull(mc.r.line);
	}

	@Test
	public void autoEnableAtFirstTickAndAfterTheTitleScreen() {
		mod_Gammabright.autoEnable = true;
		frame();
		gamma(15);
		mc.h.sneaking = true;
		press(34);
		mc.h.sneaking = false;
		press(34);
		gamma(0.5);
		mc.n = new blq();
		frame();
		mc.n = null;
		frame();
		assertEquals("Gammabright: 1500% #FFAA00 at 7,6", mc.l.drawn);
	}

	@Test
	public void outsideChangeSwitchesTheBoostOff() {
		press(34);
		mc.u.ak = 0.7f;
		frame();
		press(205);
		gamma(0.7);
		assertNull(mc.l.drawn);
	}

	@Test
	public void titleScreenGivesBackThePlayersGammaInRange() {
		mod_Gammabright.hideText = true;
		mc.n = new blq();
		mc.u.ak = 4;
		frame();
		gamma(0);
		mc.n = null;
		mc.u.ak = 0.8f;
		press(34);
		mc.n = new awl();
		frame();
		assertEquals(15, mc.u.saved, 0);
		mc.n = new blq();
		frame();
		gamma(0.8);
		mc.n = new awl();
		mc.u.ak = 0.3f;
		frame();
		mc.n = new blq();
		frame();
		gamma(0.3);
		mc.n = null;
		press(34);
		assertNull(mc.l.drawn);
	}

	@Test
	public void settingsChangeTheJobs() {
		mod_Gammabright.setBrightness = 2;
		mod_Gammabright.increment = 1;
		mod_Gammabright.textPosX = 10;
		mod_Gammabright.textPosY = 20;
		press(34);
		frame(205);
		gamma(3);
		// The default position 4,4 is drawn at 7,6, and 10,20 at 13,22. The boost of 2 plus one
		// step of 1 gives 3, shown as 300%.
		assertEquals("Gammabright: 300% #FFE61A at 13,22", mc.l.drawn);
	}
}
