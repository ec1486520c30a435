/*
 * Panel that shows a fixed help page listing the input symbols and the displayed quantities, plus
 * a close button. The constructor loads a square-root image sized by the state's scale factor. It
 * then places the button and two border panels using scaled sizes from NewGuide_State. paint
 * double-buffers through drawCanvas, which lays the text out in two columns and draws the credits
 * block near the bottom edge.
 */
import java.io.IOException;

public class Instructions extends java.awt.Panel {

	private static final java.awt.Color bgcolor = new java.awt.Color(255, 255,
			250); // Background
																			// color
	public java.awt.TextField epsilon;

	private java.awt.Paint paint;

	private java.awt.Image im;

	private java.awt.Graphics buf;

	public java.awt.Button bupdate;
	
	/**
	 * Supplies every scaled size, font size, font and scale factor used for layout and drawing.
	 */
	NewGuide_State state;

	/**
	 * Radical sign drawn inside the wavelength formula; its width places the overbar.
	 */
	private java.awt.image.BufferedImage square_root;
	
	public Instructions(NewGuide_State state) {
		this.state = state;
		// Loaded first because drawCanvas measures square_root's width.
		getImages();
		// With no layout manager, every child keeps the bounds given by setBounds.
		setLayout(null);

		setBackground(bgcolor);
	
		// Close Button
		bupdate = new java.awt.Button("CLOSE");
		bupdate.setBackground(new java.awt.Color(240, 240, 255));
		add(bupdate);
		// The button position is the sum of two of the state's scaled sizes.
		int s = state.s400+state.s50;
		int ss = state.s200+state.s30;
		bupdate.setBounds(s, ss, state.s70, state.s27);
		bupdate.setFont(state.ttfFont.deriveFont(java.awt.Font.PLAIN,state.font12));
		// Border panels behind the button
		java.awt.Panel p1 = new java.awt.Panel();
		p1.setBackground(java.awt.Color.lightGray);
		add(p1);
		// p1 is added before p2, so AWT stacks it above p2: a light gray 1-pixel ring around the
		// button, then a black ring one pixel further out.
		p1.setBounds(s - 1, ss - 1, state.s70 + 2, state.s27 + 2);
		java.awt.Panel p2 = new java.awt.Panel();
		p2.setBackground(java.awt.Color.black);
		add(p2);
		p2.setBounds(s - 2, ss - 2, state.s70 + 4, state.s27 + 4);
	} // constructor

	// -----------------------------------------------------------------------------------//
	private void getImages(){
		String file_name;
	    // The icon size is round(14 * sfactor) kept within 14..30; sfactor 1.5 gives 21 and loads
	    // "square_root_21.png" next to this class.
	    long size = Math.round(14*state.sfactor);
	    if(size > 30)size = 30;
	    else if(size < 14)size = 14;
		file_name = "square_root_" + String.valueOf(size) + ".png";
	    
         try{
         square_root =  javax.imageio.ImageIO.read(
                  getClass().getResource(file_name));
         } catch(IOException e) {
                  // On IOException the stack trace is printed and square_root stays null.
                  e.printStackTrace();
     }
		} // get images
	// -----------------------------------------------------------------------------------//
	public void paint(java.awt.Graphics g) {

		if (im == null || im.getWidth(null) != super.getSize().width
				|| im.getHeight(null) != super.getSize().height) {
			im = createImage(super.getSize().width, super.getSize().height);
			buf = im.getGraphics();
			// A new buffer is needed on the first paint and after every resize.
			drawCanvas(buf);

		} else {
			drawCanvas(buf);
		}

		g.drawImage(im, 0, 0, null);

	} // paint
	// -----------------------------------------------------------------------------------//
	public void update(java.awt.Graphics g) {

		paint(g);

	}// update

	// -----------------------------------------------------------------------------------//
	public void clear() {

		// Clears the on-screen area at once, then asks for a normal repaint through the buffer.
		java.awt.Graphics g = getGraphics();
		g.clearRect(0, 0, super.getSize().width, super.getSize().height);
		g.dispose();
		super.repaint();

	}// clr

	// -----------------------------------------------------------------------------------//
	public void drawCanvas(java.awt.Graphics g) {
		int y,s,h;
		java.awt.Graphics2D g2d = (java.awt.Graphics2D) g;
		g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
				java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		g.clearRect(0, 0, super.getSize().width - 1,
				super.getSize().height - 1);
		// Saves the shared MaestroG flag and forces it off while this page is drawn, then restores
		// it at the end.
		boolean pm= MaestroG.useBiggerFont;
		MaestroG.useBiggerFont = false;
		g.setColor(java.awt.Color.black);
		g.drawRect(0, 0, super.getSize().width - 1,
				super.getSize().height - 1);

		g.setFont(state.ttfFont.deriveFont(java.awt.Font.BOLD, state.font16));
		g.drawString("Instructions", state.s20, state.s25);
		// The left column starts at s25 and the right column s300 further right; rows start at s80
		// and step by s20.
		s = state.s25;
		y = state.s50;
		int x = s;
		g.setColor(java.awt.Color.red);
		g.setFont(state.ttfFont.deriveFont(java.awt.Font.BOLD, state.font15));
		g.drawString("Input", x,y);
		x += state.s300;
		g.drawString("Displayed Information", x,y);
		g.setColor(java.awt.Color.black);
		g.setFont(state.ttfFont.deriveFont((float) state.font15));
		
		y = state.s80;
		h=state.s20;
		String e, es;
		
		String w,h1;
		java.awt.Font f;
		x = s;
			w = "w = width of conducting strip";
			h1 = "h = height of substrate";	
			e = "\u03b5";
			es = "r";
			f = state.ttfFont.deriveFont((float)state.font14);
			g.drawString(w, x, y);
			y += h;
			g.drawString(h1, x, y);
			y += h;
		
			 MaestroG.subscripter(e,es, " = relative permittivity of substrate",g,state.font14,x,y);
			 y += h;
			 MaestroG.subscripter("\u03bc = \u03bc","0", " for conductors and substrate",g,state.font14,x,y);
			 y += h;
		// The assumption line is drawn one extra row down without advancing y.
		g.drawString("Assumption: negligible strip thickness", x, y+h);
		
		 // The right column starts back at the first row.
		 y = state.s80;
		 x += state.s300;
			MaestroG.subscripter("Z","0"," = characteristic impedance",g,state.font14,x,y);
			y += h;
			MaestroG.subscripter("\u03b5","eff"," = effective relative permittivity", g,state.font14,x,y);
			y += h;
		
			MaestroG.subscripter("u","p"," = phase velocity",g,state.font14,x,y);
			e = "\u03bb = \u03bb";
			y += h;
		// fmetrics measures the 14-point body font and fmetrics2 the 12-point font used for
		// subscripts.
		g.setFont(f);
		int dec=0,dec2=0;
		java.awt.FontMetrics fmetrics = g.getFontMetrics();
		g.setFont(state.ttfFont.deriveFont((float) state.font12));
		java.awt.FontMetrics fmetrics2 = g.getFontMetrics();
		// Width of the text before the square root bar and of the term under it
		dec+=fmetrics.stringWidth(e + " / ")+square_root.getWidth()+fmetrics2.stringWidth("0"); 
		dec2+=fmetrics.stringWidth("\u03b5")+fmetrics2.stringWidth("eff"); 
		// Draws "λ = λ0 / " and the radical image; the panel is passed as the image observer.
		MaestroG.SubTxtTxtImg(e,"0", " / ", square_root,g,state.font14,x,y, this);
		MaestroG.subscripter("\u03b5","eff","",g,state.font14,x+dec+state.s2,y);
		// Overbar drawn s14 above the baseline, spanning the epsilon-eff term that starts at dec.
		g.drawLine(x+dec, y-state.s14,x+dec+dec2, y-state.s14);
		
		// y is advanced before each string is drawn, so these rows continue below the lambda
		// line.
		g.drawString("Line Parameters C´, L´, R´ G´",x, y+=h);
		g.drawString("\u03b2 = phase constant",x, y+=h);
		
		drawCopyRight( g);
		MaestroG.useBiggerFont = pm;
	}// draw canvas
	
	// --------------------------------------------------------------------//
	public void drawCopyRight(java.awt.Graphics g) {
		 int shift2 = state.s20;
			 // The credits block starts s70 above the bottom edge, with rows s20 apart.
			 int top1 =  this.getSize().height - state.s70;
			  int left1 = 0;
			   g.setColor(java.awt.Color.black);
			       g.setColor(java.awt.Color.black);
			        g.setFont(state.ttfFont.deriveFont((float)state.font14));
					java.awt.FontMetrics fmetrics = g
						.getFontMetrics();
					 g.drawString("Application Design: Jane Doe", left1 + state.s15,top1 + shift2);
					 MaestroG.superscripter("Interactive Java", "TM"," platform:  www.sample-platform.example", g,state.font14, left1 + state.s15,top1 + shift2 * 2);
					 // The block width is measured on the second line as one plain string at 14
					 // points, plus s10.
					 int dec=fmetrics.stringWidth("Interactive JavaTM platform:  www.sample-platform.example")+state.s10;
					  g.setFont(state.ttfFont.deriveFont((float)state.font14));
					  g.drawString("All Rights Reserved", left1 + state.s15,top1 + shift2 * 3);
					   // A top rule and a right-hand vertical rule, four rows tall, frame the
					   // block's corner.
					   g.drawLine(left1, top1, left1 +dec+state.s25,
					     top1);
					   g.drawLine(left1 +dec+state.s25, top1, left1 +dec+state.s25,
					     top1 + shift2 * 4);
				
		
}
}
