// Stand-in for the loader's EntityRendererProxy: the stock frame, then the loader's once-a-frame step.
public class EntityRendererProxy extends bfb {

	public EntityRendererProxy(ats minecraft) {
	}

	public void renderFrame(float partialTicks) {
		super.renderFrame(partialTicks);
		ModLoader.onFrame(partialTicks);
	}
}
