/*
 * Builds the whole window at scale 1 before each test and disposes of it after. Each test drives
 * the window by dispatching action and item events straight to its buttons, choice and checkbox,
 * so the listeners added in the constructor run without a user. It then checks what those
 * listeners leave in the state, the graph and the panels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NewGuideTest {

	private NewGuide guide;

	@Before
	public void open() {
		guide = new NewGuide(1.0);
	}

	@After
	public void close() {
		guide.dispose();
	}

	private static void press(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
	}

	private static void change(java.awt.Component item) {
		// ItemEvent needs an ItemSelectable source, which Choice and Checkbox both are, hence the
		// cast.
		item.dispatchEvent(new ItemEvent((ItemSelectable) item, ItemEvent.ITEM_STATE_CHANGED, item,
				ItemEvent.SELECTED));
	}

	@Test
	public void updateComputesTypedLineAndPlotsZ0AgainstH() {
		// The constructor's own update() has already computed the start values 3, 1.6, 4.4, 1 and
		// 0.02.
		assertEquals(50.7667, guide.state.Z0, 0.005); // the start values, before any press
		guide.wField.setText("0.5");
		guide.hField.setText("1");
		guide.epsilonField.setText("9.8");
		guide.frequencyField.setText("10");
		guide.lossField.setText("0.001");
		press(guide.update);
		// The field holds GHz, so 10 becomes 1.0e10 Hz.
		assertEquals(1.0e10, guide.state.frequency, 0);
		assertEquals(63.8156, guide.state.Z0, 0.005);
		assertEquals(1001, guide.graph.x.length);
		// plot samples h from 0 to twice the typed h of 1 over 1001 points, so sample 1000 is 2.0
		// and sample 500 is h itself. There the curve gives the quasi-static Z0_0, not the
		// dispersive Z0.
		assertEquals(2.0, guide.graph.x[1000], 1e-12);
		assertEquals(guide.state.Z0_0, guide.graph.y[500], 1e-9);
		assertEquals(1.0, guide.graph.xRef, 0);
		assertTrue(guide.graph.Should_Plot_Ref_Point);
		assertEquals(0.5, guide.graph.stripwidth, 0);
	}

	@Test
	public void fieldThatDoesNotParseGetsItsLastValueBack() {
		// The comma stops Double.parseDouble, so read writes the last value back into the field
		// and state.a keeps it.
		guide.hField.setText("1,6mm");
		press(guide.update);
		assertEquals("1.6", guide.hField.getText());
		assertEquals(1.6, guide.state.a, 0);
	}

	@Test
	public void setRangeShowsThePresentRangeAndB1AppliesTheTypedOne() {
		press(guide.setRangeButton);
		assertTrue(guide.setRange.isVisible());
		assertEquals(guide.graph.ymax, guide.setRange.getMaximum(), 0);
		guide.setRange.text1.setText("80");
		guide.setRange.text2.setText("20");
		press(guide.setRange.b1);
		assertFalse(guide.setRange.isVisible());
		// As in GraphCanvasTest, the range is read back only after the graph's ignition.
		guide.graph.ignition();
		assertEquals(80.0, guide.graph.ymax, 0);
		assertEquals(20.0, guide.graph.ymin, 0);
	}

	@Test
	public void instructionsOpenAndCloseHidesThem() {
		press(guide.instructionsButton);
		assertTrue(guide.instructions.isVisible());
		press(guide.instructions.bupdate);
		assertFalse(guide.instructions.isVisible());
	}

	@Test
	public void choiceAndMilsReachTheGraphAndTheState() {
		// A range is set by hand first, so the checks below show that choosing the second item
		// clears it and replots epsilon_eff. At sample 500, where h is the present h, that curve
		// equals the state's value.
		guide.graph.setYRange(80.0, 20.0);
		guide.quantity.select(1);
		change(guide.quantity);
		assertTrue(guide.graph.IsEpsilon);
		assertFalse(guide.graph.IsYRangeMaxSet);
		assertEquals(guide.state.epsilon_eff, guide.graph.y[500], 1e-12);

		// Checkbox.setState and Choice.select fire no item events themselves, so change dispatches
		// one to run the listener.
		guide.mils.setState(true);
		change(guide.mils);
		assertTrue(guide.state.IsMilsOn);
		assertTrue(guide.graph.MilsLabel);
	}
}
