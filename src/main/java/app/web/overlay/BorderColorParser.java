/*
 * Parses a comma-separated float RGBA string into a packed Android color int, kept in the public
 * borderColor field. The constructor sets a default first and then parses at once.
 */
package app.web.overlay;

import android.graphics.Color;

import com.renlano.ar.android.sdk.BLog;

public class BorderColorParser {

    public int borderColor;
    public final String tag;

    public BorderColorParser(String value) {
        this.tag = BorderColorParser.class.getSimpleName();
        // Default kept when the input is empty or does not have exactly four parts.
        this.borderColor = -16777216;
        parseBorderColor(value);
    }

    // Expects "r,g,b,a" with each component in the range 0..1.
    public void parseBorderColor(String httpBorderColor) {
        if (!httpBorderColor.equals("")) {
            try {
                String[] rgba = httpBorderColor.split(",");
                if (rgba.length == 4) {
                    // The fourth value becomes alpha for Color.argb. Each float is scaled by 255
                    // and truncated, so "1,0.5,0,1" gives red 255, green 127, blue 0 and alpha
                    // 255.
                    this.borderColor = Color.argb((int) (255.0f * Float.parseFloat(rgba[3])), (int) (255.0f * Float.parseFloat(rgba[0])), (int) (255.0f * Float.parseFloat(rgba[1])), (int) (255.0f * Float.parseFloat(rgba[2])));
                } else {
                    this.borderColor = -16777216;
                }
            } catch (Exception e) {
                BLog.tag(this.tag).e("set()", e);
                BLog.d(this.tag, "HTML border color not parsable. [" + httpBorderColor + "]");
            }
        } else {
            this.borderColor = -16777216;
        }
    }
}
