// Stand-in for the mod loader's BaseMod: the calls the loader makes on a mod.
public abstract class BaseMod {

	public abstract void load();

	public abstract String getVersion();

	public abstract void keyboardEvent(atp keybinding);

	public abstract boolean onTickInGame(float partialTicks, ats minecraft);

	public abstract boolean onTickInGUI(float partialTicks, ats minecraft, awb guiScreen);

	public abstract void clientConnect(bct netHandler);
}
