/*
 * Paints a framed title bar: a raised outer edge, a sunken inner edge, a light inner fill, a main
 * title at a fixed scaled position, and a second title centred in the space to its right with a
 * one-pixel light grey shadow. Positions scale with sfactor, and all drawing happens in paint from
 * the fields set by the constructor.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {
  private static final Color bgcolor=new Color(236, 236, 236);
  String titulo,titulo2;
  Font titleFont;
  private double sfactor;

  public TitlePanel(Font titleFont,String titulo,String titulo2, double sfactor){
    this.titulo=titulo;
    this.titulo2=titulo2;
    this.titleFont = titleFont;
    this.sfactor=sfactor;
  }

 @Override
public void paint(Graphics g)
 {
   FontMetrics fm = g.getFontMetrics();
     g.setColor(Color.gray);
/// Back Fire
      g.fillRect(0, 0, this.getSize().width-1,this.getSize().height-1);
      g.setColor(Color.black);
      g.drawLine(0, this.getSize().height-1, this.getSize().width-1, this.getSize().height-1);
      g.drawLine(this.getSize().width-1, 0, this.getSize().width-1,this.getSize().height-1);
      g.setColor(Color.white);
      g.drawLine(0, 0, this.getSize().width-1, 0);
      g.drawLine(0, 0, 0,this.getSize().height-1);
      g.setColor(Color.black);
      // Black top-left and white bottom-right lines five pixels in reverse the outer edge's
      // colours, so the inner area looks sunken.
      g.drawLine(5, 5, this.getSize().width-6, 5);
      g.drawLine(5, 5, 5,this.getSize().height-6);
      g.setColor(Color.white);
      g.drawLine(5, this.getSize().height-5, this.getSize().width-6, this.getSize().height-5);
      g.drawLine(this.getSize().width-6, 5, this.getSize().width-6,this.getSize().height-5);
      g.setColor(bgcolor);
      g.fillRect(6, 6, this.getSize().width-11,this.getSize().height-11);
      g.setColor(Color.gray.brighter());
      g.drawRect(0, 0, this.getSize().width, this.getSize().height);
      ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
              RenderingHints.VALUE_ANTIALIAS_ON);
      g.setFont(titleFont);
      fm=g.getFontMetrics();
      g.setColor(Color.black);
      // Margin 14·sfactor and baseline 31·sfactor, both rounded up, e.g. sfactor 1.5 gives x 21
      // and y 47.
      g.drawString(titulo, (int)Math.ceil(sfactor*14),(int)Math.ceil(sfactor*31));
      int x0 = (int)Math.ceil(sfactor*14) + fm.stringWidth(titulo);

      // Centres titulo2 between x0 and the right edge, e.g. width 400, x0 114 and a title 80 wide
      // give x = 114 + 103 = 217.
      int x    = x0 + (this.getSize().width-x0-fm.stringWidth(titulo2))/2;
      g.setColor(Color.lightGray);
      // The light grey copy goes down first and the dark red one pixel to its left on top, leaving
      // a thin shadow on the right.
      g.drawString(titulo2, x, (int) Math.ceil(sfactor * 31));
      g.setColor(Color.red.darker());
      g.drawString(titulo2, x-1, (int) Math.ceil(sfactor * 31));
     ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                     RenderingHints.VALUE_ANTIALIAS_OFF);

  }

}
