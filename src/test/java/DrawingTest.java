/*
 * Draws both output canvases and the instructions into one off-screen image at scale 1.5, after
 * the state has computed an air-filled line. There are no assertions, so the test fails only if a
 * drawing step throws.
 */
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DrawingTest {

	@Test
	public void canvasesAndInstructionsDrawTheirImages() {
		NewGuide_State state = new NewGuide_State(1.5);
		state.w = 3.0;
		state.a = 1.6;
		state.epsilon_r = 1.0; // infinite f_crit and f_TM: the infinity sign and image
		state.frequency = 1.0e9;
		state.loss_tangent = 0.02;
		state.ignition();
		// Each drawCanvas call gets a fresh Graphics from the same image, so no font or colour
		// left by one draw carries into the next.
		BufferedImage image = new BufferedImage(600, 500, BufferedImage.TYPE_INT_RGB);

		NewOutputCanvasA canvasA = new NewOutputCanvasA(state);
		canvasA.setSize(600, 500);
		canvasA.drawCanvas(image.getGraphics());
		NewOutputCanvasB canvasB = new NewOutputCanvasB(state);
		canvasB.setSize(600, 500);
		canvasB.drawCanvas(image.getGraphics());
		Instructions instructions = new Instructions(state);
		instructions.setSize(600, 500);
		instructions.drawCanvas(image.getGraphics());
	}
}
