/*
 * Checks under Robolectric that the app's packaged resources resolve: the manifest's label, icon,
 * banner and network security config match the generated ids, the security config XML parses to
 * its root element, and each id in R's nested classes maps back to its own type and entry name.
 * All tests share the one Application and its Resources held in the fields.
 */
package com.quatadex.SaoLei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appStartsWithItsManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("SaoLei", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    @Test
    public void networkSecurityConfigParses() throws Exception {
        XmlResourceParser xml = res.getXml(R.xml.network_security_config);
        // Advancing past the document start lets nextTag skip any whitespace and land on the root
        // tag.
        xml.next(); // START_DOCUMENT
        xml.nextTag();
        assertEquals("network-security-config", xml.getName());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R's fields are static, so a null receiver reads each id.
                int id = field.getInt(null);
                // The nested class name, such as drawable, must equal the resource type name.
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                if (type == R.raw.class) {
                    // Raw resources are only opened and closed to prove the stream exists, while
                    // drawables and mipmaps must also load as a non-null Drawable.
                    res.openRawResource(id).close();
                } else if (type == R.drawable.class || type == R.mipmap.class) {
                    assertNotNull(res.getDrawable(id, null));
                }
            }
        }
    }
}
