/*
 * Plays one round of a five-by-five lights game in its own window. A constructor sets the mode,
 * builds the frame through setup and scrambles the board with presses. Each mouse release maps the
 * pixel to a tile and presses it through activate, which flips that tile and its four neighbours
 * and repaints; it then asks didWin. In Learn Mode a win opens the next level with one more
 * scramble press.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Game extends JPanel implements MouseListener {
	/*	
	 * @int gamemode 0,1,2,3 =
	 * Points Mode, Zen Mode, Light Mode, Learn Mode,
	 * 4 - Lousy Neighbor Mode
	 */
	public int gamemode, lousyx, lousyy, amount, clicks;
	public boolean[][] grid = new boolean[5][5];
	private static final long serialVersionUID = 1L;
	JFrame frame;
	/**
	 * The title for mode 3 shows amount, so amount must be set before this runs, as the
	 * two-argument constructor does.
	 */
	public void setup(){
		if (gamemode != 3){
			frame = new JFrame("Kill the lights!");
		}else {
			frame = new JFrame("Kill the lights:"+amount+" clicks minimum.");
		}
		frame.setResizable(false);
		frame.setSize(300,320);
		frame.getContentPane().add(this, BorderLayout.CENTER);
		this.setSize(300, 300);
		addMouseListener(this);
		setVisible(true);
		frame.setVisible(true);
	}
	/**
	 * Presses each tile or not at random, so every board can be solved.
	 */
	public void randomize(){
		Random random = new Random();
		for (int x = 0;x<=4;x++){
			for (int y = 0;y<=4;y++){
				if (random.nextBoolean()){
					try {
						activate(x,y);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Indices outside 0..4 throw and are swallowed, so pressing an edge tile flips only the
	 * neighbours that exist; at (0,0) three tiles change.
	 */
	public void switchst(int x, int y) {
		try {
			grid[x][y]=!grid[x][y];
		} catch (ArrayIndexOutOfBoundsException e) {
			// tiles outside the grid are ignored
		}
	}
	public void activate(int x, int y) throws Exception {
		switchst(x,y);
		switchst(x+1,y);
		switchst(x-1,y);
		switchst(x,y+1);
		switchst(x,y-1);
		repaint();
	}
	public Game(int mode,int count){
		gamemode = mode;
		amount=count;
		setup();
		Random ran = new Random();
		for (int r = 1;r<=count;r++){
			int x = ran.nextInt(5);
			int y = ran.nextInt(5);
			try {
				activate(x,y);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public Game(int mode) {
		Random ran = new Random();
		gamemode=mode;
		lousyx = ran.nextInt(5);
		lousyy = ran.nextInt(5);
		setup();
		randomize();
	}
	public boolean didWin(){
		int lit=0;
		for (int x = 0;x<=4;x++){
			for (int y = 0;y<=4;y++){
				if (grid[x][y]){lit++;}
			}
		}
		// Mode 4 toggles the fixed tile whenever 10 to 14 tiles are lit, counted before the
		// toggle; since the range excludes zero, a winning board is never disturbed.
		if (gamemode==4&&lit <15&& lit >= 10){
			try {
				grid[lousyx][lousyy]=!grid[lousyx][lousyy]; 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (lit == 0){
				return true;
			}
		return false;
	}
	public void paintComponent(Graphics g) { 
		for (int x = 0;x<=4;x++){
			for (int y = 0;y<=4;y++){
				g.setColor(!grid[x][y] ? Color.GRAY: Color.YELLOW);
				g.fillRect(x*60, y*60, 60, 60);
			}
		}
		for (int x = 0;x<=4;x++){
			for (int y = 0;y<=4;y++){
				g.setColor(Color.BLACK);
				g.drawRect(x*60, y*60, 60, 60);
			}
		}
	}
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {
		// Tiles are 60 pixels square, so a release at (130, 75) hits tile (2, 1).
		int x = e.getX()/60;
		int y = e.getY()/60;
		clicks++;
		// In mode 2 only lit tiles can be pressed, though the click is still counted.
		if (gamemode!=2||grid[x][y]){
			if (gamemode==0){
				frame.setTitle("Kill the lights:"+clicks+" clicks.");
			}
			try {
				activate(x,y);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		if (didWin()){
			if (gamemode==3){
				frame.dispose();
				new Game(3,amount+1);	
			}else {
				frame.dispose();
			}
		}
	}
}
