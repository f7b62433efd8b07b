/*
 * Accepts a list of addresses separated by commas or semicolons, with spaces ignored, only when
 * every entry passes the single-address validator.
 */
package rs.zendenix.icmynet.utility.validators;

public class EmailsValidator implements ValueValidator {
	private EmailValidator emailValidator = new EmailValidator();

	@Override
	public boolean validate(String value) {
		value = value.replace(" ", "");
		value = value.replace(';', ',');
		String[] emails = value.split(",");

		for (String email : emails) {
			if (!emailValidator.validate(email)) {
				return false;
			}
		}

		return true;
	}
}
