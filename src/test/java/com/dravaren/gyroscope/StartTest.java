/*
 * Checks that the manifest starts MainApplication and that the three native modules register in
 * package order, with the location module as NSLocationAuthorizationManager.
 */
package com.dravaren.gyroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTestCase {
    @Test
    public void startsTheAppFromItsManifestWithItsThreeModules() {
        assertTrue(app instanceof MainApplication);
        assertEquals(List.of("ParseHelper", "NSLocationAuthorizationManager", "SamsungHealth"),
                new ArrayList<>(modules.keySet()));
    }
}
