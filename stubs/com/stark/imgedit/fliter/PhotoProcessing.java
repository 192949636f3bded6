// Stand-in for the maker's image-edit photo filters: each filter index is its own per-pixel colour transform, applied in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PhotoProcessing {

    private PhotoProcessing() {
    }

    /**
     * Filters the mutable bitmap in place. 0 leaves it as is; 1 grey, 2 sepia, 3 warm, 4 cool,
     * 5 contrast, 6 light, 7 negative, 8 posterize, 9 faded, 10 vivid, 11 vignette, 12 black and white.
     */
    public static void applyFilter(Bitmap bitmap, int index) {
        if (index <= 0) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        float maxDist = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int c = pixels[i];
                float r = Color.red(c);
                float g = Color.green(c);
                float b = Color.blue(c);
                float lum = 0.299f * r + 0.587f * g + 0.114f * b;
                float nr, ng, nb;
                switch (index) {
                    case 1:
                        nr = ng = nb = lum;
                        break;
                    case 2:
                        nr = 0.393f * r + 0.769f * g + 0.189f * b;
                        ng = 0.349f * r + 0.686f * g + 0.168f * b;
                        nb = 0.272f * r + 0.534f * g + 0.131f * b;
                        break;
                    case 3:
                        nr = r * 1.1f + 15;
                        ng = g * 1.03f + 5;
                        nb = b * 0.85f;
                        break;
                    case 4:
                        nr = r * 0.85f;
                        ng = g * 1.03f + 5;
                        nb = b * 1.1f + 15;
                        break;
                    case 5:
                        nr = (r - 128) * 1.4f + 128;
                        ng = (g - 128) * 1.4f + 128;
                        nb = (b - 128) * 1.4f + 128;
                        break;
                    case 6:
                        nr = r + (255 - r) * 0.25f;
                        ng = g + (255 - g) * 0.25f;
                        nb = b + (255 - b) * 0.25f;
                        break;
                    case 7:
                        nr = 255 - r;
                        ng = 255 - g;
                        nb = 255 - b;
                        break;
                    case 8:
                        nr = Math.round(r / 85f) * 85f;
                        ng = Math.round(g / 85f) * 85f;
                        nb = Math.round(b / 85f) * 85f;
                        break;
                    case 9:
                        nr = r * 0.75f + 50;
                        ng = g * 0.72f + 45;
                        nb = b * 0.65f + 40;
                        break;
                    case 10:
                        nr = lum + (r - lum) * 1.7f;
                        ng = lum + (g - lum) * 1.7f;
                        nb = lum + (b - lum) * 1.7f;
                        break;
                    case 11: {
                        float dx = x - cx;
                        float dy = y - cy;
                        float k = 1f - 0.7f * (dx * dx + dy * dy) / maxDist;
                        nr = r * k;
                        ng = g * k;
                        nb = b * k;
                        break;
                    }
                    default:
                        nr = ng = nb = lum >= 128 ? 255 : 0;
                        break;
                }
                pixels[i] = Color.argb(Color.alpha(c), clamp(nr), clamp(ng), clamp(nb));
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }
}
