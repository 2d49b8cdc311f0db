/*
 * Match tests driven by key presses on the emulated phone, each starting from the lobby that
 * Phone.lobby restores. They cover lobby slot taking and returning, waves that each add one more
 * projectile until the player leaves, and slot commands that reach the server as ACTION messages.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MatchTest extends Phone
{
	@Test
	public void lobbyTakesAPlaceGivesItBackAndStarts()
	{
		keys(FIRE);
		// The first FIRE, with an empty hand slot, moves a grid place into it.
		assertNull(Building.instance().grid[Game.slots[0].index]);
		keys(FIRE);
		assertEquals("Bỏ ra, Bắt đầu", item(0) + ", " + item(1));
		keys(FIRE);
		assertNull(Game.slots[0]);
		assertNotNull(Building.instance().grid[0]);
		keys(FIRE, FIRE, DOWN, FIRE);
		assertTrue(GameUi.screen instanceof SpawnWaveAction);
	}

	@Test
	public void wavesFlyToTheBuildingOneWaveAtATimeUntilLeft() throws Exception
	{
		keys(FIRE);
		Game.current().start();
		until(() -> "SP5".equals(GameUi.effects[0]) && "SP0".equals(GameUi.effects[1]));
		until(() -> GameUi.screen == Game.current());
		assertEquals("Đợt 1 1", GameUi.hud.caption + " " + Game.projectiles.size());
		until(() -> GameUi.waves.number == 2 && GameUi.screen == Game.current());
		assertEquals("Đợt 2 2", GameUi.hud.caption + " " + Game.projectiles.size());
		keys(LEFT_SOFT);
		assertSame(Game.current(), GameUi.screen);
		assertEquals(0, GameUi.waves.number);
	}

	@Test
	public void slotCommandsAndBuildListSendTheirActions() throws Exception
	{
		inMatch();
		keys(FIRE, DOWN, FIRE);
		// FIRE opens the command menu and DOWN picks the second command, so the server sees slot 0
		// with action 1.
		until(() -> server.received.contains("ACTION 0 1"));
		// UP wraps from the first entry to the last one, the build item, which opens its own list.
		keys(FIRE, UP, FIRE);
		assertEquals("Tường", item(0));
		keys(DOWN, FIRE);
		until(() -> server.received.contains("ACTION 0 4"));
	}
}
