import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Drawing helpers: text with subscripts, superscripts and symbols, circles and arrow heads. Each
 * text helper draws its parts left to right from (x, y), the baseline, in the colour already
 * set, and leaves the last font it used in g.
 */
public class MaestroG {

	public static boolean useBiggerFont = false;

	// -----------------------------------------------------------------------------------//
	private static Font sans(int size) {
		return new Font("SansSerif", Font.PLAIN, size);
	}

	private static Font serif(int size) {
		return new Font("Serif", Font.PLAIN, size);
	}

	// Subscripts and superscripts: 12 beside 14, 18 beside 21.
	private static Font small(int size) {
		return sans((int) Math.ceil(size * 6 / 7.0));
	}

	// Draws s at x, dy below the baseline y, and returns the x where the next part starts.
	private static int part(String s, Font f, int dy, Graphics g, int x, int y) {
		g.setFont(f);
		g.drawString(s, x, y + dy);
		return x + g.getFontMetrics().stringWidth(s);
	}

	// -----------------------------------------------------------------------------------//
	// Text, its subscript, smaller and lower, then text; returns the x after it.
	public static int subscripter(String text, String sub, String text2, Graphics g,
			int size, int x, int y) {
		x = part(text, sans(size), 0, g, x, y);
		x = part(sub, small(size), size / 4, g, x, y);
		return part(text2, sans(size), 0, g, x, y);
	}

	// -----------------------------------------------------------------------------------//
	public static void superscripter(String text, String sup, String text2, Graphics g,
			int size, int x, int y) {
		x = part(text, sans(size), 0, g, x, y);
		x = part(sup, small(size), -size * 2 / 5, g, x, y);
		part(text2, sans(size), 0, g, x, y);
	}

	// -----------------------------------------------------------------------------------//
	// A symbol in the serif font, then its subscript, then text.
	public static void subscripterSymFirst2(String sym, String sub, String text, Graphics g,
			int size, int x, int y) {
		x = part(sym, serif(size), 0, g, x, y);
		subscripter("", sub, text, g, size, x, y);
	}

	// -----------------------------------------------------------------------------------//
	// Text, subscript, text, then an infinity sign, then the rest.
	public static void subscripterInfinityThree(String text, String sub, String text2,
			String text3, String text4, Graphics g, int size, int x, int y) {
		x = subscripter(text, sub, text2, g, size, x, y);
		x = part("\u221e", serif(size + 2), 0, g, x, y);
		part(text3 + text4, sans(size), 0, g, x, y);
	}

	// -----------------------------------------------------------------------------------//
	// Text, subscript, text, then the image standing on the baseline.
	public static void SubTxtTxtImg(String text, String sub, String text2, Image img,
			Graphics g, int size, int x, int y, ImageObserver observer) {
		x = subscripter(text, sub, text2, g, size, x, y);
		g.drawImage(img, x, y - img.getHeight(observer), observer);
	}

	// -----------------------------------------------------------------------------------//
	// Sans-serif text, subscript and text, then a space and the symbol in the serif font.
	public static void subscripterSanSym2(String text, String sub, String text2, String sym,
			Graphics g, int size, int x, int y) {
		x = subscripter(text, sub, text2 + " ", g, size, x, y);
		part(sym, serif(size), 0, g, x, y);
	}

	// -----------------------------------------------------------------------------------//
	public static void fillCircle(int x, int y, int r, Graphics g) {
		g.fillOval(x - r, y - r, 2 * r, 2 * r);
	}

	public static void drawCircle(int x, int y, int r, Graphics g) {
		g.drawOval(x - r, y - r, 2 * r, 2 * r);
	}

	// -----------------------------------------------------------------------------------//
	// An arrow head with its tip at (x, y), pointing up (direction 1) or right (direction 3).
	public static void drawArrowScaled(int x, int y, int direction, double sfactor, Graphics g) {
		int len = (int) Math.ceil(8 * sfactor);
		int half = (int) Math.ceil(4 * sfactor);
		if (direction == 1)
			g.fillPolygon(new int[] { x, x - half, x + half }, new int[] { y, y + len, y + len }, 3);
		else if (direction == 3)
			g.fillPolygon(new int[] { x, x - len, x - len }, new int[] { y, y - half, y + half }, 3);
	}
} // MaestroG
