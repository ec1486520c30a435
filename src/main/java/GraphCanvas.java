/*
 * Draws one line plot of y against x into an off-screen image and copies that image to the canvas.
 * plot copies the caller's arrays and asks for a repaint. paint remakes the buffer when the canvas
 * size changes and calls drawGraph, which rebuilds margins and fonts from sfactor and then calls
 * ignition to work out ranges, pixel coordinates and label strings. After that it draws the axes,
 * the optional zero line, the frame, the titles, the polyline and the optional reference marker,
 * in that order. The range flags set by the setters decide whether ignition takes each bound from
 * the data or keeps the fixed value.
 */
import java.awt.Canvas;

public class GraphCanvas extends Canvas {
	protected static final java.awt.Color bgcolor = new java.awt.Color(216,
			216, 191);

	/**
	 * Off-screen image the same size as the canvas; paint replaces it whenever the canvas size
	 * changes.
	 */
	protected java.awt.Image im;

	/**
	 * Graphics of im; drawGraph draws into it, and rendering hints set on it persist between
	 * paints.
	 */
	protected java.awt.Graphics buf;

	/**
	 * The four margins are in pixels and are recomputed from sfactor at the start of every
	 * drawGraph.
	 */
	protected int LeftMargin;

	protected int TopSep;

	protected int BottomSep;

	protected int RightMargin;

	/**
	 * Pixel row of the horizontal axis, set by drawAxis.
	 */
	protected int VPos;

	/**
	 * Length of x, y, xx and yy; the constructor and plot keep all four arrays this length.
	 */
	protected int NumPoints;

	/**
	 * Pixel coordinates filled by ignition and passed to drawPolyline.
	 */
	protected int[] xx, yy;

	protected double[] x, y;

	/**
	 * In this class stripwidth is only compared with zero, in drawTitle, where it picks the
	 * infinity label; xRef is the x value marked by plotRefPoint.
	 */
	protected double ymin, ymax, xmin, xmax, stripwidth, xRef;

	/**
	 * X1, X2, Y1 and Y2 are rebuilt by ignition on every draw; X1_mil and X2_mil are computed
	 * there but drawTitle draws only X1 and X2.
	 */
	protected String XLabel, YLabel, TITLE, ZLabel, X1, X2, X1_mil, X2_mil, X3,
			Y1, Y2, Y3;

	protected boolean MilsLabel, Should_Plot_Ref_Point, Should_Plot_Zero_Line,
			IsYRangeMinSet, IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet,
			IsEpsilon;

	/**
	 * Static, so every instance shares these fonts, and each drawGraph replaces them at its own
	 * scale.
	 */
	public static java.awt.Font font1, font2;
	/**
	 * Multiplier for every pixel size and font size; it stays 0 until setScaling is called, which
	 * makes all margins 0.
	 */
	public double sfactor;

	// -----------------------------------------------------------------------------------//
	public GraphCanvas() {

		VPos = 0;
		super.setBackground(bgcolor);
		XLabel = "x-axis";
		YLabel = "y-axis";
		TITLE = "Unknown Title";
		Y1 = " ";
		Y2 = " ";
		Y3 = " ";
		X1 = " ";
		X2 = " ";
		X1_mil = " ";
		X2_mil = " ";
		X3 = " ";
		// Default data is 1001 points with x from 0 to 1000 and y all 0, so ignition finds ymin =
		// ymax = 0 and sets ymax to 1.
		NumPoints = 1001;
		x = new double[NumPoints];
		y = new double[NumPoints];
		xx = new int[NumPoints];
		yy = new int[NumPoints];
		for(int i = 0; i < NumPoints; i++){
			x[i] = i; y[i] = 0.0;
		}

		IsYRangeMinSet = false;
		IsYRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsXRangeMaxSet = false;
		xRef = 0;
		stripwidth = 0.6;
		Should_Plot_Zero_Line = false;
		Should_Plot_Ref_Point = false;
		MilsLabel = false;
		IsEpsilon = false;
	} // constructor
	// -----------------------------------------------------------------------------------//
	public void paint(java.awt.Graphics g) {

		if (im == null || im.getWidth(null) != super.getSize().width
				|| im.getHeight(null) != super.getSize().height) {
			// The buffer is made on the first paint and again whenever the canvas size changes.
			im = createImage(super.getSize().width, super.getSize().height);
			buf = im.getGraphics();
			drawGraph(buf);

		}

		// Runs on every paint so new data shows even when the buffer is reused; after a resize the
		// graph is drawn twice.
		drawGraph(buf);
		g.drawImage(im, 0, 0, null);

	} // paint
	
	// -----------------------------------------------------------------------------------//
	public void update(java.awt.Graphics g) {
		// Calling paint directly skips AWT's default background clear, which the full-size buffer
		// makes unnecessary.
		paint(g);
	}// update

	// -----------------------------------------------------------------------------------//
	public void drawGraph(java.awt.Graphics g) {
		// For example, sfactor 1.5 gives LeftMargin ceil(67.5) = 68 and RightMargin ceil(52.5) =
		// 53.
		LeftMargin = (int) Math.ceil(sfactor * 45.0D);
		TopSep = (int) Math.ceil(sfactor * 40.0D);
		BottomSep = (int) Math.ceil(sfactor * 40.0D);
		RightMargin = (int) Math.ceil(sfactor * 35.0D);
		font1 = new java.awt.Font("SansSerif", java.awt.Font.PLAIN, (int) Math
				.ceil(sfactor * 11.0D));
		font2 = new java.awt.Font("Serif", java.awt.Font.PLAIN, (int) Math.ceil(sfactor * 12.0D));
		g.clearRect(0, 0, super.getSize().width, super.getSize().height);
		// The ranges and labels come from the present data before the axis and titles use them.
		ignition();
		
		// Clears the previous graph
		      drawAxis(g);
			// Draw Axis and Labels
			if(Should_Plot_Zero_Line)plotZeroLine(g);
			// The frame is drawn after the axes so it sits over them at the canvas edge.
			g.setColor(java.awt.Color.black);
			g.draw3DRect(0, 0, super.getSize().width - 1,
					super.getSize().height - 1, false);
			// Draw the frame rectangle
		
		
		drawTitle(g);
		drawTitle(g);
		// The curve is drawn after the labels so it lies on top of them.
		plotPoints(g);
		if(Should_Plot_Ref_Point)plotRefPoint(g);
	}// drawgraph

	// ----------------------------------------------------------------------------------//
	// Coordinate normalization, Automatic set of scaling factors
	//
	protected void ignition() {
		int screenHeight, screenWidth;

		screenHeight = super.getSize().height;
		screenWidth = super.getSize().width; // Plot version of screen size

		// Each bound comes from the data unless a setter has fixed it; both flags stay set until
		// setAuto.
		if (!IsYRangeMinSet)
			ymin = MaestroA.getMin(y);
		if (!IsYRangeMaxSet)
			ymax = MaestroA.getMax(y);

		// The x range is taken from the first and last elements, not from a search for the
		// smallest and largest.
		if (!IsXRangeMaxSet)
			xmax = x[x.length - 1];
		if (!IsXRangeMinSet)
			xmin = x[0];

		// Both limits go to confiner even when only one was fixed; the other one is the value just
		// taken from the data.
		if(IsYRangeMinSet||IsYRangeMaxSet)MaestroA.confiner(y,ymax,ymin);
		if(IsXRangeMinSet||IsXRangeMaxSet)MaestroA.confiner(x,xmax,xmin);
		// Keeps the range from having zero height: ymin = ymax = 3 gives ymax = 7, and all-zero
		// data gives ymax = 1.
		if (ymin == ymax)
			ymax = 2.0 * ymin + 1.0;

		// The vertical range never starts below zero, so plotZeroLine sees ymin * ymax = 0
		// whenever the data dipped below zero.
		if (ymin < 0.0)
			ymin = 0.0;

		// Conversion to plot points
		for (int i = 0; i < xx.length; i++) {
			// The arguments pair xmax with the right edge and xmin with LeftMargin; for y they
			// pair ymax with TopSep and ymin with the bottom, so larger values are drawn higher.
			xx[i] = (int) MaestroA.mapper(x[i],
					(screenWidth - RightMargin), LeftMargin, xmax, xmin);
			yy[i] = (int) MaestroA.mapper(y[i], TopSep,
					(screenHeight - BottomSep), ymax, ymin);
		}

		// Labels
		X1 = "" + MaestroA.rounder(x[0], 3);
		X2 = "" + MaestroA.rounder(x[x.length - 1],3);
		// The endpoints divided by 0.0254, rounded to three places like X1 and X2.
		X1_mil = "" +MaestroA.rounder(( x[0] /0.0254d), 3);
       X2_mil = "" +MaestroA.rounder( ( x[x.length - 1]/0.0254d ), 3);

		X3 = "|";
		Y1 =  "" +MaestroA.rounder( ymin, 3);
		// A huge upper bound, 1e230 or more, gets no label.
		if (ymax < 1.0E+230d)
			Y2 = "" +MaestroA.rounder( ymax, 3);
		else
			Y2 = "";
		Y3 = "_";
	}// ignition

	// -----------------------------------------------------------------------------------//
	protected void plotZeroLine(java.awt.Graphics g) {
		// Returns when the whole range lies strictly on one side of zero, for example ymin 2 and
		// ymax 5.
		if(ymin*ymax>0)return;
	java.awt.FontMetrics fmetrics = g.getFontMetrics();
	g.setFont(font1);	
		int screenHeight, screenWidth;
		screenHeight = super.getSize().height;
		screenWidth = super.getSize().width; // Plot version of screen size
		int y0 = (int)MaestroA.mapper(0.0, TopSep,
				(screenHeight - BottomSep), ymax, ymin);
		
		g.setColor(java.awt.Color.red);
		g.drawLine(LeftMargin, y0, screenWidth - RightMargin, y0 );
		// The "0" ends at the left margin and is lowered by a third of the font height so it sits
		// level with the line.
		g.drawString("0", LeftMargin - fmetrics.stringWidth("0"),y0 + (fmetrics.getHeight()) / 3);
	}
	/**
	 * Only records the choice; it takes effect on the next drawGraph.
	 */
	public synchronized void plotZeroLine(boolean tf){
		Should_Plot_Zero_Line = tf;
	}
	// -----------------------------------------------------------------------------------//
	protected void plotRefPoint(java.awt.Graphics g) {
		int ref,x0,y0;
		 x0 = 0;
		 y0 = 0;
		// The index is proportional to xRef's position between the end x values: 1001 points over
		// x 0..10 with xRef 2.5 gives ref 250.
		ref = (int)( NumPoints * ( xRef - x[0] ) / (x[x.length - 1] - x[0]));
		// Clamping keeps an xRef outside the data range from indexing past either end of y.
		if(ref < 0) ref = 0;
		if(ref >= NumPoints) ref = NumPoints - 1;
		x0 = (int)MaestroA.mapper(xRef,(getSize().width - RightMargin), LeftMargin, xmax, xmin);
		// When y at ref is not positive, the marker sits on the horizontal axis instead of being
		// mapped.
		if(y[ref] > 0.0){
		y0 = (int)MaestroA.mapper(y[ref], TopSep,
				(getSize().height - BottomSep), ymax, ymin);}
		else{
			y0 = getSize().height - BottomSep;
		}
		g.setColor(java.awt.Color.white);
		java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
		g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
				java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		// White stem from the marker down to 5 scaled pixels below the axis, like the end tick
		// drawn in drawTitle.
		g.drawLine(x0, y0, x0, getSize().height - BottomSep + (int) Math.ceil(sfactor * 5.0D));
		g.setColor(java.awt.Color.red);
		// Red filled disc with a white outline, radius ceil(6 * sfactor).
		MaestroG.fillCircle(x0,y0, (int) Math.ceil(sfactor * 6.0D), g);
		g.setColor(java.awt.Color.white);
		MaestroG.drawCircle(x0, y0,(int) Math.ceil(sfactor * 6.0D), g);
		// Antialiasing is turned off again because the hint stays on the buffer Graphics for later
		// drawing.
		g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
				java.awt.RenderingHints.VALUE_ANTIALIAS_OFF);
		
	}
	public synchronized void plotRefPoint(boolean tf){
		Should_Plot_Ref_Point = tf;
	}
	// -----------------------------------------------------------------------------------//
	protected void plotPoints(java.awt.Graphics g) {
		java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
		g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
				java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(java.awt.Color.yellow);
		// Joins the points in array order, so the curve follows the order of the data rather than
		// sorted x.
		g.drawPolyline(xx, yy, xx.length);
	}// plotPoints
	// -----------------------------------------------------------------------------------//
	protected void drawTitle(java.awt.Graphics g) {

		java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
		g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
				java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		java.awt.FontMetrics fmetrics = g.getFontMetrics();
		g.setFont(font1);
		g.setColor(java.awt.Color.white);
		// XLabel is centred across the whole canvas, below the axis; YLabel is not drawn anywhere
		// in this class.
		g.drawString(XLabel, (super.getSize().width - fmetrics
				.stringWidth(XLabel)) / 2,super.getSize().height - BottomSep+ (fmetrics.getHeight() * 3) / 2  - (int) Math.ceil(sfactor * 3D));
		// The vertical axis label is epsilon with subscript "r,eff" when IsEpsilon is set,
		// otherwise Z with subscript 0; font1 is reset after each helper call.
		if(IsEpsilon){
		MaestroG.subscripterSymFirst2("\u03b5","r,eff", "",g,(int)Math.ceil(13.0*sfactor),(int)Math.ceil(8.0*sfactor),super.getSize().height/2-(int) Math.ceil(sfactor * 10D));
			g.setFont(font1);}
		else{
		MaestroG.subscripter("Z","0", "",g,(int)Math.ceil(12.0*sfactor),
				LeftMargin - (int) Math.ceil(sfactor *25D),super.getSize().height/2- (int) Math.ceil(sfactor * 10D));
		g.setFont(font1);}
		g.setColor(java.awt.Color.white);
		g.drawString(TITLE, (super.getSize().width - fmetrics
				.stringWidth(TITLE)) / 2, TopSep / 2);
		g.setColor(java.awt.Color.yellow);
		// X1 sits under the left end of the axis, and X2 ends 15 scaled pixels past the right edge
		// of the plot area.
		g.drawString(X1, LeftMargin - (int) Math.ceil(sfactor * 6D),
				getSize().height - BottomSep + (fmetrics.getHeight() * 3) / 2);
		g.drawString(X2, getSize().width - RightMargin
				- fmetrics.stringWidth(X2) + (int) Math.ceil(sfactor * 15D),
				getSize().height - BottomSep + (fmetrics.getHeight() * 3) / 2);
		if (MilsLabel) {
			g.setColor(java.awt.Color.green);
			g.setColor(java.awt.Color.yellow);
		}
		if(stripwidth==0 && !IsEpsilon){
			// Zero strip width: infinity label at the top of the vertical axis with an upward arrow
			MaestroG.subscripterInfinityThree("", "", "", "","",g,(int) Math.ceil(sfactor * 12D),
					(int) Math.ceil(sfactor * 13D), TopSep+(int) Math.ceil(sfactor * 4D));
					g.setFont(font1);
					g.drawLine((int) Math.ceil(sfactor * 22D),TopSep- (int) Math.ceil(sfactor * 6D),(int) Math.ceil(sfactor * 22D), TopSep- (int) Math.ceil(sfactor * 16D));
					MaestroG.drawArrowScaled((int) Math.ceil(sfactor * 22D),TopSep- (int) Math.ceil(sfactor * 16D),1, sfactor,g);
				}
					else
		{
					// Y2 is right-aligned to LeftMargin, but its start is held at no less than
					// ceil(4 * sfactor) before the 7-pixel shift left.
					g.drawString(Y2, Math.max( (int) Math.ceil(sfactor * 4D),LeftMargin - fmetrics.stringWidth(Y2) ) - (int) Math.ceil(sfactor * 7D),
							TopSep + (int) Math.ceil(sfactor * 4D));
		} 
		// Short tick marking the right end of the plot area below the axis.
		g.drawLine( getSize().width - RightMargin ,  getSize().height - BottomSep + (int) Math.ceil(sfactor * 5D) ,  getSize().width - RightMargin ,  getSize().height - BottomSep );
			g.drawString(Y1,Math.max( (int) Math.ceil(sfactor * 4D),
					LeftMargin - fmetrics.stringWidth(Y1)) - (int) Math.ceil(sfactor * 7D),
					getSize().height - BottomSep + (int) Math.ceil(sfactor * 5D));
		// Y3 marks the top of the plotted range on the vertical axis.
		g.drawString(Y3, LeftMargin - (int) Math.ceil(sfactor * 6D), TopSep
				- (int) Math.ceil(sfactor * 1D));
		g.setColor(java.awt.Color.black);
	}// drawtitle
	// -----------------------------------------------------------------------------------//
	protected void drawAxis(java.awt.Graphics g) {
		java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
		g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
				java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		VPos = getSize().height - BottomSep;
		g.setColor(java.awt.Color.white);
		// The vertical axis runs from TopSep / 2 to 5 scaled pixels below the horizontal axis,
		// with an arrowhead at its top.
		g.drawLine(LeftMargin, TopSep / 2, LeftMargin, getSize().height
				- BottomSep + (int) Math.ceil(sfactor * 5D));
		MaestroG.drawArrowScaled (LeftMargin, TopSep / 2, 1, sfactor,g);
		// The horizontal axis starts 5 pixels left of the vertical axis so they cross, and it ends
		// in an arrowhead 10 pixels past the plot area.
		g.drawLine((LeftMargin - (int) Math.ceil(sfactor * 5D)), VPos,
				getSize().width - RightMargin + (int) Math.ceil(sfactor * 10D),
				VPos);
		MaestroG.drawArrowScaled(
				getSize().width - RightMargin + (int) Math.ceil(sfactor * 10D),
				VPos, 3, sfactor,g);
		g.setColor(java.awt.Color.green);
		if (MilsLabel) {
		}
		g.setColor(java.awt.Color.white);
		// The unit label is drawn only in the impedance mode, matching the Z0 label in drawTitle.
		if (!IsEpsilon) {
			g.setFont(font2);
			g.drawString("[ Ω ]", (int) Math.ceil(sfactor * 10D),
					(int) Math.ceil(sfactor * 120D));
			g.setFont(font1);
		}
	}// drawaxis

	// -----------------------------------------------------------------------------------//
	public final synchronized void setXLabel(String s) {
		XLabel = s;
	}

	// -----------------------------------------------------------------------------------//
	public final synchronized void setYLabel(String s) {
		YLabel = s;
	}

	// -----------------------------------------------------------------------------------//
	public final synchronized void setTitle(String s) {
		TITLE = s;
	}

	// -----------------------------------------------------------------------------------//
	public final synchronized void setLabels(String s, String s1, String s2,
			String s3) {

		// ZLabel is stored but never drawn by this class.
		TITLE = s;
		YLabel = s1;
		XLabel = s2;
		ZLabel = s3;
	}

	// ----------------------------------------------------------------------------------//
	public void plot(double[] array1, double[] array2) {

		// The arrays are reallocated only when the length changes; otherwise the old ones are
		// overwritten in place.
		if (NumPoints != array1.length) { // when the Number of points is
														// not yet defined or
														// changed
			NumPoints = array1.length;
			x = new double[NumPoints];
			y = new double[NumPoints];
			xx = new int[NumPoints];
			yy = new int[NumPoints];
		}

		// Copying means later changes to the caller's arrays show only after another plot call;
		// array2 must be at least as long as array1.
		for (int i = 0; i < NumPoints; i++) { // copies the data points in order
											// to save them
			x[i] = array1[i];
			y[i] = array2[i];
		}

		super.repaint();

	}

	// ----------------------------------------------------------------------------------//
	public void setYRange(double max, double min) {
		// Arguments come max first; the fixed range lasts until setAuto clears it.
		IsYRangeMinSet = true;
		IsYRangeMaxSet = true;
		ymax = max;
		ymin = min;
	}

	// ----------------------------------------------------------------------------------//
	public void setYRangeMin(double d) {
		IsYRangeMinSet = true;
		ymin = d;
	}
	// ----------------------------------------------------------------------------------//
		public void setStripWidth(double d) {
			// Only zero versus nonzero matters: zero, with IsEpsilon false, draws the infinity
			// label in place of Y2.
			stripwidth = d;
		}

	// ----------------------------------------------------------------------------------//
	public void setYRangeMax(double d) {
		IsYRangeMaxSet = true;
		ymax = d;
	}

	// ----------------------------------------------------------------------------------//
	public void setLabelAxis(boolean b1) {
		MilsLabel = b1;
	}

	// ----------------------------------------------------------------------------------//
	public void setIsEpsilon(boolean b) {
		IsEpsilon = b;
	}

	// ----------------------------------------------------------------------------------//
	public void setAuto() {
		// Returns every bound to being taken from the data on the next draw.
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
	}// set auto
	public synchronized void setRefPoint(double x) {
		xRef = x;
	}
	public synchronized void setScaling(double s) {
		// Read on every drawGraph, so set it before the canvas is first shown.
		sfactor = s;
	}
} // Graph Canvas
