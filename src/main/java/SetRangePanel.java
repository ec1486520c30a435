/*
 * Lets the user type a maximum and a minimum into two text fields and commits them when the button
 * is pressed. Components sit at absolute bounds under a null layout, scaled by the state's sN
 * fields. Slightly larger black or cyan panels are added after each field and after the button so
 * they sit behind it and show as a border. Callers preload the fields with setMaximum and
 * setMinimum and read the committed values with getMaximum and getMinimum, which return whatever
 * the last setter call or button press stored.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SetRangePanel extends Panel implements ActionListener {
  /**
   * Panel fill used by paint; setBackg replaces it.
   */
  protected Color bgcolor=new Color(236, 236, 221);
  protected TextField text1,text2;
  protected Label lab1,lab2;
  private Label titlelabel,unitlabel1,unitlabel2;
  public Button b1;
  protected String titulo="Unknown Title", unidade="Unknown Unit";
  /**
   * Committed range; it starts as 0 to 1 and changes only through the setters or a button press.
   */
  private double minimum,maximum;
  Font labfont=new Font("SansSerif", Font.PLAIN, 12);
  Font titlefont=new Font("SansSerif", Font.BOLD, 16);
  Font textfont=new Font("SansSerif", Font.BOLD, 14);
  private boolean setUnit=false, IsMilsOn=false;
  GridBagLayout gb=new GridBagLayout();
  GridBagConstraints gbc= new GridBagConstraints();
  private NewGuide_State state;


  public SetRangePanel(String text, String unit, NewGuide_State state)
  {
    this.state = state;
    // The fonts from the field initialisers are replaced here by sizes taken from state, so the
    // scaled fonts are the ones applied.
    labfont=new Font("SansSerif", Font.PLAIN, state.font12);
    titlefont=new Font("SansSerif", Font.BOLD, state.font16);
    textfont=new Font("SansSerif", Font.PLAIN, state.font12);

    setLayout(null);

    setBackground(bgcolor);
    titlelabel=new Label(text,Label.CENTER);
    titlelabel.setFont(titlefont);
    unitlabel1=new Label(unit,Label.LEFT);
    unitlabel1.setFont(labfont);
    unitlabel2=new Label(unit,Label.LEFT);
    unitlabel2.setFont(labfont);
    lab1=new Label("Maximum = ",Label.RIGHT);
    lab1.setFont(labfont);
    lab2=new Label("Minimum = ",Label.RIGHT);
    lab2.setFont(labfont);
    text1=new TextField("",8);
    text2=new TextField("",8);
    text1.setFont(textfont);
    text2.setFont(textfont);
    b1=new Button("Update / Exit");
    b1.setFont(textfont);
    maximum=1.0;minimum=.0;
// set panel 1
    titlelabel.setBounds(state.s50,state.s60,state.s200,state.s20);
    add(titlelabel);
    lab1.setBounds(state.s10,state.s110,state.s90,state.s20);
    add(lab1);
    text1.setBounds(state.s110,state.s110,state.s80,state.s20);
    add(text1);
    // AWT paints earlier-added components above later ones, so this black panel, one pixel larger
    // on every side, shows only as a frame around text1.
    Panel text1Border=new Panel();
    text1Border.setBackground(Color.black);
    text1Border.setBounds(state.s110-1,state.s110-1,state.s80+2,state.s20+2);
    add(text1Border);
    unitlabel1.setBounds(state.s200,state.s110,state.s50,state.s20);
    add(unitlabel1);

// set panel 2
    lab2.setBounds(state.s10,state.s150,state.s90,state.s20);
    add(lab2);
    text2.setBounds(state.s110,state.s150,state.s80,state.s20);
    add(text2);
    Panel text2Border=new Panel();
    text2Border.setBackground(Color.black);
    text2Border.setBounds(state.s110-1,state.s150-1,state.s80+2,state.s20+2);
    add(text2Border);
    unitlabel2.setBounds(state.s200,state.s150,state.s50,state.s20);
    add(unitlabel2);

    b1.setBounds(state.s75,state.s200,state.s150,state.s25);
    b1.setBackground(Color.white);
    Panel b1Ring=new Panel();
    b1Ring.setBackground(Color.cyan);
    b1Ring.setBounds(state.s75-1,state.s200-1,state.s150+2,state.s25+2);
    // The cyan panel one pixel out and the black panel two pixels out give the button a double
    // border.
    Panel p=new Panel();
    p.setBackground(Color.black);
    p.setBounds(state.s75-2,state.s200-2,state.s150+4,state.s25+4);
    add(b1);
    add(b1Ring);
    add(p);
    b1.addActionListener(this);
  }

  public double getMinimum(){
  	return minimum;
  }

  public double getMaximum(){
  	return maximum;
  }

  public synchronized void setMinimum(double min){
    // The field shows the value as Java prints a double, e.g. 0.5 as "0.5" and 1e-7 as "1.0E-7".
    this.minimum=min;text2.setText(""+min);
  }

  public synchronized void setUnit(boolean isset){
    setUnit=isset;
  }

  public synchronized void setMils(boolean isset){
    IsMilsOn=isset;
  }

  public synchronized void setMaximum(double max){
    this.maximum=max;text1.setText(""+max);
  }

 @Override
 public void paint(Graphics g)
 {
   g.setColor(bgcolor);
/// Back Fire
    g.fillRect(0, 0, this.getSize().width,this.getSize().height);
/// Bottom - Right borders
     g.setColor(bgcolor.darker());
     // Two-pixel darker strips on the bottom and right and lighter strips on the top and left give
     // a raised bevel, outlined in black.
     g.fillRect(0, this.getSize().height-2, this.getSize().width, 2);
     g.fillRect(this.getSize().width-2, 0, 2,this.getSize().height);
/// Top - Left borders
     g.setColor(bgcolor.brighter());
     g.fillRect(0, 0, 2,this.getSize().height-1);
     g.fillRect(0, 0, this.getSize().width-2, 2);
/// Black borders
     g.setColor(Color.black);
     g.drawRect(0, 0, this.getSize().width-1, this.getSize().height-1);
     if(setUnit){
     }

  }

  public synchronized void setBackg(Color pcolor)
  {
     bgcolor=pcolor;
     try{
      // The text fields and the button stay white; only the labels take the new colour, and
      // repaint redraws the frame with it.
      b1.setBackground(Color.white);lab1.setBackground(bgcolor);
      lab2.setBackground(bgcolor);text1.setBackground(Color.white);
      text2.setBackground(Color.white);titlelabel.setBackground(bgcolor);
      unitlabel1.setBackground(bgcolor);unitlabel2.setBackground(bgcolor);
     }catch(NullPointerException e) {}
     this.repaint();
  }

  @Override
public void actionPerformed(ActionEvent e){
    if (e.getSource() == b1){
      try{
        // If either field fails to parse, an empty one included, both values go through the catch.
        maximum=Double.valueOf(text1.getText()).doubleValue();
        minimum=Double.valueOf(text2.getText()).doubleValue();
        // An inverted range is replaced rather than rejected, e.g. minimum 5 with maximum 3 gives
        // maximum 11, and minimum -4 gives 9; the text fields keep what was typed.
        if (maximum < minimum) maximum =2 * Math.abs(minimum) +1; // put a valid number
      }catch(NumberFormatException nfe){
        // Both values return to the default 0 to 1 range, even one that had parsed, and the fields
        // are rewritten to show them.
        maximum=1.0;minimum=0.0;
        text1.setText(""+maximum);text2.setText(""+minimum);
      }
    }
  }

}
