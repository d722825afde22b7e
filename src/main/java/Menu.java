/*
 * Shows a mode picker with an instructions pane and a Play button, and starts a game window for
 * the chosen mode. Selecting a list entry rewrites the instructions through valueChanged. Pressing
 * Play reads the same selection and constructs a Game whose mode number is the list index, so the
 * order of the modes array must match the numbers Game tests.
 */
import java.applet.AudioClip;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Menu implements ListSelectionListener, ActionListener {
	public JFrame frame;
	public JList gamemodes;
	public JTextArea instructions;
	public JButton play;
	/**
	 * Index order here is the gamemode number passed to Game: 0 Points through 4 Lousy Neighbor.
	 */
	public String[] modes = new String[] {"Points Mode", "Zen Mode", "Light Mode","Learn Mode","Lousy Neighbor Mode"};
	public AudioClip song;
	public Menu() {
		frame = new JFrame("Kill The Lights!");
		gamemodes = new JList(modes);
		play = new JButton("Play!");
		instructions = new JTextArea("");
		gamemodes.addListSelectionListener(this);
		play.addActionListener(this);
		gamemodes.setSize(200,50);
		frame.setResizable(false);
		JScrollPane jsp= new JScrollPane(
    	instructions,
    	ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
    	ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		instructions.setText("Click a mode above to see\ninstuctions on how to play!");
		// Closing the menu ends the program, taking any open game windows with it; game frames set
		// no close operation of their own.
		frame.setDefaultCloseOperation(
		    JFrame.EXIT_ON_CLOSE);
		frame.setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
		frame.getContentPane().add(gamemodes);
		frame.getContentPane().add(jsp);
		frame.getContentPane().add(play);
		frame.setBounds(300, 300, 250, 250);
		frame.setVisible(true);
	}
	/**
	 * Indices outside 0..4, including -1 when the selection is cleared, leave the pane empty after
	 * the reset.
	 */
	private void instructionsFor() {
		int selected = gamemodes.getSelectedIndex();
		instructions.setText("");
		if (selected==0){
			instructions.setText("Start out with a 5x5 grid with\nrandomly set tile states. Click a tile\nto change it's state and the state of\n" +
						"the tiles around it. You win when\n" +
						"you turn off all the tiles. The amount\n" +
						"of clicks used is tracked and given\n" +
						"to you upon completion.");			
		}else if (selected==1){
			instructions.setText("Start out with a 5x5 grid with\n" +
						"randomly set tile states. Click a\n" +
						"tile to change it's state and the state\n" +
						"of the tiles around it. You win when\n" +
						" you turn off all the tiles. This is\n" +
						"usually for practice mode");	
		}else if (selected==2){
			instructions.setText("Same as Zen Mode, except you can\n" +
						"only click on lighted tiles.");	
		}else if (selected==3){
			instructions.setText("Start out with 5x5 grid, with\n" +
						"solution of 1 click. Option to\n" +
						"continue with next level being\n" +
						"solution of 2 clicks and so on.");	
		}else if (selected==4){
			instructions.setText("Same as Zen mode, but when the\n" +
					"amount of lights on is in a range, a\n" +
						" predetermined light will toggle\n" +
						" states.");	
		}
		
	}
	public static void main(String[] args) {
		new Menu();
	}
	public void actionPerformed(ActionEvent e) {
		// getSelectedIndex is -1 while nothing is selected, so Play only prompts instead of
		// starting a game.
		if (gamemodes.getSelectedIndex()==-1){
			instructions.setText("");
			instructions.append("Please choose a\nmode!");
		}else {
			// Learn Mode starts at level one, a board scrambled by a single press; other modes use
			// the constructor that presses tiles at random.
			if(gamemodes.getSelectedIndex()==3){
				new Game(3,1);
			}else{
				new Game(gamemodes.getSelectedIndex());
			}
		}
	}
	public void valueChanged(ListSelectionEvent arg0) {
		instructionsFor();
	}
}
