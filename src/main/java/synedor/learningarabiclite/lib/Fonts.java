/*
 * A static registry of typefaces keyed by a code string. The first lookup loads the bundled font
 * from assets, and getTypeFace then scans the list in order and returns null for an unknown code.
 */
package synedor.learningarabiclite.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Fonts
{
	static private List<CodedTypeFace> fonts = new ArrayList<CodedTypeFace>();
	
	public static Typeface getTypeFace(Context context, String code)
	{
		Typeface tf = null;
		
		// Loading happens only while the list is empty, so calling introduceFont before the first
		// lookup skips the default font.
		if(fonts.size() <= 0) initializeFonts(context);
		
		// Get the font
		for(int i = 0; i < fonts.size(); i++)
		{
			if(code.equals(fonts.get(i).code))
			{
				tf = fonts.get(i).typeface;
				break;
			}
		}
		
		return tf;
	}
	
	public static void initializeFonts(Context context)
	{
		loadFont(context, "avenir_light.otf");
	}
	
	public static void introduceFont(String code, Typeface font)
	{
		CodedTypeFace tf = new CodedTypeFace();
	        tf.code = code;
		tf.typeface = font;
		fonts.add(tf);
	}
	
	public static void loadFont(Context context, String fontName)
	{
		// Load the font core and code	
	        StringTokenizer tokens = new StringTokenizer(fontName, ".");
	        // The code is the text before the first dot: "avenir_light.otf" becomes
	        // "avenir_light".
	        String code = tokens.nextToken();
	        // The file is read from assets/fonts/, for example "fonts/avenir_light.otf".
	        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
	            
		// Introduce the font
		introduceFont(code, font);
	}
}
