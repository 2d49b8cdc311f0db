/**
 * A visibility flag plus a caption; update shows the wave number plus one, so wave 0 reads 1.
 */
final class Panel
{
	boolean visible;
	String caption = "";

	void showConnectionLost()
	{
		caption = "Mất kết nối";
		visible = true;
	}

	void update()
	{
		caption = "Đợt " + (GameUi.waves.number + 1);
	}
}
