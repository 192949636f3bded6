package bean;

/**
 * A sticker row: the drawable resource that the sticker lists show and place.
 */
public class StickerBean {
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
