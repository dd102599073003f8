/*
 * Wraps one public, reassignable LoginPhoto reference, left null by the no-argument constructor.
 */
package GardaNix;

public final class LoginPhotoHolder {
	public LoginPhotoHolder() {
	}

	public LoginPhotoHolder(LoginPhoto value) {
		this.value = value;
	}

	public LoginPhoto value;
}
