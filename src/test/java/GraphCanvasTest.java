/*
 * Checks GraphCanvas by drawing it into a 400 by 300 image at scale 1. It covers the automatic
 * range, a range set by hand, the axis labels and the red reference marker. The helpers plot the
 * values against their indices and draw once, so each test reads what plot and drawGraph leave
 * behind.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphCanvasTest {

	// Plots y against 0, 1, 2, ... and draws the graph once, as a paint does.
	private static BufferedImage draw(GraphCanvas graph, double... y) {
		graph.setScaling(1.0);
		graph.setSize(400, 300);
		double[] x = new double[y.length];
		for (int i = 0; i < x.length; i++)
			x[i] = i;
		graph.plot(x, y);
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		graph.drawGraph(image.getGraphics());
		return image;
	}

	private static GraphCanvas drawn(double... y) {
		GraphCanvas graph = new GraphCanvas();
		draw(graph, y);
		return graph;
	}

	@Test
	public void automaticRangeSpansTheDataBetweenTheMargins() {
		GraphCanvas graph = drawn(2.0, 5.0, 3.0);
		assertEquals(2.0, graph.ymin, 0);
		assertEquals(5.0, graph.ymax, 0);
		assertEquals("5.0", graph.Y2);
		// Across, the three points are expected 160 pixels apart, starting at 45. Down, 2 and 5
		// land on 260 and 40, so 3 lies 220 / 3 = 73.3 above 260, which the expected 186 puts on
		// the whole pixel.
		assertArrayEquals(new int[] { 45, 205, 365 }, graph.xx);
		assertArrayEquals(new int[] { 260, 40, 186 }, graph.yy);
	}

	@Test
	public void setYRangeConfinesTheData() {
		GraphCanvas graph = drawn(2.0, 5.0, 3.0);
		graph.setYRange(4.0, 2.5);
		// After ignition, the expected data show 2.0 and 5.0 clamped to the new ends 2.5 and 4.0,
		// while 3.0, which lies inside them, stays.
		graph.ignition();
		assertArrayEquals(new double[] { 2.5, 4.0, 3.0 }, graph.y, 0);
		assertEquals("4.0", graph.Y2);
	}

	@Test
	public void axisStartsAtZeroAndHugeMaximumHasNoLabel() {
		GraphCanvas graph = drawn(-2.0, 1.0);
		assertEquals("0.0", graph.Y1);
		// Data dipping to -2 are still expected to start the axis at 0.0, and a maximum as large
		// as 1.0e230 is expected to give an empty label.
		assertEquals("", drawn(0.0, 1.0e230).Y2);
	}

	@Test
	public void axisIsLabelledWithTheRangeOfTheDataJustPlotted() {
		final String[] labelAtAxis = new String[1];
		// The subclass records the label at the moment drawAxis runs, so the check shows it
		// already matches the data of that same plot call.
		draw(new GraphCanvas() {
			protected void drawAxis(java.awt.Graphics g) {
				labelAtAxis[0] = Y2;
				super.drawAxis(g);
			}
		}, 2.0, 5.0, 3.0);
		assertEquals("5.0", labelAtAxis[0]);
	}

	@Test
	public void referenceMarkerIsDrawnOnlyWhenAskedFor() {
		GraphCanvas graph = new GraphCanvas();
		graph.setRefPoint(1.0); // the point (1, 5.0) lies at pixel (205, 40)
		// The same reference point is set both times; only the plotRefPoint(true) call turns the
		// pixel under it red.
		assertNotEquals(Color.red.getRGB(), draw(graph, 2.0, 5.0, 3.0).getRGB(205, 40));
		graph.plotRefPoint(true);
		assertEquals(Color.red.getRGB(), draw(graph, 2.0, 5.0, 3.0).getRGB(205, 40));
	}
}
