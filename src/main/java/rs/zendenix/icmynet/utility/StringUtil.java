/*
 * Builds readable text from strings, either by joining a list as an English enumeration or by
 * capitalizing words.
 */
package rs.zendenix.icmynet.utility;

import java.util.Iterator;
import java.util.List;

public class StringUtil {

	public static String listToString(List<String> list)
	{
		StringBuilder toRet = new StringBuilder();
		
		Iterator<String> iter = list.iterator();
		if(iter.hasNext())
			toRet.append(iter.next());
		
		while(iter.hasNext())
		{
			String element = iter.next();
			// The separator depends on whether another element follows: [a, b, c] gives "a, b and
			// c", one element comes out alone, and an empty list gives "".
			if(iter.hasNext())
				toRet.append(", ");
			else
				toRet.append(" and ");
			toRet.append(element);
		}
		
		return toRet.toString();
	}

	public static String capitalizeWord(String word)
	{
		if(word.isEmpty())
			return word;
		return word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
	}

	public static String capitalizeSentence(String sentence)
	{
		StringBuffer sb = new StringBuffer();
		for(String word : sentence.split("\\s+"))
		{
			sb.append(capitalizeWord(word));
			sb.append(" ");
		}
		// Drops the trailing space. Runs of whitespace collapse to one space, and leading
		// whitespace yields an empty first word, so " hi" becomes " Hi".
		sb.setLength(sb.length() - 1);
		return sb.toString();
	}
	
}
