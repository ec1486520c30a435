import java.awt.Font;

/**
 * The state shared by all parts of the program: the scale and the sizes and fonts scaled by it,
 * the inputs of the microstrip line and the results computed from them.
 */
public class NewGuide_State {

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
		ttfFont = new Font("SansSerif", Font.PLAIN, font12);
		sanSerifFont = new Font("SansSerif", Font.PLAIN, font12);
		serifFont = new Font("Serif", Font.PLAIN, font12);
	} // constructor

	// -----------------------------------------------------------------------------------//
	public int scaled(int n) {
		return (int) Math.ceil(n * sfactor);
	}
} // NewGuide_State
