// Stand-in for the game's drawing helper (avh): prints the box it would fill.
public class avh {

	public static void a(int left, int top, int right, int bottom, int colour) {
		System.out.println("box " + left + "," + top + " to " + right + "," + bottom);
	}
}
