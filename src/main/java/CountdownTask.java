/*
 * Runs on its own thread as a one-minute memorising timer. While busy stays true it counts
 * secondsPassed up and shows the time left in the form title each second. It then clears the form
 * and, only if busy is still true, resets the counters and opens a text box whose words
 * WordCheckListener checks.
 */
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

/**
 * Counts down the memorising time, then opens the text box for the recalled words.
 */
final class CountdownTask implements Runnable {

    private final PracticeScreen quiz;

    CountdownTask(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void run() {
        // With secondsPassed starting at 0 the title goes from "Time: 60" down to "Time: 0", and
        // the loop exits at 61; clearing busy elsewhere stops it within about a second.
        while (quiz.secondsPassed <= 60 && quiz.busy) {
            quiz.form.setTitle("Time: " + (60 - quiz.secondsPassed));
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            quiz.secondsPassed++;
        }
        quiz.form.deleteAll();
        // A test left early ends with an empty form and no text box.
        if (quiz.busy && quiz.secondsPassed >= 60) {
            quiz.textBox = new TextBox("Enter words here:", "", 500, TextField.ANY);
            quiz.textBox.setTicker(new Ticker("Write Words LINE-BY-LINE. It's not mandatory to write words sequencially."));
            quiz.questionIndex = 0;
            quiz.wrongCount = 0;
            quiz.correctCount = 0;
            quiz.sessionActive = false;
            quiz.textBox.addCommand(quiz.nextCommand);
            quiz.textBox.addCommand(quiz.backCommand);
            quiz.textBox.setCommandListener(new WordCheckListener(quiz));
            quiz.app.display.setCurrent(quiz.textBox);
        }
    }
}
