/**
 * Label tables: row 0 is indexed by slot index, row 1 holds soft-key labels, row 2 slot commands
 * and row 3 build entries.
 */
final class Texts
{
	static final String[][] labels = {
		{"Cung", "Kiếm", "Giáo", "Pháo", "Khiên", "Nỏ"},
		{"Chọn", "Menu", "Đóng"},
		{"Bắn", "Giữ", "Lùi"},
		{"Xây", "Tường", "Tháp", "Bẫy"}
	};
}
