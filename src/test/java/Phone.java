import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet headless in MicroEmulator, once for all tests, and works its screens as a
 * user does: waits for a screen by title, gives one of its commands, chooses a list entry.
 */
public abstract class Phone {

    /**
     * Shared by every test class in the JVM, so the emulator starts only once.
     */
    static MenuScreen app;

    @BeforeClass
    public static void startPhone() throws Exception {
        if (app == null) {
            // The system class loader makes the MIDlet's classes the ones the tests see, so the
            // cast and field reads work.
            Headless.main(new String[] {"--appclassloader", "system", "MenuScreen"});
            // Waits at most 100 × 50 ms = 5 s for the MIDlet to start.
            for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof MenuScreen); i++) {
                Thread.sleep(50);
            }
            app = (MenuScreen) MIDletBridge.getCurrentMIDlet();
            shown("Menu");
        }
    }

    /** Every test starts on the main menu. */
    @Before
    public void showMenu() throws Exception {
        // Called on the test thread, which also clears any screen an earlier test left.
        app.menuScreen();
        shown("Menu");
    }

    /** Starts the MIDlet again and waits for its start screen. */
    static void restart() throws Exception {
        app.startApp();
        splash();
    }

    static void splash() throws Exception {
        // Waits at most 5 s.
        for (int i = 0; i < 100 && !(app.display.getCurrent() instanceof SplashCanvas); i++) {
            Thread.sleep(50);
        }
        assertTrue(app.display.getCurrent() instanceof SplashCanvas);
    }

    /** Waits until the screen with this title (null for the start screen) is shown. */
    static Displayable shown(String title) throws Exception {
        Displayable screen = null;
        // Waits at most 200 × 50 ms = 10 s before failing.
        for (int i = 0; i < 200; i++) {
            screen = app.display.getCurrent();
            // String.valueOf turns a null title into "null", so a null title matches a screen that
            // has none.
            if (screen != null && String.valueOf(title).equals(String.valueOf(screen.getTitle()))) {
                return screen;
            }
            Thread.sleep(50);
        }
        fail("expected " + title + " but " + (screen == null ? null : screen.getTitle()) + " is shown");
        return null;
    }

    /** Gives the command of this label on the screen with that title. */
    static void press(String title, String label) throws Exception {
        Displayable screen = shown(title);
        // getCommands and getCommandListener are not public MIDP calls, so they are reached by
        // reflection.
        for (Object command : (java.util.Vector<?>) call(screen, "getCommands")) {
            if (((Command) command).getLabel().equals(label)) {
                ((CommandListener) call(screen, "getCommandListener")).commandAction((Command) command, screen);
                return;
            }
        }
        fail(title + " has no command " + label);
    }

    /** Dismisses the alert with that title, as its Done key does. */
    static void dismiss(String title) throws Exception {
        Displayable alert = shown(title);
        ((CommandListener) call(alert, "getCommandListener")).commandAction(Alert.DISMISS_COMMAND, alert);
    }

    /** Chooses an entry of the implicit list with that title. */
    static void choose(String title, String entry) throws Exception {
        List list = (List) shown(title);
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(entry)) {
                // Selects the entry first, since the listener reads the selected index.
                list.setSelectedIndex(i, true);
                ((CommandListener) call(list, "getCommandListener")).commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        fail(title + " has no entry " + entry);
    }

    /** Types into the dictionary's field and waits until the list follows it. */
    static void type(String text) throws Exception {
        app.searchField.setString(text);
        // Waits up to 5 s for the search task to take up the new text.
        for (int i = 0; i < 100 && !app.lastQuery.equals(text); i++) {
            Thread.sleep(50);
        }
    }

    /** Selects an entry of a choice group, as the phone does, and tells the form. */
    static void select(ChoiceGroup group, int index) {
        group.setSelectedIndex(index, true);
        // setSelectedIndex alone does not tell the form's ItemStateListener, so this does it as a
        // key press would.
        group.notifyStateChanged();
    }

    /** The text of the screen with that title: its items, or its alert text. */
    static String text(String title) throws Exception {
        Displayable screen = shown(title);
        if (screen instanceof Alert) {
            return ((Alert) screen).getString();
        }
        StringBuilder sb = new StringBuilder();
        Form form = (Form) screen;
        for (int i = 0; i < form.size(); i++) {
            Item item;
            try {
                item = form.get(i);
            } catch (IndexOutOfBoundsException e) {
                // Keeps the text read so far.
                break; // a practice thread is filling the form anew
            }
            // A null label appears as "null "; the expected texts include each label and space.
            sb.append(item.getLabel()).append(' ');
            if (item instanceof StringItem) {
                sb.append(((StringItem) item).getText());
            } else if (item instanceof TextField) {
                sb.append(((TextField) item).getString());
            } else if (item instanceof ChoiceGroup) {
                for (int j = 0; j < ((ChoiceGroup) item).size(); j++) {
                    sb.append(((ChoiceGroup) item).getString(j)).append(' ');
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** Waits until the screen with that title shows the expected text. */
    static void assertShows(String title, String expected) throws Exception {
        String text = text(title);
        // Retries for up to 5 s, since screens are filled on other threads.
        for (int i = 0; i < 100 && !text.contains(expected); i++) {
            Thread.sleep(50);
            text = text(title);
        }
        assertTrue(title + " shows " + text, text.contains(expected));
    }

    /** Back to the main menu from the screen with that title. */
    static void back(String title) throws Exception {
        press(title, "Back");
        shown("Menu");
    }

    static Object call(Object target, String name) throws Exception {
        Method method = find(target.getClass(), name);
        method.setAccessible(true);
        // Calls with no arguments; find only returns such methods.
        return method.invoke(target);
    }

    private static Method find(Class<?> type, String name) throws NoSuchMethodException {
        // getDeclaredMethods covers one class only, so superclasses are searched up to Object. The
        // first match wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 0) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The practice screen behind the listener of the screen with that title. */
    static PracticeScreen practice(String title) throws Exception {
        Object listener = call(shown(title), "getCommandListener");
        // Returns the listener's first field of type PracticeScreen.
        for (Field field : listener.getClass().getDeclaredFields()) {
            if (field.getType() == PracticeScreen.class) {
                field.setAccessible(true);
                return (PracticeScreen) field.get(listener);
            }
        }
        throw new AssertionError(title + " has no practice listener");
    }
}
