/*
 * Declares a class in the cli package with no members.
 */
package umg.core.time.cli;

public class Main {
}
