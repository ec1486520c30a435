/**
 * Numeric helpers for the graph: range of the data, clamping, linear mapping to pixels and
 * rounding of the axis labels.
 */
public class MaestroA {

	// -----------------------------------------------------------------------------------//
	public static double getMin(double[] data) {
		double min = data[0];
		for (int i = 1; i < data.length; i++) {
			if (data[i] < min)
				min = data[i];
		}
		return min;
	}

	// -----------------------------------------------------------------------------------//
	public static double getMax(double[] data) {
		double max = data[0];
		for (int i = 1; i < data.length; i++) {
			if (data[i] > max)
				max = data[i];
		}
		return max;
	}

	// -----------------------------------------------------------------------------------//
	// Clamps every value into [min, max] in place.
	public static void confiner(double[] data, double max, double min) {
		for (int i = 0; i < data.length; i++) {
			if (data[i] > max)
				data[i] = max;
			else if (data[i] < min)
				data[i] = min;
		}
	}

	// -----------------------------------------------------------------------------------//
	// Maps value linearly from [min, max] onto [pixelAtMin, pixelAtMax]; the ends are passed
	// max-first, like the value ends.
	public static double mapper(double value, double pixelAtMax, double pixelAtMin,
			double max, double min) {
		return pixelAtMin + (value - min) * (pixelAtMax - pixelAtMin) / (max - min);
	}

	// -----------------------------------------------------------------------------------//
	public static double rounder(double value, int decimals) {
		double scale = Math.pow(10.0, decimals);
		return Math.rint(value * scale) / scale;
	}
} // MaestroA
