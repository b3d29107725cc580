/*
 * Starts the app, checks that the navigation drawer's menu holds nine items, and triggers the
 * contact item to see the head office page appear.
 */
package com.lordabex.salamshadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void launcherListsScreensAndOpensContactUs() throws Exception {
        MainActivity main = startApp();
        NavigationView drawer = main.findViewById(R.id.navigationView);
        assertEquals(9, drawer.getMenu().size());
        // The call returns true only if the menu found the contact id and acted on it, so this
        // also checks that the entry is wired to an action.
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.contact, 0));
        waitFor("head office page", () -> {
            TextView title = main.findViewById(R.id.textViewTitleContactUs);
            return title != null && "Head Office".equals(title.getText().toString());
        });
    }
}
