/**
 * Wave counter: advance increments it and adds that many projectiles (wave 3 adds three), then
 * shows the game screen again.
 */
final class Waves
{
	int number;

	void advance()
	{
		number++;
		for(int i = 0; i < number; i++)
			Game.projectiles.addElement(new Projectile());
		GameUi.screen = Game.current();
	}
}
