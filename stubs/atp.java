// Stand-in for the game's key binding (atp): its name and key code.
public class atp {

	public String name;
	public int keyCode;

	public atp(String name, int keyCode) {
		this.name = name;
		this.keyCode = keyCode;
	}
}
