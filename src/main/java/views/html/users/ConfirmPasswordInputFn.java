package views.html.users;

/**
 * Input definition for helper.input: a password input that never echoes the value.
 */
public final class ConfirmPasswordInputFn extends PasswordFieldFn {
    public static final long serialVersionUID = 0L;

    public ConfirmPasswordInputFn(EditUserForm form) {
        super(form);
    }
}
