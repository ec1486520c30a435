/*
 * Draws a fixed text report of a strip guide's computed quantities onto a double-buffered AWT
 * canvas, reading every value from a shared NewGuide_State that the shown code never writes. paint
 * recreates the off-screen image when the canvas size changes and calls drawCanvas. drawCanvas
 * fills the background and lays out rows top to bottom: geometry, then Z0, effective permittivity,
 * phase velocity and guide wavelength, then per-unit-length C, L, R and G, then α and β.
 * Capacitance, inductance and β are computed here; the other values are printed as stored, with
 * special text when width or separation is zero.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

class NewOutputCanvasA

	extends Canvas

{
	/**
	 * Fonts are chosen once in the constructor, so a later change to MaestroG.useBiggerFont does
	 * not resize them, though drawCanvas re-checks the flag for the serif fonts it builds on each
	 * pass.
	 */
	private Font normalfont, titlefont, symbolfont, subfont;

    /**
     * Read on every draw, so a repaint after the state changes shows the new values.
     */
    NewGuide_State state;

	//---------------------
    public NewOutputCanvasA(NewGuide_State astate)

    {                

		state = astate;

      // Each font takes a one-step larger size field when the flag is set, e.g. normal text uses
      // font13 instead of font11.
      if( MaestroG.useBiggerFont ) {
			normalfont = state.sanSerifFont.deriveFont((float)state.font13);
			titlefont = state.sanSerifFont.deriveFont((float)state.font14);
			symbolfont = state.serifFont.deriveFont((float)state.font16);
			subfont = state.sanSerifFont.deriveFont((float)state.font12);
      }
      else {
			normalfont = state.sanSerifFont.deriveFont((float)state.font11);
			titlefont = state.sanSerifFont.deriveFont((float)state.font12);
			symbolfont = state.serifFont.deriveFont((float)state.font14);
			subfont = state.sanSerifFont.deriveFont((float)state.font10);
      }
    }

	//--- 
	private Image im;
    /**
     * Graphics of im, kept between paints so drawCanvas redraws into the same image; it is
     * replaced together with im when the size changes.
     */
    private Graphics buf;
    /**
     * The off-screen image is created on the first paint, at the canvas size at that moment, and
     * reused until that size changes. Every later paint redraws the whole of it before copying it
     * to the screen.
     */
    public void paint( Graphics g ) {
      if( im == null || im.getWidth( null ) != getSize().width
          || im.getHeight( null ) != getSize().height ) {
        im = createImage( getSize().width, getSize().height );
        buf = im.getGraphics();
        drawCanvas( buf );
      }
      else {
        drawCanvas( buf );
      }
      g.drawImage( im, 0, 0, null );
    }
    /**
     * Forwarding straight to paint sends every repaint through the off-screen image, which is then
     * drawn over the whole canvas at once.
     */
    public void update( Graphics g ){
      paint( g );
    }

	//---------------------
    public void clear()

    {
		// Clears the on-screen area at once; the repaint that follows redraws the full report
		// through paint, so the blank area lasts only until that paint runs.
		Graphics g = getGraphics();
		g.clearRect( 0, 0, getSize().width, getSize().height );
		g.dispose();
		repaint();

    }

	/**
	 * Prints up to six decimals without trailing zeros or grouping, e.g. 3.0 prints "3" and
	 * 0.1234567 prints "0.123457".
	 */
	DecimalFormat dec = new DecimalFormat("0.######");

	//---------------------
    public void drawCanvas(Graphics g)

    {
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		Color OUT_BACK = new Color( 236, 236, 236 );

		int x = 0;
		// y is the baseline of the current row; each later block advances it, mostly by deltaH,
		// the title font size plus a small gap.
		int y = state.s20;

        int s80 = state.s80;
        int s15 = state.s15;
        FontMetrics fm;

		g.setFont(titlefont);
		fm = g.getFontMetrics();
		int fonth = state.s14;
		int deltaH = fonth+state.s2;

		// Painting the whole area first matters because buf is reused, so text from the previous
		// pass would otherwise stay under the new.
		g.setColor( OUT_BACK );
		g.fillRect( 0, 0, getSize().width, getSize().height );

    g.setColor( Color.blue );
    g.drawString( "Structure Data", x+state.s10, y );
    g.setFont(normalfont);

    fm = g.getFontMetrics();

    y += deltaH;

		//--- w: stripwidth
		//
		  g.setColor( Color.black );
		  g.drawString( "      w", x,  y );
		  g.drawString( "   =  "+dec.format(state.w)+" [mm]", x+state.s25, y ); 
      y += fonth;

		//--- a: plate separation
		//
		  g.drawString( "      h", x,  y );
		  g.drawString( "   =  "+dec.format(state.a)+" [mm]", x+state.s25, y ); 

		  // w/h is only computed by division when h is nonzero; with w nonzero and h zero the
		  // ratio is drawn by subscripterInfinityThree instead.
		  if( state.w != 0.0 && state.a ==0.0 ){
		    g.drawString( " w/h", x+state.s150,  y );
				MaestroG.subscripterInfinityThree(" =  ", "", "", "", "", g, state.font12,
																					x+state.s175, y );
		   }
				else{ g.drawString( " w/h", x+state.s150,  y );
					  g.drawString( "  =  "+dec.format(state.w/state.a), x+state.s175, y ); 
                }
    
		//=== R, L, etc
    //--- red line
          y+=state.s4;
          g.setColor( Color.red );
          // Separator rule runs from s5 to s15 short of the right edge, a quarter row below the
          // baseline, so its length follows the canvas width.
          g.drawLine( state.s5, y+deltaH/4, getSize().width-state.s15,	y+deltaH/4 );

		//--- Z0:
		//
          y+=deltaH+state.s4;
          g.setColor( Color.black );
          g.setFont(normalfont);

          fm = g.getFontMetrics();

          MaestroG.subscripter("   Z", "0", "", g, state.font12, x, y );

		  // Z0 text depends on w and h: both positive prints the stored value; h zero, with w zero
		  // or positive, prints 0; w zero with positive h uses subscripterInfinityThree. Negative
		  // w or h matches no branch, leaving only the label.
		  if( state.w > 0.0 && state.a > 0.0)
          {
            g.drawString( " =  "+dec.format(state.Z0)+"          ", x+state.s30, y );
						if( MaestroG.useBiggerFont )
                g.setFont( state.serifFont.deriveFont((float)state.font15));
						else
                g.setFont( state.serifFont.deriveFont((float)state.font13));
            // The Ω unit is placed by measuring the value string with normalfont metrics, since fm
            // was taken after normalfont was set, so it stays right of the number however many
            // digits dec prints.
            g.drawString( "[ \u03a9 ]", x+fm.stringWidth( " =  "+dec.format(state.Z0)+"    [ " )+state.s30, y );
						g.setFont(normalfont);
          }
		  else if( state.w == 0 && state.a == 0 )
          {
						if( MaestroG.useBiggerFont )
                g.setFont( state.serifFont.deriveFont((float)state.font15));
						else
                g.setFont( state.serifFont.deriveFont((float)state.font13));
        
            g.drawString(" =  0    [ \u03a9 ]", x+state.s30, y );
						g.setFont(normalfont);
          }
          else if( state.w > 0 && state.a == 0)
          {
						if( MaestroG.useBiggerFont )
                g.setFont( state.serifFont.deriveFont((float)state.font15));
						else
                g.setFont( state.serifFont.deriveFont((float)state.font13));
            g.drawString(" =  0    [ \u03a9 ]", x+state.s30, y ); 
						g.setFont(normalfont);
          }
          else if( state.w == 0 && state.a > 0)
          {
						MaestroG.subscripterInfinityThree(" =  ", "", "", "", "            [ \u03a9 ]", g, state.font12,
                                              x+state.s30, y );
                            g.setFont(normalfont);
         }

		//--- epsilon r,eff
          y+=deltaH;
           
          MaestroG.subscripter("ε" , "r,eff", "", g, state.font12, fm.stringWidth("  "), y );
		  
		  // The ε, u and λ rows print "undefined" when h is zero and nothing after the label when
		  // h is negative.
		  if( state.a > 0)
          {
            g.drawString( " =  "+dec.format(state.epsilon_eff_f), x+state.s30, y );
          }
          else{ if( state.a ==  0){  g.drawString( " =  undefined", x+state.s30, y ); } }

		//--- u
          y+=deltaH;
          // Scaling by 1e8 matches the 10^8 m/s unit drawn beside it, e.g. a phase velocity of
          // 2.1e8 prints "2.1".
          double tmpU = state.phase_velocity/1e8;
          MaestroG.subscripter("    u" , "p", "", g, state.font12, x, y );
          if( state.a > 0)
          {
				g.drawString( " =  "+dec.format(tmpU), x+state.s30, y  );
                MaestroG.superscripter("   [ 10" , "8", " m/s ]", g, state.font12, x+state.s100, y );
          }
		  else{ if( state.a ==  0){  g.drawString( " =  undefined", x+state.s30, y ); } }


		//--- lambda g
          y+=deltaH;
   
          MaestroG.subscripterSymFirst2("    λ", "", "", g, state.font12, x, y );
		  
		  if( state.a > 0)
          {
            g.drawString( " =  "+dec.format(state.guide_wavelength)+"      [ m ]", x+state.s30, y  );
          }
          else{ if( state.a ==  0){  g.drawString( " =  undefined", x+state.s30, y ); } }
          
		//--- second section
          y+=state.s4;
          g.setColor( Color.red );
          g.drawLine( state.s5, y+deltaH/4, getSize().width-state.s15,	y+deltaH/4 );

          y+=deltaH+state.s4;

		//--- capacitance
          g.setColor( Color.red );
          // prime is the mark drawn as the superscript of C, L, R and G, tagging them as
          // per-unit-length values.
          String prime = Character.toString( (char)180 );
          double tmpD;
          double capac = getCapacitance();
          String units="[ F/m ]";

          // The unit prefix follows the magnitude: below 1e-9 gives pF/m, e.g. 1.2e-10 F/m prints
          // 120; from 1e-9 up to 1e-6 gives nF/m; at or above 1e-6 the third form is used only
          // when h differs from w. Otherwise the subscripterInfinityThree form is drawn only when
          // Z0_0 or epsilon_eff is zero.
          if( capac < 1e-9 )
          {
            tmpD = capac/1e-12;
            MaestroG.subscripter("   C" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            units = "[ pF/m ]";
			g.drawString( units, x+state.s225, y );
          }
          else if( capac < 1e-6 && capac >= 1e-9 )
          {
            tmpD = capac/1e-9;
            MaestroG.subscripter("   C" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            units = "[ nF/m ]";
			g.drawString( units, x+state.s225, y );
          }
          else if( capac >= 1e-6 && state.a != state.w )
          {
            tmpD = capac/1e-6;
            MaestroG.subscripter("   C" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            // The gap in the units string leaves room for the character drawn separately at s230
            // in a serif font; the sans-serif font is then restored for the next row.
            units = "[   F/m ]";
            g.drawString( units, x+state.s225, y );
            g.setFont( new Font( "Serif", Font.PLAIN, state.font12 ) );
            g.drawString( "" + (char)956, x+state.s230, y ); 
            g.setFont( new Font( "SansSerif", Font.PLAIN, state.font12 ) );
          }
          else if( state.Z0_0 == 0.0 || state.epsilon_eff == 0.0 )
          {
            MaestroG.subscripter("   C" , "", prime, g, state.font12, x, y );
            MaestroG.subscripterInfinityThree("  = ", "", "", "", "", g, state.font12,
                                              x+state.s25, y );
						g.drawString( "[ F/m ]", x+state.s225, y );
          }

		//--- inductance
          y+=deltaH;
          double inducte;

          // L comes from Z0² · C, so it inherits C's value, including the 1e99 returned when Z0_0
          // is zero; e.g. Z0 = 50 and C = 1e-10 gives 2.5e-7, shown as 250 in the nH/m row.
          inducte = getInductance(capac);
          if( inducte < 1e-9 )
          {
            tmpD = inducte/1e-12;
            MaestroG.subscripter("   L" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            units = "[ pH/m ]";
			g.drawString( units, x+state.s225, y );
          }
          else if( inducte < 1e-6 && inducte >= 1e-9 )
          {
            tmpD = inducte/1e-9;
            MaestroG.subscripter("   L" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            units = "[ nH/m ]";
			g.drawString( units, x+state.s225, y );
          }
          else if( inducte < 1e-3 && inducte >= 1e-6 )
          {
            tmpD = inducte/1e-6;
            MaestroG.subscripter("   L" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            units = "[   H/m ]";
            g.drawString( units, x+state.s225, y );
            g.setFont( new Font( "Serif", Font.PLAIN, state.font12 ) );
            g.drawString( ""+(char)956, x+state.s230, y ); // unicode for mu
            g.setFont( new Font( "SansSerif", Font.PLAIN, state.font12 ) );
          }
          else if( inducte >= 1e-3 && state.w != 0.0)
          {
            tmpD = inducte/1e-3;
            MaestroG.subscripter("   L" , "", prime, g, state.font12, x, y );
            g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
            units = "[ mH/m ]";
			g.drawString( units, x+state.s225, y );
          }
          else if( state.w == 0.0 )
          {
            // Reached only when L is 1e-3 or more with w zero, or is not a number; it then draws
            // the subscripterInfinityThree form instead of a value.
            MaestroG.subscripter("   L" , "", prime, g, state.font12, x, y );
            MaestroG.subscripterInfinityThree("  = ", "", "", "", "", g, state.font12,
                                              x+state.s25, y  );
            units = "[ H/m ]";
			g.drawString( units, x+state.s225, y );
          }

		//--- resistance
        y+=deltaH;
        MaestroG.subscripter("   R" , "", prime, g, state.font12, x, y );
		  
		// R′ and G′ are drawn as fixed zeros rather than read from state, as is α further down.
		tmpD = 0.0;
		g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );
        units = "[     /m ]";
		g.drawString( units, x+state.s225, y );
		if( MaestroG.useBiggerFont ){ 
		    g.setFont( state.serifFont.deriveFont((float) state.font15 ));
		    g.drawString( ""+(char)937, x+state.s230, y ); // unicode for Omega
            }
		else{ g.setFont( state.serifFont.deriveFont((float) state.font13 ));
		      g.drawString( ""+(char)937, x+state.s230, y ); // unicode for Omega
            }
	 			 
      // The font set here is used for the G, α and β rows; its size again follows
      // MaestroG.useBiggerFont.
      if( MaestroG.useBiggerFont ) g.setFont( new Font( "SansSerif", Font.PLAIN, state.font14 ));
      else  g.setFont( new Font( "SansSerif", Font.PLAIN, state.font12 ) );

		//--- conductance
		y+=deltaH;
        MaestroG.subscripter("   G" , "", prime, g, state.font12, x, y );
		  
		tmpD = 0.0;
		g.drawString( "  =  "+dec.format(tmpD), x+state.s25, y  );

        units = "[ S/m ]";
		g.drawString( units, x+state.s225, y );

      //********* alpha & beta **********
      //--- red line
		y+=4;
		g.setColor( Color.red );
		g.drawLine( state.s5, y+deltaH/4 , getSize().width-state.s15,
								y+deltaH/4 );																
		y+=state.s4;
		y+=deltaH;

    g.drawString( "   "+"α", x+state.s5, y );
    g.drawString( "  =  0", x+state.s25, y );
    g.drawString( "[ Np/m ]", x+state.s225, y );

    g.setColor( Color.blue );
		y+=deltaH;
    y+=state.s2;
    // β is drawn in blue and computed from the frequency here rather than read from state.
    double beta = getBeta();
    g.drawString( "   "+"β", x+state.s5, y );
		g.drawString( "  =  "+dec.format(beta), x+state.s25, y  );
		g.drawString( "[rad/m ]", x+state.s225, y );


      } // end drawCanvas
	//- - - - - - - - 

  private double getCapacitance()
  {
     // 1e99 is returned when Z0_0 is zero, which avoids the division by zero and sends the value
     // into the large-value capacitance branches.
     double  capac = 1.0e99;
     if( state.Z0_0 != 0.0) 
     {
       // C′ = sqrt(epsilon_eff_f) / (Z0_0 · NewGuide_State.C); this uses Z0_0 and epsilon_eff_f,
       // while β uses epsilon_eff.
       capac = Math.sqrt( state.epsilon_eff_f )
                                      / (state.Z0_0 * NewGuide_State.C);  // F / m
     }
     return capac;
  }

  private double getInductance( double capac )
  {
    return state.Z0*state.Z0*capac;

  }
 
  private double getBeta()
  {
    // β = 2π · frequency · sqrt(epsilon_eff) / NewGuide_State.C, so doubling the frequency doubles
    // β, and quadrupling epsilon_eff also doubles it.
    return 2.0 * Math.PI * state.frequency * Math.sqrt(state.epsilon_eff) / NewGuide_State.C;
  }

}; // end NewOutputCanvasA
