/*
 * Checks that the trim bar accepts a thumb pair only when it is ordered, inside the set range and
 * on its step grid. It also checks that the bar refuses a step of 7 for the 0 to 60 range, which 7
 * does not divide.
 */
package com.selrevel.utils.customviews;

import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomAudioTrimSeekBarTest {

    @Test
    public void thumbsTakeValuesOnTheStepGridOnly() {
        CustomAudioTrimSeekBar bar = new CustomAudioTrimSeekBar(ApplicationProvider.getApplicationContext(), null);
        bar.setRangeValues(0f, 60f, 1f, null);
        bar.setValues(15f, 45f);
        assertThrows(Exception.class, () -> bar.setValues(45f, 15f));
        assertThrows(Exception.class, () -> bar.setValues(0f, 61f));
        assertThrows(Exception.class, () -> bar.setValues(0.5f, 45f));
        assertThrows(Exception.class, () -> bar.setRangeValues(0f, 60f, 7f, null));
    }
}
