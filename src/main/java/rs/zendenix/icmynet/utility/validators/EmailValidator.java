package rs.zendenix.icmynet.utility.validators;

import java.util.regex.Pattern;

public class EmailValidator implements ValueValidator {
	/**
	 * A local part, one @, then a domain with at least one dot before its top-level part.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile(
			"^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	@Override
	public boolean validate(String value) {
		// matches() needs the whole value to fit, so "ana@example" fails: there is no dot before a
		// top-level part of two or more letters.
		return EMAIL_PATTERN.matcher(value).matches();
	}
}
