/**
 * Holds no state; neither constructor keeps its arguments or sets anything.
 */
public final class Point
{

    public Point()
    {
    }
	
	public Point(int key, int buffer){
		
	}
}
