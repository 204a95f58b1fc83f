/*
 * Hands out up to a fixed number of distinct colors by walking the HSB hue circle upward from just
 * above zero, one step for each nextColor call, at full saturation.
 */
package util.gui;

import java.awt.Color;
import java.util.NoSuchElementException;

public class ColorMapper {
    //-----------
    public ColorMapper(int maxColorsCount) {
        this.colorsCount = maxColorsCount;
        currentColorHue = MIN_HUE;
        currentIndex = 0;
        // The step is the hue gap for an even spread, for example 9 colors gives 0.1; from 20
        // colors up the gap is below 0.05, so step becomes 0.9/(n+1) and step2 is fixed at 0.05.
        step = 1.f/(maxColorsCount + 1);
        step2 = step;
        if(step < 0.05f) {
            step = 0.9f / (maxColorsCount + 1);
            step2 = 0.05f;
        }
    }
  //-----------
    public Color nextColor() throws NoSuchElementException {
        // A count of zero or less makes even the first call throw.
        if(currentIndex >= colorsCount) {
            throw new NoSuchElementException("Too much calls to nextColor");
        }

        Color res;
        // Brightness alternates only for 10 or more colors, since 1/11 is below 0.1 while 1/10 is
        // not.
        if(step < 0.1f) {
            // alternate brightness when colors are close in hue
            res = Color.getHSBColor(currentColorHue,
                                   1.f,
                                   (currentIndex % 2) != 0? 0.8f : 1f);
        }
        else {
            res = Color.getHSBColor(currentColorHue, 1.f, 0.9f);
        }

        // Hues in the range from 0.25 up to 0.4 advance by step2, which differs from step only
        // when the count is 20 or more.
        if(currentColorHue >= 0.25 && currentColorHue < 0.4) {
            currentColorHue += step2;
        }
        else {
            currentColorHue += step;
        }
        currentIndex++;

        return res;
    }
  //-----------
    int colorsCount;
    int currentIndex;

    float currentColorHue;
    float step;
    float step2;

    private static final float MIN_HUE = 0.0001f;
}
