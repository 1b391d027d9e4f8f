/*
 * Null guards that return a non-null argument unchanged, so a check can wrap an expression inline;
 * null throws NullPointerException.
 */
package app.image;

class NullChecks {

  static <T> T requireNonNull(T object) {
    return requireNonNullWithMessage(object, "");
  }

  static <T> T requireNonNullWithMessage(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }

    return object;
  }
}
