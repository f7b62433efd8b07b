/*
 * Contract for checks that accept or reject one string value.
 */
package rs.zendenix.icmynet.utility.validators;

public interface ValueValidator {
	boolean validate(String value);
}
