/*
 * Dispatches commands from the owner's registration form. A register command whose code passes the
 * owner's check replaces the form's content with a thank-you message. Back returns to the owner's
 * menu screen, and help shows a separate form of registration instructions.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

final class RegisterCommandListener implements CommandListener
{

    private final MenuScreen owner;

    RegisterCommandListener(MenuScreen owner)
    {
        this.owner = owner;
    }

    public final void commandAction(Command c, Displayable d)
    {

        if (c == owner.registerCommand)
        {
            // An invalid code is ignored silently, so the form and its register command stay as
            // they were.
            if (owner.isValidActivationCode(owner.activationCodeField.getString()))
            {
                for (int i = 0; i < owner.registrationForm.size(); i++)
                {
                    owner.registrationForm.delete(i);
                }
                // Removing the register command prevents a second submission once the code has
                // been accepted.
                owner.registrationForm.removeCommand(owner.registerCommand);

                for (int i = 0; i < owner.registrationForm.size(); i++)
                {
                    owner.registrationForm.delete(i);
                }
                owner.registrationForm.append(new StringItem("Congratulation: ", "Enjoy GRE Vocabulary Builder. Thank you for registering our product."));
            }

        }
        else if (c == owner.backCommand)
        {
            owner.menuScreen();
        }
        else if (c == owner.helpCommand)
        {
            Form form = new Form("How to register");
            form.append(new StringItem("Visit our website to purchase activation code.", null));
            form.append(new StringItem("Activation Code: ", "Enter activation code to this field.\n"));
            form.append(new StringItem("URL", "http://www.vendor.example"));
            form.append(new StringItem("Email", "info@vendor.example"));

            form.addCommand(owner.backCommand);
            // The help form gets its own listener built on the same owner, so its back command is
            // not handled here.
            form.setCommandListener(new ReturnToFormListener(owner));
            owner.display.setCurrent(form);
        }

    }
}
