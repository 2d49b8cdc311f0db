/**
 * Uses a static counter shared by all instances. Each tick plays SP0 and SP5 and adds SP4 at
 * counts 7 to 20. Above 20 it instead plays SP2 and SP3, updates the HUD and advances waves.
 */
public final class SpawnWaveAction extends Screen {

  public static int counter;

  public final void onTick() 
  {
    GameUi.playEffect("SP0", 0);
    GameUi.playEffect("SP0", 1);
    
    if(counter > 20)
    {
        GameUi.playEffect("SP2", 0);
        GameUi.hud.update();
        GameUi.playEffect("SP3", 0);
        GameUi.waves.advance();
    } else
    if(counter > 6)
    {
        GameUi.playEffect("SP4", 0);
    }
    
    GameUi.playEffect("SP5", 0);
    counter++;
  }
}
