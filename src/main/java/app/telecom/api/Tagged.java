/*
 * Interface with no members; classes implementing it gain no behavior from it.
 */
package app.telecom.api;

public interface Tagged {
}
