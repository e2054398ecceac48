// Stand-in for the game's stock renderer (bfb): the game calls renderFrame every frame; it draws nothing here.
public class bfb {

	public void renderFrame(float partialTicks) {
	}
}
