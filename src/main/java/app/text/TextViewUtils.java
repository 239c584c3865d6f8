/*
 * Keeps a TextView from being handed text it already shows. setTextIfChanged compares the new
 * value with getText() and calls setText only when they differ, so no listeners fire and no
 * relayout happens for an unchanged value.
 */
package app.text;

import android.support.annotation.RestrictTo;
import android.text.Spanned;
import android.widget.TextView;

import java.util.Locale;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class TextViewUtils {

  public static boolean isInternalDistribution() {
    return "distribution".toLowerCase(Locale.US).contains("internaldistribution");
  }

  public static void setTextIfChanged(TextView textView, CharSequence str) {
    boolean isEmpty = false;
    CharSequence current = textView.getText();
    if (str != current) {
      // A null str over an empty view counts as unchanged. A null str over non-empty text reaches
      // setText(null).
      if (str != null || current.length() != 0) {
        boolean areEqual;
        // A Spanned str is compared with equals. Any other str is compared char by char, so spans
        // on the current text are ignored.
        if (str instanceof Spanned) {
          areEqual = str.equals(current);
        } else {
          boolean strIsNull;
          if (str == null) {
            strIsNull = true;
          } else {
            strIsNull = false;
          }
          if (current == null) {
            isEmpty = true;
          }
          if (strIsNull == isEmpty) {
            if (str != null) {
              areEqual = false;
              int length = str.length();
              // Example: "abc" over a styled "abc" matches at every index and leaves the view and
              // its styling as they are. "abd" over "abc" fails at index 2 and is set.
              if (length == current.length()) {
                areEqual = true;
                int i = 0;
                while (i < length) {
                  if (str.charAt(i) == current.charAt(i)) {
                    i++;
                  } else {
                    areEqual = false;
                    break;
                  }
                }
              }
            } else {
              areEqual = true;
            }
          } else {
            areEqual = false;
          }
        }
        if (!areEqual) {
          textView.setText(str);
        }
      }
    }
  }
}
