/*
 * An empty model class with nothing declared in its body.
 */
package app.telecom.model;

public class TelecomPackage {
}
