/*
 * Paints a splash screen: a black fill, the background image repeated down the screen every 30
 * pixels, and the title image at the top centre.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SplashCanvas extends Canvas {
    private Image backgroundImage;

    private Image titleImage;

    /**
     * The size is read once at construction, so later size changes are not picked up.
     */
    private int canvasHeight = getHeight();

    private int canvasWidth = getWidth();

    public SplashCanvas() {
        try {
            this.backgroundImage = Image.createImage("/res/firstCanvas.png");
            this.titleImage = Image.createImage("/res/title1.png");
        } catch (Exception object) {
            object.printStackTrace();
        }
    }

    public final void paint(Graphics gc) {
        gc.setColor(0);
        gc.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
        // With a height of 100 the image is drawn at y 0, 30, 60 and 90, four copies.
        for (int i = 0; i * 30 <= this.canvasHeight; i++) {
            gc.drawImage(this.backgroundImage, 0, i * 30, Graphics.TOP | Graphics.LEFT);
        }
        // The title is centred on the x coordinate.
        gc.drawImage(this.titleImage, this.canvasWidth / 2, 0, Graphics.TOP | Graphics.HCENTER);

    }

}
