/*
 * Exercises the menu and the game boards through their own Swing components. Tests open frames,
 * press tiles by sending synthetic mouse-release events to a board, and then read its grid and
 * frame title. Boards are found by scanning every frame for a title prefix. Every frame is
 * disposed after each test, so one test's windows never turn up in the next test's search.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.After;
import org.junit.Test;

/**
 * Drives the menu and the boards as the program joins them. Run under a display (xvfb-run).
 */
public class GameTest {
	@After
	public void disposeFrames() {
		// Frame.getFrames still returns frames that were disposed, which is why openGames also
		// checks isDisplayable.
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}
	/** The boards that are open now, found by their frames as a player sees them. */
	private List<Game> openGames() {
		List<Game> games = new ArrayList<Game>();
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable() && f.getTitle().startsWith("Kill the lights")) {
				// The board is taken to be the first component of the frame's content pane.
				games.add((Game) ((JFrame) f).getContentPane().getComponent(0));
			}
		}
		return games;
	}
	private void click(Game game, int x, int y) {
		// Tiles are 60 pixels square, so index x becomes pixel x*60+30, the tile's centre; tile
		// (4,4) is clicked at (270,270).
		game.mouseReleased(new MouseEvent(game, MouseEvent.MOUSE_RELEASED, 0, 0, x * 60 + 30, y * 60 + 30, 1, false));
	}
	private Game board(int mode) {
		Game game = new Game(mode);
		// Swapping in an all-off grid gives a known start in place of the one the Game constructor
		// built.
		game.grid = new boolean[5][5];
		return game;
	}
	private int lights(Game game) {
		int on = 0;
		for (boolean[] column : game.grid) {
			for (boolean light : column) {
				if (light) {on++;}
			}
		}
		return on;
	}
	@Test
	public void mainOpensMenuListingFiveModes() {
		Menu.main(new String[0]);
		JList list = null;
		for (Frame f : Frame.getFrames()) {
			// The menu title says "The" where board titles say "the", so openGames never picks up
			// the menu frame.
			if (f.isDisplayable() && f.getTitle().equals("Kill The Lights!")) {
				list = (JList) ((JFrame) f).getContentPane().getComponent(0);
			}
		}
		ListModel model = list.getModel();
		String[] shown = new String[model.getSize()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = (String) model.getElementAt(i);
		}
		assertArrayEquals(new String[] {"Points Mode", "Zen Mode", "Light Mode", "Learn Mode", "Lousy Neighbor Mode"}, shown);
	}
	@Test
	public void choosingModeShowsItsRules() {
		Menu menu = new Menu();
		String[] rules = {"amount\nof clicks", "usually for practice", "only click on lighted", "solution of 1 click", "predetermined light"};
		for (int i = 0; i < rules.length; i++) {
			menu.gamemodes.setSelectedIndex(i);
			assertTrue(menu.instructions.getText().contains(rules[i]));
		}
	}
	@Test
	public void playWithoutModeAsksForOne() {
		Menu menu = new Menu();
		menu.play.doClick();
		assertEquals("Please choose a\nmode!", menu.instructions.getText());
		assertTrue(openGames().isEmpty());
	}
	@Test
	public void zenClickTogglesNeighboursAndLastLightOffCloses() {
		// pressing every tile of either set changes no light, so a board can be solved only with
		// an even count of lights on each set; twenty boards of free random lights pass 1 in 4^20
		for (int i = 0; i < 20; i++) {
			Game random = new Game(1);
			// Only the random grid is inspected, so the frame is closed at once.
			random.frame.dispose();
			int a = 0, b = 0;
			for (int x = 0; x < 5; x++) {
				for (int y = 0; y < 5; y++) {
					if (random.grid[x][y] && x % 2 == 0 && y != 2) {a++;}
					if (random.grid[x][y] && y % 2 == 0 && x != 2) {b++;}
				}
			}
			assertTrue(a % 2 == 0 && b % 2 == 0);
		}
		Game game = board(1);
		click(game, 2, 2);
		assertTrue(game.grid[2][2] && game.grid[1][2] && game.grid[3][2] && game.grid[2][1] && game.grid[2][3]);
		// The centre press lights a cross of five tiles.
		assertEquals(5, lights(game));
		click(game, 0, 0);
		assertTrue(game.grid[0][0] && game.grid[1][0] && game.grid[0][1]);
		// The corner tile has only two neighbours, so this press adds three lights, for a total of
		// 8.
		assertEquals(8, lights(game));
		click(game, 0, 0);
		click(game, 2, 2);
		// Pressing both tiles again turns every light off, and winning closes the frame.
		assertFalse(game.frame.isDisplayable());
	}
	@Test
	public void pointsModeCountsClicksInTitle() {
		Game game = board(0);
		click(game, 0, 0);
		click(game, 4, 4);
		assertEquals("Kill the lights:2 clicks.", game.frame.getTitle());
	}
	@Test
	public void lightModeTakesLitTilesOnly() {
		Game game = board(2);
		game.grid[0][0] = true;
		// Tile (2,2) is dark, so this press is ignored and the single light stays on.
		click(game, 2, 2);
		assertEquals(1, lights(game));
		click(game, 0, 0);
		assertTrue(!game.grid[0][0] && game.grid[1][0] && game.grid[0][1]);
		assertEquals(2, lights(game));
	}
	@Test
	public void learnModeOpensNextLevelWhenSolved() {
		Menu menu = new Menu();
		menu.gamemodes.setSelectedIndex(3);
		menu.play.doClick();
		Game level = openGames().get(0);
		assertEquals("Kill the lights:1 clicks minimum.", level.frame.getTitle());
		level.grid = new boolean[5][5];
		level.grid[0][0] = level.grid[1][0] = level.grid[0][1] = true;
		// A single press of (0,0) clears all three lit tiles and solves the level, so the next
		// level opens asking for 2 clicks.
		click(level, 0, 0);
		assertFalse(level.frame.isDisplayable());
		assertEquals("Kill the lights:2 clicks minimum.", openGames().get(0).frame.getTitle());
	}
	@Test
	public void lousyNeighborTogglesFixedTileFromTenToFourteenLights() {
		// 9 and 15 lights after the click leave it, 10 and 14 toggle it
		for (int before : new int[] {6, 7, 11, 12}) {
			Game game = board(4);
			game.lousyx = 4;
			game.lousyy = 4;
			// lights away from the click and the fixed tile; the corner click adds three
			for (int i = 0; i < before; i++) {
				// Lights fill column 2 and then column 3 before column 4: i=7 lands on grid[3][2],
				// and i=11 reaches grid[4][1]. They never touch the fixed tile or the tiles around
				// the corner click.
				game.grid[2 + i / 5][i % 5] = true;
			}
			click(game, 0, 0);
			int after = before + 3;
			// For example, 7 lights before the click give 10 after it, which toggles the tile on,
			// while 6 give 9 and leave it off.
			assertEquals("after " + after, after >= 10 && after <= 14, game.grid[4][4]);
			game.frame.dispose();
		}
	}
}
