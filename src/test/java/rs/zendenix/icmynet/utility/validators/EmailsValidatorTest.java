/*
 * Checks that the list validator accepts a list only when every address in it is well formed. Also
 * checks the single-address pattern: a local part, one at sign, and a dotted domain.
 */
package rs.zendenix.icmynet.utility.validators;

import static org.junit.Assert.*;

import org.junit.Test;

public class EmailsValidatorTest {
	private final EmailsValidator validator = new EmailsValidator();

	@Test
	public void everyAddressOfTheListMustBeWellFormed() {
		assertTrue(validator.validate("ana@example.com; bo.b@mail.example.org"));
		assertTrue(validator.validate("ana@example.com"));
		assertFalse(validator.validate("ana@example.com, not-an-address"));
		assertFalse(validator.validate("ana@example.com,,bob@example.com"));
	}

	@Test
	public void oneAddressNeedsALocalPartOneAtAndADottedDomain() {
		EmailValidator email = new EmailValidator();
		assertTrue(email.validate("first.last+tag@sub.example.co"));
		assertFalse(email.validate(""));
		assertFalse(email.validate("@example.com"));
		assertFalse(email.validate("ana@@example.com"));
		// The domain needs a dot followed by at least two letters, so both "example" and
		// "example." are refused.
		assertFalse(email.validate("ana@example"));
		assertFalse(email.validate("ana@example."));
	}
}
