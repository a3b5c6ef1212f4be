/*
 * A TextView that reads a fontName attribute from its XML and applies the matching typeface from
 * Fonts. This is skipped in the layout editor's preview mode.
 */
package synedor.learningarabiclite.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import synedor.learningarabiclite.R;
import synedor.learningarabiclite.lib.Fonts;

public class FontedTextView extends TextView {
    public FontedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FontedTextView, 0, 0);
            // fontName holds a font code such as "avenir_light", not a file name.
            String fontName = ta.getString(R.styleable.FontedTextView_fontName);
            if (fontName != null) {
                Typeface typeface = Fonts.getTypeFace(context, fontName);
                // A missing attribute or an unknown code leaves the default typeface in place.
                if (typeface != null) setTypeface(typeface);
            }
            // The TypedArray is recycled after use whether or not a font was found.
            ta.recycle();
        }
    }
}
