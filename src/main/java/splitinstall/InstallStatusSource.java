/*
 * Abstract base whose subclasses report an integer status through getStatus.
 */
package splitinstall;

public abstract class InstallStatusSource {

    public abstract int getStatus();

}
