/**
 * Moves a projectile each tick in one of two modes. In states 1 to 3 it falls on an arc under
 * gravity. In any other state it homes on the first building with rising speed and is removed from
 * Game.projectiles on hitting it.
 */
public final class Projectile {

    private int x;
    private int y;
    private int dx;
    private int dy;
    private int frame;
    private int targetX;
    private int targetY;
    private int speed;
    private int state;
    private static int frameTable[];

    static {
        frameTable = (new int[] {
            4, 1, 4
        });
    }

    public final void update()
    {
        if(state > 0 && state < 4)
        {
            x += dx;
            y += dy;
            // Gravity adds 2 per tick, so from dy = -4 it reaches 6 on the fifth tick and then
            // retargets at speed 11.
            dy += 2;
            if(dx < -2)
                dx++;
            if(dx > 2)
                dx--;
            if(dy == 6)
            {
                if(state == 2)
                    state = 0;
                else
                    state = 4;
                speed = 11;
                dx = Trig.dx(Trig.angle(targetX - x, targetY - y), speed);
                dy = Trig.dy(Trig.angle(targetX - x, targetY - y), speed);
            }
            return;
        }
        // Requires at least one building; the aim point is the building's x and half its height
        // above its y.
        Building building = (Building)Game.buildings.elementAt(0);
        targetX = building.x;
        targetY = building.y - building.halfHeight;
        x += dx;
        y += dy;
        speed++;
        dx = Trig.dx(Trig.angle(targetX - x, targetY - y), speed);
        dy = Trig.dy(Trig.angle(targetX - x, targetY - y), speed);
        frame++;
        if(frame == frameTable[0])
            frame = 0;
        if(x < targetX + building.halfWidth && x > targetX - building.halfWidth && y < targetY + building.halfHeight && y > targetY - building.halfHeight)
        {
            Game.projectiles.removeElement(this);
            return;
        } else
        {
            return;
        }
    }
}
