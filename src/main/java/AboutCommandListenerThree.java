/*
 * Calls the owning MenuScreen's aboutScreen when its back command fires; every other command does
 * nothing.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class AboutCommandListenerThree implements CommandListener
{

    private final MenuScreen owner;

    AboutCommandListenerThree(MenuScreen owner)
    {
        this.owner = owner;
    }

    public final void commandAction(Command c, Displayable d)
    {
        // The check compares references, so only the owner's own backCommand instance matches.
        if (c == owner.backCommand)
        {
            owner.aboutScreen();
        }

    }
}
