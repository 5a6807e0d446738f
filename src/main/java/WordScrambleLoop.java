/*
 * Runs a word-scramble session on its own thread. Each question gets a new form whose Back and
 * Next commands go to CompleteWordListener. The picked word, with any trailing bracket suffix
 * removed, is stored as pendingWord, and a scrambled copy is shown with a question counter. The
 * loop then polls sessionActive every 3 seconds until it is set, and runs until questionIndex
 * reaches totalQuestions or busy is cleared.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

final class WordScrambleLoop implements Runnable {

    private final PracticeScreen game;

    WordScrambleLoop(PracticeScreen game) {
        this.game = game;
    }

    public final void run() {

        while (game.questionIndex < game.totalQuestions && game.busy) {

            PracticeScreen ref = game;
            ref.form = new Form("Life is study");
            Form frm = ref.form;
            frm.addCommand(ref.backCommand);
            frm.addCommand(ref.nextCommand);
            frm.setCommandListener(new CompleteWordListener(ref));
            frm.deleteAll();
            String get = ref.pickWord(frm);
            StringBuffer str = new StringBuffer(get.trim());

            // strip a trailing "[...]" suffix from the word
            if (str.charAt(str.length() - 1) == ']') {
                for (int i = str.length() - 1; i >= 4; i--) {
                    if (str.charAt(i) == '[') {
                        str.deleteCharAt(i);
                        break;
                    } else {
                        str.deleteCharAt(i);
                    }
                }

            }
            // The answer is the unscrambled word, with its case unchanged.
            ref.pendingWord = str.toString();
            // Any value other than 0 or 1 takes the default branch.
            switch (ref.nextRandom(3)) {

                // Swaps the first and last characters: "apple" becomes "eppla".
                case 0: {

                    char temp = str.charAt(0);
                    str.deleteCharAt(0);

                    str.insert(0, str.charAt(str.length() - 1));
                    str.deleteCharAt(str.length() - 1);
                    str.append(temp);
                }
                break;

                case 1: {
                    // "apple" becomes "elppa".
                    str.reverse();

                }
                break;

                default: {

                    // Reverses and then swaps the ends: "apple" becomes "elppa" and then "alppe".
                    str.reverse();
                    char temp = str.charAt(0);
                    str.deleteCharAt(0);

                    str.insert(0, str.charAt(str.length() - 1));
                    str.deleteCharAt(str.length() - 1);
                    str.append(temp);
                }
                break;

            }

            ref.inputField = new TextField("Complete Word:", "", 50, TextField.ANY);
            frm.append(ref.inputField);
            StringItem strItem = new StringItem(str.toString(), "");
            strItem.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
            strItem.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_CENTER);
            frm.append(strItem);

            // The counter is raised before it is shown, so the first question reads "1 of N".
            ref.questionIndex++;

            StringItem qi = new StringItem("Question Number: ",
                    ref.questionIndex + " of " + ref.totalQuestions);
            frm.append(qi);
            ref.app.display.setCurrent(frm);

            // wait until the current question has been answered
            while (!ref.sessionActive) {
                try {
                    Thread.sleep(3000);
                } catch (Exception ex) {
                }
            }
            // Clearing the flag makes the next question wait for its own answer.
            ref.sessionActive = false;
        }

        // Back clears busy, so an abandoned session shows no score.
        if (game.busy) {
            game.showScore("Making Word");
        }

    }
}
