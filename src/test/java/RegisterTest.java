/*
 * These tests enter a wrong code and then an empty code on the Register form, and check that each
 * one leaves the form on screen and app.activated false. Each of the four practices must then
 * answer with the activation alert and not start.
 */
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class RegisterTest extends Phone {

    @Test
    public void aWrongOrEmptyCodeLeavesThePracticesLocked() throws Exception {
        choose("Menu", "Register");
        // The empty string checks that blank input is refused in the same way as a wrong code.
        for (String code : new String[] {"WRONG12", ""}) {
            app.activationCodeField.setString(code);
            press("Register", "Register");
            assertShows("Register", "Activation Code:");
            assertFalse(app.activated);
        }
        back("Register");
        choose("Menu", "Practice");
        for (String practice : new String[] {"Making Word", "Mind Test", "Multiple Choice", "Guess Word"}) {
            choose("Select", practice);
            assertShows("Activation Code.", "Need activation code.");
            dismiss("Activation Code.");
            // After the alert is dismissed, the Select screen's practice must not be busy, so no
            // session started behind the alert.
            assertFalse(practice("Select").busy);
        }
        back("Select");
    }

    @Test
    public void howToRegisterReturnsToTheRegistrationForm() throws Exception {
        choose("Menu", "Register");
        press("Register", "Help");
        assertShows("How to register", "Enter activation code");
        press("How to register", "Back");
        back("Register");
    }
}
