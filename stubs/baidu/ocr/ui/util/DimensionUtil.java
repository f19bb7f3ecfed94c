// Stand-in for the Baidu OCR UI DimensionUtil: dp to px with the system display density.
package baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {
    /** Rounds to the nearest pixel: 10 dp at density 2.75 gives 28 px. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
