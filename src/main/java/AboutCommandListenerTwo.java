/*
 * Calls the owning MenuScreen's aboutScreen when the owner's back command fires; any other command
 * is ignored.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class AboutCommandListenerTwo implements CommandListener
{

    private final MenuScreen owner;

    AboutCommandListenerTwo(MenuScreen owner)
    {
        this.owner = owner;
    }

    public final void commandAction(Command c, Displayable d)
    {
        // The comparison is by identity, so only that exact Command object triggers the call.
        if (c == owner.backCommand)
        {
            owner.aboutScreen();
        }

    }
}
