/*
 * Checks ignition against reference values. It uses two lines, compared to four significant
 * figures, and the edge inputs of no substrate, no strip and an air substrate, where the results
 * come out as zero or infinity.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NewGuide_StateTest {

	// w and h in mm, f in GHz, as typed.
	private static NewGuide_State computed(double w, double h, double epsilonR, double f,
			double lossTangent) {
		NewGuide_State state = new NewGuide_State(1.0);
		state.w = w;
		state.a = h;
		state.epsilon_r = epsilonR;
		state.frequency = f * 1.0e9;
		state.loss_tangent = lossTangent;
		state.ignition();
		return state;
	}

	// Four significant figures.
	private static void near(double expected, double actual) {
		// The tolerance is relative to the expected value, so the zero and infinite results below
		// are checked with plain assertEquals instead.
		assertEquals(expected, actual, Math.abs(expected) * 5.0e-4);
	}

	@Test
	public void firstReferenceLine() {
		// At 1 GHz the dispersion is slight: 3.32493 rises to 3.332, and Z0 = 50.8206 ×
		// sqrt(3.32493 / 3.332) = 50.767.
		NewGuide_State state = computed(3.0, 1.6, 4.4, 1.0, 0.02);
		near(3.32493, state.epsilon_eff);
		near(50.8206, state.Z0_0);
		near(3.332, state.epsilon_eff_f);
		near(50.7667, state.Z0);
		near(1.6435e8, state.phase_velocity);
		near(0.16435, state.guide_wavelength);
		near(3.93742e9, state.frequency_c);
		near(3.08367e10, state.frequency_surf);
		near(49.3387, state.maximum_h);
		near(2.08981e-6, state.skin_depth);
		near(0.00825023, state.Resistance);
		near(3.00306, state.alpha_d);
		near(0.470528, state.alpha_c);
		assertEquals(3.0, state.b, 0);
	}

	@Test
	public void secondReferenceLineIsNarrowAndDispersive() {
		// At 10 GHz on epsilon_r 9.8, the rise is larger: from 6.324 to 6.834.
		NewGuide_State state = computed(0.5, 1.0, 9.8, 10.0, 0.001);
		near(6.324, state.epsilon_eff);
		near(66.3373, state.Z0_0);
		near(6.83367, state.epsilon_eff_f);
		near(63.8156, state.Z0);
		near(7.10213, state.alpha_c);
	}

	@Test
	public void edgeInputsGiveZeroOrInfinity() {
		// With h = 0, getZ0 returns 0 and the dispersion branch is skipped, so Z0 is 0 × sqrt(1).
		NewGuide_State noSubstrate = computed(3.0, 0.0, 4.4, 1.0, 0.02);
		assertEquals(0.0, noSubstrate.Z0_0, 0);
		assertEquals(0.0, noSubstrate.Z0, 0);

		// With w = 0, u is 0, so 8 / u makes Z0_0 infinite. The dispersion term then vanishes and
		// Z0 stays infinite.
		NewGuide_State noStrip = computed(0.0, 1.6, 4.4, 1.0, 0.02);
		assertEquals(Double.POSITIVE_INFINITY, noStrip.Z0, 0);
		assertEquals(0.0, noStrip.b, 0);

		// With epsilon_r = 1, sqrt(epsilon_r - 1) is 0 in both frequency denominators.
		NewGuide_State air = computed(3.0, 1.6, 1.0, 1.0, 0.02);
		assertEquals(Double.POSITIVE_INFINITY, air.frequency_c, 0);
		// In the expected alpha_d below, 0.3 is lambda0 in m at 1 GHz, and sqrt(epsilon_eff), now
		// 1, drops out.
		assertEquals(Double.POSITIVE_INFINITY, air.frequency_surf, 0);
		// The substrate's share of the field, (3.32493 - 1) / (4.4 - 1) above, still counts.
		near(27.3 * (3.32493 - 1.0) / 3.4 * 0.02 / 0.3, air.alpha_d);
	}
}
