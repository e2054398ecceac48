// Stand-in for the game client (ats): what the mod and the loader use; it prints what the player sees or hears.
import java.util.HashSet;
import java.util.Set;

public class ats {

	public awb n;
	public Player h = new Player();
	public Settings u = new Settings();
	public Sound v = new Sound();
	public Gui r = new Gui();
	public Font l = new Font();
	public bfb p = new bfb();
	// keys held down
	public Set<Integer> keysDown = new HashSet<Integer>();

	public static class Player {
		public boolean sneaking;
		public Flags bG = new Flags();

		public boolean ag() {
			return sneaking;
		}
	}

	public static class Flags {
		public boolean b;
	}

	public static class Settings {
		public float ak;
		public boolean ab;
		public Float saved;

		public void b() {
			saved = ak;
		}
	}

	public static class Sound {
		public String played;

		public void a(String name, float volume, float pitch) {
			played = name;
			System.out.println("sound " + name);
		}
	}

	public static class Gui {
		public String line;

		public Gui b() {
			return this;
		}

		public void a(String text) {
			line = text;
			System.out.println("chat: " + text);
		}
	}

	public static class Font {
		public String drawn;

		public int a(String text) {
			return text.length() * 6;
		}

		public void a(String text, int x, int y, int colour) {
			drawn = String.format("%s #%06X at %d,%d", text, colour, x, y);
			System.out.println("text " + drawn);
		}
	}
}
