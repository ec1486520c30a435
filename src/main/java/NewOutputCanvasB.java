/*
 * Renders a read-only results sheet from the values held in a shared NewGuide_State: critical and
 * TM-coupling frequencies, maximum thickness, loss tangent, skin depth, sheet resistance and
 * attenuation. paint draws everything through drawCanvas into an off-screen image sized to the
 * canvas, then copies that image to the screen in one call, and update is overridden to go
 * straight to paint. All fonts, offsets and spacings come from scaled fields of the state object,
 * so the caller must fill those before the canvas is built or painted. Every number is formatted
 * by one DecimalFormat in scientific form.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;

class NewOutputCanvasB extends Canvas 
{
  /**
   * Shared model read on every repaint; nothing in this class writes to it, and it must be
   * non-null before the constructor runs getImages.
   */
  NewGuide_State state;

  private Image im;
  /**
   * buf stays bound to im and is replaced together with it whenever paint rebuilds the buffer.
   */
  private Graphics buf;
  /**
   * Scientific pattern with up to three fraction digits, e.g. 2.5 formats as 2.5E0 and 1500 as
   * 1.5E3.
   */
  DecimalFormat dec=new DecimalFormat("0.###E0");

  /**
   * Scaled copy of infinity.png, drawn in the TM-coupling row when frequency_surf falls past every
   * unit range; stays null if the resource cannot be read.
   */
  private BufferedImage infinity;

  public NewOutputCanvasB(NewGuide_State state)
  {
    this.state = state;
    // getImages reads state.sfactor, so state has to be assigned first.
    getImages();
  }

  private void getImages(){

		try {

			BufferedImage img;
			// The name has no leading slash, so it is resolved relative to this class's package on
			// the classpath.
			img = ImageIO.read(this.getClass().getResource("infinity.png"));
			// Resize the image to the scale factor
			int w = (int) (state.sfactor*img.getWidth());
			int h = (int) (state.sfactor*img.getHeight());
			// The copy has no alpha channel, so any transparency in the source is flattened when
			// it is drawn in.
			infinity = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = infinity.createGraphics();
			g.drawImage(img, 0, 0, w, h, null);
			g.dispose();

		} catch (IOException e) {
			// On a read failure the trace is printed and infinity keeps its null value.
			e.printStackTrace();
		}
  }

  @Override
  public void paint(Graphics gc)
  {
    // The buffer is created at the canvas size on the first paint, and again when that size
    // changes. Every other paint redraws into that same buffer.
    if (im == null || im.getWidth(null) != this.getSize().width
        || im.getHeight(null) != this.getSize().height) {
      im = createImage(this.getSize().width, this.getSize().height);
      buf = im.getGraphics();
      drawCanvas(buf);
    } else {
      drawCanvas(buf);
    }
    // Copying the finished image in one drawImage keeps partly drawn frames off the screen.
    gc.drawImage(im, 0, 0, null);
  }

  @Override
  public void update(Graphics gc) {
      // Canvas.update clears the background before painting; going straight to paint avoids a
      // flash between that clear and the buffered copy.
      paint(gc);
  }

  public void clear()
  {
    // Blanks the visible area directly; repaint then schedules a full redraw from the state, so
    // the blank lasts only until the next paint.
    Graphics g = this.getGraphics();
    g.clearRect(0,0,this.getSize().width, this.getSize().height);
    g.dispose();
    this.repaint();
  }

  /**
   * Draws the sheet top to bottom into gc; ycoord is the running baseline, advanced by incremy
   * (one s15 line plus an s2 gap) per row.
   */
  public void drawCanvas(Graphics gc)
  {
    ((Graphics2D) gc).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                      RenderingHints.VALUE_ANTIALIAS_ON);
    Font labfont = new Font("SansSerif", Font.PLAIN, state.font12);
    Font symfont = new Font("Symbol", Font.PLAIN, state.font14);
    Font textfont = new Font("SansSerif", Font.PLAIN, state.font10);
    Color bgcolor = new Color(236, 236, 236);
    int xcoord   = state.s10;  // x coordinate of label
    int ycoord   = state.s15;  // y coordinate of label
    int xcoord2  = state.s80;
    int ycoord2  = state.s15;

    gc.setFont(labfont);
    FontMetrics fm0 = gc.getFontMetrics();
    int incremy = state.s15 + state.s2;

    gc.setColor(bgcolor);
    // This fill erases what the reused buffer held from the previous paint before anything new is
    // drawn.
    gc.fillRect(0, 0, this.getSize().width, this.getSize().height);

    gc.setColor(Color.blue);
    // A positive state.a enables the frequency rows; zero or a negative value prints the
    // undefined-range message instead.
    if(state.a > 0.0) {
      gc.drawString("Dispersion limit = Quasi-TEM assumption valid",
                    xcoord, ycoord);
      ycoord += incremy;
      gc.drawString("when  ", xcoord, ycoord);
      gc.setColor(Color.black);
      // The unit is chosen by magnitude and the value divided to match, e.g. frequency_c = 2.5E9
      // lands in the GHz range and prints 2.5E0 [ GHz ]; negative values fall into the Hz branch.
      if((state.frequency_c < 1000.) ){
         double freqc=state.frequency_c;
         MaestroG.subscripter("            f < f", "crit", " ~  "+
                dec.format(freqc)+"   [ Hz ]", gc, state.font12, xcoord, ycoord);
      }
      else if((state.frequency_c < 1.0E6) && (state.frequency_c >=1000.)){
         double freqc=state.frequency_c/1.0E3;
         MaestroG.subscripter("            f < f", "crit", " ~  "+
                dec.format(freqc)+"   [ kHz ]", gc, state.font12, xcoord, ycoord);
      }
      else if((state.frequency_c < 1.0E9) && (state.frequency_c >=1.0E6)){
         double freqc=state.frequency_c/1.0E6;
         MaestroG.subscripter("            f < f", "crit", " ~  "+
                 dec.format(freqc)+"   [ MHz ]", gc,state.font12, xcoord, ycoord);
      }
      else if((state.frequency_c < 1.0E12) && (state.frequency_c >=1.0E9)){
         double freqc=state.frequency_c/1.0E9;
         MaestroG.subscripter("            f < f", "crit", " ~  "+
                 dec.format(freqc)+"   [ GHz ]", gc, state.font12, xcoord, ycoord);
      }
      else if((state.frequency_c < 1.0E200) && (state.frequency_c >=1.0E12)){
         double freqc=state.frequency_c/1.0E12;
         MaestroG.subscripter("            f < f", "crit", " ~  "+
                dec.format(freqc)+"   [ THz ]", gc, state.font12, xcoord, ycoord);
      }else{
         // Values of 1E200 and above, and NaN, which fails every comparison, reach this branch; it
         // is drawn through subscripterInfinityThree with an empty value field.
         MaestroG.subscripterInfinityThree("            f < f", "crit", " ~  ",
                 "", "  [ Hz ]", gc, state.font12, xcoord, ycoord);
      }
    }
    else {
      gc.drawString("Dispersion limit: substrate thickness h =0",
                    xcoord, ycoord);
      ycoord += incremy;
      gc.setColor(Color.black);
      gc.drawString("  \u2794  Undefined frequency range", xcoord, ycoord);
    }
    ycoord += incremy;
    gc.setColor(Color.magenta);
    if(state.a > 0.0) {
      gc.drawString("Strong coupling with TM surface mode", xcoord, ycoord);
      ycoord += incremy;
      gc.drawString("when  ", xcoord, ycoord);
      gc.setColor(Color.black);
      // Same unit ladder as the critical frequency, applied to frequency_surf.
      if((state.frequency_surf < 1000.) ){
         double freqsurf=state.frequency_surf;
         MaestroG.subscripter("            f > f", "TM", " ~  "+
                 dec.format(freqsurf)+"   [ Hz ]", gc,state.font12, xcoord, ycoord);
      }
      else if((state.frequency_surf < 1.0E6) && (state.frequency_surf >=1000.)){
         double freqsurf=state.frequency_surf/1.0E3;
         MaestroG.subscripter("            f > f", "TM", " ~  "+
                dec.format(freqsurf)+"   [ kHz ]", gc, state.font12, xcoord, ycoord);
      }
      else if((state.frequency_surf < 1.0E9) && (state.frequency_surf >=1.0E6)){
         double freqsurf=state.frequency_surf/1.0E6;
         MaestroG.subscripter("            f > f", "TM", " ~  "+
                dec.format(freqsurf)+"   [ MHz ]", gc, state.font12, xcoord, ycoord);
      }
      else if((state.frequency_surf < 1.0E12) && (state.frequency_surf >=1.0E9)){
         double freqsurf=state.frequency_surf/1.0E9;
         MaestroG.subscripter("            f > f", "TM", " ~  "+
                dec.format(freqsurf)+"   [ GHz ]", gc, state.font12, xcoord, ycoord);
      }
      else if((state.frequency_surf < 1.0E200) && (state.frequency_surf >=1.0E12)){
         double freqsurf=state.frequency_surf/1.0E12;
         MaestroG.subscripter("            f > f", "TM", " ~  "+
        		 dec.format(freqsurf)+"   [ THz ]", gc, state.font12, xcoord, ycoord);
      }else{
         // The row is drawn with blank space where the number would go, and the infinity image is
         // overlaid into that space.
         MaestroG.subscripter("            f > f", "TM", " ~         [ Hz ]",
        		 gc, state.font12, xcoord, ycoord);
         gc.setFont(symfont);
         // x is offset by the label-font width of a padding string, and y is raised by the image
         // height so the image's bottom sits on the text baseline.
         gc.drawImage(infinity, xcoord +fm0.stringWidth(
			      "            f < fTM     "), ycoord - infinity.getHeight(),this);
         gc.setFont(labfont);
      }
    }
    else {
      gc.drawString("Coupling with TM mode: ", xcoord, ycoord);
      ycoord += incremy;
      gc.setColor(Color.black);
      gc.drawString("  h = 0  -  Undefined frequency range", xcoord, ycoord);
    }
    ycoord += incremy;
    gc.setColor(Color.black);
    // Thickness is shown in mm, or in mils by dividing by 0.0254 mm per mil, e.g. 1 mm prints as
    // 3.937E1 mils.
    if(!state.IsMilsOn){
      MaestroG.subscripter("h", "max", " ~ "+dec.format(state.maximum_h)+" [ mm ] (present frequency)", gc, state.font12, xcoord, ycoord);
    }else{
      MaestroG.subscripter("h", "max", " ~ "+dec.format(state.maximum_h/.0254)+" [mils] (present frequency)", gc, state.font12, xcoord, ycoord);
    }

    ycoord += state.s2;
    gc.setColor(Color.red);
    // Red rule separating the frequency rows from the material rows, a quarter row below the last
    // baseline and inset from both edges.
    gc.drawLine(state.s5, ycoord+incremy/4, this.getSize().width - state.s15, ycoord+incremy/4);
    ycoord += incremy+state.s2;
    gc.setColor(Color.blue);
    gc.drawString("Loss tangent  ", xcoord, ycoord);
    gc.setColor(Color.black);
    String loss_tan;

    // Values in this block all start at s130, so the loss, skin-depth and resistance figures line
    // up in one column.
    MaestroG.subscripterSanSym2("tan", "", "", "\u03b4", gc, state.font12, xcoord +state.s100, ycoord);
    if (state.loss_tangent > 1.0e-5){loss_tan = " = "+dec.format(state.loss_tangent);
    }else{loss_tan = " = "+dec.format(state.loss_tangent);}
    MaestroG.subscripter("", "", loss_tan, gc, state.font12, xcoord +state.s130, ycoord);

    ycoord += incremy;
    gc.setColor(Color.blue);
    gc.drawString("Metal Skin Depth  ", xcoord, ycoord);
    gc.setColor(Color.black);
    if(!(state.IsMilsOn)){
      MaestroG.subscripterSymFirst2("\u03b4", "s", "", gc, state.font14, xcoord +state.s110, ycoord);
      // skin_depth is scaled by 1000 for the mm figure; the mils branch divides that same mm
      // figure by 0.0254.
      MaestroG.subscripter("", "", " = "+dec.format(state.skin_depth*1000)+" [ mm ]", gc, state.font12, xcoord +state.s130, ycoord);
    }else{
      MaestroG.subscripterSymFirst2("\u03b4", "s", "", gc, state.font14, xcoord +state.s110, ycoord);
      MaestroG.subscripter("", "", " = "+dec.format((state.skin_depth*1000)/.0254)+" [mils]", gc, state.font12, xcoord +state.s130, ycoord);
    }

    ycoord += incremy;
    gc.setColor(Color.blue);
    gc.drawString("Sheet Resistance", xcoord, ycoord);
    gc.setColor(Color.black);
    MaestroG.subscripter("R", "s", "", gc, state.font12, xcoord +state.s110, ycoord);
    MaestroG.subscripter("", "", " = "+dec.format(state.Resistance), gc, state.font12, xcoord +state.s130, ycoord);
    if (MaestroG.useBiggerFont)
      gc.setFont(state.serifFont.deriveFont((float)state.font15));
    else
	      gc.setFont(state.serifFont.deriveFont((float)state.font13));
    // The unit is drawn in the serif font, placed after the width of the value text as measured
    // with the label-font metrics fm0.
    gc.drawString("[ \u03a9/sq ]", xcoord +state.s130 + fm0.stringWidth(" = "+dec.format(state.Resistance)+" [ "), ycoord);
    gc.setFont(labfont);

    ycoord += state.s2;
    gc.setColor(Color.red);
    // Second red rule, set off from the attenuation rows that follow.
    gc.drawLine(5, ycoord+incremy/4, this.getSize().width - state.s15, ycoord+incremy/4);

    ycoord += incremy+state.s2;
    gc.setColor(Color.blue);
    gc.drawString("Power attenuation", xcoord, ycoord);
    gc.setColor(Color.black);
    MaestroG.subscripter("P(z) = P(0) exp(-2 \u03b1", "tot", " z )", gc, state.font12, xcoord +state.s110, ycoord);

    gc.setFont(labfont);
    ycoord += incremy;
    gc.setColor(Color.blue);
    gc.drawString("where", xcoord +state.s80, ycoord);
    gc.setColor(Color.black);
    MaestroG.subscripterSymFirst2("\u03b1", "tot", " = ", gc, state.font12, xcoord +state.s125, ycoord);
    MaestroG.subscripterSymFirst2("\u03b1", "d", " + ", gc, state.font12, xcoord +state.s165, ycoord);
    MaestroG.subscripterSymFirst2("\u03b1", "c", "", gc, state.font12, xcoord +state.s195, ycoord);

    gc.setFont(labfont);
    ycoord += incremy;
    gc.setColor(Color.red);
    gc.drawString("Dielectric loss attenuation", xcoord, ycoord);
    gc.setColor(Color.black);
    ycoord += incremy;
    // Dividing by 8.686 dB per neper converts the dB/m figure, e.g. 8.686 dB/m shows as 1E0 Ne/m.
    MaestroG.subscripterSymFirst2("\u03b1","d", " = "+dec.format(state.alpha_d)+" [ db/m ] = "+dec.format(state.alpha_d/8.686)+" [ Ne/m ]", gc, state.font12, xcoord +state.s10, ycoord);

    ycoord += incremy;
    gc.setColor(Color.red);
    gc.drawString("Conductor loss attenuation", xcoord, ycoord);
    gc.setColor(Color.black);
    ycoord += incremy;
    // When state.b is exactly zero the conductor attenuation is shown as Undefined instead of
    // alpha_c.
    if (state.b==.0){
     MaestroG.subscripter("\u03b1", "c", " = Undefined", gc, state.font12, xcoord, ycoord);
    }else{
     MaestroG.subscripterSymFirst2("\u03b1","c", " = "+dec.format(state.alpha_c)+" [ db/m ] = "+dec.format(state.alpha_c/8.686)+" [ Ne/m ]", gc, state.font12, xcoord +state.s10, ycoord);
    }



}
}
