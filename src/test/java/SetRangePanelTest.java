/*
 * Types a maximum and a minimum into a fresh panel, dispatches the button press, and reads back
 * the two numbers the panel kept.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;

import org.junit.Test;

public class SetRangePanelTest {

	private SetRangePanel pressed(String max, String min) {
		SetRangePanel panel = new SetRangePanel("Range", "", new NewGuide_State(1.0));
		panel.text1.setText(max);
		panel.text2.setText(min);
		panel.b1.dispatchEvent(new ActionEvent(panel.b1, ActionEvent.ACTION_PERFORMED, ""));
		return panel;
	}

	@Test
	public void b1TakesBothNumbersAndMendsBadOnes() {
		SetRangePanel panel = pressed("80", "20.5");
		assertEquals(80.0, panel.getMaximum(), 0);
		assertEquals(20.5, panel.getMinimum(), 0);

		// The expected values show one unparsable entry replacing both ends with 1.0 and 0.0, and
		// 1.0 being written back into the first field.
		panel = pressed("80", "twenty");
		assertEquals(1.0, panel.getMaximum(), 0);
		assertEquals(0.0, panel.getMinimum(), 0);
		assertEquals("1.0", panel.text1.getText());

		// A maximum below the minimum is expected to come back as 7.0 over an unchanged 3.0.
		panel = pressed("1", "3");
		assertEquals(7.0, panel.getMaximum(), 0);
		assertEquals(3.0, panel.getMinimum(), 0);
	}
}
