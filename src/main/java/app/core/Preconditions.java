/*
 * Argument checking with a checked exception: checkArgument throws ValidationException with the
 * given text whenever state is false.
 */
package app.core;

public final class Preconditions {
	public static void checkArgument(String expression, boolean state) throws ValidationException {
		if (!state)
			throw new ValidationException(expression);
	}
	public static final class ValidationException extends Exception {
		public ValidationException(String detailMessage) {
			super(detailMessage);
		}
	}
}
