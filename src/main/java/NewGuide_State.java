import java.awt.Font;

/**
 * The state shared by all parts of the program: the scale and the sizes and fonts scaled by it,
 * the inputs of the microstrip line and the results computed from them.
 */
public class NewGuide_State {

	public static final double C = 3.0e8; // m/s, as the canvases use

	public static final double MU0 = 4.0 * Math.PI * 1.0e-7; // H/m

	public static final double SIGMA = 5.8e7; // S/m, copper

	public double sfactor;

	public int s2, s4, s5, s10, s14, s15, s20, s25, s27, s30, s50, s60, s70, s75, s80, s90,
			s100, s110, s125, s130, s150, s165, s175, s195, s200, s225, s230, s300, s400;

	public int font10, font11, font12, font13, font14, font15, font16;

	public Font ttfFont, sanSerifFont, serifFont;

	// Inputs: strip width w and substrate height a (= h) in mm, frequency in Hz. b is the strip
	// width as well; canvas B prints the conductor loss as undefined when it is 0.
	public double w, a, b, epsilon_r, frequency, loss_tangent;

	public boolean IsMilsOn;

	// Results: impedances in ohm, velocity in m/s, wavelength and skin depth in m, frequencies
	// in Hz, maximum_h in mm, Resistance in ohm per square, attenuations in dB/m.
	public double Z0, Z0_0, epsilon_eff, epsilon_eff_f, phase_velocity, guide_wavelength,
			frequency_c, frequency_surf, maximum_h, skin_depth, Resistance, alpha_d, alpha_c;

	// -----------------------------------------------------------------------------------//
	public NewGuide_State(double sfactor) {
		this.sfactor = sfactor;
		s2 = scaled(2); s4 = scaled(4); s5 = scaled(5); s10 = scaled(10); s14 = scaled(14);
		s15 = scaled(15); s20 = scaled(20); s25 = scaled(25); s27 = scaled(27); s30 = scaled(30);
		s50 = scaled(50); s60 = scaled(60); s70 = scaled(70); s75 = scaled(75); s80 = scaled(80);
		s90 = scaled(90); s100 = scaled(100); s110 = scaled(110); s125 = scaled(125);
		s130 = scaled(130); s150 = scaled(150); s165 = scaled(165); s175 = scaled(175);
		s195 = scaled(195); s200 = scaled(200); s225 = scaled(225); s230 = scaled(230);
		s300 = scaled(300); s400 = scaled(400);
		font10 = scaled(10); font11 = scaled(11); font12 = scaled(12); font13 = scaled(13);
		font14 = scaled(14); font15 = scaled(15); font16 = scaled(16);
		ttfFont = sanSerifFont = new Font("SansSerif", Font.PLAIN, font12);
		serifFont = new Font("Serif", Font.PLAIN, font12);
	} // constructor

	// -----------------------------------------------------------------------------------//
	// Computes every result from w, a (= h), epsilon_r, frequency and loss_tangent.
	public void ignition() {
		double h = a * 1.0e-3; // m
		b = w;
		epsilon_eff = getEpsilonEff(w, a);
		Z0_0 = getZ0(w, a);
		// Getsinger's dispersion, G (f / fp)^2 with fp = Z0_0 / (2 mu0 h) and G = 0.6 + 0.009 Z0_0,
		// written so that an infinite Z0_0 (w = 0) gives no dispersion. Without a substrate there
		// is none either.
		if (a > 0.0)
			epsilon_eff_f = epsilon_r - (epsilon_r - epsilon_eff) / (1.0 + (0.6 / Z0_0 + 0.009)
					* Math.pow(2.0 * MU0 * h * frequency, 2) / Z0_0);
		else
			epsilon_eff_f = epsilon_eff;
		Z0 = Z0_0 * Math.sqrt(epsilon_eff / epsilon_eff_f);
		phase_velocity = C / Math.sqrt(epsilon_eff_f);
		guide_wavelength = phase_velocity / frequency;
		// Quasi-TEM holds below 0.3 sqrt(Z0_0 / (h sqrt(epsilon_r - 1))) GHz, h in cm.
		frequency_c = 0.3e9 * Math.sqrt(Z0_0 / (a / 10.0 * Math.sqrt(epsilon_r - 1.0)));
		// The TM surface mode couples above c atan(epsilon_r) / (sqrt(2) pi h sqrt(epsilon_r - 1)).
		double surf = C * Math.atan(epsilon_r)
				/ (Math.sqrt(2.0) * Math.PI * Math.sqrt(epsilon_r - 1.0));
		frequency_surf = surf / h;
		maximum_h = surf / frequency * 1.0e3;
		skin_depth = 1.0 / Math.sqrt(Math.PI * frequency * MU0 * SIGMA);
		Resistance = 1.0 / (SIGMA * skin_depth);
		// 27.3 epsilon_r (epsilon_eff - 1) tan d / (sqrt(epsilon_eff) (epsilon_r - 1) lambda0), with
		// the filling factor in place of (epsilon_eff - 1) / (epsilon_r - 1), so that epsilon_r = 1
		// gives a number.
		alpha_d = 27.3 * epsilon_r * getFillingFactor(w, a) * loss_tangent
				/ (Math.sqrt(epsilon_eff) * C / frequency);
		alpha_c = 8.686 * Resistance / (Z0 * w * 1.0e-3);
	} // ignition

	// -----------------------------------------------------------------------------------//
	// Hammerstad and Wheeler: epsilon_eff = (epsilon_r + 1) / 2 + (epsilon_r - 1) / 2 F, with
	// F = (1 + 12 / u)^-1/2, plus 0.04 (1 - u)^2 for u = w / h <= 1. The filling factor q is
	// (1 + F) / 2, so that epsilon_eff = 1 + q (epsilon_r - 1).
	public double getFillingFactor(double w, double h) {
		double u = w / h;
		double f = 1.0 / Math.sqrt(1.0 + 12.0 / u);
		if (u <= 1.0)
			f += 0.04 * (1.0 - u) * (1.0 - u);
		return (1.0 + f) / 2.0;
	}

	// Quasi-static effective permittivity of a strip w wide on a substrate h high, both in mm.
	public double getEpsilonEff(double w, double h) {
		return 1.0 + getFillingFactor(w, h) * (epsilon_r - 1.0);
	}

	// Quasi-static characteristic impedance in ohm; 0 without a substrate.
	public double getZ0(double w, double h) {
		if (h == 0.0)
			return 0.0;
		double u = w / h;
		double root = Math.sqrt(getEpsilonEff(w, h));
		if (u <= 1.0)
			return 60.0 / root * Math.log(8.0 / u + u / 4.0);
		return 120.0 * Math.PI / (root * (u + 1.393 + 0.667 * Math.log(u + 1.444)));
	}

	// -----------------------------------------------------------------------------------//
	public int scaled(int n) {
		return (int) Math.ceil(n * sfactor);
	}
} // NewGuide_State
