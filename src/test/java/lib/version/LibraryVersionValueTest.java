/*
 * Checks LibraryVersionValue as a value: null parts are rejected, and equality and hashCode follow
 * libraryName and version, even against another LibraryVersion class. toString has a fixed form.
 */
package lib.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LibraryVersionValueTest {

    @Test
    public void valueRejectsNullsAndEqualsAnyImplementation() {
        assertThrows(NullPointerException.class, () -> new LibraryVersionValue(null, "1.0"));
        assertThrows(NullPointerException.class, () -> new LibraryVersionValue("gdx", null));

        LibraryVersionValue value = new LibraryVersionValue("gdx", "1.12.1");
        LibraryVersion other = new LibraryVersion() {
            @Override
            public String libraryName() {
                return "gdx";
            }

            @Override
            public String version() {
                return "1.12.1";
            }
        };
        // Only this direction is asserted: the anonymous class keeps Object's equals, so
        // other.equals(value) is false.
        assertTrue(value.equals(other));
        assertEquals(value, new LibraryVersionValue("gdx", "1.12.1"));
        assertEquals(value.hashCode(), new LibraryVersionValue("gdx", "1.12.1").hashCode());
        assertNotEquals(value, new LibraryVersionValue("gdx", "1.12.0"));
        assertNotEquals(value, new LibraryVersionValue("gdx-ai", "1.12.1"));
        // Swapping the two strings must change the hash, so the fields are combined in order.
        assertNotEquals(value.hashCode(), new LibraryVersionValue("1.12.1", "gdx").hashCode());
        assertEquals("LibraryVersion{libraryName=gdx, version=1.12.1}", value.toString());
    }
}
