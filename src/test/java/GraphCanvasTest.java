import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphCanvasTest {

	// Plots y against 0, 1, 2, ... and draws the graph once, as a paint does.
	private GraphCanvas drawn(double... y) {
		GraphCanvas graph = new GraphCanvas();
		graph.setScaling(1.0);
		graph.setSize(400, 300);
		double[] x = new double[y.length];
		for (int i = 0; i < x.length; i++)
			x[i] = i;
		graph.plot(x, y);
		graph.drawGraph(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
		return graph;
	}

	@Test
	public void automaticRangeSpansTheDataBetweenTheMargins() {
		GraphCanvas graph = drawn(2.0, 5.0, 3.0);
		assertEquals(2.0, graph.ymin, 0);
		assertEquals(5.0, graph.ymax, 0);
		assertEquals("5.0", graph.Y2);
		assertArrayEquals(new int[] { 45, 205, 365 }, graph.xx);
		assertArrayEquals(new int[] { 260, 40, 186 }, graph.yy);
	}

	@Test
	public void setYRangeConfinesTheData() {
		GraphCanvas graph = drawn(2.0, 5.0, 3.0);
		graph.setYRange(4.0, 2.5);
		graph.ignition();
		assertArrayEquals(new double[] { 2.5, 4.0, 3.0 }, graph.y, 0);
		assertEquals("4.0", graph.Y2);
	}

	@Test
	public void axisStartsAtZeroAndHugeMaximumHasNoLabel() {
		GraphCanvas graph = drawn(-2.0, 1.0);
		assertEquals("0.0", graph.Y1);
		assertEquals("", drawn(0.0, 1.0e230).Y2);
	}
}
