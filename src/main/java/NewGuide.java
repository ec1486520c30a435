import java.awt.Button;
import java.awt.Choice;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The main window: reads the line's inputs, computes it in NewGuide_State and shows the results
 * in the two output canvases and the graph, with the range panel and the instructions on demand.
 * Every part is placed with a null layout at sizes scaled by the state.
 */
public class NewGuide extends Frame {

	protected NewGuide_State state;

	protected TextField wField, hField, epsilonField, frequencyField, lossField;

	protected Button update, setRangeButton, instructionsButton;

	protected Choice quantity;

	protected Checkbox mils;

	protected NewOutputCanvasA canvasA;

	protected NewOutputCanvasB canvasB;

	protected GraphCanvas graph;

	protected SetRangePanel setRange;

	protected Instructions instructions;

	private Panel content;

	// -----------------------------------------------------------------------------------//
	public NewGuide(double sfactor) {
		super("Microstrip Line");
		state = new NewGuide_State(sfactor);
		content = new Panel(null);
		content.setBackground(Color.lightGray);
		content.setFont(state.sanSerifFont.deriveFont((float) state.font12));

		// Added first, so that they lie over the parts they cover once shown, the instructions on top.
		instructions = new Instructions(state);
		place(instructions, 10, 300, 740, 340);
		instructions.setVisible(false);
		setRange = new SetRangePanel("Vertical range", "", state);
		place(setRange, 385, 85, 300, 250);
		setRange.setVisible(false);

		place(new TitlePanel(state.ttfFont.deriveFont(Font.BOLD, state.font16),
				"Microstrip Line", "Quasi-TEM analysis", sfactor), 0, 0, 760, 50);

		wField = field("w [mm]", "3", 10, 60);
		hField = field("h [mm]", "1.6", 160, 60);
		epsilonField = field("\u03b5r", "4.4", 10, 90);
		frequencyField = field("f [GHz]", "1", 160, 90);
		lossField = field("tan \u03b4", "0.02", 10, 120);
		update = new Button("Update");
		place(update, 160, 120, 150, 25);

		quantity = new Choice();
		quantity.add("Z0");
		quantity.add("\u03b5r,eff");
		place(quantity, 10, 160, 145, 25);
		mils = new Checkbox("mils");
		place(mils, 160, 160, 150, 25);
		setRangeButton = new Button("Set range");
		place(setRangeButton, 10, 195, 145, 25);
		instructionsButton = new Button("Instructions");
		place(instructionsButton, 160, 195, 150, 25);

		graph = new GraphCanvas();
		graph.setScaling(sfactor);
		graph.setTitle("Versus substrate height h");
		graph.setXLabel("h [ mm ]");
		graph.plotRefPoint(true);
		place(graph, 320, 60, 430, 300);
		canvasA = new NewOutputCanvasA(state);
		place(canvasA, 10, 370, 300, 270);
		canvasB = new NewOutputCanvasB(state);
		place(canvasB, 320, 370, 430, 270);

		update.addActionListener(e -> update());
		quantity.addItemListener(e -> {
			graph.setIsEpsilon(quantity.getSelectedIndex() == 1);
			graph.setAuto();
			plot();
		});
		mils.addItemListener(e -> {
			state.IsMilsOn = mils.getState();
			setRange.setMils(state.IsMilsOn);
			graph.setLabelAxis(state.IsMilsOn);
			canvasB.repaint();
		});
		setRangeButton.addActionListener(e -> {
			setRange.setMaximum(graph.ymax);
			setRange.setMinimum(graph.ymin);
			setRange.setVisible(true);
		});
		// SetRangePanel's own listener has read the fields by then.
		setRange.b1.addActionListener(e -> {
			graph.setYRange(setRange.getMaximum(), setRange.getMinimum());
			setRange.setVisible(false);
			graph.repaint();
		});
		instructionsButton.addActionListener(e -> instructions.setVisible(true));
		instructions.bupdate.addActionListener(e -> instructions.setVisible(false));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		content.setPreferredSize(new Dimension(state.scaled(760), state.scaled(650)));
		add(content);
		pack();
		update();
	} // constructor

	// -----------------------------------------------------------------------------------//
	private void place(Component c, int x, int y, int width, int height) {
		c.setBounds(state.scaled(x), state.scaled(y), state.scaled(width), state.scaled(height));
		content.add(c);
	}

	// A label and its field, holding text at the start.
	private TextField field(String label, String text, int x, int y) {
		place(new Label(label), x, y, 65, 22);
		TextField field = new TextField(text);
		place(field, x + 65, y, 80, 22);
		return field;
	}

	// The number in the field, or the last value, put back, when it does not parse.
	private double read(TextField field, double last) {
		try {
			return Double.parseDouble(field.getText().trim());
		} catch (NumberFormatException e) {
			field.setText("" + last);
			return last;
		}
	}

	// -----------------------------------------------------------------------------------//
	// Reads the fields, computes the line and shows it.
	protected void update() {
		state.w = read(wField, state.w);
		state.a = read(hField, state.a);
		state.epsilon_r = read(epsilonField, state.epsilon_r);
		state.frequency = read(frequencyField, state.frequency / 1.0e9) * 1.0e9;
		state.loss_tangent = read(lossField, state.loss_tangent);
		state.ignition();
		canvasA.repaint();
		canvasB.repaint();
		plot();
	}

	// Z0 or epsilon_eff of the present strip against h from 0 to twice the present h.
	protected void plot() {
		double[] h = new double[1001];
		double[] y = new double[h.length];
		boolean epsilon = quantity.getSelectedIndex() == 1;
		for (int i = 0; i < h.length; i++) {
			h[i] = 2.0 * state.a * i / (h.length - 1);
			y[i] = epsilon ? state.getEpsilonEff(state.w, h[i]) : state.getZ0(state.w, h[i]);
		}
		graph.setRefPoint(state.a);
		graph.setStripWidth(state.w);
		graph.plot(h, y);
	}

	// -----------------------------------------------------------------------------------//
	// The optional first argument is the scale, 1 by default.
	public static void main(String[] args) {
		new NewGuide(args.length > 0 ? Double.parseDouble(args[0]) : 1.0).setVisible(true);
	}
} // NewGuide
