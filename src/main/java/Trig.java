/**
 * Integer angle helpers in degrees: angle maps a vector to 0–359 (for example dx 0, dy 1 gives
 * 90), while dx and dy round a length's components to the nearest integer.
 */
final class Trig
{
	static int angle(int dx, int dy)
	{
		return ((int)Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
	}

	static int dx(int angle, int length)
	{
		return (int)Math.floor(length * Math.cos(Math.toRadians(angle)) + 0.5);
	}

	static int dy(int angle, int length)
	{
		return (int)Math.floor(length * Math.sin(Math.toRadians(angle)) + 0.5);
	}
}
