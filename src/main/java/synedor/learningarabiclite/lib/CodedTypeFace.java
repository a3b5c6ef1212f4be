/*
 * Pairs a Typeface with the code string that Fonts looks it up by.
 */
package synedor.learningarabiclite.lib;

import android.graphics.Typeface;

class CodedTypeFace
{
	public Typeface typeface;
	public String code;
	
	public CodedTypeFace()
	{
		code = "";
	}
}
