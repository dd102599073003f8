/*
 * Holds one Profile in a public, reassignable value field.
 */
package cannon;

public final class ProfileHolder {

	public ProfileHolder() {
	}

	public ProfileHolder(Profile value) {
		this.value = value;
	}

	public Profile value;

}
