/*
 * Loads a Montserrat typeface from the app's assets, choosing the style by a numeric code.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static FontLoader instance;

    public Typeface loadTypeface(Context context, int font){
        String fontFamily = "montserrat_regular";
        // Codes 2, 3 and 4 pick bold, medium and medium italic; any other code keeps regular. For
        // example, 3 loads fonts/montserrat_medium.ttf.
        switch (font){
            case 2:
                fontFamily = "montserrat_bold";
                break;
            case 3:
                fontFamily = "montserrat_medium";
                break;
            case 4:
                fontFamily = "montserrat_medium_italic";
                break;
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFamily + ".ttf");
        return  typeface;
    }
}
