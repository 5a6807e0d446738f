/*
 * Runs a guess-word session on its own thread, polling sessionActive every 3 seconds until a
 * listener sets it and then clearing it for the next question. It stops once busy is cleared or
 * questionIndex, which this class never changes, reaches totalQuestions; the score is shown only
 * if busy is still set.
 */
import javax.microedition.lcdui.Form;

final class QuestionLoop implements Runnable {

    private final PracticeScreen game;

    QuestionLoop(PracticeScreen game) {
        this.game = game;
    }

    public final void run() {

        while (game.questionIndex < game.totalQuestions && game.busy) {

            game.form = new Form("Life is study");
            game.showGuessQuestion(game.form);
            // wait until the current question has been answered
            while (!game.sessionActive) {
                try {
                    Thread.sleep(3000);
                } catch (Exception ex) {
                }
            }
            game.sessionActive = false;
        }
        if (game.busy) {
            game.showScore("Guess Word");
        }

    }
}
