/*
 * Checks the settings switch that shows the table on color eggs. It starts checked, one click
 * makes the stub server store showTableOnCaidan as 0, and a freshly launched SettingsActivity
 * reads that back as unchecked.
 */
package com.teldaren.coloregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.SettingsActivity;

import org.junit.Test;

/** Settings: the "show table on color egg" switch. */
public class ColorEggSettingTest extends AppTestSupport {

    @Test
    public void switchIsStoredAndShownAfterReopening() {
        signIn();
        SettingsActivity settings = launch(SettingsActivity.class, null);
        Switch show = settings.findViewById(R.id.swDisplayTableInColoeEgg);
        assertTrue(show.isChecked());

        show.performClick();
        // The test waits until the switch is enabled again, taken here as the sign that the save
        // has finished.
        waitFor("stored", show::isEnabled);
        assertEquals(0, server.store().shop().get("showTableOnCaidan").getAsInt());
        settings.finish();

        // A new activity instance must get its state from the server, not from the first screen.
        Switch reopened = launch(SettingsActivity.class, null).findViewById(R.id.swDisplayTableInColoeEgg);
        assertFalse(reopened.isChecked());
    }
}
