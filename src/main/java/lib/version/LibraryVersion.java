/*
 * Describes a value made of a library name and a version string, both marked non-null.
 */
package lib.version;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {

    @Nonnull
    public abstract String libraryName();

    @Nonnull
    public abstract String version();
}
