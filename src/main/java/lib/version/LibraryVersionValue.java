/*
 * A concrete LibraryVersion that rejects null fields at construction and compares, hashes and
 * prints by both fields.
 */
package lib.version;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        // The checks run in order, so a null name is reported before a null version.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Nonnull
    @Override
    public String libraryName() {
        return libraryName;
    }

    @Nonnull
    @Override
    public String version() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LibraryVersion, not only this class, and compares through the accessors, so
        // other implementations with the same fields are equal.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.libraryName()))
                    && (this.version.equals(that.version()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field hash in turn, with int overflow; for name
        // hash a and version hash b, the result is ((1000003 ^ a) * 1000003) ^ b.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

}
