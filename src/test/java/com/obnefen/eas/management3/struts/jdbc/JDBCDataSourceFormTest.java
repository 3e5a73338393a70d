/*
 * Calls JDBCDataSourceForm directly, with no request, to check its url validation and how it
 * merges the driver's properties with the loaded ones.
 */
package com.obnefen.eas.management3.struts.jdbc;

import com.obnefen.eas.api.management.model.DriverPropertyInfo;

import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The data source form's own rules: which configurations need a url, and how the driver's
 * properties and the loaded ones merge.
 */
public class JDBCDataSourceFormTest {

    private static DriverPropertyInfo info(String name, String value) {
        // Only name and value matter to these tests; the property is not required and has no
        // description or choices.
        return new DriverPropertyInfo(name, value, null, false, null);
    }

    @Test
    public void onlyADriverConfigurationNeedsAUrl() {
        JDBCDataSourceForm form = new JDBCDataSourceForm();
        form.init();
        form.setName("ds");
        // With a name set but no url and no data source flag, validation gives exactly one error,
        // on url.
        assertEquals(1, form.validate(null, null).size("url"));

        form.setDataSource(true);
        assertTrue(form.validate(null, null).isEmpty());
    }

    @Test
    public void loadedPropertiesOverrideTheDriversAndEarlierValuesGo() {
        JDBCDataSourceForm form = new JDBCDataSourceForm();
        form.init();
        // This value is set before the driver info and the loaded properties arrive, and the test
        // checks that it does not survive them.
        form.setDataSourceProperties("typed", "lost");
        form.setDriverPropertyInfo(new DriverPropertyInfo[] {info("url", "a"), info("user", "b")});
        Properties loaded = new Properties();
        loaded.setProperty("url", "c");
        form.setLoadedProperties(loaded);

        // The loaded "c" replaces the driver's "a", the driver's "b" stays because nothing loaded
        // replaces it, and "typed" is gone.
        assertEquals("c", form.getDataSourceProperties("url"));
        assertEquals("b", form.getDataSourceProperties("user"));
        assertNull(form.getDataSourceProperties("typed"));
    }
}
