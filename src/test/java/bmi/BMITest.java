/*
 * Drives the BMI screen opened by ToolsHome.open("203") and reads results from the intent it
 * starts and from a Bmirange activity built with that intent. calculate returns null when the
 * screen starts nothing, and the checks for missing values use that together with the latest
 * toast.
 */
package bmi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class BMITest {
    private static Intent calculate(BMI screen, String age, String height, String weight) {
        ((EditText) screen.findViewById(R.id.age_txt)).setText(age);
        ((EditText) screen.findViewById(R.id.height_txt)).setText(height);
        ((EditText) screen.findViewById(R.id.weight_txt)).setText(weight);
        screen.findViewById(R.id.nextbutt1).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Bmirange result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void bmiAndItsCategoryWithTheAge() {
        BMI screen = ToolsHome.open("203", BMI.class).get();
        // 70 kg over 1.75 m squared is 70 / 3.0625 = 22.857, shown rounded to 22.86.
        Bmirange result = Robolectric.buildActivity(Bmirange.class, calculate(screen, "30", "175", "70")).setup().get();
        assertEquals("Normal", text(result, R.id.categories));
        assertEquals("-    22.86", text(result, R.id.range));
        assertEquals("30", text(result, R.id.tcategories));
        assertEquals("-    70 kg ", text(result, R.id.weight));
        assertEquals("-    175 cm ", text(result, R.id.height));
        // Compares the resource the drawable was created from.
        assertEquals(R.drawable.ic_normalweight, shadowOf(((ImageView) result.findViewById(R.id.imgdata)).getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "de")
    public void aLanguageWritingADecimalCommaGetsTheSameBmi() {
        BMI screen = ToolsHome.open("203", BMI.class).get();
        // With a German locale, which writes decimals with a comma, the extra "a" still carries
        // "22.86" with a point.
        assertEquals("22.86", calculate(screen, "30", "175", "70").getStringExtra("a"));
    }

    @Test
    public void categoriesAndChecks() {
        BMI screen = ToolsHome.open("203", BMI.class).get();
        // 56 / 3.0625 = 18.29, 76.3 / 3.0625 = 24.91 and 92 / 3.0625 = 30.04; the second case pins
        // that 24.91 already counts as Overweight.
        assertEquals("Underweight", calculate(screen, "30", "175", "56").getStringExtra("b"));
        assertEquals("Overweight", calculate(screen, "30", "175", "76.3").getStringExtra("b"));
        assertEquals("Obese", calculate(screen, "30", "175", "92").getStringExtra("b"));
        // An age or weight of "0" is treated like an empty field.
        String[][] missing = {{"0", "175", "70", "Enter your Age"}, {"30", "", "70", "Enter your Height"}, {"30", "175", "0", "Enter your Weight"}};
        for (String[] m : missing) {
            assertEquals(null, calculate(screen, m[0], m[1], m[2]));
            assertEquals(m[3], ShadowToast.getTextOfLatestToast());
        }
    }
}
