package model;

/**
 * A playback speed row: its label, the speed factor it stands for and whether it is selected.
 */
public class SpeedItem {
    public String text;
    public float speed;
    public boolean selected;

    public SpeedItem(String text, float speed, boolean selected) {
        this.text = text;
        this.speed = speed;
        this.selected = selected;
    }
}
