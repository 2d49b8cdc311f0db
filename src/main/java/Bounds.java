/**
 * Plain mutable record of a position, a size and a speed value.
 */
public final class Bounds
{
    public int x;
    public int y;
    public int width;
    public int height;
    public int speed;
}
